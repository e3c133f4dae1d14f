package norterio;

import java.io.Closeable;

/** Marks the current thread as the owner of an OwnerRef until closed. */
public final class ThreadGuard implements Closeable {

  public final OwnerRef guard;

  public ThreadGuard(OwnerRef n, BaseCallback2 c) {
    this.guard = n;
    // Fails if any thread already owns the reference; compareAndSet claims it in one atomic step.
    Preconditions2.checkState(OwnerRef.getOwner(n).compareAndSet(null, Thread.currentThread()));
  }

  @Override
  public final void close() {
    // Ownership is cleared before the reference is released.
    OwnerRef.getOwner(guard).set(null);
    OwnerRef.release(guard);
  }
}
