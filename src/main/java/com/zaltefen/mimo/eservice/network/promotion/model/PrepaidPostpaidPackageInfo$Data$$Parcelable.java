/*
 * Writes a PrepaidPostpaidPackageInfo.Data node into an android.os.Parcel and rebuilds it. The
 * record is the identity int, a null marker and four lists in this order: myNextPackageGroupList,
 * totalRemainingList, vasList and myCurrentPackageGroupList, followed by the object string. Each
 * list element is delegated to the PackageGroup, TotalRemaining or ServiceName wrapper, and all of
 * them receive the same identity set or map. The root response wrapper calls write and read
 * directly for its data field, so in practice this record sits inside the root record. The parcel
 * order is fixed here and does not follow the order in which the fields are declared.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data>
{

  /**
   * The wrapped data node. getParcel returns this same reference.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data data$$0;

  public static final Creator$$222 CREATOR = new Creator$$222();

  public PrepaidPostpaidPackageInfo$Data$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data data$$2) {
    this.data$$0 = data$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Only this top-level write starts a new identity set. Nested calls made from the root wrapper
    // pass theirs in.
    write(data$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data data$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(data$$1);
    // The identity int comes first, even for null (value 0), because read always consumes it
    // before anything else.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (data$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // The first list in the stream is the next-period groups. A null list is written as -1 and
      // an empty one as 0, so read keeps the two apart.
      if (data$$1 .myNextPackageGroupList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1 .myNextPackageGroupList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup : data$$1 .myNextPackageGroupList) {
          // Groups are written with the set shared by all four lists. If the same PackageGroup
          // object sits in both myNextPackageGroupList and myCurrentPackageGroupList, its full
          // record appears here and only its identity appears later.
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable.write(packageGroup, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // totalRemainingList follows all next-group records. For example, with one next group, the
      // stream so far holds 1, that group's record, then this list's size.
      if (data$$1 .totalRemainingList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1 .totalRemainingList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining : data$$1 .totalRemainingList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable.write(totalRemaining, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // vasList elements are ServiceName records, each holding its identity, its marker and one
      // string.
      if (data$$1 .vasList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1 .vasList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName : data$$1 .vasList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable.write(serviceName, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // The current groups come last among the lists, even though the field is declared first in
      // Data.
      if (data$$1 .myCurrentPackageGroupList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1 .myCurrentPackageGroupList.size());
        for (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$0 : data$$1 .myCurrentPackageGroupList) {
          com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable.write(packageGroup$$0, parcel$$1, flags$$0, identitySet$$0);
        }
      }
      // object is the closing value of the record.
      parcel$$1.writeString(data$$1 .object);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data getParcel() {
    return data$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data data$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data) identityMap$$1 .get(identity$$1);
      // Identity 0 means null and may repeat. A null stored under another identity means no
      // finished object exists for it, so reading stops.
      if (data$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return data$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data data$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.Data();
        // Data is stored under its identity before the lists are read, so a back-reference from a
        // nested group returns this instance.
        identityMap$$1 .put(identity$$1, data$$3);
        int size$$0 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup> list$$0;
        // A negative size gives a null list and zero gives an empty list, mirroring the -1 and
        // size values from write.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup>(size$$0);
          // Each loop consumes exactly the stored number of records. A group first seen here is
          // built in full, and a later identity-only entry resolves to it through the map.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0 .add(packageGroup$$1);
          }
        }
        // Assignment order follows the stream: next groups, total remaining, value-added services,
        // then current groups.
        data$$3 .myNextPackageGroupList = list$$0;
        int size$$1 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining> list$$1;
        if (size$$1 < 0) {
          list$$1 = null;
        } else {
          list$$1 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining>(size$$1);
          for (int i$$1 = size$$1; i$$1 > 0; i$$1--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.TotalRemaining totalRemaining$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$TotalRemaining$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$1 .add(totalRemaining$$1);
          }
        }
        data$$3 .totalRemainingList = list$$1;
        int size$$2 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName> list$$2;
        if (size$$2 < 0) {
          list$$2 = null;
        } else {
          list$$2 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName>(size$$2);
          for (int i$$2 = size$$2; i$$2 > 0; i$$2--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$2 .add(serviceName$$1);
          }
        }
        data$$3 .vasList = list$$2;
        int size$$3 = parcel$$2 .readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup> list$$3;
        if (size$$3 < 0) {
          list$$3 = null;
        } else {
          list$$3 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup>(size$$3);
          // For a group already read into myNextPackageGroupList, the map returns that same
          // object, so both lists share one instance just as they did before writing.
          for (int i$$3 = size$$3; i$$3 > 0; i$$3--) {
            com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.PackageGroup packageGroup$$3 = com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$PackageGroup$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$3 .add(packageGroup$$3);
          }
        }
        data$$3 .myCurrentPackageGroupList = list$$3;
        // object is read last, after all four lists, as in write.
        data$$3 .object = parcel$$2 .readString();
        return data$$3;
      }
    }
  }

  public static final class Creator$$222
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$Data$$Parcelable[size];
    }

  }

}
