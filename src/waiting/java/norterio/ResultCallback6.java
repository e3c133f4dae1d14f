/*
 * A binder interface whose single callback receives a MarkerDelegate result.
 */
package norterio;

import android.os.IInterface;

public interface ResultCallback6 extends IInterface {
  void onResult(MarkerDelegate result);
}
