/*
 * Supplies one lazily created executor that is shared by all callers.
 */
package norterio;

import java.util.concurrent.Executor;

/** Runs each task directly on the calling thread. */
public final class MainExecutor implements Executor {

  public static volatile MainExecutor INSTANCE;

  public static Executor getInstance() {
    if (INSTANCE != null) {
      return INSTANCE;
    }
    synchronized (MainExecutor.class) {
      // The volatile field and this second check inside the lock mean that concurrent first
      // callers end up with a single instance.
      if (INSTANCE == null) {
        INSTANCE = new MainExecutor();
      }
    }
    return INSTANCE;
  }

  @Override
  public void execute(Runnable command) {
    // Any exception thrown by the task propagates straight to whoever called execute.
    command.run();
  }
}
