/*
 * Android calls this CREATOR to rebuild the wrapper from a parcel and to size arrays of it.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class PackageCard$$Parcelable$Creator$$1 implements Parcelable.Creator<PackageCard$$Parcelable> {

    @Override
    public PackageCard$$Parcelable createFromParcel(Parcel source) {
        // Each top-level read starts a fresh identity map, so no references carry over between
        // separate parcels.
        return new PackageCard$$Parcelable(PackageCard$$Parcelable.read(source, new HashMap<Integer, Object>()));
    }

    @Override
    public PackageCard$$Parcelable[] newArray(int size) {
        return new PackageCard$$Parcelable[size];
    }
}
