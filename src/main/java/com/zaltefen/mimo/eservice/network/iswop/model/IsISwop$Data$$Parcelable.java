/*
 * Flattens an IsISwop.Data into a Parcel and rebuilds it, using the same identity-prefixed layout
 * as IsISwop$$Parcelable. That class calls write and read here with its own shared set and map
 * when it handles returnData. The fields travel as detailTh, isISwop as a 1 or 0 int, status and
 * detailEn, and read must take them in that order.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class IsISwop$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data>
{

  /**
   * The wrapped Data, possibly null, which getParcel returns unchanged.
   */
  private com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data data$$0;
  public final static com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable.Creator$$93 CREATOR = new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable.Creator$$93();

  public IsISwop$Data$$Parcelable(com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data data$$2) {
    super();
    data$$0 = data$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh set is used when this wrapper is the top-level object being parcelled.
    write(data$$0, parcel$$0, flags, new java.util.HashSet<Integer>());
  }

  /**
   * Example: a non-null Data written for the first time emits its identity, 1, then the four
   * values. A null Data emits 0 and -1, and a second null in the same pass emits only 0.
   */
  public static void write(com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data data$$1, android.os.Parcel parcel$$1, int flags, java.util.Set<Integer> set$$0) {
    int identity$$0 = System.identityHashCode(data$$1);
    parcel$$1 .writeInt(identity$$0);
    if (!set$$0 .contains(identity$$0)) {
      set$$0 .add(identity$$0);
      if (data$$1 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeString(data$$1 .detailTh);
        // The boolean becomes 1 or 0; read turns only 1 back into true.
        parcel$$1 .writeInt(((data$$1 .isISwop)?1 : 0));
        parcel$$1 .writeString(data$$1 .status);
        parcel$$1 .writeString(data$$1 .detailEn);
      }
    }
  }

  public int describeContents() {
    return  0;
  }

  public com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data getParcel() {
    return data$$0;
  }

  public static com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> map$$0) {
    com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data data$$4;
    int identity$$1 = parcel$$3 .readInt();
    if (map$$0 .containsKey(identity$$1)) {
      data$$4 = ((com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data) map$$0 .get(identity$$1));
      // As in IsISwop$$Parcelable.read, a null entry under identity 0 is a repeated null, while a
      // null entry under any other identity is an unfinished object.
      if ((data$$4 == null)&&(identity$$1 != 0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel$$3 .readInt() == -1) {
        data$$4 = null;
        map$$0 .put(identity$$1, null);
      } else {
        map$$0 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data data$$3 = new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data();
        // Registering the instance before its fields are read lets any reference back to this
        // identity reuse it.
        map$$0 .put(identity$$1, data$$3);
        // The order detailTh, isISwop, status, detailEn matches write exactly; a mismatch would
        // shift every later value.
        data$$3 .detailTh = parcel$$3 .readString();
        data$$3 .isISwop = (parcel$$3 .readInt() == 1);
        data$$3 .status = parcel$$3 .readString();
        data$$3 .detailEn = parcel$$3 .readString();
        data$$4 = data$$3;
      }
    }
    return data$$4;
  }

  public final static class Creator$$93
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable>
  {


    /**
     * A fresh map per call keeps identities from one parcel out of another.
     */
    public com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable(read(parcel$$2, new java.util.HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable[] newArray(int size) {
      return new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable[size] ;
    }

  }

}
