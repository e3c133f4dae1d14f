/*
 * Each call wraps the calling thread in a new ThreadSupplier.
 */
package norterio;

public abstract class ThreadUtils {
   public static final ThreadProvider forCurrentThread() {
      return new ThreadSupplier(Thread.currentThread());
   }
}
