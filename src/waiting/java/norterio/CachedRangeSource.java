/*
 * Wraps a LockablePool with a lock-guarded cache of the sets it returns for each integer index,
 * and loads neighbouring indexes in the background. Lookups go through loadSet. Calls that change
 * the pool clear the whole cache whenever the delegate reports a change.
 */
package norterio;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CachedRangeSource extends ClusterAlgorithm2
{
  public final ge3 cache= new ge3(5);

  public final ReadWriteLock cacheLock= new ReentrantReadWriteLock();

    public final LockablePool delegate;

  public final Executor prefetchExecutor;

  public CachedRangeSource(LockablePool delegate)
  {
    prefetchExecutor= Executors.newCachedThreadPool();
    this.delegate= delegate;
  }

  public final void clearCache()
  {
    cacheLock.writeLock().lock();
    try
    {
      cache.c();
    }
    finally
    {
      cacheLock.writeLock().unlock();
    }
  }

  /**
   * Checks the cache under the read lock first. On a miss it takes the write lock and looks again,
   * because another thread may have loaded the same index between the two locks; this keeps two
   * threads that miss together from both calling getPortionsFor.
   */
  public final Set loadSet(int index)
  {
    cacheLock.readLock().lock();
      Set cached= (Set) cache.d(index);
    cacheLock.readLock().unlock();
    if (cached == null)
    {
      cacheLock.writeLock().lock();
      cached= (Set) cache.d(index);
      Set loaded= cached;
      if (cached == null)
      {
        loaded= delegate.getPortionsFor(index);
        cache.e(index, loaded);
      }
      cacheLock.writeLock().unlock();
      return loaded;
    }
    return cached;
  }

  @Override
  public Set prefetchAround(float f) {
      // The float is truncated toward zero, so 2.7 loads index 2 and schedules background loads of
      // indexes 3 and 1 when the cache has no entry for them.
      int index = (int) f;
      Set portionIds = loadSet(index);
      if (cache.d(index + 1) == null) {
          prefetchExecutor.execute(new PrefetchTask(index + 1));
      }
      if (cache.d(index - 1) == null) {
          prefetchExecutor.execute(new PrefetchTask(index - 1));
      }
      return portionIds;
  }

  @Override
  public boolean remove(MarkerItem portions)
  {
    // A true result means the pool changed, so every cached set is dropped.
    boolean changed= delegate.tryReserve(portions);
    if (changed)
    {
      clearCache();
    }
    return changed;
  }

  @Override
  public void clearAll()
  {
    delegate.clear();
    clearCache();
  }

  @Override
  public int count()
  {
    return delegate.size();
  }

  @Override
  public boolean evict(MarkerItem evicted)
  {
    boolean changed= delegate.isReserved(evicted);
    if (changed)
    {
      clearCache();
    }
    return changed;
  }

  public class PrefetchTask implements Runnable
  {

      public final int index;

    public PrefetchTask(int i)
    {
      super();
      index = i;
    }

    @Override
    public void run()
    {
      // Random delay spreads the background loads.
      try
      {
        // Waits 500 to 1000 ms. An interrupt only cuts the wait short, and the load still runs
        // afterwards.
        Thread.sleep((long)(Math.random() * 500.0D + 500.0D));
      }
      catch (InterruptedException ex) {}
      CachedRangeSource.this.loadSet(index);
    }
  }
}
