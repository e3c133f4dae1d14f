/*
 * Writes a PrepaidPostpaidPackageInfo.ChildGroupSmall into an android.os.Parcel and rebuilds it.
 * The record is the identity int, a null marker, title, the packageList records and object; each
 * Package goes through its wrapper with the shared identity set or map. The ChildGroup wrapper
 * calls write and read for each element of childGroupSmallList, so a small group's record sits
 * inside its parent's record. writeToParcel and CREATOR are the entry points when a small group is
 * parcelled alone, and each starts its own identity state.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall>
{

  /**
   * The wrapped small group, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall$$0;

  public static final Creator$$226 CREATOR = new Creator$$226();

  public PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall$$2) {
    this.childGroupSmall$$0 = childGroupSmall$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Starts an empty identity set, so repeats are detected only within this write.
    write(childGroupSmall$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(childGroupSmall$$1);
    // The identity is written even for null (value 0), because read always consumes this int
    // first.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (childGroupSmall$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // Unlike ChildGroup, title comes before the package list here. The two wrappers lay out the
      // shared ChildGroupGeneric fields in different orders, and each read must match its own
      // write.
      parcel$$1.writeString(childGroupSmall$$1 .title);
      // A null list is size -1 and an empty one size 0. With three packages the stream carries 3
      // and then three Package records.
      if (childGroupSmall$$1 .packageList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(childGroupSmall$$1 .packageList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package _package : childGroupSmall$$1 .packageList) {
          // The Package wrapper gets the same identity set, so a package shared with a sibling
          // group is written in full only once.
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable.write(_package, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      parcel$$1.writeString(childGroupSmall$$1 .object);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall getParcel() {
    return childGroupSmall$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall) identityMap$$1 .get(identity$$1);
      // A null under a nonzero identity means no finished object was stored for it, so reading is
      // stopped. Under identity 0 the null is simply a repeated null reference.
      if (childGroupSmall$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return childGroupSmall$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall childGroupSmall$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ChildGroupSmall();
        // The instance is stored before title and the list are read, so references back to it from
        // nested records resolve to this object.
        identityMap$$1 .put(identity$$1, childGroupSmall$$3);
        childGroupSmall$$3 .title = parcel$$2 .readString();
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package> list$$0;
        // Any negative count restores null; zero gives an empty list.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package>(size$$0);
          // Reads exactly size$$0 records, whatever each one contains.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Package package$$0 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Package$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0 .add(package$$0);
          }
        }
        childGroupSmall$$3 .packageList = list$$0;
        // object closes the record and must stay the last read, as it is last in write.
        childGroupSmall$$3 .object = parcel$$2 .readString();
        return childGroupSmall$$3;
      }
    }
  }

  public static final class Creator$$226
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read gets a new identity map.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ChildGroupSmall$$Parcelable[size];
    }

  }

}
