/*
 * Collects a flow and then runs an action after its upstream ends, written as a state machine that
 * resumes through the label in its continuation. At label 1 the upstream is collected into the
 * caller's collector. If that throws, label 2 runs the action through invokeSafelyBridge with a
 * ThrowingCollector and the failure, then rethrows the failure. On normal completion, label 3 runs
 * the action with a SafeCollector over the downstream and a null cause. Each resume comes through
 * CollectContinuation.invokeSuspend, which calls collect again with a null collector, so the
 * collector and flow are restored from the saved fields.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FlowUtilsKt$OnCompletionFlow implements Flow {
    public final Flow val$upstream;
    public final SuspendTransform val$action;

    public FlowUtilsKt$OnCompletionFlow(Flow upstream, SuspendTransform action) {
        val$upstream = upstream;
        val$action = action;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        try {
            FlowUtilsKt$OnCompletionFlow$CollectContinuation continuation;
            // A set high bit in the label marks a resumed call that reuses its continuation
            l1: {
                if (completion instanceof FlowUtilsKt$OnCompletionFlow$CollectContinuation) {
                    continuation = (FlowUtilsKt$OnCompletionFlow$CollectContinuation) completion;
                    int label = continuation.label;
                    if ((label & 0x80000000) != 0) {
                        // Subtracting Integer.MIN_VALUE clears only the high bit: 0x80000001
                        // becomes 1, which is the real state label.
                        continuation.label = label - Integer.MIN_VALUE;
                        break l1;
                    }
                }
                continuation = new FlowUtilsKt$OnCompletionFlow$CollectContinuation(this, completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineIntrinsics.getCoroutineSuspended();
            int label = continuation.label;
            SafeCollector safeCollector;
            l2: {
                Throwable error;
                FlowUtilsKt$OnCompletionFlow flow;
                l3: {
                    Throwable failure;
                    l4: {
                        if (label == 0) {
                            Results.throwOnFailure(result);
                            Object outcome;
                            try {
                                Flow upstream = val$upstream;
                                // The flow and collector are saved before the call because a
                                // resume passes null for the collector.
                                continuation.savedState = this;
                                continuation.savedCollector = collector;
                                continuation.label = 1;
                                // If the upstream suspends, the method returns the suspended
                                // marker and later resumes at label 1.
                                outcome = upstream.collect(collector, continuation);
                            } catch (Throwable caught) {
                                failure = caught;
                                flow = this;
                                break l4;
                            }
                            if (outcome == suspended) {
                                return suspended;
                            }
                            flow = this;
                            break l3;
                        }
                        if (label != 1) {
                            if (label == 2) {
                                // Label 2 is reached after the action has run for a failure. If
                                // the action's resume carries its own failure, that is thrown;
                                // otherwise the saved upstream failure is thrown.
                                failure = (Throwable) continuation.savedState;
                                Results.throwOnFailure(result);
                                throw failure;
                            }
                            if (label != 3) {
                                throw new IllegalStateException(NativeStringDecoder.decrypt("H2E1a"));
                            }
                            safeCollector = (SafeCollector) continuation.savedState;
                            try {
                                Results.throwOnFailure(result);
                                break l2;
                            } catch (Throwable caught) {
                                error = caught;
                                // The SafeCollector is released even when the action's resume
                                // carries a failure.
                                safeCollector.releaseIntercepted();
                                throw error;
                            }
                        }
                        collector = (FlowCollector) continuation.savedCollector;
                        flow = (FlowUtilsKt$OnCompletionFlow) continuation.savedState;
                        try {
                            // A failure delivered when the upstream resumes goes down the same
                            // failure path as one thrown at once.
                            Results.throwOnFailure(result);
                            break l3;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // The upstream failed: run the action with the failure, then rethrow it
                    ThrowingCollector throwingCollector = new ThrowingCollector(failure);
                    SuspendTransform action = flow.val$action;
                    continuation.savedState = failure;
                    continuation.savedCollector = null;
                    continuation.label = 2;
                    // If the action finishes without suspending, the failure is thrown here;
                    // otherwise it is rethrown on resume at label 2.
                    if (FlowUtilsKt.invokeSafelyBridge(throwingCollector, action, failure, continuation) != suspended) {
                        throw failure;
                    }
                    return suspended;
                }
                // Values the completion action emits go through a SafeCollector bound to this
                // continuation's context, not through the raw collector.
                safeCollector = new SafeCollector(collector, continuation.getContext());
                Object outcome;
                try {
                    SuspendTransform action = flow.val$action;
                    continuation.savedState = safeCollector;
                    continuation.savedCollector = null;
                    continuation.label = 3;
                    InlineMarker.mark(6);
                    // A null cause tells the action that the upstream completed normally.
                    outcome = action.apply(safeCollector, null, continuation);
                    InlineMarker.mark(7);
                } catch (Throwable caught) {
                    error = caught;
                    safeCollector.releaseIntercepted();
                    throw error;
                }
                if (outcome == suspended) {
                    return suspended;
                }
            }
            safeCollector.releaseIntercepted();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable is thrown as it is. The
     * RuntimeException return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
