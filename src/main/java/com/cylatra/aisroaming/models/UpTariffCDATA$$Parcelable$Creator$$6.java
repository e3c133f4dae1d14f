/*
 * Rebuilds an UpTariffCDATA$$Parcelable from a Parcel via UpTariffCDATA$$Parcelable.read, with a
 * fresh identity map for each call, and allocates wrapper arrays of the given size.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class UpTariffCDATA$$Parcelable$Creator$$6 implements Parcelable.Creator<UpTariffCDATA$$Parcelable> {
    public UpTariffCDATA$$Parcelable createFromParcel(Parcel parcel) {
        return new UpTariffCDATA$$Parcelable(UpTariffCDATA$$Parcelable.read(parcel, new HashMap()));
    }

    public UpTariffCDATA$$Parcelable[] newArray(int size) {
        return new UpTariffCDATA$$Parcelable[size];
    }
}
