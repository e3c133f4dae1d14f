/*
 * Moves a PaymentActionAmexParam into and out of an Android Parcel for Parceler. writeToParcel
 * calls the static write with a new identity set. CREATOR.createFromParcel calls the static read
 * with a new identity map. Both track objects by System.identityHashCode, so a repeated reference
 * is written once and restored as the same instance. The parcel holds the identity, then a 1 or -1
 * presence flag, then ten strings, and read must take them in the order write emits them.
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

public class PaymentActionAmexParam$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentActionAmexParam>
{

  /**
   * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
   * parcel.
   */
  public static final Creator$$143 CREATOR = new Creator$$143();
  private PaymentActionAmexParam param;

  public PaymentActionAmexParam$$Parcelable(PaymentActionAmexParam param$java) {
    param = param$java;
  }

  public void writeToParcel(Parcel parcel$java, int flags) {
    write((PaymentActionAmexParam) param , parcel$java, flags, new HashSet<Integer>());
  }

  public static void write(PaymentActionAmexParam param$java, Parcel parcel$java, int flags$java, Set<Integer> identitySet$java) {
    // For a null param identityHashCode returns 0, so null is written as 0 followed by -1. A
    // second null written with the same set is written as 0 alone.
    int identity = System.identityHashCode(param$java);
    parcel$java.writeInt(identity);
    // An object already in the set gets only its identity here. read then returns the instance it
    // stored under that key.
    if (identitySet$java.contains(identity))
    {
      return;
    }
    identitySet$java.add(identity);
    if (param$java == null) {
      parcel$java.writeInt(-1);
    } else {
      parcel$java.writeInt(1);
      parcel$java.writeString(param$java.amount);
      parcel$java.writeString(param$java.cardHolderName);
      parcel$java.writeString(param$java.cardId);
      parcel$java.writeString(param$java.expiredDate);
      parcel$java.writeString(param$java.invoiceType);
      parcel$java.writeString(param$java.payTo);
      parcel$java.writeString(param$java.cardNumber);
      // The last three strings are the developerMessage, resultCode and resultDescription values
      // of the DefaultSSBResponse base, taken through the helper accessors. read restores them
      // through the matching accessors in this same order.
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(param$java));
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(param$java));
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(param$java));
    }
  }

  public int describeContents() {
    return 0;
  }

  public PaymentActionAmexParam getParcel() {
    return param;
  }

  public static PaymentActionAmexParam read(Parcel parcel$java, Map<Integer, Object> identityMap$java) {
    int identity = parcel$java.readInt();
    PaymentActionAmexParam param$java;
    if (identityMap$java.containsKey(identity)) {
      param$java = ((PaymentActionAmexParam) identityMap$java.get(identity));
      // A key mapped to null with a nonzero identity means that object is still being built, which
      // is a reference loop. Identity 0 is an earlier null and is returned as null.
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
    // Storing the null placeholder first means a nested read of this identity hits the loop check.
    // It is replaced by the real instance before any field is read.
    identityMap$java.put(identity, null);
    param$java = new PaymentActionAmexParam();
    identityMap$java.put(identity, param$java);
    // Swapping any two reads, or any two writes, shifts every later string into the wrong field.
    param$java.amount = parcel$java.readString();
    param$java.cardHolderName = parcel$java.readString();
    param$java.cardId = parcel$java.readString();
    param$java.expiredDate = parcel$java.readString();
    param$java.invoiceType = parcel$java.readString();
    param$java.payTo = parcel$java.readString();
    param$java.cardNumber = parcel$java.readString();
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(param$java, parcel$java.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(param$java, parcel$java.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(param$java, parcel$java.readString());
    return param$java;
  }

  public final static class Creator$$143
      implements Parcelable.Creator<PaymentActionAmexParam$$Parcelable>
  {


    public PaymentActionAmexParam$$Parcelable createFromParcel(Parcel parcel$java) {
      // Each top-level unparcel starts with an empty map, so shared references are matched only
      // within one parcel.
      return new PaymentActionAmexParam$$Parcelable(read(parcel$java, new HashMap<Integer, Object>()));
    }

    public PaymentActionAmexParam$$Parcelable[] newArray(int size) {
      return new PaymentActionAmexParam$$Parcelable[size] ;
    }

  }

}
