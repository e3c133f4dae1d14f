/*
 * Moves a PaymentActionIPayParam into and out of an Android Parcel for Parceler. write emits the
 * identity hash, a 1 or -1 presence flag, four own strings (amount, cardType, invoiceType, payTo)
 * and then the three DefaultSSBResponse strings. read takes that exact sequence and rebuilds the
 * object. The identity set used in writing and the map used in reading are new per top-level call,
 * so a repeated reference is stored once and restored as one instance.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentActionIPayParam$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentActionIPayParam>
{

  public static final Creator$$146 CREATOR = new Creator$$146();
  private PaymentActionIPayParam param;

  public PaymentActionIPayParam$$Parcelable(PaymentActionIPayParam param$java) {
    param = param$java;
  }

  public void writeToParcel(Parcel parcel$java, int flags) {
    write((PaymentActionIPayParam) param , parcel$java, flags, new HashSet<Integer>());
  }

  public static void write(PaymentActionIPayParam param$java, Parcel parcel$java, int flags$java, Set<Integer> identitySet$java) {
    // identityHashCode(null) is 0, so null becomes 0 then -1, and a second null with the same set
    // becomes 0 alone.
    int identity = System.identityHashCode(param$java);
    parcel$java.writeInt(identity);
    // Already written objects stop after their identity. read maps that key to the instance it
    // built earlier.
    if (identitySet$java.contains(identity))
    {
      return;
    }
    identitySet$java.add(identity);
    if (param$java == null) {
      parcel$java.writeInt(-1);
    } else {
      parcel$java.writeInt(1);
      // Seven strings follow in a fixed order. read assigns them in the same order, so a change on
      // one side must be made on the other.
      parcel$java.writeString(param$java.amount);
      parcel$java.writeString(param$java.cardType);
      parcel$java.writeString(param$java.invoiceType);
      parcel$java.writeString(param$java.payTo);
      // The base values come from DefaultSSBResponse through the helper accessors rather than from
      // fields of this class.
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(param$java));
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(param$java));
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(param$java));
    }
  }

  public int describeContents() {
    return 0;
  }

  public PaymentActionIPayParam getParcel() {
    return param;
  }

  public static PaymentActionIPayParam read(Parcel parcel$java, Map<Integer, Object> identityMap$java) {
    int identity = parcel$java.readInt();
    PaymentActionIPayParam param$java;
    if (identityMap$java.containsKey(identity)) {
      param$java = ((PaymentActionIPayParam) identityMap$java.get(identity));
      // Null under a nonzero identity means the object is still under construction, which is a
      // loop, so reading stops. Identity 0 is a stored null and is returned.
      if (((param$java == null)&&(identity!= 0))) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return param$java;
      }
    }
    if (parcel$java.readInt() == (-1)) {
      param$java = null;
      identityMap$java.put(identity, null);
      return param$java;
    }
    // The placeholder makes a nested read of this identity hit the loop check. The real instance
    // replaces it before any string is read.
    identityMap$java.put(identity, null);
    param$java = new PaymentActionIPayParam();
    identityMap$java.put(identity, param$java);
    // amount comes back exactly as parcelled, so commas already removed by setAmount stay removed.
    param$java.amount = parcel$java.readString();
    param$java.cardType = parcel$java.readString();
    param$java.invoiceType = parcel$java.readString();
    param$java.payTo = parcel$java.readString();
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(param$java, parcel$java.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(param$java, parcel$java.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(param$java, parcel$java.readString());
    return param$java;
  }

  public final static class Creator$$146
      implements Parcelable.Creator<PaymentActionIPayParam$$Parcelable>
  {


    public PaymentActionIPayParam$$Parcelable createFromParcel(Parcel parcel$java) {
      // Every top-level unparcel gets an empty map, so identities from other parcels do not match.
      return new PaymentActionIPayParam$$Parcelable(read(parcel$java, new HashMap<Integer, Object>()));
    }

    public PaymentActionIPayParam$$Parcelable[] newArray(int size) {
      return new PaymentActionIPayParam$$Parcelable[size] ;
    }

  }

}
