/*
 * Writes a PrepaidPostpaidPackageInfo.IswopRemainingSummary into an android.os.Parcel and rebuilds
 * it. The record is the identity int, a null marker, the itemList size and strings, then title.
 * Unlike the other list fields, the items are plain strings written inline, with no per-element
 * identity or marker. The Package wrapper calls write and read directly for its
 * iswopRemainingSummary field, passing its identity set or map; writeToParcel and CREATOR are the
 * entry points when the summary is parcelled alone.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary>
{

  /**
   * The wrapped summary, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary iswopRemainingSummary$$0;

  public static final Creator$$231 CREATOR = new Creator$$231();

  public PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary iswopRemainingSummary$$2) {
    this.iswopRemainingSummary$$0 = iswopRemainingSummary$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set, so repeats are detected only within this write.
    write(iswopRemainingSummary$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary iswopRemainingSummary$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(iswopRemainingSummary$$1);
    // Written before the null check, so even an absent summary costs an identity int (0) in the
    // Package record.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (iswopRemainingSummary$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // A null list is written as -1. Otherwise the size is followed by that many strings; for
      // example, ["a","b"] becomes 2, "a", "b".
      if (iswopRemainingSummary$$1 .itemList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(iswopRemainingSummary$$1 .itemList.size());
        for (String string : iswopRemainingSummary$$1 .itemList) {
          // The strings take no part in identity tracking, so an equal string appearing twice is
          // written twice. Parcel's string methods carry null, so a null element comes back as
          // null.
          parcel$$1.writeString(string);
        }
      }
      // title follows the list, and read takes it in the same position.
      parcel$$1.writeString(iswopRemainingSummary$$1 .title);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary getParcel() {
    return iswopRemainingSummary$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary iswopRemainingSummary$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary) identityMap$$1 .get(identity$$1);
      // Identity 0 is the null reference and may repeat. A null under a nonzero identity means no
      // finished object was stored, so reading stops.
      if (iswopRemainingSummary$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return iswopRemainingSummary$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary iswopRemainingSummary$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.IswopRemainingSummary();
        // The summary is stored under its identity before its contents are read.
        identityMap$$1 .put(identity$$1, iswopRemainingSummary$$3);
        int size$$0 = parcel$$2 .readInt();
        java.util.List<String> list$$0;
        // Negative counts restore null; zero gives an empty list.
        if (size$$0 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new java.util.ArrayList<String>(size$$0);
          // Reads exactly the stored number of strings, whatever their values.
          for (int i$$0 = size$$0; i$$0 > 0; i$$0--) {
            String string$$1 = parcel$$2 .readString();
            list$$0 .add(string$$1);
          }
        }
        iswopRemainingSummary$$3 .itemList = list$$0;
        // title is read after every item string. A wrong item count would shift title onto the
        // wrong value.
        iswopRemainingSummary$$3 .title = parcel$$2 .readString();
        return iswopRemainingSummary$$3;
      }
    }
  }

  public static final class Creator$$231
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$IswopRemainingSummary$$Parcelable[size];
    }

  }

}
