/*
 * Rebuilds an UpSupportTable$$Parcelable from a Parcel via UpSupportTable$$Parcelable.read, using
 * a new identity map for each call, and allocates wrapper arrays of the requested size.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class UpSupportTable$$Parcelable$Creator$$5 implements Parcelable.Creator<UpSupportTable$$Parcelable> {
    public UpSupportTable$$Parcelable createFromParcel(Parcel parcel) {
        return new UpSupportTable$$Parcelable(UpSupportTable$$Parcelable.read(parcel, new HashMap()));
    }

    public UpSupportTable$$Parcelable[] newArray(int size) {
        return new UpSupportTable$$Parcelable[size];
    }
}
