/*
 * Passes events to a listener by running a SyncTask on an executor, until onStart sets the
 * listener to null. The static getters expose the listener and the lock to outside code.
 */
package norterio;

import java.util.concurrent.Executor;

public final class CompletionListener implements ActionHandler {

  public final Executor executor;
  public t94 listener;
  public final Object lock = new Object();

  public CompletionListener(
      Executor executor,
      t94 listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static t94 getListener(CompletionListener handler) {
    return handler.listener;
  }

  public static Object getLock(CompletionListener handler) {
    return handler.lock;
  }

  @Override
  public final void handleEvent(h76 receivable) {

    // Events for which receivable.r() is false are dropped before the lock is taken.
    if (!receivable.r()) {
      return;
    }

    // The lock only guards the null check; the task is handed to the executor after the lock is
    // released.
    synchronized (lock) {
      if (this.listener == null) {
        return;
      }
    }

    executor.execute(new SyncTask(this, receivable));
  }

  @Override
  public final void onStart() {
    synchronized (lock) {
      this.listener = null;
    }
  }
}
