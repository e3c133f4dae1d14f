/*
 * Holds the state of a suspended OnStartFlow.collect between resumes: the result, the label, and
 * the saved flow, collector and SafeCollector.
 */
package norterio;

public final class FlowUtilsKt$OnStartFlow$CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedFlow;
    public Object savedCollector;
    public Object savedSafeCollector;
    public final FlowUtilsKt$OnStartFlow this$0;

    public FlowUtilsKt$OnStartFlow$CollectContinuation(FlowUtilsKt$OnStartFlow flow, Continuation completion) {
        super(completion);
        this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells collect to reuse this continuation instead of creating a new one.
        label |= 0x80000000;
        return this$0.collect(null, this);
    }
}
