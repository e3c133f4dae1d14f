/*
 * Task callback that can resolve a value from a task and receive a task's result.
 */
package norterio;

public interface TaskCallback extends Task.Callback
{
    Object resolve(Task task);

    void onResult(Task task, Object result);
}
