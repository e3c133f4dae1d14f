/*
 * Pairs an ActionState with a callback; execute runs the callback and never touches the state.
 */
package norterio;

public class ActionRunner {

    public final Runnable callback;
    public final ActionState state;

    public ActionRunner(ActionState state, Runnable callback) {
        this.state = state;
        this.callback = callback;
    }

    public void execute() {
        callback.run();
    }
}
