/*
 * Lifecycle hook that forwards start to the component and ignores stop.
 */
package norterio;

public class StartOnlyListener implements LifecycleHook {
  @Override
  public void onStart(StartableComponent component) {
    component.onStart();
  }

  @Override
  public void onStop(StartableComponent component) {}
}
