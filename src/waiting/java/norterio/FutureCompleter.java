/*
 * Applies the completer's stored function to the source result's input and links the completer to
 * the result that comes back. Failures while applying the function end the run at once. A
 * RuntimeExecutionException is unwrapped to its cause when that cause is an Exception, a
 * CancellationException cancels the completer, and any other Exception is set directly. A null
 * returned result is reported to the completer as a NullPointerException, so the completer is
 * always settled or linked.
 */
package norterio;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.strings.NativeStringDecoder;

public final class FutureCompleter implements Runnable {
   public final CompletionHandle completer;
   public final Result source;

    public FutureCompleter(CompletionHandle completer, Result source) {
      super();
      this.completer = completer;
      this.source = source;
   }

    @Override
    public final void run() {
      Result unaryResult;
      try {
         unaryResult = CompletionHandle.getFunction(this.completer).apply(this.source.getInput());
      } catch (RuntimeExecutionException e) {
         // Unwrapping passes on the original failure; a cause that is not an Exception, such as an
         // Error, leaves the wrapper itself as the failure.
         if (e.getCause() instanceof Exception) {
            this.completer.setException((Exception)e.getCause());
         } else {
            this.completer.setException(e);
         }

         return;
      } catch (CancellationException e) {
         this.completer.cancel();
         return;
      } catch (Exception e) {
         this.completer.setException(e);
         return;
      }

      // Without this check the listener calls below would throw a NullPointerException outside any
      // catch, and the completer would never be settled.
      if (unaryResult == null) {
         this.completer.setException(new NullPointerException(NativeStringDecoder.decrypt("H2EyI")));
         return;
      }

      // The completer receives success, failure and cancellation of the chained result
      Executor executor = ExecutorHolder.DIRECT_EXECUTOR;
      unaryResult.addOnSuccessListener(executor, this.completer);
      unaryResult.addOnFailureListener(executor, this.completer);
      unaryResult.addOnCanceledListener(executor, this.completer);
   }
}
