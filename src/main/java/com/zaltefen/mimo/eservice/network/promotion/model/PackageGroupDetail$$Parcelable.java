/*
 * Converts a PackageGroupDetail, including its list of PackageDetail entries, to and from an
 * Android Parcel, writing fields directly in a fixed order and reading them back in the same
 * order. writeToParcel and the CREATOR start a top-level pass with a fresh identity set or map.
 * The static write and read pass that collection to PackageDetail$$Parcelable and on to the
 * PackageDto and Topic wrappers, so the whole tree shares it. An object met twice in one pass is
 * written as its identity alone and resolves to the first instance on read.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PackageGroupDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail>
{

  private com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$0;

  public PackageGroupDetail$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$2) {
    packageGroupDetail$$0 = packageGroupDetail$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(packageGroupDetail$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * The layout is an identity int, -1 for null or 1, four strings, the package list, then six
   * strings. For example, a group with packages A, B, A writes size 3, full records for A and B,
   * then only A's identity for the third entry.
   */
  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(packageGroupDetail$$1);
    parcel$$1.writeInt(identity$$0);
    // The set is shared with the nested PackageDetail writes, so this object's identity is
    // recorded before its children are written.
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (packageGroupDetail$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(packageGroupDetail$$1.packageGroupNameTh);
        parcel$$1.writeString(packageGroupDetail$$1.billEndDateTh);
        parcel$$1.writeString(packageGroupDetail$$1.confirmMessageEn);
        parcel$$1.writeString(packageGroupDetail$$1.remarkTh);
        // A null list is written as -1 and an empty one as 0, which keeps the two cases apart for
        // read.
        if (packageGroupDetail$$1.packageDetailList == null) {
          parcel$$1.writeInt(-1);
        } else { 
          parcel$$1.writeInt(packageGroupDetail$$1.packageDetailList.size());
          for (com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$2 : packageGroupDetail$$1.packageDetailList) {
            PackageDetail$$Parcelable.write(packageDetail$$2, parcel$$1, flags$$0, identitySet$$0);
          }
        }
        // The six remaining strings follow the list, and any change to this order must be matched
        // in read.
        parcel$$1.writeString(packageGroupDetail$$1.packageGroupNameEn);
        parcel$$1.writeString(packageGroupDetail$$1.headerMessageTh);
        parcel$$1.writeString(packageGroupDetail$$1.confirmMessageTh);
        parcel$$1.writeString(packageGroupDetail$$1.headerMessageEn);
        parcel$$1.writeString(packageGroupDetail$$1.billEndDateEn);
        parcel$$1.writeString(packageGroupDetail$$1.remarkEn);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail getParcel() {
    return packageGroupDetail$$0;
  }

  /**
   * Reads back what write produced and uses the map to return the first instance for a repeated
   * identity.
   */
  public static com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0) {
    com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$4;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      packageGroupDetail$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail)identityMap$$0.get(identity$$1);
      // A mapped null under a non-zero identity is the placeholder of an object still being built,
      // so reaching it again means a cycle. Identity 0 belongs to null, and a repeated null is
      // allowed.
      if (packageGroupDetail$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      int int$$0 = parcel$$3.readInt();
      if (int$$0 == -1) {
        packageGroupDetail$$4 = null;
        identityMap$$0.put(identity$$1, null);
      } else {
        // The placeholder is replaced by the new instance before the list is read, so nested
        // records that refer back to this group resolve to it.
        identityMap$$0.put(identity$$1, null);
        packageGroupDetail$$4 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail();
        identityMap$$0.put(identity$$1, packageGroupDetail$$4);
        packageGroupDetail$$4.packageGroupNameTh = parcel$$3.readString();
        packageGroupDetail$$4.billEndDateTh = parcel$$3.readString();
        packageGroupDetail$$4.confirmMessageEn = parcel$$3.readString();
        packageGroupDetail$$4.remarkTh = parcel$$3.readString();
        // A negative count means write saw a null list. Otherwise that many PackageDetail records
        // follow; for A, B, A the count is 3 and the third read returns the same A instance.
        int int$$1 = parcel$$3.readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail> list$$0;
        if (int$$1 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail>(int$$1);
          for (int int$$2 = 0;int$$2 < int$$1; int$$2++) {
            com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$1 = PackageDetail$$Parcelable.read(parcel$$3, identityMap$$0);
            list$$0 .add(packageDetail$$1);
          }
        }
        packageGroupDetail$$4.packageDetailList = list$$0;
        packageGroupDetail$$4.packageGroupNameEn = parcel$$3.readString();
        packageGroupDetail$$4.headerMessageTh = parcel$$3.readString();
        packageGroupDetail$$4.confirmMessageTh = parcel$$3.readString();
        packageGroupDetail$$4.headerMessageEn = parcel$$3.readString();
        packageGroupDetail$$4.billEndDateEn = parcel$$3.readString();
        packageGroupDetail$$4.remarkEn = parcel$$3.readString();
      }
    }
    return packageGroupDetail$$4;
  }

  /**
   * Each call decodes with a fresh map, so identities from another parcel are never matched.
   */
  public static final Parcelable.Creator<PackageGroupDetail$$Parcelable> CREATOR = new Parcelable.Creator<PackageGroupDetail$$Parcelable>() {


    @Override
    public PackageGroupDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
      return new PackageGroupDetail$$Parcelable(read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public PackageGroupDetail$$Parcelable[] newArray(int size) {
      return new PackageGroupDetail$$Parcelable[size];
    }
  }
  ;
}
