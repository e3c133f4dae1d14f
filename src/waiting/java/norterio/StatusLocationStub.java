/*
 * Remote stub that handles transaction code 1 by reading a Status and a Location and passing both
 * to onStatusLocation.
 */
package norterio;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.strings.NativeStringDecoder;

public abstract class StatusLocationStub extends RemoteStub implements StatusLocationCallback {
    public StatusLocationStub() {
        super(NativeStringDecoder.decrypt("H2kU1"));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // Status is read before Location, so the sender must write them in that order; nothing is
        // written to reply.
        Status status = (Status) ParcelCodec.readParcelable(data, Status.CREATOR);
        Location location = (Location) ParcelCodec.readParcelable(data, Location.CREATOR);
        ParcelCodec.enforceNoDataAvail(data);
        onStatusLocation(status, location);
        return true;
    }
}
