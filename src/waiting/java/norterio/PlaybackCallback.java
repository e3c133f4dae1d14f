/*
 * Binder interface with three callbacks, each taking an int code with a binder, Bundle or
 * ServiceRequest payload.
 */
package norterio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface PlaybackCallback extends IInterface {

	void onResult(int resultCode, IBinder binder, Bundle bundle);

	void onStatus(int statusCode, Bundle bundle);

	void onListener(int code, IBinder binder, ServiceRequest request);
}
