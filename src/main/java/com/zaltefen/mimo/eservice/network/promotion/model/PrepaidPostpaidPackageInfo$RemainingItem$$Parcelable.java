/*
 * Writes a PrepaidPostpaidPackageInfo.RemainingItem into an android.os.Parcel and rebuilds it. The
 * record is only the identity int, a null marker, expiryNote and description, with no nested
 * objects. The RemainingDetailGroup wrapper calls write and read for each item, passing its
 * identity set or map, so an item object repeated across groups is written in full once.
 * writeToParcel and CREATOR start new identity state when an item is parcelled alone.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem>
{

  /**
   * The wrapped item, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem$$0;

  public static final Creator$$229 CREATOR = new Creator$$229();

  public PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem$$2) {
    this.remainingItem$$0 = remainingItem$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set for this single write.
    write(remainingItem$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(remainingItem$$1);
    // The identity comes first, even for null (0), because read always takes this int before
    // anything else.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (remainingItem$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // expiryNote precedes description, and read assigns them in the same order. Swapping either
      // side alone would exchange the two values.
      parcel$$1.writeString(remainingItem$$1 .expiryNote);
      parcel$$1.writeString(remainingItem$$1 .description);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem getParcel() {
    return remainingItem$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem) identityMap$$1 .get(identity$$1);
      // Identity 0 is null and may repeat. A null under another identity means no finished item
      // exists for it, so reading stops.
      if (remainingItem$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return remainingItem$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem remainingItem$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.RemainingItem();
        // The item is stored under its identity before its strings are read, as in every wrapper
        // here.
        identityMap$$1 .put(identity$$1, remainingItem$$3);
        remainingItem$$3 .expiryNote = parcel$$2 .readString();
        remainingItem$$3 .description = parcel$$2 .readString();
        // After the two strings the stream is positioned at the parent's next value.
        return remainingItem$$3;
      }
    }
  }

  public static final class Creator$$229
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$RemainingItem$$Parcelable[size];
    }

  }

}
