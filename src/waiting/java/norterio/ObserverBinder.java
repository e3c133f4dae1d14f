package norterio;

/**
 * The type Observer binder utils.
 *
 * <p>Observer binder utils.
 */
public abstract class ObserverBinder {
	/**
	 * Disposes the handler when the callback is cancelled.
	 *
	 * @param callback the callback
	 * @param handler  the handler to dispose
	 */
	public static final void subscribeObserver(
		final Cancellable callback, final DisposableHandle handler
	) {
		callback.invokeOnCancellation(new DisposeOnCancel(handler));
	}

	/**
	 * Returns the reusable continuation claimed from a dispatched one, or a new one.
	 *
	 * @param cont the cont
	 * @return the adapter
	 */
	public static final CancellableContinuation resolveAdapter(Continuation cont) {
		if (cont instanceof DispatchedContinuation) {
			CancellableContinuation cancellableContinuation = ((DispatchedContinuation) cont).claimReusableCancellableContinuation();
			if (cancellableContinuation != null) {
				// A claimed continuation whose state cannot be reset is not reused; a new one is
				// made instead.
				if (!cancellableContinuation.resetStateReusable()) {
					cancellableContinuation = null;
				}

				if (cancellableContinuation != null) {
					return cancellableContinuation;
				}
			}

			// The second constructor argument is 2 for dispatched continuations and 1 otherwise.
			return new CancellableContinuation(cont, 2);
		} else {
			return new CancellableContinuation(cont, 1);
		}
	}
}
