/*
 * A task handler that passes the default PlatformRegistry entry to its base constructor.
 */
package norterio;

public final class TaskHolder extends BaseTaskHandler implements ConfigView {

  public TaskHolder(PlatformInfo config) {
    super(PlatformRegistry.getDefault());
  }

}
