/*
 * Converts a UsageProfile.Usage to and from an Android Parcel using the same identity and
 * null-marker scheme as the UsageProfile wrapper, which calls write and read directly with its own
 * shared set and map. After the identity int and marker, the six string fields are written in a
 * fixed order. read must take them back in exactly that order.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UsageProfile$Usage$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage>
{

  /**
   * The wrapped Usage, which may be null.
   */
  private com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage usage$$0;

  public static final Creator$$166 CREATOR = new Creator$$166();

  public UsageProfile$Usage$$Parcelable(
      com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage usage)
  {
    usage$$0 = usage;
  }

  @Override
public int describeContents()
  {
    return 0;
  }

  @Override
public void writeToParcel(Parcel parcel$$3, int flags)
  {
    // A new identity set means nothing is skipped when a Usage is parcelled on its own.
    write(usage$$0, parcel$$3, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage usage$$2, Parcel parcel$$4, int flags, Set<Integer> identitySet)
  {
    // A null Usage hashes to 0 and is written as 0, -1.
    int identity = System.identityHashCode(usage$$2);
    parcel$$4.writeInt(identity);
    // Repeats of an instance already in the set carry only the identity, and read returns the
    // stored object for them.
    if (!identitySet.contains(identity)) {
      identitySet.add(identity);
      if (usage$$2 == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        String remainBalance = usage$$2.remainBalance;
        // Strings are written with writeString, which keeps nulls, so unset fields read back as
        // null.
        parcel$$4.writeString(remainBalance);
        String remainTimeEn = usage$$2.remainTimeEn;
        parcel$$4.writeString(remainTimeEn);
        String remainTimeTh = usage$$2.remainTimeTh;
        parcel$$4.writeString(remainTimeTh);
        String remainTimeAmount = usage$$2.remainTimeAmount;
        parcel$$4.writeString(remainTimeAmount);
        String detail = usage$$2.detail;
        parcel$$4.writeString(detail);
        String status = usage$$2.status;
        parcel$$4.writeString(status);
      }
    }
  }

  @Override
public com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage getParcel() {
    return usage$$0;
  }

  public static final class Creator$$166
      implements android.os.Parcelable.Creator<UsageProfile$Usage$$Parcelable>
  {


    @Override
public UsageProfile$Usage$$Parcelable[] newArray(int size)
    {
      return new UsageProfile$Usage$$Parcelable[size];
    }

    @Override
public UsageProfile$Usage$$Parcelable createFromParcel(Parcel parcel$$6)
    {
      return new UsageProfile$Usage$$Parcelable(read(parcel$$6, new HashMap<Integer, Object>()));
    }
  }

  public static com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage read(Parcel parcel$$7, Map<Integer, Object> identityMap)
  {
    int identity = parcel$$7.readInt();
    com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage usage$$1;
    if (identityMap.containsKey(identity)) {
      usage$$1 = (com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage)identityMap.get(identity);
      // A stored null with a nonzero identity is the in-progress placeholder and is treated as an
      // unresolvable loop. Identity 0 stands for a null reference and is returned as null.
      if ((usage$$1 == null) && (identity != 0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return usage$$1;
      }
    } else {
      int nullMarker = parcel$$7.readInt();
      if (nullMarker == -1) {
        usage$$1 = null;
        identityMap.put(identity, usage$$1);
      } else {
        // The placeholder comes before construction and is then overwritten by the new instance
        // before its fields are read.
        identityMap.put(identity, null);
        usage$$1 = new com.zaltefen.mimo.eservice.network.profile.model.UsageProfile.Usage();
        identityMap.put(identity, usage$$1);
        // The reads follow the write order: remainBalance, remainTimeEn, remainTimeTh,
        // remainTimeAmount, detail, status.
        usage$$1.remainBalance = parcel$$7.readString();
        usage$$1.remainTimeEn = parcel$$7.readString();
        usage$$1.remainTimeTh = parcel$$7.readString();
        usage$$1.remainTimeAmount = parcel$$7.readString();
        usage$$1.detail = parcel$$7.readString();
        usage$$1.status = parcel$$7.readString();
      }
    }
    return usage$$1;
  }
}
