/*
 * Runnable that, when run, passes its stored owner and envelope to the static
 * ExecutorHost.dispatch, so that call happens on whichever thread runs the task.
 */
package norterio;

public final class DispatchTask3 implements Runnable {
    public final ResultEnvelope callback;
    public final ExecutorHost owner;

    public DispatchTask3(ExecutorHost executorHost, ResultEnvelope resultEnvelope) {
        this.owner = executorHost;
        this.callback = resultEnvelope;
    }

    @Override
    public final void run() {
        ExecutorHost.dispatch(this.owner, this.callback);
    }
}
