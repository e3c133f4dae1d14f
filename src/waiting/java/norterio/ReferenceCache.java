/*
 * Caches ResourceHandles by key through weak references. A single background task removes entries
 * whose handle has been garbage-collected. When such an entry still holds a cacheable resource, a
 * new handle for it is passed to the release listener. Map changes happen under the cache's own
 * lock, while listener calls made from the background task happen outside it.
 */
package norterio;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ReferenceCache {
    public final Map entries;
    public final Executor executor;
    /**
     * Volatile so the queue-draining thread sees the flag that ends its loop.
     */
    public volatile boolean closed;
    public final ReferenceQueue queue;
    public ResourceHandle.ReleaseListener listener;
    /**
     * When true, entries also keep a strong reference to the resource of a cacheable handle, so
     * the resource outlives the handle.
     */
    public final boolean strongReferences;

    /**
     * Weak reference to a handle, registered with the cache's queue, so the entry is queued once
     * the handle is collected; key and resource stay reachable for expiry.
     */
    public static final class CacheEntry extends WeakReference {
        public final boolean cacheable;
        public final DigestContributor key;
        public Resource resource;

        public CacheEntry(DigestContributor digestContributor, ResourceHandle handle, ReferenceQueue referenceQueue, boolean strongReferences) {
            super(handle, referenceQueue);
            this.key = (DigestContributor) NullChecks.checkNotNull(digestContributor);
            // The resource is kept only for a cacheable handle in strong mode; otherwise it is
            // null and expiry passes nothing on.
            this.resource = (handle.isCacheable() && strongReferences) ? (Resource) NullChecks.checkNotNull(handle.getResource()) : null;
            this.cacheable = handle.isCacheable();
        }

        /**
         * Drops the strong resource and clears the reference, so a replaced or removed entry never
         * reaches the listener.
         */
        public void release() {
            this.resource = null;
            clear();
        }
    }

    public ReferenceCache(boolean strongReferences) {
        // The default executor is a single thread from BackgroundThreadFactory, which the draining
        // loop then occupies.
        this(strongReferences, Executors.newSingleThreadExecutor(new BackgroundThreadFactory()));
    }

    public ReferenceCache(boolean strongReferences, Executor executor) {
        this.entries = new HashMap();
        this.queue = new ReferenceQueue();
        this.strongReferences = strongReferences;
        this.executor = executor;
        // The drain starts at construction and runs until closed is set.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                processQueue();
            }
        });
    }

    public synchronized void put(DigestContributor digestContributor, ResourceHandle handle) {
        // A second put for the same key replaces the old entry, and the old entry is released so
        // that its resource is not reported later.
        CacheEntry previous = (CacheEntry) this.entries.put(digestContributor, new CacheEntry(digestContributor, handle, this.queue, this.strongReferences));
        if (previous != null) {
            previous.release();
        }
    }

    public void processQueue() {
        while (!this.closed) {
            try {
                // The call blocks until a collected handle is queued; after an interrupt the flag
                // is restored and the loop checks closed again.
                expire((CacheEntry) this.queue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void expire(CacheEntry cacheEntry) {
        Resource resource;
        synchronized (this) {
            this.entries.remove(cacheEntry.key);
            // Only the map removal needs the lock. A non-cacheable entry, or one without a
            // resource, ends here.
            if (!cacheEntry.cacheable || cacheEntry.resource == null) {
                return;
            }
            resource = cacheEntry.resource;
        }
        // The handle is built and the listener is called after the lock is released, so that
        // listener code does not run while the cache is locked.
        ResourceHandle handle = new ResourceHandle(resource, true, false, cacheEntry.key, this.listener);
        this.listener.onResourceReleased(cacheEntry.key, handle);
    }

    public synchronized void remove(DigestContributor digestContributor) {
        CacheEntry cacheEntry = (CacheEntry) this.entries.remove(digestContributor);
        if (cacheEntry != null) {
            cacheEntry.release();
        }
    }

    public synchronized ResourceHandle get(DigestContributor digestContributor) {
        CacheEntry cacheEntry = (CacheEntry) this.entries.get(digestContributor);
        if (cacheEntry == null) {
            return null;
        }
        // A cleared reference means the handle was collected; the entry is expired at once and
        // null is returned.
        ResourceHandle handle = (ResourceHandle) cacheEntry.get();
        if (handle == null) {
            expire(cacheEntry);
        }
        return handle;
    }

    public void setListener(ResourceHandle.ReleaseListener listener) {
        // The listener's lock is taken first and the cache's lock second; other code that holds
        // both must use the same order.
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }
}
