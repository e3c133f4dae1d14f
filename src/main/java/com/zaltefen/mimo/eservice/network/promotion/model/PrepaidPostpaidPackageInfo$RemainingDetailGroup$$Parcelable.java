/*
 * Writes a PrepaidPostpaidPackageInfo.RemainingDetailGroup into an android.os.Parcel and rebuilds
 * it. The record is the identity int, a null marker, groupName and the remainingItemList records,
 * and nothing follows the list. Each RemainingItem goes through its wrapper with the shared
 * identity set or map. The Package and TotalRemaining wrappers both call write and read for their
 * remainingDetailGroupList, so one group object reachable from both appears once in full and once
 * as an identity. writeToParcel and CREATOR start new state when a group is parcelled alone.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup>
{

  /**
   * The wrapped group, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$0;

  public static final Creator$$228 CREATOR = new Creator$$228();

  public PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$2) {
    this.remainingDetailGroup$$0 = remainingDetailGroup$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set, so repeats are collapsed only within this write.
    write(remainingDetailGroup$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(remainingDetailGroup$$1);
    // The identity is written before the null check, so a null group costs the int 0 plus the -1
    // marker the first time, and only 0 afterwards.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (remainingDetailGroup$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // groupName comes first, before the item list, and read follows the same order.
      parcel$$1.writeString(remainingDetailGroup$$1 .groupName);
      // A null list is written as -1 and an empty one as 0. With two items the stream holds 2 and
      // two RemainingItem records.
      if (remainingDetailGroup$$1 .remainingItemList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(remainingDetailGroup$$1 .remainingItemList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem : remainingDetailGroup$$1 .remainingItemList) {
          // The item records are the last part of this record. The caller's next value follows the
          // final item directly.
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable.write(remainingItem, parcel$$1, flags$$0, identitySet$$0);
        }
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup getParcel() {
    return remainingDetailGroup$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup) identityMap$$1 .get(identity$$1);
      // Identity 0 mapping to null is a repeated null. Any other identity mapping to null means
      // the object was never finished, so reading stops.
      if (remainingDetailGroup$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return remainingDetailGroup$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup();
        // The group is stored before groupName and its items are read, so back-references resolve
        // to it.
        identityMap$$1 .put(identity$$1, remainingDetailGroup$$3);
        remainingDetailGroup$$3 .groupName = parcel$$2 .readString();
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem> list$$0;
        // A negative count restores null; zero gives an empty list.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem>(size$$0);
          // Reads exactly the stored number of item records.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0 .add(remainingItem$$1);
          }
        }
        remainingDetailGroup$$3 .remainingItemList = list$$0;
        // The record ends after the item list, so the caller continues reading at the next value.
        return remainingDetailGroup$$3;
      }
    }
  }

  public static final class Creator$$228
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable[size];
    }

  }

}
