/*
 * Callback interface with a start notification and a handler that receives a Result.
 */
package norterio;

public interface ActionHandler {
    public void onStart();

    public void handleEvent(Result result);
}
