/*
 * Writes and reads an ApplyPackageParam.Package to and from an Android Parcel, either on its own
 * through CREATOR or nested inside ApplyPackageParam's parcel. The identity set and map it
 * receives are shared with the enclosing call, so a Package repeated in one list is written once
 * and restored as a single instance. write emits specialNumbers, confirmLendingFlag, price, id and
 * accessNum in that order, and read must take them in the same order.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class ApplyPackageParam$Package$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package>
{

  private com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package package$$2;

  public ApplyPackageParam$Package$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package package$$2) {
    this.package$$2 = package$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int i) {
    write(package$$2, parcel$$0, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package package$$0, android.os.Parcel parcel$$1, int i, java.util.Set<Integer> set$$0) {
    // The identity hash is written first on every call, even for null, so read can always start
    // with readInt.
    int identity$$0 = System.identityHashCode(package$$0);
    parcel$$1.writeInt(identity$$0);
    if (!set$$0.contains(identity$$0)) {
      set$$0.add(identity$$0);
      if (package$$0 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // A null specialNumbers list is written as -1, an empty one as 0 with no strings
        // following.
        if (package$$0.specialNumbers == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(package$$0.specialNumbers.size());
          for (java.lang.String string$$1 : package$$0.specialNumbers) {
            parcel$$1.writeString(string$$1);
          }
        }
        parcel$$1.writeString(package$$0.confirmLendingFlag);
        // price is written with writeFloat, so read must call readFloat at this same position or
        // every later field shifts.
        parcel$$1.writeFloat(package$$0.price);
        parcel$$1.writeString(package$$0.id);
        parcel$$1.writeString(package$$0.accessNum);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package getParcel() {
    return package$$2;
  }

  public static final Creator<ApplyPackageParam$Package$$Parcelable> CREATOR = new Creator<ApplyPackageParam$Package$$Parcelable>() {
    @Override
    public ApplyPackageParam$Package$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new ApplyPackageParam$Package$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }

    @Override
    public ApplyPackageParam$Package$$Parcelable[] newArray(int size) {
      return new ApplyPackageParam$Package$$Parcelable[size];
    }
  };

  public static com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package read(android.os.Parcel parcel$$4, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package object$$2 = (com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package) identityMap$$1.get(identity$$1);
      // An identity whose map entry is still null signals a cycle through an unfinished object;
      // identity 0 is exempt because it is the hash of null.
      if (object$$2 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return object$$2;
    }
    if (parcel$$4.readInt() == -1) {
      identityMap$$1.put(identity$$1, null);
      return null;
    } else {
      identityMap$$1.put(identity$$1, null);
      com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package package$$1 = new com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package();
      // The new instance is stored before its fields are read, so later references to the same
      // identity return it.
      identityMap$$1.put(identity$$1, package$$1);
      int int$$0 = parcel$$4.readInt();
      java.util.ArrayList<java.lang.String> list$$0;
      // A count of -1 gives a null specialNumbers list, replacing the empty list set at
      // construction.
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
        for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
          list$$0.add(parcel$$4.readString());
        }
      }
      package$$1.specialNumbers = list$$0;
      package$$1.confirmLendingFlag = parcel$$4.readString();
      package$$1.price = parcel$$4.readFloat();
      package$$1.id = parcel$$4.readString();
      package$$1.accessNum = parcel$$4.readString();
      return package$$1;
    }
  }

}
