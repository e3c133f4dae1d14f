/*
 * A TaskBase whose taskName comes from running the held Callable on every call, with any checked
 * exception rethrown inside a RuntimeException.
 */
package norterio;

import java.util.concurrent.Callable;

public final class CallableTask
extends TaskBase {

  public final Callable callable;

  public CallableTask(Callable callable, TaskContext context) {
    super(false, 1, 5, null, null, null);
    this.callable = callable;
  }

  @Override
  public final String taskName() {
    try {
      return (String) callable.call();
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }
}
