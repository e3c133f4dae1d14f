/*
 * Wraps a PrepaidCdrFeeData so Android can pass it through a Parcel, following the Parceler
 * wrapper contract. writeToParcel opens a fresh identity set and calls the static write, which
 * emits an identity int, then either a -1 null marker or 1 followed by four strings.
 * CREATOR.createFromParcel opens a fresh identity map and calls the static read, which consumes
 * that sequence in the same order. Enclosing wrappers may call write and read directly, passing
 * their own set or map.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PrepaidCdrFeeData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData>
{

  /**
   * The wrapped instance, which may be null; getParcel returns this same reference.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData prepaidCdrFeeData$$0;

  public PrepaidCdrFeeData$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData prepaidCdrFeeData$$2)
  {
    prepaidCdrFeeData$$0 = prepaidCdrFeeData$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    write(prepaidCdrFeeData$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData prepaidCdrFeeData, android.os.Parcel parcel$$1, int flags, java.util.Set<Integer> identitySet$$0)
  {
    // Each instance is written once; later references carry only its identity.
    int identity$$0 = System.identityHashCode(prepaidCdrFeeData);
    // The identity goes first so that read can check its map before anything else; a null object
    // has identity 0.
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (prepaidCdrFeeData == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // This field order must match the reads in read. Swapping two lines on one side would
        // silently swap those strings, for example date and descriptionEn.
        parcel$$1.writeString(prepaidCdrFeeData.date);
        parcel$$1.writeString(prepaidCdrFeeData.descriptionEn);
        parcel$$1.writeString(prepaidCdrFeeData.charge);
        parcel$$1.writeString(prepaidCdrFeeData.descriptionTh);
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData getParcel()
  {
    return prepaidCdrFeeData$$0;
  }

  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0)
  {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData prepaidCdrFeeData$$3 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData)identityMap$$0.get(identity$$1);
      // A null stored under identity 0 is a null seen earlier and is returned. A null under any
      // other identity is reported as an instance loop.
      if (prepaidCdrFeeData$$3 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return prepaidCdrFeeData$$3;
      }
    } else {
      if (parcel$$3.readInt() == -1) {
        identityMap$$0.put(identity$$1, null);
        return null;
      } else {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData prepaidCdrFeeData$$4 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData();
        // The empty instance is registered before its fields are read, so later references to the
        // same identity resolve to it.
        identityMap$$0.put(identity$$1, prepaidCdrFeeData$$4);
        prepaidCdrFeeData$$4.date = parcel$$3.readString();
        prepaidCdrFeeData$$4.descriptionEn = parcel$$3.readString();
        prepaidCdrFeeData$$4.charge = parcel$$3.readString();
        prepaidCdrFeeData$$4.descriptionTh = parcel$$3.readString();
        return prepaidCdrFeeData$$4;
      }
    }
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper from a Parcel.
   */
  public final static Creator$$52 CREATOR = new Creator$$52();

  public final static class Creator$$52
      implements Parcelable.Creator<PrepaidCdrFeeData$$Parcelable>
  {

    public PrepaidCdrFeeData$$Parcelable createFromParcel(android.os.Parcel parcel$$5)
    {
      return new PrepaidCdrFeeData$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
    }

    public PrepaidCdrFeeData$$Parcelable[] newArray(int size)
    {
      return new PrepaidCdrFeeData$$Parcelable[size];
    }

  }

}
