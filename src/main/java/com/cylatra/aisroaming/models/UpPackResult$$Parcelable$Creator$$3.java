/*
 * Android Parcelable.Creator for the UpPackResult wrapper: each createFromParcel reads with a
 * fresh identity map, and newArray returns an all-null array of the given size.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class UpPackResult$$Parcelable$Creator$$3 implements Parcelable.Creator<UpPackResult$$Parcelable> {
   public UpPackResult$$Parcelable createFromParcel(Parcel parcel) {
      return new UpPackResult$$Parcelable(UpPackResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
   }

   public UpPackResult$$Parcelable[] newArray(int size) {
      return new UpPackResult$$Parcelable[size];
   }
}
