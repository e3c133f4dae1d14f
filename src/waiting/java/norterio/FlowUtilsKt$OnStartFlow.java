/*
 * Runs a start action and then collects the upstream, written as a state machine keyed by the
 * continuation's label. At label 1 the action runs with a SafeCollector that wraps the downstream
 * collector, so anything the action emits reaches the downstream first. At label 2 the upstream is
 * collected into the original downstream collector. The flow, collector and SafeCollector are
 * saved across the first suspension because a resume calls collect again with a null collector.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FlowUtilsKt$OnStartFlow implements Flow {
    public final SuspendFunction val$action;
    public final Flow val$upstream;

    public FlowUtilsKt$OnStartFlow(SuspendFunction action, Flow upstream) {
        val$action = action;
        val$upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        try {
            FlowUtilsKt$OnStartFlow$CollectContinuation continuation;
            // A set high bit in the label marks a resumed call that reuses its continuation
            l1: {
                if (completion instanceof FlowUtilsKt$OnStartFlow$CollectContinuation) {
                    continuation = (FlowUtilsKt$OnStartFlow$CollectContinuation) completion;
                    int label = continuation.label;
                    if ((label & 0x80000000) != 0) {
                        // Clears the high bit; for example, 0x80000002 becomes 2.
                        continuation.label = label - Integer.MIN_VALUE;
                        break l1;
                    }
                }
                continuation = new FlowUtilsKt$OnStartFlow$CollectContinuation(this, completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineIntrinsics.getCoroutineSuspended();
            int label = continuation.label;
            SafeCollector safeCollector;
            FlowCollector downstream;
            FlowUtilsKt$OnStartFlow flow;
            l2: {
                Throwable error;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            // Any label other than 0, 1 or 2 is rejected with an
                            // IllegalStateException.
                            throw new IllegalStateException(NativeStringDecoder.decrypt("H2H2"));
                        }
                        // At label 2 the upstream collection has resumed: a failure in the result
                        // is rethrown, and otherwise collection is done.
                        Results.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    safeCollector = (SafeCollector) continuation.savedSafeCollector;
                    downstream = (FlowCollector) continuation.savedCollector;
                    flow = (FlowUtilsKt$OnStartFlow) continuation.savedFlow;
                    try {
                        Results.throwOnFailure(result);
                        break l2;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    // The SafeCollector is released before a resumed failure of the start action
                    // propagates.
                    safeCollector.releaseIntercepted();
                    throw error;
                }
                Results.throwOnFailure(result);
                safeCollector = new SafeCollector(collector, continuation.getContext());
                Object outcome;
                try {
                    SuspendFunction action = val$action;
                    continuation.savedFlow = this;
                    continuation.savedCollector = collector;
                    continuation.savedSafeCollector = safeCollector;
                    continuation.label = 1;
                    InlineMarker.mark(6);
                    // If the action suspends, the method returns the suspended marker and
                    // continues later at label 1 with the saved state.
                    outcome = action.invoke(safeCollector, continuation);
                    InlineMarker.mark(7);
                } catch (Throwable caught) {
                    error = caught;
                    safeCollector.releaseIntercepted();
                    throw error;
                }
                if (outcome == suspended) {
                    return suspended;
                }
                flow = this;
                downstream = collector;
            }
            // The SafeCollector is released once the action finishes, before upstream collection
            // starts.
            safeCollector.releaseIntercepted();
            // The start action is done: collect the upstream into the downstream collector
            Flow upstream = flow.val$upstream;
            // The saved references are cleared so the continuation does not hold on to them while
            // the upstream runs.
            continuation.savedFlow = null;
            continuation.savedCollector = null;
            continuation.savedSafeCollector = null;
            continuation.label = 2;
            if (upstream.collect(downstream, continuation) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws any Throwable unchecked through erasure; the return type exists only so callers can
     * use it in a throw expression.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
