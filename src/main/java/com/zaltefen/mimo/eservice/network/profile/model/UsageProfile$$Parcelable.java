/*
 * Converts a UsageProfile to and from an Android Parcel and wraps it so it can be passed wherever
 * a Parcelable is expected. writeToParcel starts write with an empty identity set. write records
 * the object's identity hash, then either a null marker or the nested Usage followed by the
 * inherited response fields in a fixed order. The Creator starts read with an empty identity map,
 * and read consumes the same sequence in the same order, so any change to the write order must be
 * made in read as well. The identity set and map are handed on to UsageProfile$Usage$$Parcelable,
 * so a repeated instance is written once and rebuilt once.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UsageProfile$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.profile.model.UsageProfile>
{

  /**
   * The wrapped profile, which may be null; in that case write emits only identity 0 followed by
   * the -1 marker.
   */
  private com.zaltefen.mimo.eservice.network.profile.model.UsageProfile usageProfile$$0;

  /**
   * Android looks up this static CREATOR to rebuild wrappers from a Parcel.
   */
  public static final Creator$$165 CREATOR = new Creator$$165();

  public UsageProfile$$Parcelable(
      com.zaltefen.mimo.eservice.network.profile.model.UsageProfile usageProfile)
  {
    usageProfile$$0 = usageProfile;
  }

  @Override
public int describeContents()
  {
    // Returns 0 because only ints and strings are written, with no file descriptors.
    return 0;
  }

  @Override
public void writeToParcel(Parcel parcel$$4, int flags)
  {
    // A fresh set per top-level write means identities recorded while writing other parcels cannot
    // cause this object to be skipped.
    write(usageProfile$$0, parcel$$4, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.profile.model.UsageProfile usageProfile$$2, Parcel parcel$$5, int flags, Set<Integer> identitySet)
  {
    // System.identityHashCode(null) is 0, so a null profile is written as 0 followed by -1.
    int identity = System.identityHashCode(usageProfile$$2);
    parcel$$5.writeInt(identity);
    // An instance already in the set gets only its identity int; read then resolves it from the
    // map instead of reading a body.
    if (!identitySet.contains(identity)) {
      identitySet.add(identity);
      if (usageProfile$$2 == null) {
        parcel$$5.writeInt(-1);
      } else {
        parcel$$5.writeInt(1);
        com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage usage$$1 = usageProfile$$2.usage;
        // Usage goes first and shares identitySet, so its bytes sit between the null marker and
        // detailTh.
        UsageProfile$Usage$$Parcelable.write(usage$$1, parcel$$5, flags, identitySet);
        // The inherited DefaultResponse fields are reached through the package helper; these
        // writes must stay in the same order as the FS setter calls in read.
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(usageProfile$$2));
        // Booleans are stored as 1 or 0, and read turns only 1 back into true.
        parcel$$5.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(usageProfile$$2) ? 1 : 0);
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(usageProfile$$2));
        parcel$$5.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(usageProfile$$2) ? 1 : 0);
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(usageProfile$$2));
        parcel$$5.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(usageProfile$$2));
      }
    }
  }

  @Override
public com.zaltefen.mimo.eservice.network.profile.model.UsageProfile getParcel() {
    return usageProfile$$0;
  }

  public static final class Creator$$165
      implements android.os.Parcelable.Creator<UsageProfile$$Parcelable>
  {


    @Override
public UsageProfile$$Parcelable[] newArray(int size)
    {
      return new UsageProfile$$Parcelable[size];
    }

    @Override
public UsageProfile$$Parcelable createFromParcel(Parcel parcel$$7)
    {
      // Each incoming parcel gets its own identity map, so instances from other parcels are never
      // reused.
      return new UsageProfile$$Parcelable(read(parcel$$7, new HashMap<Integer, Object>()));
    }
  }

  public static com.zaltefen.mimo.eservice.network.profile.model.UsageProfile read(Parcel parcel$$8, Map<Integer, Object> identityMap)
  {
    int identity = parcel$$8.readInt();
    com.zaltefen.mimo.eservice.network.profile.model.UsageProfile usageProfile$$1;
    // A stored non-null value is a finished instance and is returned as it is. A stored null with
    // identity 0 is a real null reference, for example a second null profile, and is also
    // returned. A stored null with a nonzero identity is the in-progress placeholder, which means
    // the parcel points back at an object that is still being built, so read throws.
    if (identityMap.containsKey(identity)) {
      usageProfile$$1 = (com.zaltefen.mimo.eservice.network.profile.model.UsageProfile)identityMap.get(identity);
      if ((usageProfile$$1 == null) && (identity != 0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return usageProfile$$1;
      }
    } else {
      // -1 marks a null reference; any other value means a body follows.
      int nullMarker = parcel$$8.readInt();
      if (nullMarker == -1) {
        usageProfile$$1 = null;
        identityMap.put(identity, usageProfile$$1);
      } else {
        // The null placeholder marks this identity as in progress. It is replaced by the real
        // object before any nested read, so a back-reference from Usage resolves to this instance.
        identityMap.put(identity, null);
        usageProfile$$1 = new com.zaltefen.mimo.eservice.network.profile.model.UsageProfile();
        identityMap.put(identity, usageProfile$$1);
        com.zaltefen.mimo.eservice.network.profile.model.UsageProfile usageProfile$$2 = usageProfile$$1;
        // Usage is read before the string fields to match its position in write, and it shares the
        // same identity map.
        com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage usage$$3 = UsageProfile$Usage$$Parcelable.read(parcel$$8, identityMap);
        usageProfile$$2.usage = usage$$3;
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(usageProfile$$1, parcel$$8.readString());
        // Any int other than 1 is read as false.
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(usageProfile$$1, parcel$$8.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(usageProfile$$1, parcel$$8.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(usageProfile$$1, parcel$$8.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(usageProfile$$1, parcel$$8.readString());
      }
    }
    // The result is null when the marker was -1, and otherwise the fully populated profile.
    return usageProfile$$1;
  }
}
