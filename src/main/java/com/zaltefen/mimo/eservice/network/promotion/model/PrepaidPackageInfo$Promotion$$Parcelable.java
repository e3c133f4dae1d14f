/*
 * Writes and rebuilds a PrepaidPackageInfo.Promotion. It is called from the PrepaidPackageInfo
 * wrapper with that wrapper's shared hash set or map, or directly through CREATOR. Its record
 * holds detailTh, the group list, summaryInternet, status and detailEn, in that order. Each list
 * element is handed to PrepaidPackageInfo$PromotionGroup$$Parcelable with the same set or map, so
 * objects shared anywhere in the tree stay deduplicated.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidPackageInfo$Promotion$$Parcelable implements Parcelable, ParcelWrapper<PrepaidPackageInfo.Promotion> {
  
  private PrepaidPackageInfo.Promotion promotion;
  
  public PrepaidPackageInfo$Promotion$$Parcelable(PrepaidPackageInfo.Promotion promotion) {
    this.promotion = promotion;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(promotion, parcel, flags, new HashSet<Integer>());
  }
  
  public static void write(PrepaidPackageInfo.Promotion promotion, Parcel parcel, int flags, Set<Integer> set) {
    int hash = System.identityHashCode(promotion);
    parcel.writeInt(hash);
    // An already written promotion leaves only its hash, which read resolves from the map.
    if (set.contains(hash)) {
      return;
    }
    set.add(hash);
    if (promotion == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeString(promotion.detailTh);
      // The list is prefixed by its size, or by -1 for null, so read can tell null from empty. A
      // null list writes -1 and reads back null, an empty list writes 0 and reads back an empty
      // ArrayList, and two groups write 2 followed by two group records.
      if (promotion.promotionList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(promotion.promotionList.size());
        for (PrepaidPackageInfo.PromotionGroup prepaidPackageInfoPromotionGroup : promotion.promotionList) {
          PrepaidPackageInfo$PromotionGroup$$Parcelable.write(prepaidPackageInfoPromotionGroup, parcel, flags, set);
        }
      }
      parcel.writeString(promotion.summaryInternet);
      parcel.writeString(promotion.status);
      parcel.writeString(promotion.detailEn);
    }
  }
  
  @Override
  public PrepaidPackageInfo.Promotion getParcel() {
    return promotion;
  }
  
  public static final Creator$$218 CREATOR = new Creator$$218();
  
  public static final class Creator$$218 implements Parcelable.Creator<PrepaidPackageInfo$Promotion$$Parcelable> {
    @Override
    public PrepaidPackageInfo$Promotion$$Parcelable createFromParcel(Parcel parcel) {
      return new PrepaidPackageInfo$Promotion$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }
    
    @Override
    public PrepaidPackageInfo$Promotion$$Parcelable[] newArray(int size) {
      return new PrepaidPackageInfo$Promotion$$Parcelable[size];
    }
  }
  
  public static PrepaidPackageInfo.Promotion read(Parcel parcel, Map<Integer, Object> map) {
    PrepaidPackageInfo.Promotion promotion;
    {
      int hash = parcel.readInt();
      if (map.containsKey(hash)) {
        promotion = (PrepaidPackageInfo.Promotion) map.get(hash);
        // Throws when a nonzero hash maps to the null placeholder, meaning the promotion is
        // referenced while it is still unbuilt.
        if (promotion == null && hash != 0) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      } else if (parcel.readInt() == -1) {
        promotion = null;
        map.put(hash, null);
      } else {
        // The instance is registered before the groups are read, so a back-reference to it
        // resolves to this object.
        map.put(hash, null);
        promotion = new PrepaidPackageInfo.Promotion();
        map.put(hash, promotion);
        promotion.detailTh = parcel.readString();
        int int1 = parcel.readInt();
        List<PrepaidPackageInfo.PromotionGroup> list;
        // Any negative count, not only -1, gives a null list.
        if (int1 < 0) {
          list = null;
        } else {
          // The count sizes the list and drives the loop. Each group read advances the parcel past
          // its own record before the strings after the list are read.
          list = new ArrayList<PrepaidPackageInfo.PromotionGroup>(int1);
          for (int int2 = 0; int2 < int1; int2++) {
            PrepaidPackageInfo.PromotionGroup prepaidPackageInfoPromotionGroup = PrepaidPackageInfo$PromotionGroup$$Parcelable.read(parcel, map);
            list.add(prepaidPackageInfoPromotionGroup);
          }
        }
        promotion.promotionList = list;
        promotion.summaryInternet = parcel.readString();
        promotion.status = parcel.readString();
        promotion.detailEn = parcel.readString();
      }
    }
    return promotion;
  }
}
