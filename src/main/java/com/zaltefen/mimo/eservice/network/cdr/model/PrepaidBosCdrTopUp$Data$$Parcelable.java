/*
 * Parcels a single top-up record of four strings (date, amount, description, time) using the same
 * identity-int scheme as the other wrappers. A record that appears twice in one write is sent once
 * and read back as one shared instance. The Detail wrapper calls write and read here once per list
 * element, passing its own seen set and identity map.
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

public class PrepaidBosCdrTopUp$Data$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data> {

  public static final Creator$$30 CREATOR = new Creator$$30();
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data data$$0;

  public PrepaidBosCdrTopUp$Data$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Writes the identity, then -1 for null or 1 plus the four strings; nothing more if the identity
   * is already in the seen set.
   */
  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data data$$1, Parcel parcel$$1, int flags$$0, Set<Integer> seen$$0) {
    int identity$$0 = System.identityHashCode(data$$1);
    parcel$$1.writeInt(identity$$0);
    // A record already written in this pass contributes only its four-byte identity.
    if (!seen$$0.contains(identity$$0)) {
      seen$$0.add(identity$$0);
      if (data$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The string order is date, amount, description, time, and read must use the same order.
        parcel$$1.writeString(data$$1.date);
        parcel$$1.writeString(data$$1.amount);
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
  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data getParcel() {
    return data$$0;
  }

  /**
   * Reverses write: the identity first, then the null marker, then the four strings in write
   * order.
   */
  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data object$$1 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data)identityMap$$1.get(identity$$1);
      // A null stored under a nonzero identity can only be the placeholder from a record still
      // being built, so that case fails instead of returning a half-made object.
      if (object$$1 == null && identity$$1 != 0) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return object$$1;
    }
    int parcelerId = parcel$$3.readInt();
    if (parcelerId == -1) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data object$$3 = null;
      identityMap$$1.put(identity$$1, object$$3);
      return object$$3;
    } else {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data object$$2 = null;
      // The placeholder goes in before construction and is swapped for the real instance right
      // after, the same two-step pattern the other readers use.
      identityMap$$1.put(identity$$1, object$$2);
      object$$2 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Data();
      identityMap$$1.put(identity$$1, object$$2);
      // Strings are assigned in write order; swapping two lines here would silently exchange their
      // values.
      object$$2.date = parcel$$3.readString();
      object$$2.amount = parcel$$3.readString();
      object$$2.description = parcel$$3.readString();
      object$$2.time = parcel$$3.readString();
      return object$$2;
    }
  }

  public static final class Creator$$30 implements Parcelable.Creator<PrepaidBosCdrTopUp$Data$$Parcelable> {
    @Override
    public PrepaidBosCdrTopUp$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Starts a top-level read with its own empty identity map.
      return new PrepaidBosCdrTopUp$Data$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTopUp$Data$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTopUp$Data$$Parcelable[size];
    }
  }

}
