/*
 * Binder stub that answers transaction code 1 by reading a LatLng from the parcel and passing it
 * to onLatLng.
 */
package norterio;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.strings.NativeStringDecoder;

public abstract class LatLngCallbackStub extends Binder2 implements LatLngCallback {
    public LatLngCallbackStub() {
        super(NativeStringDecoder.decrypt("H2kLE"));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int unusedFlags) {
        // Returning false leaves every other code unhandled.
        if (code != 1) {
            return false;
        }
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(data, LatLng.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onLatLng(latLng);
        // Writes the no-exception marker to reply after the callback returns.
        reply.writeNoException();
        return true;
    }
}
