/*
 * Converts a YouBalance.Balance to and from an Android Parcel using the same identity scheme as
 * the YouBalance wrapper. Each entry is written as an identity hash, then either a -1 marker for
 * null or a 1 marker followed by ten strings. Through the shared identity set and map, an entry
 * repeated in a list is written once and restored as one shared instance. write and read must keep
 * the ten strings in the same order.
 */
package com.zaltefen.mimo.eservice.network.balance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class YouBalance$Balance$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance> {

  /**
   * Android finds this wrapper's creator through the static field name CREATOR when unparcelling.
   */
  public static final Creator$$1 CREATOR = new Creator$$1();

  private com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$0;

  public YouBalance$Balance$$Parcelable(com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$2) {
    this.balance$$0 = balance$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A Balance written on its own starts with a new set here. When it is written from a
    // YouBalance, the caller's set is used instead.
    write(balance$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(balance$$1);
    parcel$$1.writeInt(identity$$0);
    // A hash already in the set is written with nothing after it, and read returns the instance it
    // registered for that hash.
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (balance$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The ten strings go in this fixed order. Reordering them here without also reordering
        // read would shift every value into the wrong field.
        parcel$$1.writeString(balance$$1.eventSequence);
        parcel$$1.writeString(balance$$1.invoiceTotalMoney);
        parcel$$1.writeString(balance$$1.balance);
        parcel$$1.writeString(balance$$1.periodEn);
        parcel$$1.writeString(balance$$1.invoiceNumber);
        parcel$$1.writeString(balance$$1.periodTh);
        parcel$$1.writeString(balance$$1.periodDateTo);
        parcel$$1.writeString(balance$$1.accountNumber);
        parcel$$1.writeString(balance$$1.billSequence);
        parcel$$1.writeString(balance$$1.periodDateFrom);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance getParcel() {
    return balance$$0;
  }

  public static final class Creator$$1 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.balance.model.YouBalance$Balance$$Parcelable> {
    @Override
    public com.zaltefen.mimo.eservice.network.balance.model.YouBalance$Balance$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.zaltefen.mimo.eservice.network.balance.model.YouBalance$Balance$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }
    @Override
    public com.zaltefen.mimo.eservice.network.balance.model.YouBalance$Balance$$Parcelable[] newArray(int size) {
      return new com.zaltefen.mimo.eservice.network.balance.model.YouBalance$Balance$$Parcelable[size];
    }
  }

  /**
   * Returns null for a written null, the instance already mapped for a hash it has seen, or a new
   * Balance whose fields are read back in write's order.
   */
  public static com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance read(Parcel parcel$$3, Map<Integer, Object> identityMap$$0) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$4 = (com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance)identityMap$$0.get(identity$$1);
      // A null mapping for a nonzero hash means the entry was reached again while still being
      // built. Hash 0 is the hash written for a null Balance, so it is allowed to map to null.
      if (balance$$4 == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return balance$$4;
    } else {
      if (parcel$$3.readInt() == -1) {
        identityMap$$0.put(identity$$1, null);
        return null;
      }
      identityMap$$0.put(identity$$1, null);
      com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$3 = new com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance();
      // Registering the new Balance here lets a later repeated hash in the same parcel return this
      // same instance.
      identityMap$$0.put(identity$$1, balance$$3);
      balance$$3.eventSequence = parcel$$3.readString();
      balance$$3.invoiceTotalMoney = parcel$$3.readString();
      balance$$3.balance = parcel$$3.readString();
      balance$$3.periodEn = parcel$$3.readString();
      balance$$3.invoiceNumber = parcel$$3.readString();
      balance$$3.periodTh = parcel$$3.readString();
      balance$$3.periodDateTo = parcel$$3.readString();
      balance$$3.accountNumber = parcel$$3.readString();
      balance$$3.billSequence = parcel$$3.readString();
      balance$$3.periodDateFrom = parcel$$3.readString();
      return balance$$3;
    }
  }
}
