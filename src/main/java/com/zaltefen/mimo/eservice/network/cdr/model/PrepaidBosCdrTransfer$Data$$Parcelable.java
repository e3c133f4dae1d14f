/*
 * Writes a single Data row, made of six string fields, to a Parcel and reads it back. The same
 * write and read are called from the Detail list code, which passes in its own identity set and
 * map so that repeated rows collapse to one instance. The CREATOR path starts with an empty map
 * for a standalone row.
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

public class PrepaidBosCdrTransfer$Data$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrTransfer.Data> {

  private PrepaidBosCdrTransfer.Data data$$6;

  public PrepaidBosCdrTransfer$Data$$Parcelable(PrepaidBosCdrTransfer.Data data$$9) {
    data$$6 = data$$9;
  }

  @Override
  public void writeToParcel(Parcel parcel$$13, int flags) {
    write(data$$6, parcel$$13, flags, new HashSet<Integer>());
  }

  /**
   * Layout: an identity int, then -1 for null, or 1 followed by six strings. An identity already
   * in identitySet emits only the identity.
   */
  public static void write(PrepaidBosCdrTransfer.Data data$$8, Parcel parcel$$14, int flags, Set<Integer> identitySet) {
    int identity$$6 = System.identityHashCode(data$$8);
    parcel$$14.writeInt(identity$$6);
    if (!identitySet.contains(identity$$6)) {
      identitySet.add(identity$$6);
      if (data$$8 == null) {
        parcel$$14.writeInt(-1);
      } else {
        parcel$$14.writeInt(1);
        // The strings go out as date, amount, receiveFrom, fee, time, transferTo, which is not the
        // order they are declared in. read relies on this order, not on the declaration.
        parcel$$14.writeString(data$$8.date);
        parcel$$14.writeString(data$$8.amount);
        parcel$$14.writeString(data$$8.receiveFrom);
        parcel$$14.writeString(data$$8.fee);
        parcel$$14.writeString(data$$8.time);
        parcel$$14.writeString(data$$8.transferTo);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PrepaidBosCdrTransfer.Data getParcel() {
    return data$$6;
  }

  /**
   * Returns the earlier instance for a repeated identity, null for a null marker, or a new Data
   * filled from the next six strings.
   */
  public static PrepaidBosCdrTransfer.Data read(Parcel parcel$$15, Map<Integer, Object> identityMap$$7) {
    int identity$$7 = parcel$$15.readInt();
    if (identityMap$$7.containsKey(identity$$7)) {
      PrepaidBosCdrTransfer.Data data$$7 = (PrepaidBosCdrTransfer.Data)identityMap$$7.get(identity$$7);
      if (data$$7 == null && identity$$7 != (int)0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return data$$7;
    } else if (parcel$$15.readInt() == -1) {
      identityMap$$7.put(identity$$7, null);
      return null;
    } else {
      // The key is reserved with null before construction, then replaced by the instance right
      // away.
      identityMap$$7.put(identity$$7, null);
      PrepaidBosCdrTransfer.Data data$$8 = new PrepaidBosCdrTransfer.Data();
      identityMap$$7.put(identity$$7, data$$8);
      // Parcel.readString returns null where writeString was given null, so null fields survive
      // the round trip.
      data$$8.date = parcel$$15.readString();
      data$$8.amount = parcel$$15.readString();
      data$$8.receiveFrom = parcel$$15.readString();
      data$$8.fee = parcel$$15.readString();
      data$$8.time = parcel$$15.readString();
      data$$8.transferTo = parcel$$15.readString();
      return data$$8;
    }
  }

  public static final Creator$$35 CREATOR = new Creator$$35();
  public static final class Creator$$35 implements Parcelable.Creator<PrepaidBosCdrTransfer$Data$$Parcelable> {


    @Override
    public PrepaidBosCdrTransfer$Data$$Parcelable createFromParcel(Parcel parcel$$17) {
      return new PrepaidBosCdrTransfer$Data$$Parcelable(read(parcel$$17, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTransfer$Data$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTransfer$Data$$Parcelable[size];
    }
  }

}
