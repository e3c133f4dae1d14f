/*
 * Adapts a UnaryFunction to completion: invoke casts its argument to Throwable, passes it to
 * callback and returns ri6.a.
 */
package norterio;

public final class ThrowableCallback extends OwnedDisposable {
	public final UnaryFunction callback;

	public ThrowableCallback(final UnaryFunction callback) {
		this.callback = callback;
	}

	@Override
	public Object invoke(final Object o) {
		this.onCompletion((Throwable) o);
		return ri6.a;
	}

	@Override
	public void onCompletion(final Throwable throwable) {
		this.callback.invoke(throwable);
	}
}
