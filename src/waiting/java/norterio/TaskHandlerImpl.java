/*
 * Message builder subclass constructed with the default task executor.
 */
package norterio;

public final class TaskHandlerImpl extends MessageBuilder2 implements ConfigView {
    public TaskHandlerImpl(ServiceConfig serviceConfig) {
        super(TaskExecutors.defaultExecutor());
    }
}
