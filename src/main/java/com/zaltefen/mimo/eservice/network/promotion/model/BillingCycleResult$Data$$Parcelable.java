/*
 * Copies a BillingCycleResult.Data into a Parcel and back: first its paymentDueDate string, then
 * its BillCycle through BillingCycleResult$BillCycle$$Parcelable. The same identity set or map is
 * passed along, so nested objects share one reference table. It runs inside
 * BillingCycleResult$$Parcelable during a full result copy, or on its own through writeToParcel
 * and CREATOR with a fresh table.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillingCycleResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<BillingCycleResult.Data>
{

  private BillingCycleResult.Data data$$0;
  public static final Creator$$173 CREATOR = new Creator$$173();

  public BillingCycleResult$Data$$Parcelable(BillingCycleResult.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Hash first, then -1 for null, or 1 followed by the fields. A repeated hash writes nothing
   * beyond the key.
   */
  public static void write(BillingCycleResult.Data data$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
    int SINGLE$0$$2 = System.identityHashCode(data$$1);
    parcel$$1.writeInt(SINGLE$0$$2);
    if (!identitySet$$0.contains(SINGLE$0$$2)) {
      identitySet$$0.add(SINGLE$0$$2);
      if (data$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(data$$1.paymentDueDate);
        // A null billCycle is still written, as its own 0, -1 pair, so read always finds a
        // BillCycle record here.
        BillingCycleResult$BillCycle$$Parcelable.write(data$$1.billCycle, parcel$$1, flags, identitySet$$0);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BillingCycleResult.Data getParcel() {
    return data$$0;
  }

  public static BillingCycleResult.Data read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
    int SINGLE$0$$3 = parcel$$2.readInt();
    BillingCycleResult.Data data;
    if (identityMap$$0.containsKey(SINGLE$0$$3)) {
      data = (BillingCycleResult.Data) identityMap$$0.get(SINGLE$0$$3);
      // A nonzero key whose map value is still null means an object under construction, and
      // reading throws.
      if ((data == null) && (SINGLE$0$$3 != 0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel$$2.readInt() == -1) {
        data = null;
        identityMap$$0.put(SINGLE$0$$3, null);
      } else {
        identityMap$$0.put(SINGLE$0$$3, null);
        BillingCycleResult.Data Data$$1 = new BillingCycleResult.Data();
        // Data is mapped before its BillCycle is read, so a nested reference back to this Data
        // would resolve.
        identityMap$$0.put(SINGLE$0$$3, Data$$1);
        Data$$1.paymentDueDate = parcel$$2.readString();
        // This must follow paymentDueDate, mirroring the write order.
        BillingCycleResult.BillCycle billCycle$$0 = BillingCycleResult$BillCycle$$Parcelable.read(parcel$$2, identityMap$$0);
        Data$$1.billCycle = billCycle$$0;
        data = Data$$1;
      }
    }
    return data;
  }

  public static final class Creator$$173
    implements Parcelable.Creator<BillingCycleResult$Data$$Parcelable>
  {


    @Override
    public BillingCycleResult$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new BillingCycleResult$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    @Override
    public BillingCycleResult$Data$$Parcelable[] newArray(int size) {
      return new BillingCycleResult$Data$$Parcelable[size];
    }

  }

}
