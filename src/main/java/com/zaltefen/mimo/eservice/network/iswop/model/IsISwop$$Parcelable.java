/*
 * Wraps an IsISwop response so it can travel in an Android Parcel, flattening it and its nested
 * Data into a fixed sequence of ints and strings and rebuilding it on the other side.
 * writeToParcel starts a fresh identity set and hands the object to the static write, which passes
 * returnData to IsISwop$Data$$Parcelable.write with that same set. CREATOR.createFromParcel starts
 * a fresh identity map and calls the static read, which passes returnData on the same way. Every
 * object is prefixed with its identity hash, so an instance met twice in one pass is written once
 * and rebuilt as one shared instance. read must consume values in exactly the order write produced
 * them.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class IsISwop$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.IsISwop>
{

  /**
   * The wrapped response, which may be null; getParcel returns it unchanged and writeToParcel
   * serialises it.
   */
  private com.zaltefen.mimo.eservice.network.iswop.model.IsISwop isISwop$$0;
  /**
   * Android finds this static field by its name when it rebuilds the wrapper from a Parcel.
   */
  public final static com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable.Creator$$92 CREATOR = new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable.Creator$$92();

  public IsISwop$$Parcelable(com.zaltefen.mimo.eservice.network.iswop.model.IsISwop isISwop$$2) {
    super();
    isISwop$$0 = isISwop$$2;
  }

  /**
   * A new HashSet per call limits identity tracking to this one parcel write.
   */
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(isISwop$$0, parcel$$0, flags, new java.util.HashSet<Integer>());
  }

  /**
   * Each object is laid out as an identity int, then, only the first time that identity appears, a
   * marker (-1 for null, 1 otherwise) and the fields. Example: a non-null response seen for the
   * first time writes its identity, 1, the Data block and then sixteen values. If the same
   * instance is seen again with the same set, only the identity int is written, and read resolves
   * it from its map.
   */
  public static void write(com.zaltefen.mimo.eservice.network.iswop.model.IsISwop isISwop$$1, android.os.Parcel parcel$$1, int flags, java.util.Set<Integer> set$$0) {
    // System.identityHashCode returns 0 for null, so a null response is written as 0 followed by
    // -1.
    int identity$$0 = System.identityHashCode(isISwop$$1);
    parcel$$1 .writeInt(identity$$0);
    if (!set$$0 .contains(identity$$0)) {
      set$$0 .add(identity$$0);
      if (isISwop$$1 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        // returnData goes first and shares set$$0, so the nested Data takes part in the same
        // duplicate tracking; read restores it at the same position.
        com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable.write(isISwop$$1 .returnData, parcel$$1, flags, set$$0);
        // The fourteen strings and two booleans inherited from DefaultResponse are taken through
        // DefaultResponse$$PackageHelper. Any change to this order needs the identical change in
        // read.
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(isISwop$$1));
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel$$1 .writeInt(((com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(isISwop$$1))?1 : 0));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(isISwop$$1));
        parcel$$1 .writeInt(((com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(isISwop$$1))?1 : 0));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(isISwop$$1));
        parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(isISwop$$1));
      }
    }
  }

  /**
   * Zero signals that the parcel contents hold no file descriptors.
   */
  public int describeContents() {
    return  0;
  }

  public com.zaltefen.mimo.eservice.network.iswop.model.IsISwop getParcel() {
    return isISwop$$0;
  }

  /**
   * map$$0 links identity values from the stream to objects already rebuilt in this read pass,
   * mirroring the set used by write.
   */
  public static com.zaltefen.mimo.eservice.network.iswop.model.IsISwop read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> map$$0) {
    com.zaltefen.mimo.eservice.network.iswop.model.IsISwop isISwop$$4;
    int identity$$1 = parcel$$3 .readInt();
    // An identity already in the map means write emitted only the int, so the earlier instance is
    // reused and no fields are read.
    if (map$$0 .containsKey(identity$$1)) {
      isISwop$$4 = ((com.zaltefen.mimo.eservice.network.iswop.model.IsISwop) map$$0 .get(identity$$1));
      // A null entry under identity 0 is a repeated null reference and is returned as null. A null
      // entry under any other identity is the placeholder of an object still under construction,
      // and that is treated as an instance loop.
      if ((isISwop$$4 == null)&&(identity$$1 != 0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      // This is the marker from write: -1 means null, and any other value means fields follow.
      if (parcel$$3 .readInt() == -1) {
        isISwop$$4 = null;
        map$$0 .put(identity$$1, null);
      } else {
        // The null placeholder is overwritten right after construction. A nested reference back to
        // this identity while the fields are read therefore resolves to the partly built instance
        // and does not trip the loop check.
        map$$0 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.iswop.model.IsISwop isISwop$$3 = new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop();
        map$$0 .put(identity$$1, isISwop$$3);
        // returnData is read first because write emitted it before the inherited fields.
        com.zaltefen.mimo.eservice.network.iswop.model.IsISwop.Data data$$0 = com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$Data$$Parcelable.read(parcel$$3, map$$0);
        isISwop$$3 .returnData = data$$0;
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(isISwop$$3, parcel$$3 .readString());
        // Only the value 1 restores true; any other int, including 0, gives false.
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(isISwop$$3, (parcel$$3 .readInt() == 1));
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(isISwop$$3, (parcel$$3 .readInt() == 1));
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(isISwop$$3, parcel$$3 .readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(isISwop$$3, parcel$$3 .readString());
        isISwop$$4 = isISwop$$3;
      }
    }
    return isISwop$$4;
  }

  public final static class Creator$$92
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable>
  {


    /**
     * Each top-level unparcel starts a fresh identity map, so references are never resolved across
     * separate parcels.
     */
    public com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable(read(parcel$$2, new java.util.HashMap<Integer, Object>()));
    }

    /**
     * Returns an array of the requested size with every element null, as Parcelable.Creator
     * expects.
     */
    public com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable[] newArray(int size) {
      return new com.zaltefen.mimo.eservice.network.iswop.model.IsISwop$$Parcelable[size] ;
    }

  }

}
