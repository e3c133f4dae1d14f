/*
 * Converts a PackageDetail.Topic, which holds a Thai and an English display string, to and from a
 * Parcel. PackageDetail$PackageDto$$Parcelable calls the static write and read for its topic and
 * passes its identity collection along. writeToParcel and the CREATOR wrap a single Topic with a
 * fresh collection.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PackageDetail$Topic$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic>
{

  private com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic topic$$0;

  public PackageDetail$Topic$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic topic$$2) {
    topic$$0 = topic$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(topic$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * The layout is an identity int, then -1 for null or 1 followed by displayTh and displayEn. For
   * example, writing the same Topic from two PackageDto entries gives the full record the first
   * time and only the identity the second time.
   */
  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic topic$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(topic$$1);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (topic$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        // displayTh is written before displayEn. read takes them in the same order, so swapping
        // one side alone exchanges the two values.
        parcel$$1.writeInt(1);
        parcel$$1.writeString(topic$$1.displayTh);
        parcel$$1.writeString(topic$$1.displayEn);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic getParcel() {
    return topic$$0;
  }

  /**
   * Returns the Topic already built for a seen identity, null for a -1 flag, or a new Topic filled
   * from the next two strings.
   */
  public static com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0) {
    com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic topic$$4;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      topic$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic)identityMap$$0.get(identity$$1);
      // This is the same loop check as in the other readers: only identity 0, the null identity,
      // may map to null.
      if (topic$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      int int$$0 = parcel$$3.readInt();
      if (int$$0 == -1) {
        topic$$4 = null;
        identityMap$$0.put(identity$$1, null);
      } else {
        // The placeholder is replaced before the strings are read. Topic has no nested objects, so
        // no other reads happen in between.
        identityMap$$0.put(identity$$1, null);
        topic$$4 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail.Topic();
        identityMap$$0.put(identity$$1, topic$$4);
        topic$$4.displayTh = parcel$$3.readString();
        topic$$4.displayEn = parcel$$3.readString();
      }
    }
    return topic$$4;
  }

  /**
   * Each call uses a fresh map, so a Topic parcel is decoded on its own.
   */
  public static final Parcelable.Creator<PackageDetail$Topic$$Parcelable> CREATOR = new Parcelable.Creator<PackageDetail$Topic$$Parcelable>() {


    @Override
    public PackageDetail$Topic$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
      return new PackageDetail$Topic$$Parcelable(read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public PackageDetail$Topic$$Parcelable[] newArray(int size) {
      return new PackageDetail$Topic$$Parcelable[size];
    }
  }
  ;
}
