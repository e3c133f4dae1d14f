/*
 * Base for a flow that produces values through an abstract doCollect step and runs that step in
 * the context the flow was built with. collect goes through collectSafely, which calls doCollect
 * directly, runs it under a context switch via collectWithDispatcher, or defers to AbstractFlow's
 * collect. emit wraps its source and calls doCollect with no context checks. Each collect and emit
 * path returns either the suspended marker unchanged or Unit.INSTANCE.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ContextualFlowCollector extends AbstractFlow {

    /**
     * Context, capacity and overflow go to AbstractFlow; the DataHolder is kept as scope, which
     * this class reads only in toString.
     */
    public ContextualFlowCollector(DataHolder dataHolder,
                                   CoroutineContext coroutineContext,
                                   int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.scope = dataHolder;
    }

    public abstract Object doCollect(CoroutineScope coroutineScope, Continuation continuation);

    /**
     * The direct and dispatcher paths are tried only when capacity is -3; any other capacity goes
     * straight to superCollect.
     */
    public static Object collectSafely(ContextualFlowCollector collector, CoroutineScope coroutineScope, Continuation continuation) {
        if (collector.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            // Merges the caller's context with the flow's own. If the result equals the caller's
            // context, no switch is needed and doCollect runs on the caller's continuation.
            CoroutineContext newCoroutineContext = ContextUtils.newCoroutineContext(context, collector.context);
            if (Preconditions3.checkEqual(newCoroutineContext, context)) {
                Object doCollect = collector.doCollect(coroutineScope, continuation);
                if (doCollect == CoroutineSupport.coroutineSuspended()) {
                    return doCollect;
                }
                return Unit.INSTANCE;
            } else {
                ContinuationKeys.Key key = ContinuationKeys.KEY;
                // The contexts differ but hold the same element under ContinuationKeys.KEY, so
                // collection runs through collectWithDispatcher in the merged context; otherwise
                // control falls through to superCollect.
                if (Preconditions3.checkEqual(newCoroutineContext.get(key), context.get(key))) {
                    Object collectWithDispatcher = collector.collectWithDispatcher(coroutineScope, newCoroutineContext, continuation);
                    if (collectWithDispatcher == CoroutineSupport.coroutineSuspended()) {
                        return collectWithDispatcher;
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        Object superCollect = collector.superCollect(coroutineScope, continuation);
        // A suspended marker is passed back unchanged so the caller suspends, while a finished
        // result becomes Unit.INSTANCE.
        if (superCollect == CoroutineSupport.coroutineSuspended()) {
            return superCollect;
        }
        return Unit.INSTANCE;
    }

    public final Object collectWithDispatcher(final CoroutineScope downstreamScope, CoroutineContext newContext, Continuation continuation) {
        final class CollectBlock extends ArityFunction implements SuspendFunction {
            public int label;
            public Object value;

            public CollectBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                CollectBlock collectBlock = new CollectBlock(continuation);
                collectBlock.value = value;
                return collectBlock;
            }

            public final Object invokeTyped(CoroutineScope downstreamScope, Continuation continuation) {
                return ((CollectBlock) create(downstreamScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invokeTyped((CoroutineScope) obj, (Continuation) obj2);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = CoroutineSupport.coroutineSuspended();
                int i = this.label;
                // On first entry a failed input is rethrown. Label 1 is then set before doCollect
                // is called, so a resumption after suspension lands in the branch that only
                // rethrows failure.
                if (i == 0) {
                    ExceptionFormatter.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.value;
                    ContextualFlowCollector contextualSuspendingFlow = ContextualFlowCollector.this;
                    this.label = 1;
                    if (contextualSuspendingFlow.doCollect(coroutineScope, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else if (i == 1) {
                    ExceptionFormatter.throwOnFailure(obj);
                } else {
                    throw new IllegalStateException(NativeStringDecoder.decrypt("H2acS"));
                }
                return Unit.INSTANCE;
            }
        }
        // The block gets a null continuation because the helper receives the real continuation as
        // its own argument.
        Object withCoroutineContextDefault$default = CoroutinesKt.withCoroutineContextDefault$default(newContext, CoroutinesKt.intercept(downstreamScope, continuation.getContext()), null, new CollectBlock(null), continuation, 4, null);
        if (withCoroutineContextDefault$default == CoroutineSupport.coroutineSuspended()) {
            return withCoroutineContextDefault$default;
        }
        return Unit.INSTANCE;
    }


    
    /**
     * Lets the static collectSafely reach AbstractFlow's collect; calling collector.collect would
     * re-enter the override and loop back into collectSafely.
     */
    private Object superCollect(CoroutineScope coroutineScope, Continuation continuation) {
        return super.collect(coroutineScope, continuation);
    }

    @Override
    public Object collect(CoroutineScope coroutineScope, Continuation continuation) {
        return collectSafely(this, coroutineScope, continuation);
    }

    @Override
    public Object emit(CombinedSource combinedSource, Continuation continuation) {
        return emitSafely(this, combinedSource, continuation);
    }

    public static Object emitSafely(ContextualFlowCollector collector, CombinedSource combinedSource, Continuation continuation) {
        // The source is wrapped in SuspendWrapper so it can be passed where doCollect expects a
        // CoroutineScope.
        Object doCollect = collector.doCollect(new SuspendWrapper(combinedSource), continuation);
        if (doCollect == CoroutineSupport.coroutineSuspended()) {
            return doCollect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return scope + NativeStringDecoder.decrypt("H2LHe") + super.toString();
    }

    public final DataHolder scope;
}
