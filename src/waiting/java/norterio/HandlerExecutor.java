/*
 * Runs queued tasks on a dedicated HandlerThread created by start, posting each task's runnable to
 * a Handler bound to that thread's looper. submit needs start to have run first, because the
 * handler is null before start and after stop. stop quits the thread and clears both references.
 */
package norterio;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A {@link TaskQueue} based on {@link Handler}.
 */
public class HandlerExecutor implements TaskQueue {

  public final String threadName;
  
  public final int priority;
  
  public HandlerThread thread;
  
  public Handler handler;
  
  public HandlerExecutor(String threadName, int priority) {
    this.threadName = threadName;
    this.priority = priority;
  }

  @Override
  public void submit(QueuedTask runnable) {
    handler.post(runnable.runnable);
  }

  @Override
  public void stop() {
    // A second stop finds thread null and does nothing.
    if (thread != null) {
      thread.quit();  // make queue obsolete so not more tasks are delivered
      thread = null;
      handler = null;
    }
  }

  @Override
  public void start() {
    thread = new HandlerThread(this.threadName, this.priority);
    thread.start();
    handler = new Handler(thread.getLooper());
  }
}
