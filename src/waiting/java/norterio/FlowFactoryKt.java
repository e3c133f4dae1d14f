/*
 * Static entry points that forward to FlowCore and ContextRunner without adding any logic of their
 * own. readValue and readValueDefault are the two routed to ContextRunner; every other method goes
 * to FlowCore. Each Default variant passes its extra int and Object through unchanged to the
 * matching Default method, so their meaning is decided by the target.
 */
package norterio;

public abstract class FlowFactoryKt {

    public static final FlowValue createFlow(FlowSource scope, ContextHolder context, StartMode start, SuspendFunction block) {
        return FlowCore.createFlow(scope, context, start, block);
    }

    public static FlowValue createFlowDefault(FlowSource scope, ContextHolder context, StartMode start, SuspendFunction block, int i, Object obj) {
        return FlowCore.createFlowDefault(scope, context, start, block, i, obj);
    }

    public static final Producer createStateFlow(FlowSource scope, ContextHolder context, StartMode start, SuspendFunction block) {
        return FlowCore.createStateFlow(scope, context, start, block);
    }

    public static Producer createStateFlowDefault(FlowSource scope, ContextHolder context, StartMode start, SuspendFunction block, int i, Object obj) {
        return FlowCore.createStateFlowDefault(scope, context, start, block, i, obj);
    }

    public static final Object readValue(ContextHolder context, SuspendFunction block) {
        return ContextRunner.runBlocking(context, block);
    }

    public static Object readValueDefault(ContextHolder context, SuspendFunction block, int i, Object obj) {
        return ContextRunner.runBlockingDefault(context, block, i, obj);
    }

    public static final Object readValueSuspend(ContextHolder context, SuspendFunction block, Resumable continuation) {
        return FlowCore.readValueSuspend(context, block, continuation);
    }


}
