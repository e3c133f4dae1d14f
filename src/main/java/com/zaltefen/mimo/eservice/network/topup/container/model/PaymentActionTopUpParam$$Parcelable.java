/*
 * Lets a PaymentActionTopUpParam travel through an Android Parcel by writing and reading its
 * amount, idCard and payTo strings in a fixed order. writeToParcel and the CREATOR's
 * createFromParcel each start an empty identity collection and pass it to the static write and
 * read methods. Those methods key every instance by System.identityHashCode, so a repeated
 * reference is written once and comes back as the same object. read must consume exactly the
 * sequence that write produced.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentActionTopUpParam$$Parcelable
  implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam>
{
  /**
   * The wrapped instance. It may be null, in which case the parcel holds identity 0 followed by
   * the -1 null marker.
   */
  private com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam paymentActionTopUpParam$$0;

  /**
   * Android looks up this public static field by name to rebuild the wrapper on the receiving
   * side.
   */
  public static final Creator$$268 CREATOR = new Creator$$268();

  public PaymentActionTopUpParam$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam paymentActionTopUpParam$$2)
  {
    paymentActionTopUpParam$$0 = paymentActionTopUpParam$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A fresh set per call means identities are only deduplicated within this one parcel write.
    write(paymentActionTopUpParam$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Layout: an identity int, then, only the first time that identity is seen, either -1 for null
   * or 1 followed by the three strings. A later repeat writes the identity int alone.
   */
  public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam paymentActionTopUpParam$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0)
  {
    int identity$$0 = System.identityHashCode(paymentActionTopUpParam$$1);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
      identitySet$$0.add(Integer.valueOf(identity$$0));
      if (paymentActionTopUpParam$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The string order here must match the reads in read, or amount, idCard and payTo would
        // silently trade values.
        parcel$$1.writeString(paymentActionTopUpParam$$1.amount);
        parcel$$1.writeString(paymentActionTopUpParam$$1.idCard);
        parcel$$1.writeString(paymentActionTopUpParam$$1.payTo);
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam getParcel()
  {
    return paymentActionTopUpParam$$0;
  }

  /**
   * Returns the instance already registered for a repeated identity, or builds a new one and
   * registers it before reading its fields.
   */
  public static com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(Integer.valueOf(identity$$1))) {
      // A null entry under a nonzero identity means that object is still being built, so the
      // reference loops back on itself. Identity 0 is a recorded null (identityHashCode(null) is
      // 0), so a second null simply returns null.
      if (identityMap$$1.get(Integer.valueOf(identity$$1)) == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam)identityMap$$1.get(Integer.valueOf(identity$$1));
    }
    if (parcel$$3.readInt() == -1) {
      identityMap$$1.put(Integer.valueOf(identity$$1), null);
      return null;
    }

    // A placeholder goes in first, then the real instance, so any later reference to this identity
    // during the same read resolves to it.
    identityMap$$1.put(Integer.valueOf(identity$$1), null);
    com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam paymentActionTopUpParam$$3 = new com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam();
    identityMap$$1.put(Integer.valueOf(identity$$1), paymentActionTopUpParam$$3);
    paymentActionTopUpParam$$3.amount = parcel$$3.readString();
    paymentActionTopUpParam$$3.idCard = parcel$$3.readString();
    paymentActionTopUpParam$$3.payTo = parcel$$3.readString();
    return paymentActionTopUpParam$$3;
  }

  public static final class Creator$$268
    implements Parcelable.Creator<PaymentActionTopUpParam$$Parcelable>
  {
    public PaymentActionTopUpParam$$Parcelable createFromParcel(Parcel in)
    {
      return new PaymentActionTopUpParam$$Parcelable(PaymentActionTopUpParam$$Parcelable.read(in, new HashMap<Integer, Object>()));
    }

    public PaymentActionTopUpParam$$Parcelable[] newArray(int size)
    {
      return new PaymentActionTopUpParam$$Parcelable[size];
    }
  }
}
