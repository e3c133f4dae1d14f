/*
 * Creates a new, empty WindowInsets.Builder on each call to newBuilder.
 */
package norterio;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderFactory {
	public static WindowInsets.Builder newBuilder() {
		return new WindowInsets.Builder();
	}
}
