/*
 * Coroutine body of arity 2. create builds a fresh instance bound to the given completion, and
 * invoke runs that instance at once with ri6.a. On its first run invokeSuspend passes the incoming
 * result to ExceptionFormatter.throwOnFailure and returns ri6.a. A call with a nonzero label is
 * rejected with IllegalStateException.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class LockCoroutine extends ArityFunction implements SuspendFunction {
   public int label;

   @Override
   public final Context2 create(Object value, Context2 completion) {
      return new LockCoroutine(completion);
   }

   public final Object invoke(b82 scope, Context2 completion) {
      return ((LockCoroutine)this.create(scope, completion)).invokeSuspend(ri6.a);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((b82) scope, (Context2) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSupport.coroutineSuspended();
      if (this.label != 0) {
         throw new IllegalStateException(NativeStringDecoder.decode("H2LdB"));
      } else {
         ExceptionFormatter.throwOnFailure(result);
         return ri6.a;
      }
   }

   public LockCoroutine(Context2 completion) {
      super(2, completion);
   }
}
