/*
 * Writes a BillCycle's four strings to a Parcel and reads them back into a new BillCycle, using
 * the same identity-hash back-reference scheme as the other wrappers. It is called nested from
 * BillingCycleResult$Data$$Parcelable, sharing that caller's set or map. It also runs on its own
 * through writeToParcel and CREATOR, each with a fresh set or map. Field order on both sides is
 * code, endDate, text, startDate.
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

public class BillingCycleResult$BillCycle$$Parcelable
    implements Parcelable, ParcelWrapper<BillingCycleResult.BillCycle>
{

  private BillingCycleResult.BillCycle billCycle$$0;
  public static final Creator$$174 CREATOR = new Creator$$174();

  public BillingCycleResult$BillCycle$$Parcelable(BillingCycleResult.BillCycle billCycle$$2) {
    billCycle$$0 = billCycle$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(billCycle$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * The identity hash goes first. If that hash was already written in this set, nothing more is
   * written, so the reader must already hold the object in its map.
   */
  public static void write(BillingCycleResult.BillCycle billCycle$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
    int SINGLE$0$$2 = System.identityHashCode(billCycle$$1);
    parcel$$1.writeInt(SINGLE$0$$2);
    if (!identitySet$$0.contains(SINGLE$0$$2)) {
      identitySet$$0.add(SINGLE$0$$2);
      if (billCycle$$1 == null) {
        // A null BillCycle hashes to 0, so the parcel gets the pair 0, -1.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(billCycle$$1.code);
        parcel$$1.writeString(billCycle$$1.endDate);
        parcel$$1.writeString(billCycle$$1.text);
        parcel$$1.writeString(billCycle$$1.startDate);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BillingCycleResult.BillCycle getParcel() {
    return billCycle$$0;
  }

  public static BillingCycleResult.BillCycle read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
    // The leading int is the key that write emitted. A key already in the map is a back-reference
    // and reads no further data.
    int SINGLE$0$$3 = parcel$$2.readInt();
    BillingCycleResult.BillCycle billCycle;
    if (identityMap$$0.containsKey(SINGLE$0$$3)) {
      billCycle = (BillingCycleResult.BillCycle) identityMap$$0.get(SINGLE$0$$3);
      // Key 0 with a null value is an ordinary null. A nonzero key with a null value means the
      // object is still being built.
      if ((billCycle == null) && (SINGLE$0$$3 != 0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel$$2.readInt() == -1) {
        billCycle = null;
        identityMap$$0.put(SINGLE$0$$3, null);
      } else {
        identityMap$$0.put(SINGLE$0$$3, null);
        BillingCycleResult.BillCycle BillCycle$$1 = new BillingCycleResult.BillCycle();
        // The instance is mapped before its strings are read, which matches the order the other
        // wrappers use.
        identityMap$$0.put(SINGLE$0$$3, BillCycle$$1);
        // Strings are assigned in the exact order write emitted them. Swapping two would shift
        // every later value, including those read by the enclosing Data.
        BillCycle$$1.code = parcel$$2.readString();
        BillCycle$$1.endDate = parcel$$2.readString();
        BillCycle$$1.text = parcel$$2.readString();
        BillCycle$$1.startDate = parcel$$2.readString();
        billCycle = BillCycle$$1;
      }
    }
    return billCycle;
  }

  public static final class Creator$$174
    implements Parcelable.Creator<BillingCycleResult$BillCycle$$Parcelable>
  {


    @Override
    public BillingCycleResult$BillCycle$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A standalone read starts a new map, independent of any enclosing BillingCycleResult read.
      return new BillingCycleResult$BillCycle$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    @Override
    public BillingCycleResult$BillCycle$$Parcelable[] newArray(int size) {
      return new BillingCycleResult$BillCycle$$Parcelable[size];
    }

  }

}
