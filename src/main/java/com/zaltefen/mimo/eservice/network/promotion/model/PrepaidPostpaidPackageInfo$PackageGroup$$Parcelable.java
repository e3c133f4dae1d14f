/*
 * Writes a PrepaidPostpaidPackageInfo.PackageGroup into an android.os.Parcel and rebuilds it. The
 * record is the identity int, a null marker, the packageChildGroupList records, title, the
 * packageList records, isChangeSpecialNumber and object. ChildGroup and Package elements go
 * through their wrappers with the same identity set or map, so nesting can go PackageGroup,
 * ChildGroup, ChildGroupSmall, Package, RemainingDetailGroup, RemainingItem within one stream. The
 * Data wrapper calls write and read for both of its group lists, which is where a group shared
 * between those lists is collapsed to one record.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup>
{

  /**
   * The wrapped group, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$0;

  public static final Creator$$224 CREATOR = new Creator$$224();

  public PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$2) {
    this.packageGroup$$0 = packageGroup$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set for a group parcelled on its own.
    write(packageGroup$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(packageGroup$$1);
    // The identity int is always first, including 0 for null.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (packageGroup$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // The child groups come before title. A null list is written as -1 and an empty list as 0.
      if (packageGroup$$1 .packageChildGroupList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(packageGroup$$1 .packageChildGroupList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup : packageGroup$$1 .packageChildGroupList) {
          // Each ChildGroup record carries its own nested small groups and packages, all written
          // with this same set.
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable.write(childGroup, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      parcel$$1.writeString(packageGroup$$1 .title);
      // A package listed both here and under a child group is written in full wherever it first
      // appears in the stream, and as an identity only afterwards.
      if (packageGroup$$1 .packageList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(packageGroup$$1 .packageList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package _package : packageGroup$$1 .packageList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable.write(_package, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // The two trailing strings come after both lists, in this order.
      parcel$$1.writeString(packageGroup$$1 .isChangeSpecialNumber);
      parcel$$1.writeString(packageGroup$$1 .object);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup getParcel() {
    return packageGroup$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup) identityMap$$1 .get(identity$$1);
      // Identity 0 may map to null legitimately. Any other identity mapping to null means no
      // finished group exists for it, so reading stops.
      if (packageGroup$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return packageGroup$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup();
        // The group is stored before its child groups are read, so deeper records referring back
        // to it get this object.
        identityMap$$1 .put(identity$$1, packageGroup$$3);
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup> list$$0;
        // A negative size gives a null list; zero gives an empty list.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup>(size$$0);
          // Consumes exactly the stored number of ChildGroup records, each with its own nested
          // lists.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0 .add(childGroup$$1);
          }
        }
        packageGroup$$3 .packageChildGroupList = list$$0;
        packageGroup$$3 .title = parcel$$2 .readString();
        // The package list size is read only after title, as in write.
        int size$$1 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package> list$$1;
        if (size$$1 < 0) {
          list$$1 = null;
        } else {
          list$$1 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package>(size$$1);
          for (int i$$1 = size$$1; i$$1 > 0; i$$1--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$0 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$1 .add(package$$0);
          }
        }
        packageGroup$$3 .packageList = list$$1;
        // isChangeSpecialNumber and object are read after both lists, matching write.
        packageGroup$$3 .isChangeSpecialNumber = parcel$$2 .readString();
        packageGroup$$3 .object = parcel$$2 .readString();
        return packageGroup$$3;
      }
    }
  }

  public static final class Creator$$224
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable[size];
    }

  }

}
