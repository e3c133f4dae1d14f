/*
 * When the call completes, posts a DeferredDisposeTask for this callback to the handler obtained
 * from the view's handler, so the follow-up runs there and not on the calling thread.
 */
package norterio;

public final class RefreshCallback implements ClientInterface.Callback {

    public final RefreshView refreshView;

    public RefreshCallback(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public final void onComplete() {
        Handlers.mainHandler(this.refreshView.handler).post(new DeferredDisposeTask(this));
    }
}
