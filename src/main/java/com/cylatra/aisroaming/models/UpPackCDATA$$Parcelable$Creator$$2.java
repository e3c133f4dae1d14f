/*
 * Android Parcelable.Creator for the UpPackCDATA wrapper: each createFromParcel reads with a fresh
 * identity map, and newArray returns an all-null array of the given size.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class UpPackCDATA$$Parcelable$Creator$$2 implements Parcelable.Creator<UpPackCDATA$$Parcelable> {
   public UpPackCDATA$$Parcelable createFromParcel(Parcel parcel) {
      return new UpPackCDATA$$Parcelable(UpPackCDATA$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
   }

   public UpPackCDATA$$Parcelable[] newArray(int size) {
      return new UpPackCDATA$$Parcelable[size];
   }
}
