/*
 * Exposes the coroutine suspension marker from CoroutineMarkers through a static getter.
 */
package norterio;

public abstract class CoroutineSupport extends CoroutineSupportBase {

	public static Object getCOROUTINE_SUSPENDED() {
		return CoroutineMarkers.COROUTINE_SUSPENDED;
	}
}
