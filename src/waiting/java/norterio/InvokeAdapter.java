/*
 * Adapts a one-argument function into a CoroutineBody; each invoke passes only the scope to that
 * function and ignores the continuation.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class InvokeAdapter implements CoroutineBody {
 public final Function1 function;

    public InvokeAdapter(Function1 function) {
      super();
      Preconditions3.checkNotNullParameter(function, NativeStringDecoder.decrypt("H2LFk"));
      this.function = function;
   }

    @Override
   public Object invoke(Scope scope, Continuation continuation) {
      return this.function.invoke(scope);
   }
}
