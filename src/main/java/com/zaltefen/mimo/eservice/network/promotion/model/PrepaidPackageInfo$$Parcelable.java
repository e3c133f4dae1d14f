/*
 * Flattens a PrepaidPackageInfo into an Android Parcel and rebuilds it, passing its nested
 * promotion to PrepaidPackageInfo$Promotion$$Parcelable, which in turn calls the group and info
 * wrappers. Each object record starts with its identity hash. The writer threads one Set of hashes
 * through every nested call, and the reader threads one Map from hash to instance, so an object
 * met twice is written once and read back as the same instance. read must consume values in
 * exactly the order write produced them, so any field that is added or moved has to change both
 * methods together.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidPackageInfo$$Parcelable implements Parcelable, ParcelWrapper<PrepaidPackageInfo> {
  
  /**
   * The wrapped object, handed in by the constructor or rebuilt through CREATOR; it may be null,
   * and getParcel returns it as is.
   */
  private PrepaidPackageInfo prepaidPackageInfo;
  
  public PrepaidPackageInfo$$Parcelable(PrepaidPackageInfo prepaidPackageInfo) {
    this.prepaidPackageInfo = prepaidPackageInfo;
  }
  
  @Override
  public int describeContents() {
    // Zero reports that the written data holds no file descriptors or other special objects.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new empty set for each top-level write means repeats are only detected within this one
    // object graph.
    write(prepaidPackageInfo, parcel, flags, new HashSet<Integer>());
  }
  
  /**
   * Writes one record: the identity hash, then, if the object was not already written, a presence
   * marker and the fields. The shared set is how nested writers know what has been written before.
   */
  public static void write(PrepaidPackageInfo prepaidPackageInfo, Parcel parcel, int flags, Set<Integer> set) {
    int hash = System.identityHashCode(prepaidPackageInfo);
    parcel.writeInt(hash);
    // A hash already in the set writes nothing more, so the reader finds it in its map and reuses
    // that instance. For example, a null reference hashes to 0: the first null writes 0 and -1,
    // and a second null in the same graph writes only 0.
    if (set.contains(hash)) {
      return;
    }
    set.add(hash);
    // -1 marks null so read returns null; 1 means the fields follow.
    if (prepaidPackageInfo == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The nested promotion goes first and uses the same set, so its whole record lies between
      // the marker and the DefaultResponse fields that follow.
      PrepaidPackageInfo$Promotion$$Parcelable.write(prepaidPackageInfo.promotion, parcel, flags, set);
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidPackageInfo));
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidPackageInfo)?1:0);
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidPackageInfo));
      parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidPackageInfo)?1:0);
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidPackageInfo));
      parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidPackageInfo));
    }
  }
  
  @Override
  public PrepaidPackageInfo getParcel() {
    return prepaidPackageInfo;
  }
  
  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final Creator$$217 CREATOR = new Creator$$217();
  
  public static final class Creator$$217 implements Parcelable.Creator<PrepaidPackageInfo$$Parcelable> {
    @Override
    public PrepaidPackageInfo$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with an empty hash-to-instance map.
      return new PrepaidPackageInfo$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }
    
    @Override
    public PrepaidPackageInfo$$Parcelable[] newArray(int size) {
      return new PrepaidPackageInfo$$Parcelable[size];
    }
  }
  
  /**
   * Reads one record made by write and returns one of three things: the existing instance for a
   * hash seen before, null after a -1 marker, or a new object filled field by field.
   */
  public static PrepaidPackageInfo read(Parcel parcel, Map<Integer, Object> map) {
    PrepaidPackageInfo prepaidPackageInfo;
    {
      int hash = parcel.readInt();
      if (map.containsKey(hash)) {
        prepaidPackageInfo = (PrepaidPackageInfo) map.get(hash);
        // A null entry under a nonzero hash means the instance was still being built, so reading
        // cannot continue. A 0 hash with a null entry is the repeated-null case and simply returns
        // null.
        if (prepaidPackageInfo == null && hash != 0) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      } else if (parcel.readInt() == -1) {
        prepaidPackageInfo = null;
        map.put(hash, null);
      } else {
        // The instance is registered before its children are read, so a nested record that refers
        // back to it resolves to this same object.
        map.put(hash, null);
        prepaidPackageInfo = new PrepaidPackageInfo();
        map.put(hash, prepaidPackageInfo);
        // Fields come back in the exact order write emitted them; reading one out of order would
        // shift every later value.
        PrepaidPackageInfo.Promotion prepaidPackageInfo$Promotion = PrepaidPackageInfo$Promotion$$Parcelable.read(parcel, map);
        prepaidPackageInfo.promotion = prepaidPackageInfo$Promotion;
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidPackageInfo, parcel.readString());
        // Any int other than 1 reads back as false.
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidPackageInfo, parcel.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidPackageInfo, parcel.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidPackageInfo, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidPackageInfo, parcel.readString());
      }
    }
    return prepaidPackageInfo;
  }
}
