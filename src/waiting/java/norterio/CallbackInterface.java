/*
 * Declares a binder interface whose single callback takes a marker delegate and returns a boolean.
 */
package norterio;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {
    boolean onResult(MarkerDelegate delegate);
}
