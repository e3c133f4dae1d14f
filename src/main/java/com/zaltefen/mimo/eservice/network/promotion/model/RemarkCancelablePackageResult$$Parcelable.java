/*
 * Wraps a RemarkCancelablePackageResult so it can travel in an Android Parcel, writing and reading
 * it field by field. The static write and read methods pass around an identity set or map, so each
 * object is written once and any later occurrence is sent as a bare identity number. Nested Data
 * entries are handed to the Data wrapper with the same set or map, and the superclass message
 * fields are reached through DefaultSSBResponse$$PackageHelper. Read must consume values in
 * exactly the order write emits them: identity, presence flag, list size and entries, then
 * developerMessage, resultCode and resultDescription.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class RemarkCancelablePackageResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult>
{

  /**
   * The wrapped result; it may be null, in which case write emits only an identity and -1.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult remarkCancelablePackageResult$$0;

  public RemarkCancelablePackageResult$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult remarkCancelablePackageResult) {
    remarkCancelablePackageResult$$0 = remarkCancelablePackageResult;
  }

  /**
   * Starts a fresh identity set, so repeated references are only collapsed within this one write.
   */
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(remarkCancelablePackageResult$$0, parcel, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult remarkCancelablePackageResult, final android.os.Parcel parcel, final int flags, final Set<Integer> identitySet) {
    // System.identityHashCode gives 0 for null, so a null result is written as 0 followed by -1.
    int identity = System.identityHashCode(remarkCancelablePackageResult);
    parcel.writeInt(identity);
    // An instance already written is referenced by its identity only.
    if (identitySet .contains(identity)) {
      return;
    }
    // Recorded before any fields are written, so any later reference to this same object within
    // this write emits only its identity.
    identitySet .add(identity);
    if (remarkCancelablePackageResult == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // A null list is sent as size -1, which read turns back into null; an empty list is sent as
      // 0 and comes back as an empty list.
      if (remarkCancelablePackageResult .dataList == null) {
        parcel.writeInt(-1);
      } else {
        // For example, a two-entry list writes 2, then each entry's identity, flag and seven
        // strings.
        parcel .writeInt(remarkCancelablePackageResult.dataList.size());
        
        for (com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data$$1 : remarkCancelablePackageResult .dataList) {
            com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$Data$$Parcelable.write(data$$1, parcel, flags, identitySet);
        }
      }
      // These three strings belong to the DefaultSSBResponse superclass and must stay in this
      // order to match read.
      parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(remarkCancelablePackageResult));
      parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(remarkCancelablePackageResult));
      parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(remarkCancelablePackageResult));
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult getParcel() {
    return remarkCancelablePackageResult$$0;
  }

  /**
   * Rebuilds a result from the parcel, using identityMap to hand back the same instance for an
   * identity already seen earlier in this read.
   */
  public static com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult read(android.os.Parcel parcel, final Map<Integer, Object> identityMap) {
    com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult remarkCancelablePackageResult$$1;
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      remarkCancelablePackageResult$$1 = (com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult)identityMap .get(identity);
      // A null stored under a nonzero identity means that object is still being built, so the
      // stream refers back into an unfinished instance. Identity 0 stands for a written null and
      // is returned as null.
      if ((remarkCancelablePackageResult$$1) == null && identity != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel .readInt() == -1) {
        remarkCancelablePackageResult$$1 = null;
        identityMap.put(identity, remarkCancelablePackageResult$$1);
      } else {
        // Marks the identity as in progress before construction; the next step replaces the marker
        // with the new instance so later references resolve to it.
        identityMap.put(identity, null);
        com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult remarkCancelablePackageResult$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult();
        identityMap.put(identity, remarkCancelablePackageResult$$2);
        int dataList$$1$$1 = parcel .readInt();
        java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data> dataList$$1 = null;
        // Any negative size, as written for a null list, yields a null list rather than an empty
        // one.
        if (dataList$$1$$1 <= -1) {
          dataList$$1 = null;
        } else {
          // Sized with the count just read. Each entry is read with the same identityMap, so a
          // Data instance shared between positions stays shared.
          dataList$$1 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data>(dataList$$1$$1);
          
          for (int i$$0 = 0; i$$0 < dataList$$1$$1; i$$0++) {
            com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult.Data data$$0 = com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$Data$$Parcelable.read(parcel, identityMap);
            dataList$$1 .add(data$$0);
          }
        }
        remarkCancelablePackageResult$$2 .dataList = dataList$$1;
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(remarkCancelablePackageResult$$2, parcel .readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(remarkCancelablePackageResult$$2, parcel .readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(remarkCancelablePackageResult$$2, parcel .readString());
        remarkCancelablePackageResult$$1 = remarkCancelablePackageResult$$2;
      }
    }
    return remarkCancelablePackageResult$$1;
  }

  public static final Creator$$232 CREATOR = new Creator$$232();

  public static final class Creator$$232 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$$Parcelable> {

    public com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each top-level read starts with an empty identity map, matching the fresh set used by
      // writeToParcel.
      return new com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$$Parcelable[] newArray(int size) {
      return new com.zaltefen.mimo.eservice.network.promotion.model.RemarkCancelablePackageResult$$Parcelable[size];
    }

  }

}
