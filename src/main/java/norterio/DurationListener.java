/*
 * Declares a callback that receives one duration as a long.
 */
package norterio;

public interface DurationListener {
	void onDuration(long duration);
}
