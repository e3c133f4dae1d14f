/*
 * A job that owns a message channel and closes it when the job ends: cancellation closes it with
 * the cause, and completion closes it without one.
 */
package norterio;

public final class ErrorAwareController extends ChannelJob implements ProducerHandle {

    public ErrorAwareController(JobContext parentContext, MessageChannel factory) {
        super(parentContext, factory, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public void onCancelled(final Throwable cause, final boolean handled) {
        // Report the failure only if the channel was already closed and nobody handled it
        if (!this.getChannel().close(cause)) {
            final boolean alreadyHandled = handled;
            if (!alreadyHandled) {
                ExceptionHandlers.handle(this.getContext(), cause);
            }
        }

    }

    @Override
    public void onCompleted(final Object value) {
        // The completion value must be a VoidResult, or the cast throws ClassCastException before
        // the channel is closed.
        this.complete((VoidResult) value);
    }

    public void complete(final VoidResult value) {
        Producer2.Defaults.closeDefault(this.getChannel(), null, 1, (Object) null);
    }
}
