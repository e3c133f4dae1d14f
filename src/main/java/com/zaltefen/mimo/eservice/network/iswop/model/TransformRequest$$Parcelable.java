/*
 * Packs a TransformRequest into an Android Parcel as transformTimes then transformType, behind the
 * same identity prefix and null marker used for the other models, and rebuilds it through CREATOR.
 * Both write and read follow this layout: an identity int, then on first sight -1 for null or 1
 * followed by the int and the string. A repeated identity carries nothing more, and read returns
 * the instance already stored in its map.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TransformRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest>
{

  /**
   * The wrapped request, which may be null; getParcel hands it back unchanged.
   */
  private com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest transformRequest$$0;
  public final static com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable.Creator$$106 CREATOR = new com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable.Creator$$106();

  public TransformRequest$$Parcelable(com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest transformRequest$$2) {
    super();
    transformRequest$$0 = transformRequest$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new set per top-level write keeps duplicate tracking within this one parcel.
    write(transformRequest$$0, parcel$$0, flags, new java.util.HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest transformRequest$$1, android.os.Parcel parcel$$1, int flags, java.util.Set<Integer> set$$0) {
    // A null request hashes to 0, so it is written as 0 and then -1.
    int identity$$0 = System.identityHashCode(transformRequest$$1);
    parcel$$1 .writeInt(identity$$0);
    if (!set$$0 .contains(identity$$0)) {
      set$$0 .add(identity$$0);
      if (transformRequest$$1 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        // The int goes before the string, and read takes them in the same order; changing one side
        // alone misreads the stream.
        parcel$$1 .writeInt(transformRequest$$1 .transformTimes);
        parcel$$1 .writeString(transformRequest$$1 .transformType);
      }
    }
  }

  public int describeContents() {
    return  0;
  }

  public com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest getParcel() {
    return transformRequest$$0;
  }

  public static com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> map$$0) {
    com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest transformRequest$$4;
    int identity$$1 = parcel$$3 .readInt();
    if (map$$0 .containsKey(identity$$1)) {
      transformRequest$$4 = ((com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest) map$$0 .get(identity$$1));
      // Identity 0 belongs to null, so a null entry under 0 is a repeated null and not a loop.
      if ((transformRequest$$4 == null)&&(identity$$1 != 0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel$$3 .readInt() == -1) {
        transformRequest$$4 = null;
        map$$0 .put(identity$$1, null);
      } else {
        map$$0 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest transformRequest$$3 = new com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest();
        // The instance is stored before its fields are read, replacing the null placeholder put
        // just above.
        map$$0 .put(identity$$1, transformRequest$$3);
        transformRequest$$3 .transformTimes = parcel$$3 .readInt();
        transformRequest$$3 .transformType = parcel$$3 .readString();
        transformRequest$$4 = transformRequest$$3;
      }
    }
    return transformRequest$$4;
  }

  public final static class Creator$$106
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable>
  {


    /**
     * Each top-level read gets its own map, so identities never carry over between parcels.
     */
    public com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable(read(parcel$$2, new java.util.HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable[] newArray(int size) {
      return new com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest$$Parcelable[size] ;
    }

  }

}
