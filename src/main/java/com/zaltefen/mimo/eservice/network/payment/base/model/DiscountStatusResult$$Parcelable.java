/*
 * Converts a DiscountStatusResult to and from an Android Parcel through static write and read
 * methods that share a record of identities already handled. write emits the object's identity
 * hash, then a -1 or 1 presence flag, then the nested Data through
 * DiscountStatusResult$Data$$Parcelable.write, then three base-response strings. read consumes
 * exactly that order. writeToParcel starts write with a fresh set and CREATOR.createFromParcel
 * starts read with a fresh map, so each top-level call covers one object graph on its own.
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

public class DiscountStatusResult$$Parcelable
    implements Parcelable, ParcelWrapper<DiscountStatusResult> {

  /**
   * The wrapped instance, which may be null; a null writes as flag -1 and reads back as null.
   */
  private DiscountStatusResult discountStatusResult;

  public DiscountStatusResult$$Parcelable(DiscountStatusResult discountStatusResult) {
    this.discountStatusResult = discountStatusResult;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(discountStatusResult, parcel, flags, new HashSet<Integer>());
  }

  public static void write(DiscountStatusResult discountStatusResult, Parcel parcel, int flags,
      Set<Integer> seen) {
    // The identity hash is written first in every case, so a repeated instance costs only this
    // int, and the reader uses the same value as its map key.
    int identity = System.identityHashCode(discountStatusResult);
    parcel.writeInt(identity);
    // When the identity is already in seen, nothing more is written; read then resolves it from
    // its map without reading a flag.
    if (!seen.contains(identity)) {
      seen.add(identity);
      if (discountStatusResult == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Data goes before the three strings, and read must take them in the same order or every
        // later value lands in the wrong field.
        DiscountStatusResult$Data$$Parcelable.write(discountStatusResult.data, parcel, flags, seen);
        parcel.writeString(DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FG$developerMessage(discountStatusResult));
        parcel.writeString(DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FG$resultCode(discountStatusResult));
        parcel.writeString(DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FG$resultDescription(discountStatusResult));
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public DiscountStatusResult getParcel() {
    return discountStatusResult;
  }

  public static DiscountStatusResult read(Parcel parcel, Map<Integer, Object> seen) {
    int identity = parcel.readInt();
    DiscountStatusResult discountStatusResult;
    // A known identity returns the instance already built; a null entry under a nonzero identity
    // means the object is still being built further up, so reading stops with an exception, while
    // identity 0 is the hash of null and passes.
    if (seen.containsKey(identity)) {
      discountStatusResult = (DiscountStatusResult) seen.get(identity);
      if (discountStatusResult == null && identity != 0) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      if (parcel.readInt() == -1) {
        discountStatusResult = null;
        seen.put(identity, discountStatusResult);
      } else {
        // A null placeholder and then the new instance are stored before any field is read, so a
        // nested reference back to this identity resolves to the same object.
        seen.put(identity, null);
        discountStatusResult = new DiscountStatusResult();
        seen.put(identity, discountStatusResult);
        DiscountStatusResult.Data data =
            DiscountStatusResult$Data$$Parcelable.read(parcel, seen);
        discountStatusResult.data = data;
        DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FS$developerMessage(discountStatusResult, parcel.readString());
        DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FS$resultCode(discountStatusResult, parcel.readString());
        DefaultSSBResponse$$PackageHelper
            .accessDefaultSSBResponse$FS$resultDescription(discountStatusResult,
                parcel.readString());
      }
    }
    return discountStatusResult;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final Creator$$117 CREATOR = new Creator$$117();

  public static final class Creator$$117 implements Creator<DiscountStatusResult$$Parcelable> {
    @Override public DiscountStatusResult$$Parcelable createFromParcel(Parcel parcel) {
      return new DiscountStatusResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override public DiscountStatusResult$$Parcelable[] newArray(int size) {
      return new DiscountStatusResult$$Parcelable[size];
    }
  }
}
