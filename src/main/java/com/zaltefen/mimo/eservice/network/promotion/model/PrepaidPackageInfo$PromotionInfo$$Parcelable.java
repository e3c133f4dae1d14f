/*
 * Writes and rebuilds a PrepaidPackageInfo.PromotionInfo, the leaf of the promotion tree, as five
 * strings. It uses the same record layout as the other wrappers: identity hash, then a -1 or 1
 * marker, then fields. It uses the hash set or map passed in by the group wrapper, so a repeated
 * item is stored once.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidPackageInfo$PromotionInfo$$Parcelable implements Parcelable, ParcelWrapper<PrepaidPackageInfo.PromotionInfo> {
  
  private PrepaidPackageInfo.PromotionInfo promotionInfo;
  
  public PrepaidPackageInfo$PromotionInfo$$Parcelable(PrepaidPackageInfo.PromotionInfo promotionInfo) {
    this.promotionInfo = promotionInfo;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(promotionInfo, parcel, flags, new HashSet<Integer>());
  }
  
  public static void write(PrepaidPackageInfo.PromotionInfo promotionInfo, Parcel parcel, int flags, Set<Integer> set) {
    // A null item hashes to 0 and writes 0 then -1; a later null in the same graph writes only 0.
    int hash = System.identityHashCode(promotionInfo);
    parcel.writeInt(hash);
    if (set.contains(hash)) {
      return;
    }
    set.add(hash);
    if (promotionInfo == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The order promotionName, serviceDate, remain, applyDate, billCycle differs from the field
      // declaration order, and read must match it.
      parcel.writeString(promotionInfo.promotionName);
      parcel.writeString(promotionInfo.serviceDate);
      parcel.writeString(promotionInfo.remain);
      parcel.writeString(promotionInfo.applyDate);
      parcel.writeString(promotionInfo.billCycle);
    }
  }
  
  @Override
  public PrepaidPackageInfo.PromotionInfo getParcel() {
    return promotionInfo;
  }
  
  /**
   * Android uses this static CREATOR field to rebuild the wrapper; createFromParcel reads with a
   * fresh map.
   */
  public static final Creator$$220 CREATOR = new Creator$$220();
  
  public static final class Creator$$220 implements Parcelable.Creator<PrepaidPackageInfo$PromotionInfo$$Parcelable> {
    @Override
    public PrepaidPackageInfo$PromotionInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new PrepaidPackageInfo$PromotionInfo$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }
    
    @Override
    public PrepaidPackageInfo$PromotionInfo$$Parcelable[] newArray(int size) {
      return new PrepaidPackageInfo$PromotionInfo$$Parcelable[size];
    }
  }
  
  public static PrepaidPackageInfo.PromotionInfo read(Parcel parcel, Map<Integer, Object> map) {
    PrepaidPackageInfo.PromotionInfo promotionInfo;
    {
      int hash = parcel.readInt();
      if (map.containsKey(hash)) {
        promotionInfo = (PrepaidPackageInfo.PromotionInfo) map.get(hash);
        // Stops with ParcelerRuntimeException when a nonzero hash maps to null, meaning the item
        // was referenced before it finished building.
        if (promotionInfo == null && hash != 0) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      } else if (parcel.readInt() == -1) {
        promotionInfo = null;
        map.put(hash, null);
      } else {
        // The instance goes into the map before its strings are read, replacing the null
        // placeholder.
        map.put(hash, null);
        promotionInfo = new PrepaidPackageInfo.PromotionInfo();
        map.put(hash, promotionInfo);
        promotionInfo.promotionName = parcel.readString();
        promotionInfo.serviceDate = parcel.readString();
        promotionInfo.remain = parcel.readString();
        promotionInfo.applyDate = parcel.readString();
        promotionInfo.billCycle = parcel.readString();
      }
    }
    return promotionInfo;
  }
}
