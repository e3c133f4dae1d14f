/*
 * Holds the helpers behind the onStart and onCompletion operators. Those two methods only wrap the
 * upstream in OnStartFlow or OnCompletionFlow. invokeSafely runs a completion action with a cause
 * as a one-step state machine and merges any failure of the action with that cause.
 * invokeSafelyBridge is the entry point used by OnCompletionFlow and by the resume path.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class FlowUtilsKt
{
    /**
     * Forwards the call unchanged; InvokeSafelyContinuation.invokeSuspend resumes through here
     * with null arguments.
     */
    public static final Object invokeSafelyBridge(FlowCollector collector, SuspendTransform action, Throwable cause, Continuation completion)
    {
        return invokeSafely(collector, action, cause, completion);
    }

    /**
     * Throws the error carried by a ThrowingCollector and returns normally for any other
     * collector, including null.
     */
    public static final void throwIfFailed(FlowCollector collector)
    {
        try {
            if (collector instanceof ThrowingCollector) {
                throw ((ThrowingCollector) collector).error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object invokeSafely(FlowCollector collector, SuspendTransform action, Throwable cause, Continuation completion)
    {
        try {
            final class InvokeSafelyContinuation extends ContinuationImpl {
                public Object cause;
                public Object result;
                public int label;

                public InvokeSafelyContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    this.result = result;
                    label |= 0x80000000;
                    // On resume the collector, action and cause are null. The cause is read back
                    // from the continuation at label 1, and the collector and action are not
                    // needed after the action call.
                    return FlowUtilsKt.invokeSafelyBridge(null, null, null, this);
                }
            }
            InvokeSafelyContinuation continuation;
            // A set high bit in the label marks a resumed call that reuses its continuation
            l1: {
                if (completion instanceof InvokeSafelyContinuation) {
                    continuation = (InvokeSafelyContinuation) completion;
                    int label = continuation.label;
                    if ((label & 0x80000000) != 0) {
                        continuation.label = label - Integer.MIN_VALUE;
                        break l1;
                    }
                }
                continuation = new InvokeSafelyContinuation(completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineIntrinsics.getCoroutineSuspended();
            int label = continuation.label;
            l2: {
                Throwable error;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(NativeStringDecoder.decrypt("H2H8T"));
                    }
                    // Restores the cause that was saved before the action suspended.
                    cause = (Throwable) continuation.cause;
                    try {
                        Results.throwOnFailure(result);
                        break l2;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else {
                    Results.throwOnFailure(result);
                    try {
                        continuation.cause = cause;
                        continuation.label = 1;
                        // The cause is saved before the call because a resumed call receives null
                        // for it.
                        if (action.apply(collector, cause, continuation) == suspended) {
                            return suspended;
                        }
                        break l2;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // When the action fails with a throwable other than the cause, the two are linked
                // through Exceptions.addSuppressed. With a null cause, or the same object, only
                // the error is thrown.
                if (cause != null && cause != error) {
                    Exceptions.addSuppressed(error, cause);
                }
                throw error;
            }
            // Returns Unit whether the action finished at once or after resuming.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Flow onCompletion(Flow upstream, SuspendTransform action) {
        return new FlowUtilsKt$OnCompletionFlow(upstream, action);
    }

    public static final Flow onStart(Flow upstream, SuspendFunction action) {
        // The constructor takes the action first, so the arguments are swapped here.
        return new FlowUtilsKt$OnStartFlow(action, upstream);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
