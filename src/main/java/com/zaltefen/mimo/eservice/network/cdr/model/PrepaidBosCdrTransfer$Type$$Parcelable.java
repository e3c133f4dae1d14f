/*
 * Writes a Type to a Parcel and reads it back. A Type holds four Detail slots, and each slot is
 * written and read in turn through the Detail helper. One identity set or map is shared across all
 * four slots, so a single Detail instance placed in several slots stays shared after the round
 * trip. The order of the slots in the parcel is fixed by this class and not by the field
 * declarations.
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

public class PrepaidBosCdrTransfer$Type$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrTransfer.Type> {

  private PrepaidBosCdrTransfer.Type type$$2;

  public PrepaidBosCdrTransfer$Type$$Parcelable(PrepaidBosCdrTransfer.Type type$$5) {
    type$$2 = type$$5;
  }

  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    write(type$$2, parcel$$5, flags, new HashSet<Integer>());
  }

  /**
   * Layout: an identity int, then -1 for null, or 1 followed by four Detail records. A repeated
   * identity emits only the identity int.
   */
  public static void write(PrepaidBosCdrTransfer.Type type$$4, Parcel parcel$$6, int flags, Set<Integer> identitySet) {
    int identity$$2 = System.identityHashCode(type$$4);
    parcel$$6.writeInt(identity$$2);
    if (!identitySet.contains(identity$$2)) {
      identitySet.add(identity$$2);
      if (type$$4 == null) {
        parcel$$6.writeInt(-1);
      } else {
        parcel$$6.writeInt(1);
        // The slots are written in the order balance, validityG2G, validity, balanceG2G. If this
        // order changes here but not in read, the lists land in the wrong fields.
        PrepaidBosCdrTransfer$Detail$$Parcelable.write(type$$4.balance, parcel$$6, flags, identitySet);
        // If validityG2G is the same Detail object as balance, this call writes only its identity,
        // and read assigns the one instance to both fields.
        PrepaidBosCdrTransfer$Detail$$Parcelable.write(type$$4.validityG2G, parcel$$6, flags, identitySet);
        PrepaidBosCdrTransfer$Detail$$Parcelable.write(type$$4.validity, parcel$$6, flags, identitySet);
        PrepaidBosCdrTransfer$Detail$$Parcelable.write(type$$4.balanceG2G, parcel$$6, flags, identitySet);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PrepaidBosCdrTransfer.Type getParcel() {
    return type$$2;
  }

  /**
   * Returns the earlier instance for a known identity, null for a -1 marker, or a new Type whose
   * four Detail slots are read in write's order.
   */
  public static PrepaidBosCdrTransfer.Type read(Parcel parcel$$7, Map<Integer, Object> identityMap$$3) {
    int identity$$3 = parcel$$7.readInt();
    if (identityMap$$3.containsKey(identity$$3)) {
      PrepaidBosCdrTransfer.Type type$$3 = (PrepaidBosCdrTransfer.Type)identityMap$$3.get(identity$$3);
      if (type$$3 == null && identity$$3 != (int)0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return type$$3;
    } else if (parcel$$7.readInt() == -1) {
      identityMap$$3.put(identity$$3, null);
      return null;
    } else {
      identityMap$$3.put(identity$$3, null);
      PrepaidBosCdrTransfer.Type type$$4 = new PrepaidBosCdrTransfer.Type();
      // The Type is registered before the four nested reads, so a Detail record that points back
      // at it gets this same object.
      identityMap$$3.put(identity$$3, type$$4);
      PrepaidBosCdrTransfer.Detail detail$$3 = PrepaidBosCdrTransfer$Detail$$Parcelable.read(parcel$$7, identityMap$$3);
      type$$4.balance = detail$$3;
      PrepaidBosCdrTransfer.Detail detail$$4 = PrepaidBosCdrTransfer$Detail$$Parcelable.read(parcel$$7, identityMap$$3);
      type$$4.validityG2G = detail$$4;
      PrepaidBosCdrTransfer.Detail detail$$5 = PrepaidBosCdrTransfer$Detail$$Parcelable.read(parcel$$7, identityMap$$3);
      type$$4.validity = detail$$5;
      PrepaidBosCdrTransfer.Detail detail$$6 = PrepaidBosCdrTransfer$Detail$$Parcelable.read(parcel$$7, identityMap$$3);
      type$$4.balanceG2G = detail$$6;
      return type$$4;
    }
  }

  public static final Creator$$33 CREATOR = new Creator$$33();
  public static final class Creator$$33 implements Parcelable.Creator<PrepaidBosCdrTransfer$Type$$Parcelable> {


    @Override
    public PrepaidBosCdrTransfer$Type$$Parcelable createFromParcel(Parcel parcel$$9) {
      return new PrepaidBosCdrTransfer$Type$$Parcelable(read(parcel$$9, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTransfer$Type$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTransfer$Type$$Parcelable[size];
    }
  }

}
