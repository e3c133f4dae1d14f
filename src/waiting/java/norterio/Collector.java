/*
 * Runs a suspendable block against a flow collector as a hand-written state machine, then returns
 * the collector the block produced once its context has been checked. invoke builds a fresh copy
 * through create, stores the receiver in scope, and starts the copy with invokeSuspend. If the
 * block suspends, the later resumption re-enters invokeSuspend with state 1.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Collector extends ArityFunction implements SuspendFunction {
   public Object scope;
   /**
    * Is 0 before the block runs and 1 once it has been started. Any other value is rejected.
    */
   public int state;
   public final SuspendFunction block;

   public Collector(SuspendFunction block, Continuation completion) {
      super(2, completion);
      this.block = block;
   }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // invoke works on this new copy, so its state and scope start fresh on every call.
        Collector copy = new Collector(block, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return invoke((FlowCollector) receiver, (Continuation) continuation);
    }

    public final Object invoke(FlowCollector receiver, Continuation continuation) {
        return ((Collector) this.create(receiver, continuation)).invokeSuspend(Unit.INSTANCE);
    }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSupport.coroutineSuspended();
      switch (this.state) {
      case 0:
         ExceptionFormatter.throwOnFailure(result);
         FlowCollector receiver = (FlowCollector) this.scope;
         // Set before the block is called, so a resumption after suspension takes the case 1 path
         // instead of running the block again.
         this.state = 1;
         result = this.block.invoke(receiver, this);
         // The block signalled suspension, so the marker is passed up and the real result arrives
         // later through case 1.
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         ExceptionFormatter.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(NativeStringDecoder.decrypt("H21Zo"));
      }

      // the function's result is the collector whose context is then checked
      FlowCollector collector = (FlowCollector) result;
      Preconditions3.checkNotNullExpressionValue(collector, NativeStringDecoder.decrypt("H21Z0"));
      ((SafeFlowCollector) collector).checkContext();
      return collector;
   }
}
