/*
 * Wraps a PrepaidPostpaidPackageInfo so it can travel in an android.os.Parcel and be rebuilt on
 * the other side. writeToParcel calls the static write, which emits an identity int and a null
 * marker, then the fields; the nested Data goes through its own wrapper, which gets the same
 * identity set. CREATOR.createFromParcel calls the static read with a new identity map, reads
 * values back in exactly the write order and hands the result to a new wrapper, whose getParcel
 * returns it. The identity set and map are the only state shared across the nested calls, and each
 * lasts for one write or one read.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo>
{

  /**
   * The wrapped response, set by the constructor and returned as the same reference by getParcel.
   * It may be null, in which case write emits only identity 0 and the -1 marker.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo$$0;

  /**
   * Android finds this public static field by name when it rebuilds a Parcelable of this class, so
   * it must stay public, static and named CREATOR.
   */
  public static final Creator$$221 CREATOR = new Creator$$221();

  public PrepaidPostpaidPackageInfo$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo$$2) {
    this.prepaidPostpaidPackageInfo$$0 = prepaidPostpaidPackageInfo$$2;
  }

  /**
   * Each call starts with an empty identity set, so repeated objects are collapsed only within
   * this one write, across the root and every nested object it reaches.
   */
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(prepaidPostpaidPackageInfo$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    // Record layout: the identity int, then either -1 for null or 1 followed by detailTh, the Data
    // record, detailEn and three helper strings. System.identityHashCode(null) is 0, so the first
    // null writes 0 and -1, and any later null in the same write emits only 0.
    int identity$$0 = System.identityHashCode(prepaidPostpaidPackageInfo$$1);
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (prepaidPostpaidPackageInfo$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeString(prepaidPostpaidPackageInfo$$1.detailTh);
      // Data is written inline at this point in the stream through its wrapper, and it gets the
      // same identity set, so an object that Data shares with another part of the graph is written
      // in full only once.
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable.write(prepaidPostpaidPackageInfo$$1.data, parcel$$1, flags$$0, identitySet$$0);
      parcel$$1.writeString(prepaidPostpaidPackageInfo$$1.detailEn);
      // These three strings are taken through DefaultSSBResponse$$PackageHelper instead of by
      // field access. read passes three strings back to the helper in this same order.
      parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(prepaidPostpaidPackageInfo$$1));
      parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(prepaidPostpaidPackageInfo$$1));
      parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(prepaidPostpaidPackageInfo$$1));
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo getParcel() {
    return prepaidPostpaidPackageInfo$$0;
  }

  /**
   * Reads exactly what write produced, in the same order. If the field order changes on one side
   * and not the other, every value after the change lands in the wrong field.
   */
  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo) identityMap$$1 .get(identity$$1);
      // Identity 0 is the null reference, so a stored null under 0 is an ordinary repeated null. A
      // null stored under any other identity stops reading with a ParcelerRuntimeException.
      if (prepaidPostpaidPackageInfo$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return prepaidPostpaidPackageInfo$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo();
        // The instance is stored under its identity before any field is read. A nested record that
        // refers back to this identity therefore gets this same object and not a second copy.
        identityMap$$1 .put(identity$$1, prepaidPostpaidPackageInfo$$3);
        prepaidPostpaidPackageInfo$$3.detailTh = parcel$$2 .readString();
        // The Data record starts right after detailTh and includes its own identity and marker.
        // Its read shares this identity map.
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data data$$0 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable.read(parcel$$2, identityMap$$1);
        prepaidPostpaidPackageInfo$$3.data = data$$0;
        prepaidPostpaidPackageInfo$$3.detailEn = parcel$$2 .readString();
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(prepaidPostpaidPackageInfo$$3, parcel$$2 .readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(prepaidPostpaidPackageInfo$$3, parcel$$2 .readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(prepaidPostpaidPackageInfo$$3, parcel$$2 .readString());
        return prepaidPostpaidPackageInfo$$3;
      }
    }
  }

  public static final class Creator$$221
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read gets its own identity map, in the same way writeToParcel starts its
      // own set.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$$Parcelable[] newArray(int size) {
      // Part of the Parcelable.Creator contract: returns an array of the requested size with every
      // slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$$Parcelable[size];
    }

  }

}
