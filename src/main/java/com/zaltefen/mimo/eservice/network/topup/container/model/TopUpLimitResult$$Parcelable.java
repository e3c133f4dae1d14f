/*
 * Sends a TopUpLimitResult through an Android Parcel, including its nested Data object and the
 * three strings inherited from DefaultSSBResponse. write and read follow the Parceler layout of
 * identity int, null flag and then fields. The same identity set or map is handed down to
 * TopUpLimitResult$Data$$Parcelable, so a Data instance reached twice within one parcel is stored
 * once. On both sides the Data block comes first and the developerMessage, resultCode and
 * resultDescription strings follow, and that order must stay aligned.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpLimitResult$$Parcelable
  implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult>
{
  /**
   * Wrapped result; null is written as identity 0 then -1 and read back as null.
   */
  private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult topUpLimitResult$$0;

  /**
   * Public static CREATOR that Android reflects on to reconstruct this wrapper.
   */
  public static final Creator$$270 CREATOR = new Creator$$270();

  public TopUpLimitResult$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult topUpLimitResult$$2)
  {
    topUpLimitResult$$0 = topUpLimitResult$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // The empty set created here is shared by the nested Data write, so deduplication spans the
    // whole object graph of this one parcel.
    write(topUpLimitResult$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Emits the identity; for an unseen identity it then writes -1 for null, or 1, the Data block
   * and the three base-class strings. A repeated identity writes only the identity int.
   */
  public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult topUpLimitResult$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0)
  {
    int identity$$0 = System.identityHashCode(topUpLimitResult$$1);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
      identitySet$$0.add(Integer.valueOf(identity$$0));
      if (topUpLimitResult$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data data$$0 = topUpLimitResult$$1.data;
        // Passing identitySet through lets the Data writer record its own identity in the same
        // collection. A null data writes 0 then -1 inside this block, unless a null identity was
        // already recorded, in which case only 0 is written.
        com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult$Data$$Parcelable.write(data$$0, parcel$$1, flags, identitySet$$0);
        // These strings are written after the Data block, matching the read order below.
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(topUpLimitResult$$1));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(topUpLimitResult$$1));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(topUpLimitResult$$1));
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult getParcel()
  {
    return topUpLimitResult$$0;
  }

  /**
   * Returns the instance already mapped for a known identity; otherwise it checks the null flag
   * and builds a new result, reading Data before the strings.
   */
  public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(Integer.valueOf(identity$$1))) {
      // A null entry under a nonzero identity marks an object still being constructed, which the
      // reader refuses to resolve. Identity 0 is null itself and is allowed.
      if (identityMap$$1.get(Integer.valueOf(identity$$1)) == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult)identityMap$$1.get(Integer.valueOf(identity$$1));
    }
    if (parcel$$3.readInt() == -1) {
      identityMap$$1.put(Integer.valueOf(identity$$1), null);
      return null;
    }
    // Registering the new result before reading Data lets a nested reference to this same identity
    // resolve to it instead of looping.
    identityMap$$1.put(Integer.valueOf(identity$$1), null);
    com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult topUpLimitResult$$3 = new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult();
    identityMap$$1.put(Integer.valueOf(identity$$1), topUpLimitResult$$3);
    // Shares identityMap with the Data reader, so the Data's identity is matched against
    // everything read so far in this parcel.
    com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data data$$1 = com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult$Data$$Parcelable.read(parcel$$3, identityMap$$1);
    topUpLimitResult$$3.data = data$$1;
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(topUpLimitResult$$3, parcel$$3.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(topUpLimitResult$$3, parcel$$3.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(topUpLimitResult$$3, parcel$$3.readString());
    return topUpLimitResult$$3;
  }

  public static final class Creator$$270
    implements Parcelable.Creator<TopUpLimitResult$$Parcelable>
  {
    public TopUpLimitResult$$Parcelable createFromParcel(Parcel in)
    {
      // A new map per unparcel keeps identities scoped to one parcel.
      return new TopUpLimitResult$$Parcelable(TopUpLimitResult$$Parcelable.read(in, new HashMap<Integer, Object>()));
    }

    public TopUpLimitResult$$Parcelable[] newArray(int size)
    {
      return new TopUpLimitResult$$Parcelable[size];
    }
  }
}
