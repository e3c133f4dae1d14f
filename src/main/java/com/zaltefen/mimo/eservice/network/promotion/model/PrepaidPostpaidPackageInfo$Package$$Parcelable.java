/*
 * Writes a PrepaidPostpaidPackageInfo.Package into an android.os.Parcel and rebuilds it, and its
 * record has the most fields in this group. write emits the identity and null marker, six strings,
 * an inline IswopRemainingSummary record, two more strings, the remainingDetailGroupList records,
 * then startDate. The nested summary and groups go through their wrappers with the caller's
 * identity set or map. The PackageGroup, ChildGroup and ChildGroupSmall wrappers call the static
 * methods for each package in their lists, so this record usually sits inside one of theirs.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$Package$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package>
{

  /**
   * The wrapped package. getParcel returns this same reference.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$0;

  public static final Creator$$230 CREATOR = new Creator$$230();

  public PrepaidPostpaidPackageInfo$Package$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$2) {
    this.package$$0 = package$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set for a package parcelled on its own.
    write(package$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(package$$1);
    // The identity is written first, even for null (value 0), because read consumes it before
    // anything else.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (package$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // String order here is fixed: expiryDate, isDummyPackage, registrationDate, name,
      // description, isHiddenRegisterTime, then after the summary id and iconUrl, and finally
      // startDate after the group list.
      parcel$$1.writeString(package$$1 .expiryDate);
      parcel$$1.writeString(package$$1 .isDummyPackage);
      parcel$$1.writeString(package$$1 .registrationDate);
      parcel$$1.writeString(package$$1 .name);
      parcel$$1.writeString(package$$1 .description);
      parcel$$1.writeString(package$$1 .isHiddenRegisterTime);
      // The summary record is embedded between isHiddenRegisterTime and id, carrying its own
      // identity int and null marker, so read must call the summary wrapper at the same point.
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable.write(package$$1 .iswopRemainingSummary, parcel$$1, flags$$0, identitySet$$0);
      parcel$$1.writeString(package$$1 .id);
      parcel$$1.writeString(package$$1 .iconUrl);
      // A null list is written as -1 and an empty one as 0. Each RemainingDetailGroup is written
      // through its wrapper with the shared set, so a group also reachable from a TotalRemaining
      // is written in full only once per parcel.
      if (package$$1 .remainingDetailGroupList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(package$$1 .remainingDetailGroupList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup : package$$1 .remainingDetailGroupList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable.write(remainingDetailGroup, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // startDate is the last value of the record.
      parcel$$1.writeString(package$$1 .startDate);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package getParcel() {
    return package$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package) identityMap$$1 .get(identity$$1);
      // A null under a nonzero identity means no finished package exists for it, so reading stops.
      // Identity 0 is just a repeated null.
      if (package$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return package$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package();
        // The package is stored before its fields are read, so a nested record that refers back to
        // it gets this object.
        identityMap$$1 .put(identity$$1, package$$3);
        package$$3 .expiryDate = parcel$$2 .readString();
        package$$3 .isDummyPackage = parcel$$2 .readString();
        package$$3 .registrationDate = parcel$$2 .readString();
        package$$3 .name = parcel$$2 .readString();
        package$$3 .description = parcel$$2 .readString();
        package$$3 .isHiddenRegisterTime = parcel$$2 .readString();
        // The summary is read right after isHiddenRegisterTime, matching where write put it. It
        // resolves to a shared instance if the same identity has already been read.
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary iswopRemainingSummary$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable.read(parcel$$2, identityMap$$1);
        package$$3 .iswopRemainingSummary = iswopRemainingSummary$$1;
        package$$3 .id = parcel$$2 .readString();
        package$$3 .iconUrl = parcel$$2 .readString();
        // A negative size restores a null group list; zero gives an empty list.
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup> list$$3;
        if (size$$0 < 0) {
          list$$3 = null;
        } else {
          list$$3 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup>(size$$0);
          // Reads exactly the stored number of group records.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingDetailGroup remainingDetailGroup$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingDetailGroup$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$3 .add(remainingDetailGroup$$1);
          }
        }
        package$$3 .remainingDetailGroupList = list$$3;
        package$$3 .startDate = parcel$$2 .readString();
        // startDate has been read last, so the parcel is positioned just after this record.
        return package$$3;
      }
    }
  }

  public static final class Creator$$230
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable[size];
    }

  }

}
