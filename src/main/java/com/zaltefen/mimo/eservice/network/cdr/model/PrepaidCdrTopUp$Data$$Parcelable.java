/*
 * Moves one PrepaidCdrTopUp.Data through a Parcel: an identity hash, then, on first sight, a
 * presence marker and four strings. write and read handle the same four fields in the same order.
 * PrepaidCdrTopUp$$Parcelable calls both with its own identity set and map, so repeats across the
 * whole list are shared, while writeToParcel and the Creator start fresh ones.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdrTopUp$Data$$Parcelable implements Parcelable, ParcelWrapper<PrepaidCdrTopUp.Data> {
  private PrepaidCdrTopUp.Data data$$0;
  public static final Creator$$56 CREATOR = new Creator$$56();

  public PrepaidCdrTopUp$Data$$Parcelable(PrepaidCdrTopUp.Data data$$0) {
    this.data$$0 = data$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(data$$0, parcel, flags, new HashSet<Integer>());
  }

  public static void write(PrepaidCdrTopUp.Data data$$1, Parcel parcel$$1, int flags$$1, Set<Integer> identitySet$$1) {
    int identity$$1 = System.identityHashCode(data$$1);
    parcel$$1.writeInt(identity$$1);
    // A Data already written in this pass emits only its identity.
    if (!identitySet$$1.contains(identity$$1)) {
      identitySet$$1.add(identity$$1);
      if (data$$1 == null) {
        // -1 flags null; the non-null case writes 1.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The write order is date, faceValue, description, time, which is not the field
        // declaration order; read must keep this exact sequence.
        parcel$$1.writeString(data$$1.date);
        parcel$$1.writeString(data$$1.faceValue);
        parcel$$1.writeString(data$$1.description);
        parcel$$1.writeString(data$$1.time);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PrepaidCdrTopUp.Data getParcel() {
    return data$$0;
  }

  public static PrepaidCdrTopUp.Data read(Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    PrepaidCdrTopUp.Data data$$3;
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      data$$3 = (PrepaidCdrTopUp.Data)identityMap$$1.get(identity$$2);
      // A stored null under a nonzero identity means this object is still being built, so the loop
      // is reported by throwing.
      if (data$$3 == null && identity$$2 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

      }
    } else {
      if (parcel$$2.readInt() == -1) {
        data$$3 = null;
        identityMap$$1.put(identity$$2, null);
      } else {
        // The placeholder marks the identity as in progress; it is overwritten by the new instance
        // before any string is read.
        identityMap$$1.put(identity$$2, null);
        PrepaidCdrTopUp.Data data$$2 = new PrepaidCdrTopUp.Data();
        identityMap$$1.put(identity$$2, data$$2);
        data$$2.date = parcel$$2.readString();
        data$$2.faceValue = parcel$$2.readString();
        data$$2.description = parcel$$2.readString();
        data$$2.time = parcel$$2.readString();
        data$$3 = data$$2;
      }
    }
    return data$$3;
  }

  public static final class Creator$$56 implements Parcelable.Creator<PrepaidCdrTopUp$Data$$Parcelable> {
    @Override
    public PrepaidCdrTopUp$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Fresh identity map per standalone unparcel.
      return new PrepaidCdrTopUp$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidCdrTopUp$Data$$Parcelable[] newArray(int size) {
      return new PrepaidCdrTopUp$Data$$Parcelable[size];
    }
  }

}
