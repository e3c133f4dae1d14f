/*
 * Writes and reads DiscountStatusResult.Data in a Parcel, both as a standalone Parcelable and as
 * the nested step that DiscountStatusResult$$Parcelable calls with its own shared seen set or map.
 * The layout is identity int, presence flag, two booleans sent as ints, then popupMessage.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DiscountStatusResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<DiscountStatusResult.Data> {

  private DiscountStatusResult.Data data;

  public DiscountStatusResult$Data$$Parcelable(DiscountStatusResult.Data data) {
    this.data = data;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(data, parcel, flags, new HashSet<Integer>());
  }

  public static void write(DiscountStatusResult.Data data, Parcel parcel, int flags,
      Set<Integer> seen) {
    int identity = System.identityHashCode(data);
    parcel.writeInt(identity);
    if (!seen.contains(identity)) {
      seen.add(identity);
      if (data == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Booleans travel as 1 or 0; read treats only 1 as true, so any other int comes back as
        // false.
        parcel.writeInt(data.showDiscountCriteriaRemark ? 1 : 0);
        parcel.writeInt(data.showDiscountPopup ? 1 : 0);
        parcel.writeString(data.popupMessage);
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public DiscountStatusResult.Data getParcel() {
    return data;
  }

  public static DiscountStatusResult.Data read(Parcel parcel, Map<Integer, Object> seen) {
    int identity = parcel.readInt();
    DiscountStatusResult.Data data;
    // For a repeated identity the earlier instance is reused; a null entry under a nonzero
    // identity signals an instance loop and throws, while identity 0 is a repeated null.
    if (seen.containsKey(identity)) {
      data = (DiscountStatusResult.Data) seen.get(identity);
      if (data == null && identity != 0) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel.readInt() == -1) {
        data = null;
        seen.put(identity, data);
      } else {
        seen.put(identity, null);
        data = new DiscountStatusResult.Data();
        seen.put(identity, data);
        // Fields are read in write order: criteria remark, popup flag, then message; changing one
        // side alone shifts every later value.
        data.showDiscountCriteriaRemark = parcel.readInt() == 1;
        data.showDiscountPopup = parcel.readInt() == 1;
        data.popupMessage = parcel.readString();
      }
    }
    return data;
  }

  public static final Creator$$118 CREATOR = new Creator$$118();

  public static final class Creator$$118
      implements Creator<DiscountStatusResult$Data$$Parcelable> {
    @Override public DiscountStatusResult$Data$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with an empty map, so identities never carry across
      // separate parcels.
      return new DiscountStatusResult$Data$$Parcelable(
          read(parcel, new HashMap<Integer, Object>()));
    }

    @Override public DiscountStatusResult$Data$$Parcelable[] newArray(int size) {
      return new DiscountStatusResult$Data$$Parcelable[size];
    }
  }
}
