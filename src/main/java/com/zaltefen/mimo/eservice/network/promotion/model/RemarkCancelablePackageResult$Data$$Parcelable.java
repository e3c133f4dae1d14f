/*
 * Lets a RemarkCancelablePackageResult.Data entry travel in an Android Parcel, either on its own
 * through CREATOR or nested inside the result wrapper, which calls write and read directly with
 * its own identity set and map. Each entry is written as an identity number, a -1 or 1 presence
 * flag, then seven strings. Read must take them back in the same order: remarkDisplay3, module,
 * remarkDisplay2, remarkDisplay1, id, key, remarkHeader.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class RemarkCancelablePackageResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data>
{

  private com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data$$0;

  public RemarkCancelablePackageResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data) {
    data$$0 = data;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(data$$0, parcel, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data, final android.os.Parcel parcel, final int flags, final Set<Integer> identitySet) {
    int identity = System.identityHashCode(data);
    // The identity comes first so read can decide, before anything else, whether this entry was
    // already rebuilt.
    parcel.writeInt(identity);
    // An instance already written is referenced by its identity only.
    if (identitySet .contains(identity)) {
      return;
    }
    identitySet .add(identity);
    // A null entry inside a list is kept: it is written as identity 0 and -1, and read puts null
    // back in that list position.
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The field order here is not declaration order. Changing it on one side only would shift
      // every later string into the wrong field.
      parcel .writeString(data.remarkDisplay3);
      parcel .writeString(data.module);
      parcel .writeString(data.remarkDisplay2);
      parcel .writeString(data.remarkDisplay1);
      parcel .writeString(data.id);
      parcel .writeString(data.key);
      parcel .writeString(data.remarkHeader);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data getParcel() {
    return data$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data read(android.os.Parcel parcel, final Map<Integer, Object> identityMap) {
    com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data$$1;
    int identity = parcel .readInt();
    // A seen identity returns the earlier instance, so one Data shared by several list positions
    // comes back as one object.
    if (identityMap .containsKey(identity)) {
      data$$1 = (com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data)identityMap .get(identity);
      if ((data$$1) == null && identity != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel .readInt() == -1) {
        data$$1 = null;
        identityMap.put(identity, data$$1);
      } else {
        // The null placeholder marks the entry as under construction; a nonzero identity that
        // still maps to null triggers the loop exception above.
        identityMap.put(identity, null);
        com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data();
        identityMap.put(identity, data$$2);
        data$$2 .remarkDisplay3 = parcel .readString();
        data$$2 .module = parcel .readString();
        data$$2 .remarkDisplay2 = parcel .readString();
        data$$2 .remarkDisplay1 = parcel .readString();
        data$$2 .id = parcel .readString();
        data$$2 .key = parcel .readString();
        data$$2 .remarkHeader = parcel .readString();
        data$$1 = data$$2;
      }
    }
    return data$$1;
  }

  /**
   * Used by Android to rebuild a standalone wrapper; each call reads with a fresh identity map.
   */
  public static final Creator$$233 CREATOR = new Creator$$233();

  public static final class Creator$$233 implements android.os.Parcelable.Creator<RemarkCancelablePackageResult$Data$$Parcelable> {

    public RemarkCancelablePackageResult$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    public RemarkCancelablePackageResult$Data$$Parcelable[] newArray(int size) {
      return new RemarkCancelablePackageResult$Data$$Parcelable[size];
    }

  }

}
