/*
 * Writes a PrepaidPostpaidPackageInfo.ServiceName into an android.os.Parcel and rebuilds it. The
 * record is the identity int, a null marker and the single serviceName string. The Data wrapper
 * calls write and read for each element of vasList with its identity set or map, so the same
 * ServiceName object listed twice is written in full once. writeToParcel and CREATOR start new
 * identity state for a standalone parcel.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PrepaidPostpaidPackageInfo$ServiceName$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName>
{

  /**
   * The wrapped entry, returned as the same reference by getParcel.
   */
  private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName$$0;

  public static final Creator$$227 CREATOR = new Creator$$227();

  public PrepaidPostpaidPackageInfo$ServiceName$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName$$2) {
    this.serviceName$$0 = serviceName$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new identity set for this write.
    write(serviceName$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName$$1, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(serviceName$$1);
    // The identity is written first, including 0 for a null element in vasList.
    parcel$$1.writeInt(identity$$0);
    // an instance that was already written is referenced by its identity only
    if (identitySet$$0 .contains(identity$$0)) {
      return;
    }
    identitySet$$0 .add(identity$$0);
    if (serviceName$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // The only field. A null string is carried by Parcel and read back as null.
      parcel$$1.writeString(serviceName$$1 .serviceName);
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName getParcel() {
    return serviceName$$0;
  }

  public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName) identityMap$$1 .get(identity$$1);
      // Identity 0 is a repeated null. A null under another identity means no finished entry
      // exists for it, so reading stops.
      if (serviceName$$4 == null && identity$$1 != 0) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return serviceName$$4;
    } else {
      if (parcel$$2.readInt() == -1) {
        identityMap$$1 .put(identity$$1, null);
        return null;
      } else {
        // a null entry marks the instance as being built
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName serviceName$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo.ServiceName();
        // The entry is stored before its string is read, keeping later identity-only references
        // pointing at this object.
        identityMap$$1 .put(identity$$1, serviceName$$3);
        serviceName$$3 .serviceName = parcel$$2 .readString();
        return serviceName$$3;
      }
    }
  }

  public static final class Creator$$227
      implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable>
  {

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A new identity map per top-level read.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo$ServiceName$$Parcelable[size];
    }

  }

}
