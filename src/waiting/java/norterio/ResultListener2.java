package norterio;

/**
 * A listener for receiving results.
 *
 * <p>The result is handed over as a {@link ResultData}.
 */
public interface ResultListener2 {

	/**
	 * Called when a result is available.
	 *
	 * @param view The parameter holding the result.
	 */
	void onResult(ResultData view);
}
