/*
 * Moves an IpayCheckStatusParam through an Android Parcel. write records the object's identity
 * hash, a presence flag of -1 or 1, then requestParams. read consumes the same sequence and
 * rebuilds the object, keying a map by identity so a repeated reference comes back as the same
 * instance. writeToParcel and CREATOR each start from an empty set or map.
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

public class IpayCheckStatusParam$$Parcelable
    implements Parcelable, ParcelWrapper<IpayCheckStatusParam> {

  private IpayCheckStatusParam ipayCheckStatusParam;

  public IpayCheckStatusParam$$Parcelable(IpayCheckStatusParam ipayCheckStatusParam) {
    this.ipayCheckStatusParam = ipayCheckStatusParam;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(ipayCheckStatusParam, parcel, flags, new HashSet<Integer>());
  }

  public static void write(IpayCheckStatusParam ipayCheckStatusParam, Parcel parcel, int flags,
      Set<Integer> seen) {
    int identity = System.identityHashCode(ipayCheckStatusParam);
    parcel.writeInt(identity);
    // Only the first sighting of an identity writes the flag and body; a later one leaves just the
    // identity int.
    if (!seen.contains(identity)) {
      seen.add(identity);
      if (ipayCheckStatusParam == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(ipayCheckStatusParam.requestParams);
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public IpayCheckStatusParam getParcel() {
    return ipayCheckStatusParam;
  }

  public static IpayCheckStatusParam read(Parcel parcel, Map<Integer, Object> seen) {
    int identity = parcel.readInt();
    IpayCheckStatusParam ipayCheckStatusParam;
    if (seen.containsKey(identity)) {
      ipayCheckStatusParam = (IpayCheckStatusParam) seen.get(identity);
      // A null entry under a nonzero identity means the object was referenced while still being
      // built, which this reader cannot resolve; identity 0 is the hash written for null, so a
      // repeated null passes.
      if (ipayCheckStatusParam == null && identity != 0) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel.readInt() == -1) {
        ipayCheckStatusParam = null;
        seen.put(identity, ipayCheckStatusParam);
      } else {
        // The placeholder and then the new instance are stored before requestParams is read,
        // keeping the map in step with what write recorded.
        seen.put(identity, null);
        ipayCheckStatusParam = new IpayCheckStatusParam();
        seen.put(identity, ipayCheckStatusParam);
        ipayCheckStatusParam.requestParams = parcel.readString();
      }
    }
    return ipayCheckStatusParam;
  }

  public static final Creator$$119 CREATOR = new Creator$$119();

  public static final class Creator$$119 implements Creator<IpayCheckStatusParam$$Parcelable> {
    @Override public IpayCheckStatusParam$$Parcelable createFromParcel(Parcel parcel) {
      return new IpayCheckStatusParam$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override public IpayCheckStatusParam$$Parcelable[] newArray(int size) {
      return new IpayCheckStatusParam$$Parcelable[size];
    }
  }
}
