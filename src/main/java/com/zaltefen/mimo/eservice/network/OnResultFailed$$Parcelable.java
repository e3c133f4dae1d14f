/*
 * Wraps an OnResultFailed so Android can pass it in a Parcel. write stores an identity number from
 * System.identityHashCode and, the first time that identity appears, a null flag followed by
 * message and then type; read reverses this in the same order. An identity set on writing and an
 * identity map on reading let a repeated instance be written once and restored as one object.
 */
package com.zaltefen.mimo.eservice.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OnResultFailed$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.OnResultFailed>
{



  /**
   * Android looks up this static CREATOR to rebuild the wrapper from a parcel.
   */
  public static final Creator$$114 CREATOR
      = new Creator$$114();
  private com.zaltefen.mimo.eservice.network.OnResultFailed onResultFailed$$6;

  public OnResultFailed$$Parcelable(com.zaltefen.mimo.eservice.network.OnResultFailed onResultFailed$$7) {
    onResultFailed$$6 = onResultFailed$$7;
  }


  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    // Each top-level write starts with an empty identity set, so sharing is tracked within one
    // parcel only.
    write(onResultFailed$$6, parcel$$5, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.OnResultFailed onResultFailed$$8, android.os.Parcel parcel$$6, int flags, java.util.Set<Integer> identitySet$$21) {
    int identity$$22 = System.identityHashCode(onResultFailed$$8);
    parcel$$6.writeInt(identity$$22);
    // An identity already in the set is written as the number alone, with no flag or fields after
    // it.
    if (!identitySet$$21.contains(identity$$22)) {
      identitySet$$21.add(identity$$22);
      if (onResultFailed$$8 == null) {
        // Null has identity 0, so it is recorded as 0 followed by -1.
        parcel$$6.writeInt(-1);
      } else {
        parcel$$6.writeInt(1);
        // The field order, message then type, must match the reads in read.
        parcel$$6.writeString(onResultFailed$$8.message);
    parcel$$6.writeInt(onResultFailed$$8.type);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.OnResultFailed getParcel() {
    return onResultFailed$$6;
  }

  public static com.zaltefen.mimo.eservice.network.OnResultFailed read(android.os.Parcel parcel$$8, java.util.Map<Integer, Object> identityMap$$5) {
    int identity$$23 = parcel$$8.readInt();
    if (identityMap$$5.containsKey(identity$$23)) {
      com.zaltefen.mimo.eservice.network.OnResultFailed onResultFailed$$9 = (com.zaltefen.mimo.eservice.network.OnResultFailed)identityMap$$5.get(identity$$23);
      // A null entry is valid for identity 0, the null case; for any other identity it is the
      // placeholder put in before construction finished, so reaching it means a loop.
      if (onResultFailed$$9 != null || identity$$23 == 0) {
        return onResultFailed$$9;
      } else {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    }

    if (parcel$$8.readInt() == -1) {
      identityMap$$5.put(identity$$23, null);
      return null;
    } else {
      // A null placeholder goes in before the object is built, which is what lets the loop check
      // above detect re-entry.
      identityMap$$5.put(identity$$23, null);
      com.zaltefen.mimo.eservice.network.OnResultFailed onResultFailed$$10 = new com.zaltefen.mimo.eservice.network.OnResultFailed();

      identityMap$$5.put(identity$$23, onResultFailed$$10);
        onResultFailed$$10.message = parcel$$8.readString();
    onResultFailed$$10.type = parcel$$8.readInt();
      return onResultFailed$$10;
    }
  }

  public static final class Creator$$114
      implements Parcelable.Creator<OnResultFailed$$Parcelable>
  {


    @Override
    public OnResultFailed$$Parcelable createFromParcel(Parcel parcel$$9) {
      // A fresh map per top-level parcel matches the fresh set used when writing.
      return new OnResultFailed$$Parcelable(read(parcel$$9, new HashMap<Integer, Object>()));
    }

    @Override
    public OnResultFailed$$Parcelable[] newArray(int size) {
      return new OnResultFailed$$Parcelable[size];
    }

  }

}
