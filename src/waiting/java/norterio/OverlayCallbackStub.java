/*
 * Handles incoming remote transactions: code 1 reads one parcelable from the request and passes it
 * to onCallback, while any other code returns false, leaving it unhandled here.
 */
package norterio;

import android.os.Parcel;

import app.strings.NativeStringDecoder;

public abstract class OverlayCallbackStub extends RemoteStub implements IGroundOverlayCallback {
    public OverlayCallbackStub() {
        super(NativeStringDecoder.decrypt("H2Hf"));
    }

    // Transaction code 1 delivers a single parcelable to the callback.
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            ParcelableObject result = (ParcelableObject) SafeParcelHelper.readParcelable(parcel, ParcelableObject.CREATOR);
            // The request parcel is finished before onCallback runs, so the callback never sees a
            // partly read parcel.
            SafeParcelHelper.finish(parcel);
            onCallback(result);
            return true;
        }
        return false;
    }
}
