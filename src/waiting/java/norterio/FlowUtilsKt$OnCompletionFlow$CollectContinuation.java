/*
 * Holds the state of a suspended OnCompletionFlow.collect between resumes: the resume result, the
 * state label, and the saved flow or failure and collector.
 */
package norterio;

public final class FlowUtilsKt$OnCompletionFlow$CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedState;
    public Object savedCollector;
    public final FlowUtilsKt$OnCompletionFlow this$0;

    public FlowUtilsKt$OnCompletionFlow$CollectContinuation(FlowUtilsKt$OnCompletionFlow flow, Continuation completion) {
        super(completion);
        this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit so that collect reuses this object instead of wrapping it in a new
        // one.
        label |= 0x80000000;
        return this$0.collect(null, this);
    }
}
