/*
 * Recreates UpTariffResult$$Parcelable wrappers for Android's Parcelable machinery, rebuilding the
 * wrapped result from a Parcel.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class UpTariffResult$$Parcelable$Creator$$7 implements Parcelable.Creator<UpTariffResult$$Parcelable> {
    @Override
    public UpTariffResult$$Parcelable createFromParcel(Parcel parcel) {
        // Each call starts a new identity map, so an instance that appears more than once resolves
        // to one shared object only within this one parcel.
        return new UpTariffResult$$Parcelable(UpTariffResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public UpTariffResult$$Parcelable[] newArray(int size) {
        return new UpTariffResult$$Parcelable[size];
    }
}
