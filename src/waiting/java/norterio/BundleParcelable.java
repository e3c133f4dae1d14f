/*
 * Wraps a Bundle so it can be written to a Parcel as field 1 inside an object header.
 */
package norterio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a {@link Bundle}.
 */
public final class BundleParcelable extends SafeParcelableBase {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleCreator();

    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs the position that beginObjectHeader returned, so every field
        // must be written between the two calls.
        int writeOffset = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBundle(dest, 1, this.bundle, false);
        ParcelWriter.finishObjectHeader(dest, writeOffset);
    }
}
