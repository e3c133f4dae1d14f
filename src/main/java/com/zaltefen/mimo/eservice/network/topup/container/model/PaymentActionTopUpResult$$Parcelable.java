/*
 * Moves a PaymentActionTopUpResult through an Android Parcel. It copies only the developerMessage,
 * resultCode and resultDescription values held in its DefaultSSBResponse base, reading and writing
 * them through the DefaultSSBResponse$$PackageHelper accessors. writeToParcel and
 * CREATOR.createFromParcel each open an empty identity set or map and delegate to the static write
 * and read methods. Those methods track instances by System.identityHashCode so a shared reference
 * is stored once. The three strings must be read back in the order they were written.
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

public class PaymentActionTopUpResult$$Parcelable
  implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult>
{
  /**
   * The result held by this wrapper and returned unchanged by getParcel; null is allowed and
   * round-trips as null.
   */
  private com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult paymentActionTopUpResult$$0;

  /**
   * Required by the Android Parcelable contract; the system finds it by name when unparcelling.
   */
  public static final Creator$$269 CREATOR = new Creator$$269();

  public PaymentActionTopUpResult$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult paymentActionTopUpResult$$2)
  {
    paymentActionTopUpResult$$0 = paymentActionTopUpResult$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(paymentActionTopUpResult$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Writes the identity first so a reader can tell a back-reference from a new object. Only an
   * unseen identity gets the -1/1 flag and the field strings. Example: writing the same result
   * twice with one set yields identity, 1, three strings for the first call and just identity for
   * the second.
   */
  public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult paymentActionTopUpResult$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0)
  {
    int identity$$0 = System.identityHashCode(paymentActionTopUpResult$$1);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
      identitySet$$0.add(Integer.valueOf(identity$$0));
      // A null result has identity 0, giving the sequence 0, -1.
      if (paymentActionTopUpResult$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The field strings are fetched through helper accessors rather than directly on the
        // result object, and are written in the same order read expects them.
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(paymentActionTopUpResult$$1));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(paymentActionTopUpResult$$1));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(paymentActionTopUpResult$$1));
      }
    }
  }

  /**
   * 0 signals the parcel holds no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult getParcel()
  {
    return paymentActionTopUpResult$$0;
  }

  /**
   * Reads the identity int; if the map already has it, the earlier instance is reused, otherwise
   * the null flag or a new result with its three strings follows.
   */
  public static com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(Integer.valueOf(identity$$1))) {
      // Seeing a null entry for a nonzero identity means the object refers back to itself while
      // still under construction, so reading stops with an exception. Identity 0 stands for null
      // and passes.
      if (identityMap$$1.get(Integer.valueOf(identity$$1)) == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult)identityMap$$1.get(Integer.valueOf(identity$$1));
    }
    if (parcel$$3.readInt() == -1) {
      identityMap$$1.put(Integer.valueOf(identity$$1), null);
      return null;
    }

    // Mapping the identity to null, then to the new object before the strings are read, keeps a
    // self-reference resolvable during construction.
    identityMap$$1.put(Integer.valueOf(identity$$1), null);
    com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult paymentActionTopUpResult$$3 = new com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult();
    identityMap$$1.put(Integer.valueOf(identity$$1), paymentActionTopUpResult$$3);
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(paymentActionTopUpResult$$3, parcel$$3.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(paymentActionTopUpResult$$3, parcel$$3.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(paymentActionTopUpResult$$3, parcel$$3.readString());
    return paymentActionTopUpResult$$3;
  }

  public static final class Creator$$269
    implements Parcelable.Creator<PaymentActionTopUpResult$$Parcelable>
  {
    public PaymentActionTopUpResult$$Parcelable createFromParcel(Parcel in)
    {
      // Each unparcel uses its own empty map, so identities from separate parcels never collide.
      return new PaymentActionTopUpResult$$Parcelable(PaymentActionTopUpResult$$Parcelable.read(in, new HashMap<Integer, Object>()));
    }

    public PaymentActionTopUpResult$$Parcelable[] newArray(int size)
    {
      return new PaymentActionTopUpResult$$Parcelable[size];
    }
  }
}
