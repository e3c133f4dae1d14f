/*
 * Wraps a provider result as a task result through TaskResult.of.
 */
package norterio;

public abstract class Tasks {
    public static TaskResult asTask(ProviderResult providerResult) {
        return TaskResult.of(providerResult);
    }
}
