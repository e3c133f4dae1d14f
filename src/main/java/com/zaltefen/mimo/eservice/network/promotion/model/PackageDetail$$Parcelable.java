/*
 * Converts a PackageDetail to and from an Android Parcel, including its list of PackageDto entries
 * and each entry's Topic, by writing and reading its fields directly in a fixed order.
 * writeToParcel and the CREATOR are the entry points. Each starts a fresh identity set or map and
 * hands it to the static write or read. Those pass the same collection down to
 * PackageDetail$PackageDto$$Parcelable, so a nested object that was already written is stored only
 * as its identity number. read must consume values in exactly the order write produced them.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PackageDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail>
{

  /**
   * The wrapped object: getParcel returns it as held and writeToParcel serializes it.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$0;

  public PackageDetail$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$2) {
    packageDetail$$0 = packageDetail$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(packageDetail$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * The record layout is an identity int, then -1 for null or 1, three strings, the size-prefixed
   * list and ten more strings. For example, a detail already written in this pass emits only its
   * identity and nothing more.
   */
  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(packageDetail$$1);
    parcel$$1.writeInt(identity$$0);
    // Only the first sighting of an object writes its body, and later sightings rely on read
    // finding the identity in its map.
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (packageDetail$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(packageDetail$$1.topicEn);
        parcel$$1.writeString(packageDetail$$1.descriptionEn);
        parcel$$1.writeString(packageDetail$$1.cost);
        // The list is size-prefixed, with -1 kept for a null list so that read can tell null apart
        // from empty (0).
        if (packageDetail$$1.packageDto == null) {
          parcel$$1.writeInt(-1);
        } else { 
          parcel$$1.writeInt(packageDetail$$1.packageDto.size());
          for (com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto packageDto$$2 : packageDetail$$1.packageDto) {
            PackageDetail$PackageDto$$Parcelable.write(packageDto$$2, parcel$$1, flags$$0, identitySet$$0);
          }
        }
        // The remaining strings follow the list, and their order is part of the format that read
        // must follow exactly.
        parcel$$1.writeString(packageDetail$$1.packageDetailEn);
        parcel$$1.writeString(packageDetail$$1.promotionNameTh);
        parcel$$1.writeString(packageDetail$$1.packageDetailTh);
        parcel$$1.writeString(packageDetail$$1.number);
        parcel$$1.writeString(packageDetail$$1.displayIcon);
        parcel$$1.writeString(packageDetail$$1.descriptionTh);
        parcel$$1.writeString(packageDetail$$1.endDateEn);
        parcel$$1.writeString(packageDetail$$1.endDateTh);
        parcel$$1.writeString(packageDetail$$1.topicTh);
        parcel$$1.writeString(packageDetail$$1.promotionNameEn);
      }
    }
  }

  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail getParcel() {
    return packageDetail$$0;
  }

  /**
   * Mirrors write. It returns the instance already built for a repeated identity; otherwise it
   * reads the null flag and then the fields in write's order.
   */
  public static com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0) {
    com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$4;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      packageDetail$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail)identityMap$$0.get(identity$$1);
      // A mapped null under a non-zero identity is the placeholder set below while that object is
      // still being built, so meeting it here means a cycle. Identity 0 is what
      // System.identityHashCode gives for null, so a repeated null passes.
      if (packageDetail$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      int int$$0 = parcel$$3.readInt();
      if (int$$0 == -1) {
        packageDetail$$4 = null;
        identityMap$$0.put(identity$$1, null);
      } else {
        // The null placeholder marks this identity as in progress. It is replaced by the new
        // instance before any nested reads, so nested references back to this object resolve to
        // it.
        identityMap$$0.put(identity$$1, null);
        packageDetail$$4 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail();
        identityMap$$0.put(identity$$1, packageDetail$$4);
        packageDetail$$4.topicEn = parcel$$3.readString();
        packageDetail$$4.descriptionEn = parcel$$3.readString();
        packageDetail$$4.cost = parcel$$3.readString();
        int int$$1 = parcel$$3.readInt();
        java.util.List<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto> list$$0;
        // A negative count comes from write's -1 for a null list. For a count such as 2, an
        // ArrayList of capacity 2 is filled by two nested reads that share this map.
        if (int$$1 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto>(int$$1);
          for (int int$$2 = 0;int$$2 < int$$1; int$$2++) {
            com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto packageDto$$1 = PackageDetail$PackageDto$$Parcelable.read(parcel$$3, identityMap$$0);
            list$$0 .add(packageDto$$1);
          }
        }
        packageDetail$$4.packageDto = list$$0;
        packageDetail$$4.packageDetailEn = parcel$$3.readString();
        packageDetail$$4.promotionNameTh = parcel$$3.readString();
        packageDetail$$4.packageDetailTh = parcel$$3.readString();
        packageDetail$$4.number = parcel$$3.readString();
        packageDetail$$4.displayIcon = parcel$$3.readString();
        packageDetail$$4.descriptionTh = parcel$$3.readString();
        packageDetail$$4.endDateEn = parcel$$3.readString();
        packageDetail$$4.endDateTh = parcel$$3.readString();
        packageDetail$$4.topicTh = parcel$$3.readString();
        packageDetail$$4.promotionNameEn = parcel$$3.readString();
      }
    }
    return packageDetail$$4;
  }

  /**
   * Android calls this to rebuild the wrapper, and each call starts an empty identity map, so
   * identities are only matched within one top-level parcel.
   */
  public static final Parcelable.Creator<PackageDetail$$Parcelable> CREATOR = new Parcelable.Creator<PackageDetail$$Parcelable>() {


    @Override
    public PackageDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
      return new PackageDetail$$Parcelable(read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public PackageDetail$$Parcelable[] newArray(int size) {
      return new PackageDetail$$Parcelable[size];
    }
  }
  ;
}
