/*
 * Event loop base whose subclass supplies the loop thread; delayed tasks are handed to the shared
 * DefaultScheduler instance.
 */
package norterio;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadDispatcher extends EventLoopBase {
   public abstract Thread getThread();

   public void scheduleDelayed(long time, ThreadBase.Callback task) {
      DefaultScheduler.INSTANCE.schedule(time, task);
   }

   public final void wakeUnlessCurrent() {
      Thread thread = this.getThread();
      // No unpark is needed when the caller is the loop's own thread, because that thread is
      // already running.
      if (Thread.currentThread() != thread) {
         NullProvider.emptyProvider();
         LockSupport.unpark(thread);
      }

   }
}
