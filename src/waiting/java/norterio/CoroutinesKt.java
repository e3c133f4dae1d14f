/*
 * Static helpers for running a two-argument suspend block under a given CoroutineContext.
 * withCoroutineContext installs thread-context state, invokes the block with a
 * StackFrameContinuation wrapping the caller's continuation, and restores the state afterwards.
 * The Default variant can replace countOrElement from the context first. intercept and intercepted
 * wrap a CoroutineScope in an UndispatchedContextCollector unless it is already a SuspendWrapper.
 */
package norterio;

public abstract class CoroutinesKt {

    public static final CoroutineScope intercept(CoroutineScope collector, CoroutineContext context) {
        return CoroutinesKt.intercepted(collector, context);
    }

    public static final Object withCoroutineContext(CoroutineContext context, Object value, Object countOrElement, SuspendFunction block, Continuation continuation) {
        // The value returned here is what the finally block passes back to restoreThreadContext,
        // so the update is undone even if the block throws.
        Object oldState = ThreadContext.updateThreadContext(context, countOrElement);
        Object result;
        try {
            result = ((SuspendFunction)FunctionTypeChecks.checkArity(block, 2)).invoke(value, new StackFrameContinuation(continuation, context));
        }
        finally {
            ThreadContext.restoreThreadContext(context, oldState);
        }
        // When the block reports suspension, requireOpen is applied to the caller's continuation
        // before the suspension marker is returned.
        if(result == CoroutineSupport.coroutineSuspended()) {
            PreconditionsKt.requireOpen(continuation);
        }
        return result;
    }

    public static Object withCoroutineContextDefault(CoroutineContext context, Object value, Object countOrElement, SuspendFunction block, Continuation continuation, int mask, Object unused) {
        Object targetContext = context;
        // When mask has bit value 4 set (for example mask 4 or 6), the passed countOrElement is
        // ignored and replaced by the context's thread-context elements.
        if((mask & 4) != 0) {
            Object elements = ThreadContext.threadContextElements(context);
            targetContext = context;
            countOrElement = elements;
        }
        return CoroutinesKt.withCoroutineContext(((CoroutineContext)targetContext), value, countOrElement, block, continuation);
    }

    public static final CoroutineScope intercepted(CoroutineScope collector, CoroutineContext context) {
        return collector instanceof SuspendWrapper ? collector : new UndispatchedContextCollector(collector, context);
    }
}
