/*
 * Helpers that create, cancel and run task scopes. Each helper works with the Producer job found
 * in the scope's context under Producer.Key.
 */
package norterio;

import java.util.concurrent.CancellationException;

import app.strings.NativeStringDecoder;

public abstract class CoroutineUtilsKt {

    public static final TaskScope newScope(ScopeContext context) {
        // If the context has no entry under Producer.Key, a job from CoroutineUtils.newJobDefault
        // is added first. A context that already has one is wrapped in a ValueHolder unchanged.
        return new ValueHolder(context.get(Producer.Key) == null ? context.plus(CoroutineUtils.newJobDefault(null, 1, null)) : context);
    }

    public static final void cancel(TaskScope coroutineScope, CancellationException e) {
        Producer job = (Producer) coroutineScope.getScopeContext().get(Producer.Key);
        // A scope whose context holds no job cannot be cancelled, so this throws
        // IllegalStateException with the scope appended to the message.
        if (job == null) {
            throw new IllegalStateException((NativeStringDecoder.decrypt("H2u7p")+ coroutineScope).toString());
        }
        job.cancel(e);
    }

    public static void cancelDefault(TaskScope coroutineScope, CancellationException cancellationException, int i, Object obj) {
        // Bit 1 of i means the exception argument was left out and is replaced by null. For
        // example, i = 1 cancels with null, while i = 0 keeps the given exception.
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        cancel(coroutineScope, cancellationException);
    }

    public static final Object runWithContext(SuspendFunction function, Continuation continuation) {
        ScopeCoroutine wrapperCont = new ScopeCoroutine(continuation.getContext(), continuation);
        Object result = UndispatchedStart.startAndReturn(wrapperCont, wrapperCont, function);
        // When the start reports suspension, the caller's continuation is passed to
        // PreconditionsKt.requireOpen before the suspended marker is returned.
        if (result == CoroutineSupport.coroutineSuspended()) {
            PreconditionsKt.requireOpen(continuation);
        }
        return result;
    }

    public static final void ensureActive(TaskScope coroutineScope) {
        CoroutineUtils.completeScope(coroutineScope.getScopeContext());
    }

}
