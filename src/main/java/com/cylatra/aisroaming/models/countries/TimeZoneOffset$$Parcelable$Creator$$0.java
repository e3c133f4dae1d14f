/*
 * Recreates TimeZoneOffset$$Parcelable wrappers from a Parcel for Android's Parcelable machinery.
 */
package com.cylatra.aisroaming.models.countries;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class TimeZoneOffset$$Parcelable$Creator$$0 implements Parcelable.Creator<TimeZoneOffset$$Parcelable> {
    @Override
    public TimeZoneOffset$$Parcelable createFromParcel(Parcel parcel) {
        // A fresh identity map per call limits shared-instance resolution to this one parcel.
        return new TimeZoneOffset$$Parcelable(TimeZoneOffset$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public TimeZoneOffset$$Parcelable[] newArray(int size) {
        return new TimeZoneOffset$$Parcelable[size];
    }
}
