/*
 * Writes and rebuilds a PrepaidPackageInfo.PromotionGroup as its type string followed by its list
 * of PrepaidPackageInfo.PromotionInfo items. It is reached from the Promotion wrapper's list loop,
 * shares that call's hash set or map, and passes them on to
 * PrepaidPackageInfo$PromotionInfo$$Parcelable for each item. write and read must agree on this
 * order: the list is the record's last field, and nothing but the count marks where it ends.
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

public class PrepaidPackageInfo$PromotionGroup$$Parcelable implements Parcelable, ParcelWrapper<PrepaidPackageInfo.PromotionGroup> {
  
  private PrepaidPackageInfo.PromotionGroup promotionGroup;
  
  public PrepaidPackageInfo$PromotionGroup$$Parcelable(PrepaidPackageInfo.PromotionGroup promotionGroup) {
    this.promotionGroup = promotionGroup;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new set here means repeats are tracked only inside this group's own graph.
    write(promotionGroup, parcel, flags, new HashSet<Integer>());
  }
  
  public static void write(PrepaidPackageInfo.PromotionGroup promotionGroup, Parcel parcel, int flags, Set<Integer> set) {
    int hash = System.identityHashCode(promotionGroup);
    parcel.writeInt(hash);
    // A group already written keeps only its hash; the reader returns the instance it stored under
    // that hash.
    if (set.contains(hash)) {
      return;
    }
    set.add(hash);
    if (promotionGroup == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeString(promotionGroup.type);
      // -1 stands for a null list, and any other value is the item count; for three items the
      // parcel holds 3 and then three item records.
      if (promotionGroup.promotionList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(promotionGroup.promotionList.size());
        for (PrepaidPackageInfo.PromotionInfo prepaidPackageInfoPromotionInfo : promotionGroup.promotionList) {
          PrepaidPackageInfo$PromotionInfo$$Parcelable.write(prepaidPackageInfoPromotionInfo, parcel, flags, set);
        }
      }
    }
  }
  
  @Override
  public PrepaidPackageInfo.PromotionGroup getParcel() {
    return promotionGroup;
  }
  
  public static final Creator$$219 CREATOR = new Creator$$219();
  
  public static final class Creator$$219 implements Parcelable.Creator<PrepaidPackageInfo$PromotionGroup$$Parcelable> {
    @Override
    public PrepaidPackageInfo$PromotionGroup$$Parcelable createFromParcel(Parcel parcel) {
      return new PrepaidPackageInfo$PromotionGroup$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }
    
    @Override
    public PrepaidPackageInfo$PromotionGroup$$Parcelable[] newArray(int size) {
      return new PrepaidPackageInfo$PromotionGroup$$Parcelable[size];
    }
  }
  
  /**
   * Returns one of three things: the mapped instance for a known hash, null after a -1 marker, or
   * a new group with type and list read in write's order.
   */
  public static PrepaidPackageInfo.PromotionGroup read(Parcel parcel, Map<Integer, Object> map) {
    PrepaidPackageInfo.PromotionGroup promotionGroup;
    {
      int hash = parcel.readInt();
      if (map.containsKey(hash)) {
        promotionGroup = (PrepaidPackageInfo.PromotionGroup) map.get(hash);
        // A null stored under a nonzero hash means the group is still being built, which stops
        // reading with ParcelerRuntimeException.
        if (promotionGroup == null && hash != 0) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      } else if (parcel.readInt() == -1) {
        promotionGroup = null;
        map.put(hash, null);
      } else {
        // The null placeholder is replaced at once by the new instance, which is then visible to
        // the item reads below.
        map.put(hash, null);
        promotionGroup = new PrepaidPackageInfo.PromotionGroup();
        map.put(hash, promotionGroup);
        promotionGroup.type = parcel.readString();
        int int1 = parcel.readInt();
        List<PrepaidPackageInfo.PromotionInfo> list;
        // A negative count restores a null list; zero gives an empty ArrayList.
        if (int1 < 0) {
          list = null;
        } else {
          list = new ArrayList<PrepaidPackageInfo.PromotionInfo>(int1);
          for (int int2 = 0; int2 < int1; int2++) {
            PrepaidPackageInfo.PromotionInfo prepaidPackageInfoPromotionInfo = PrepaidPackageInfo$PromotionInfo$$Parcelable.read(parcel, map);
            list.add(prepaidPackageInfoPromotionInfo);
          }
        }
        promotionGroup.promotionList = list;
      }
    }
    return promotionGroup;
  }
}
