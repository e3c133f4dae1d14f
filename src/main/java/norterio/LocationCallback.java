/*
 * Callback that receives one android Location per onLocationReceived call.
 */
package norterio;

import android.location.Location;

public interface LocationCallback {
    void onLocationReceived(Location location);
}
