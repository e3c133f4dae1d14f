/*
 * Moves an IpayCheckStatusResult through an Android Parcel using only the three strings it
 * inherits from DefaultSSBResponse, which are read and set through
 * DefaultSSBResponse$$PackageHelper. write sends the identity hash, a presence flag, then
 * developerMessage, resultCode and resultDescription, and read takes them in that order. The
 * result declares no field of its Data type, so nothing beyond these strings is carried.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IpayCheckStatusResult$$Parcelable
    implements Parcelable, ParcelWrapper<IpayCheckStatusResult> {

  private IpayCheckStatusResult ipayCheckStatusResult;

  public IpayCheckStatusResult$$Parcelable(IpayCheckStatusResult ipayCheckStatusResult) {
    this.ipayCheckStatusResult = ipayCheckStatusResult;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(ipayCheckStatusResult, parcel, flags, new HashSet<Integer>());
  }

  public static void write(IpayCheckStatusResult ipayCheckStatusResult, Parcel parcel, int flags,
      Set<Integer> seen) {
    int identity = System.identityHashCode(ipayCheckStatusResult);
    // The identity goes out before the null check, so a null result writes 0 and then -1 the first
    // time it is seen.
    parcel.writeInt(identity);
    if (!seen.contains(identity)) {
      seen.add(identity);
      if (ipayCheckStatusResult == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // The order developerMessage, resultCode, resultDescription must match the reads below;
        // swapping one side would put one string into another's field.
        parcel.writeString(DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FG$developerMessage(ipayCheckStatusResult));
        parcel.writeString(DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FG$resultCode(ipayCheckStatusResult));
        parcel.writeString(DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FG$resultDescription(ipayCheckStatusResult));
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public IpayCheckStatusResult getParcel() {
    return ipayCheckStatusResult;
  }

  public static IpayCheckStatusResult read(Parcel parcel, Map<Integer, Object> seen) {
    int identity = parcel.readInt();
    IpayCheckStatusResult ipayCheckStatusResult;
    // A match returns the instance already built for that identity; the exception covers an entry
    // still null under a nonzero identity, meaning a loop back into an object that is not yet
    // finished.
    if (seen.containsKey(identity)) {
      ipayCheckStatusResult = (IpayCheckStatusResult) seen.get(identity);
      if (ipayCheckStatusResult == null && identity != 0) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel.readInt() == -1) {
        ipayCheckStatusResult = null;
        seen.put(identity, ipayCheckStatusResult);
      } else {
        // Storing null and then the new instance before reading the strings lets any nested
        // reference to the same identity resolve to this object.
        seen.put(identity, null);
        ipayCheckStatusResult = new IpayCheckStatusResult();
        seen.put(identity, ipayCheckStatusResult);
        DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FS$developerMessage(ipayCheckStatusResult,
                parcel.readString());
        DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FS$resultCode(ipayCheckStatusResult, parcel.readString());
        DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FS$resultDescription(ipayCheckStatusResult,
                parcel.readString());
      }
    }
    return ipayCheckStatusResult;
  }

  public static final Creator$$120 CREATOR = new Creator$$120();

  public static final class Creator$$120 implements Creator<IpayCheckStatusResult$$Parcelable> {
    @Override public IpayCheckStatusResult$$Parcelable createFromParcel(Parcel parcel) {
      // Each call creates a fresh map, so one parcel's identities never affect another's.
      return new IpayCheckStatusResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override public IpayCheckStatusResult$$Parcelable[] newArray(int size) {
      return new IpayCheckStatusResult$$Parcelable[size];
    }
  }
}
