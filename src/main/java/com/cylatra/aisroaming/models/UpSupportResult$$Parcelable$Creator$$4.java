/*
 * Rebuilds an UpSupportResult$$Parcelable from a Parcel by passing a fresh identity map to
 * UpSupportResult$$Parcelable.read, and allocates wrapper arrays of the requested size.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class UpSupportResult$$Parcelable$Creator$$4 implements Parcelable.Creator<UpSupportResult$$Parcelable> {
    public UpSupportResult$$Parcelable createFromParcel(Parcel parcel) {
        return new UpSupportResult$$Parcelable(UpSupportResult$$Parcelable.read(parcel, new HashMap()));
    }

    public UpSupportResult$$Parcelable[] newArray(int size) {
        return new UpSupportResult$$Parcelable[size];
    }
}
