/*
 * Lets an ApplyPackageParam travel through an Android Parcel by wrapping it as a Parcelable. The
 * static write and read walk the object field by field in one fixed order and hand each Package to
 * ApplyPackageParam$Package$$Parcelable, passing along the same identity set or map. Because of
 * that, an instance met twice is written once and read back as one shared object. Any change to
 * the field order in write must be made in read as well.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class ApplyPackageParam$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam>
{

  private com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam applyPackageParam$$2;

  public ApplyPackageParam$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam applyPackageParam$$2) {
    this.applyPackageParam$$2 = applyPackageParam$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int i) {
    // A fresh identity set per top-level write means repeated instances are tracked only within
    // this one parcel.
    write(applyPackageParam$$2, parcel$$0, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam applyPackageParam$$0, android.os.Parcel parcel$$1, int i, java.util.Set<Integer> set$$0) {
    // Each object is prefixed by its identity hash; if that hash is already in the set, only the
    // hash is written. For a list holding the same Package twice, the second entry costs a single
    // int.
    int identity$$0 = System.identityHashCode(applyPackageParam$$0);
    parcel$$1.writeInt(identity$$0);
    if (!set$$0.contains(identity$$0)) {
      set$$0.add(identity$$0);
      if (applyPackageParam$$0 == null) {
        // -1 marks a null object and 1 a present one; read checks this marker right after the
        // identity.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(applyPackageParam$$0.tabCode);
        if (applyPackageParam$$0.packages == null) {
          parcel$$1.writeInt(-1);
        } else {
          // The size comes before the entries, and -1 stands for a null list so it stays distinct
          // from an empty one, which is written as 0.
          parcel$$1.writeInt(applyPackageParam$$0.packages.size());
          for (com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package package$$0 : applyPackageParam$$0.packages) {
            com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam$Package$$Parcelable.write(package$$0, parcel$$1, i, set$$0);
          }
        }
        parcel$$1.writeString(applyPackageParam$$0.typeCode);
        parcel$$1.writeString(applyPackageParam$$0.effectiveOption);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam getParcel() {
    return applyPackageParam$$2;
  }

  public static final Creator<ApplyPackageParam$$Parcelable> CREATOR = new Creator<ApplyPackageParam$$Parcelable>() {
    @Override
    public ApplyPackageParam$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new ApplyPackageParam$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }

    @Override
    public ApplyPackageParam$$Parcelable[] newArray(int size) {
      return new ApplyPackageParam$$Parcelable[size];
    }
  };

  public static com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam read(android.os.Parcel parcel$$4, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam object$$2 = (com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam) identityMap$$1.get(identity$$1);
      // A null entry under a nonzero identity means that object is still being built further up
      // the call chain. A null object was written with identityHashCode(null), which is 0, so a
      // repeated null returns null here without an error.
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
      com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam applyPackageParam$$1 = new com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam();
      // Registering the instance before its fields are read lets nested references to the same
      // identity resolve to it.
      identityMap$$1.put(identity$$1, applyPackageParam$$1);
      applyPackageParam$$1.tabCode = parcel$$4.readString();
      int int$$0 = parcel$$4.readInt();
      java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package> list$$0;
      // A negative count, written as -1 for a null list, leaves packages null instead of the empty
      // list the constructor created.
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam.Package>(int$$0);
        for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
          list$$0.add(com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam$Package$$Parcelable.read(parcel$$4, identityMap$$1));
        }
      }
      applyPackageParam$$1.packages = list$$0;
      applyPackageParam$$1.typeCode = parcel$$4.readString();
      applyPackageParam$$1.effectiveOption = parcel$$4.readString();
      return applyPackageParam$$1;
    }
  }

}
