/*
 * Converts a PackageDto to and from a Parcel. The object's only content is its Topic, which is
 * written and read through PackageDetail$Topic$$Parcelable using the same identity set or map.
 * PackageDetail$$Parcelable calls the static write and read for each list entry. writeToParcel and
 * the CREATOR start a standalone pass with a fresh collection.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PackageDetail$PackageDto$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto>
{

  private com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto packageDto$$0;

  public PackageDetail$PackageDto$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto packageDto$$2) {
    packageDto$$0 = packageDto$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(packageDto$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Writes the identity, then -1 for a null object or 1 followed by the Topic record. An object
   * already in the set gets only its identity.
   */
  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto packageDto$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(packageDto$$1);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (packageDto$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // A null topic is still written as its own identity, plus a -1 flag the first time null
        // appears in the pass, so read always finds a Topic record after the 1 flag.
        PackageDetail$Topic$$Parcelable.write(packageDto$$1.topic, parcel$$1, flags$$0, identitySet$$0);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto getParcel() {
    return packageDto$$0;
  }

  /**
   * Reads what write produced. A repeated identity returns the mapped object and a -1 flag gives
   * null; otherwise it builds a new PackageDto and reads its topic next.
   */
  public static com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0) {
    com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto packageDto$$4;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      packageDto$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto)identityMap$$0.get(identity$$1);
      // Identity 0 is the value System.identityHashCode gives for null, so a mapped null there is
      // a repeated null. Any other mapped null is an object still under construction.
      if (packageDto$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      int int$$0 = parcel$$3.readInt();
      if (int$$0 == -1) {
        packageDto$$4 = null;
        identityMap$$0.put(identity$$1, null);
      } else {
        // The placeholder goes in first and is then replaced by the instance, so the map already
        // holds this object while its Topic is read.
        identityMap$$0.put(identity$$1, null);
        packageDto$$4 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.PackageDto();
        identityMap$$0.put(identity$$1, packageDto$$4);
        com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic topic$$1 = PackageDetail$Topic$$Parcelable.read(parcel$$3, identityMap$$0);
        packageDto$$4.topic = topic$$1;
      }
    }
    return packageDto$$4;
  }

  /**
   * Each createFromParcel uses its own empty map, which matches the fresh set that writeToParcel
   * uses.
   */
  public static final Parcelable.Creator<PackageDetail$PackageDto$$Parcelable> CREATOR = new Parcelable.Creator<PackageDetail$PackageDto$$Parcelable>() {


    @Override
    public PackageDetail$PackageDto$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
      return new PackageDetail$PackageDto$$Parcelable(read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public PackageDetail$PackageDto$$Parcelable[] newArray(int size) {
      return new PackageDetail$PackageDto$$Parcelable[size];
    }
  }
  ;
}
