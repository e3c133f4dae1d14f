/*
 * Helper that waits on a Future until it yields a result or fails, without letting interrupts end
 * the wait.
 */
package norterio;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils {

  // Waits for the result, ignoring interrupts, and restores the interrupt flag afterwards.
  public static Object getUninterruptibly(Future task) throws ExecutionException {
    boolean interrupted = false;

    while (true) {
      Object annotated;
      try {
        annotated = task.get();
      } catch (InterruptedException ie) {
        // The interrupt is only recorded here, because restoring the flag before the next get
        // would make that get throw again at once and loop forever.
        interrupted = true;
        continue;
      } catch (Throwable t) {
        if (interrupted) {
          // The flag is restored before rethrowing, so callers see the interrupt along with the
          // failure.
          Thread.currentThread().interrupt();
        }
        throw t;
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
      return annotated;
    }
  }

}
