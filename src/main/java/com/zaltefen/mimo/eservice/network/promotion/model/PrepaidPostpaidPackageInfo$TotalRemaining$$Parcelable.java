/*
 * Writes a PrepaidPostpaidPackageInfo.TotalRemaining into an android.os.Parcel and rebuilds it.
 * The record is the identity int, a null marker, the remainingDetailGroupList records and then
 * title. Each group goes through the RemainingDetailGroup wrapper with the shared identity set or
 * map, and that wrapper in turn writes its RemainingItem records. The Data wrapper calls write and
 * read for each element of totalRemainingList; writeToParcel and CREATOR start new identity state
 * when a TotalRemaining is parcelled alone.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining>
{

  /**
   * The wrapped summary, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining$$0;

  public static final Creator$$223 CREATOR = new Creator$$223();

  public PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining$$2) {
    this.totalRemaining$$0 = totalRemaining$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set, so repeats are collapsed only within this write.
    write(totalRemaining$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(totalRemaining$$1);
    // The identity is always the first int of the record, 0 for null.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (totalRemaining$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // The group list comes before title here, the reverse of RemainingDetailGroup's
      // name-then-list layout. A null list is written as -1 and an empty one as 0.
      if (totalRemaining$$1 .remainingDetailGroupList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(totalRemaining$$1 .remainingDetailGroupList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup : totalRemaining$$1 .remainingDetailGroupList) {
          // Groups shared with a Package elsewhere in the same parcel are written in full only at
          // their first appearance.
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable.write(remainingDetailGroup, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // title closes the record.
      parcel$$1.writeString(totalRemaining$$1 .title);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining getParcel() {
    return totalRemaining$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining) identityMap$$1 .get(identity$$1);
      // Identity 0 mapping to null is a repeated null. Any other identity mapping to null stops
      // reading.
      if (totalRemaining$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return totalRemaining$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining();
        // The object is stored before the list is read, so nested back-references get this
        // instance.
        identityMap$$1 .put(identity$$1, totalRemaining$$3);
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup> list$$0;
        // A negative size restores null; zero gives an empty list.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup>(size$$0);
          // Reads exactly the stored number of group records, each with its own items.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0 .add(remainingDetailGroup$$1);
          }
        }
        totalRemaining$$3 .remainingDetailGroupList = list$$0;
        // title is read after the whole list, matching write.
        totalRemaining$$3 .title = parcel$$2 .readString();
        return totalRemaining$$3;
      }
    }
  }

  public static final class Creator$$223
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable[size];
    }

  }

}
