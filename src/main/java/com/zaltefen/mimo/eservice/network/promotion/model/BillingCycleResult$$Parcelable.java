/*
 * Copies a BillingCycleResult into an Android Parcel and rebuilds it from one. The nested Data is
 * handed to BillingCycleResult$Data$$Parcelable, which in turn hands BillCycle on, so one pass
 * covers the whole tree. writeToParcel starts write with a fresh identity set, and CREATOR starts
 * read with a fresh identity map. Each set or map is passed down to every nested call, so an
 * object met twice in one pass is written once and is afterwards referred to by its identity hash.
 * Values must be read back in exactly the order write emits them.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillingCycleResult$$Parcelable
    implements Parcelable, ParcelWrapper<BillingCycleResult>
{

  /**
   * The wrapped result. It may be null, in which case write emits only the hash 0 and the null
   * marker -1.
   */
  private BillingCycleResult billingCycleResult$$0;
  public static final Creator$$172 CREATOR = new Creator$$172();

  public BillingCycleResult$$Parcelable(BillingCycleResult billingCycleResult$$2) {
    billingCycleResult$$0 = billingCycleResult$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(billingCycleResult$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Each object is prefixed with its identity hash. If that hash is already in this pass's set,
   * only the hash is written and the reader resolves it from its map. Otherwise a null object,
   * whose hash is 0, is followed by -1, and a present object is followed by 1 and its fields.
   */
  public static void write(BillingCycleResult billingCycleResult$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
    int SINGLE$0$$2 = System.identityHashCode(billingCycleResult$$1);
    parcel$$1.writeInt(SINGLE$0$$2);
    if (!identitySet$$0.contains(SINGLE$0$$2)) {
      identitySet$$0.add(SINGLE$0$$2);
      if (billingCycleResult$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // Data shares this identity set, so its BillCycle is tracked in the same reference table
        // as this result.
        BillingCycleResult$Data$$Parcelable.write(billingCycleResult$$1.data, parcel$$1, flags, identitySet$$0);
        // The three inherited response strings go through the package helper accessors. Read must
        // consume them in this same order: developerMessage, resultCode, resultDescription.
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(billingCycleResult$$1));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(billingCycleResult$$1));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(billingCycleResult$$1));
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BillingCycleResult getParcel() {
    return billingCycleResult$$0;
  }

  /**
   * Reverses write within one shared map. For example, a parcel holding 0 then -1 returns null and
   * records 0 as null, so a later 0 in the same pass also returns null without reading a marker.
   */
  public static BillingCycleResult read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
    int SINGLE$0$$3 = parcel$$2.readInt();
    BillingCycleResult billingCycleResult;
    if (identityMap$$0.containsKey(SINGLE$0$$3)) {
      billingCycleResult = (BillingCycleResult) identityMap$$0.get(SINGLE$0$$3);
      // A null entry under a nonzero key marks an object whose construction has not finished, so
      // reading stops with an exception.
      if ((billingCycleResult == null) && (SINGLE$0$$3 != 0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel$$2.readInt() == -1) {
        billingCycleResult = null;
        identityMap$$0.put(SINGLE$0$$3, null);
      } else {
        // The null placeholder is replaced by the real instance straight away, before any nested
        // field is read.
        identityMap$$0.put(SINGLE$0$$3, null);
        BillingCycleResult BillingCycleResult$$1 = new BillingCycleResult();
        // Registering the empty instance before reading its children lets a nested back-reference
        // to this key resolve to this object.
        identityMap$$0.put(SINGLE$0$$3, BillingCycleResult$$1);
        BillingCycleResult.Data data$$0 = BillingCycleResult$Data$$Parcelable.read(parcel$$2, identityMap$$0);
        BillingCycleResult$$1.data = data$$0;
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(BillingCycleResult$$1, parcel$$2.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(BillingCycleResult$$1, parcel$$2.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(BillingCycleResult$$1, parcel$$2.readString());
        billingCycleResult = BillingCycleResult$$1;
      }
    }
    return billingCycleResult;
  }

  public static final class Creator$$172
    implements Parcelable.Creator<BillingCycleResult$$Parcelable>
  {


    @Override
    public BillingCycleResult$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read gets its own map, so keys do not carry over between separate parcels.
      return new BillingCycleResult$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    @Override
    public BillingCycleResult$$Parcelable[] newArray(int size) {
      return new BillingCycleResult$$Parcelable[size];
    }

  }

}
