/*
 * Writes a PrepaidPostpaidPackageInfo.ChildGroup into an android.os.Parcel and rebuilds it. write
 * emits the identity and null marker, then the childGroupSmallList records, title, the packageList
 * records and the object string; ChildGroupSmall and Package elements go to their own wrappers,
 * which receive the caller's identity set. read walks the same sequence with the shared identity
 * map. writeToParcel and CREATOR each start a new set or map, while the wrapper for PackageGroup
 * calls the static methods directly, so a child group nested in a larger parcel and one parcelled
 * alone are laid out the same way.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup>
{

  /**
   * The wrapped group. getParcel returns this exact reference and may return null.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup$$0;

  public static final Creator$$225 CREATOR = new Creator$$225();

  public PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup$$2) {
    this.childGroup$$0 = childGroup$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // The new identity set means repeats are detected only within this write.
    write(childGroup$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * The wrapper for PackageGroup calls this for each element of packageChildGroupList, so there
   * identitySet covers the whole enclosing graph and not just this group.
   */
  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(childGroup$$1);
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (childGroup$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // A null list is written as size -1 and an empty list as size 0, so read can restore the two
      // cases apart. For example, two small groups write 2, followed by two complete
      // ChildGroupSmall records.
      if (childGroup$$1.childGroupSmallList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(childGroup$$1 .childGroupSmallList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall : childGroup$$1 .childGroupSmallList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable.write(childGroupSmall, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // title, packageList and object are declared in ChildGroupGeneric. They still sit inside
      // this record at these fixed positions, between and after the lists.
      parcel$$1.writeString(childGroup$$1 .title);
      if (childGroup$$1 .packageList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(childGroup$$1 .packageList.size());
        // A Package that has already appeared elsewhere in the same write, for example under a
        // ChildGroupSmall, is emitted here as its identity int only.
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package _package : childGroup$$1 .packageList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable.write(_package, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      parcel$$1.writeString(childGroup$$1 .object);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup getParcel() {
    return childGroup$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup) identityMap$$1 .get(identity$$1);
      // Identity 0 stands for null and may repeat without harm. A null under any other identity
      // means the map holds no finished object for it, and reading stops with an exception.
      if (childGroup$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return childGroup$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup childGroup$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroup();
        // The group is stored before its lists are read, so a back-reference from a nested record
        // resolves to this object.
        identityMap$$1 .put(identity$$1, childGroup$$3);
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall> list$$0;
        // Any negative size restores a null list; zero gives an empty ArrayList.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall>(size$$0);
          // Counts down from the stored size, so exactly that many element records are consumed.
          // Each result, including a null, is added as it is.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0 .add(childGroupSmall$$1);
          }
        }
        childGroup$$3 .childGroupSmallList = list$$0;
        childGroup$$3 .title = parcel$$2 .readString();
        // The second size is read only after title, matching where write put it.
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
        childGroup$$3 .packageList = list$$1;
        // object is the last value of the record. The next read on this parcel starts on whatever
        // follows it.
        childGroup$$3 .object = parcel$$2 .readString();
        return childGroup$$3;
      }
    }
  }

  public static final class Creator$$225
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read, matching writeToParcel's new set.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroup$$Parcelable[size];
    }

  }

}
