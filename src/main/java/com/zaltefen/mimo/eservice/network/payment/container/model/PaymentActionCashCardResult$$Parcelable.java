/*
 * Moves a PaymentActionCashCardResult into and out of an Android Parcel for Parceler. The class
 * has no fields of its own, so after the identity and presence flag only the three
 * DefaultSSBResponse strings are written, through the helper accessors. writeToParcel and
 * createFromParcel each start a new identity set or map. These let a reference seen again be
 * reduced to its identity and restored as the same instance.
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

public class PaymentActionCashCardResult$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentActionCashCardResult>
{

  public static final Creator$$145 CREATOR = new Creator$$145();
  private PaymentActionCashCardResult param;

  public PaymentActionCashCardResult$$Parcelable(PaymentActionCashCardResult param$java) {
    param = param$java;
  }

  public void writeToParcel(Parcel parcel$java, int flags) {
    write((PaymentActionCashCardResult) param , parcel$java, flags, new HashSet<Integer>());
  }

  public static void write(PaymentActionCashCardResult param$java, Parcel parcel$java, int flags$java, Set<Integer> identitySet$java) {
    // identityHashCode(null) is 0, so a null result is written as 0 then -1. read turns that back
    // into null and maps key 0 to null.
    int identity = System.identityHashCode(param$java);
    parcel$java.writeInt(identity);
    // A repeated object is written as its identity only. That stays readable because read returns
    // the instance it mapped earlier.
    if (identitySet$java.contains(identity))
    {
      return;
    }
    identitySet$java.add(identity);
    if (param$java == null) {
      parcel$java.writeInt(-1);
    } else {
      parcel$java.writeInt(1);
      // The three strings are written as developerMessage, resultCode, resultDescription. read
      // must set them in this same order or the values swap.
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(param$java));
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(param$java));
      parcel$java.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(param$java));
    }
  }

  public int describeContents() {
    return 0;
  }

  public PaymentActionCashCardResult getParcel() {
    return param;
  }

  public static PaymentActionCashCardResult read(Parcel parcel$java, Map<Integer, Object> identityMap$java) {
    int identity = parcel$java.readInt();
    PaymentActionCashCardResult param$java;
    if (identityMap$java.containsKey(identity)) {
      param$java = ((PaymentActionCashCardResult) identityMap$java.get(identity));
      // A null entry under a nonzero key means the object is still being read, which is a loop.
      // Identity 0 stands for null and is returned without error.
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
    // The null placeholder before construction is what lets the check above detect a loop. The
    // real instance then replaces it.
    identityMap$java.put(identity, null);
    param$java = new PaymentActionCashCardResult();
    identityMap$java.put(identity, param$java);
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(param$java, parcel$java.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(param$java, parcel$java.readString());
    DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(param$java, parcel$java.readString());
    return param$java;
  }

  public final static class Creator$$145
      implements Parcelable.Creator<PaymentActionCashCardResult$$Parcelable>
  {


    /**
     * A new map per call means identities are resolved only inside this one parcel.
     */
    public PaymentActionCashCardResult$$Parcelable createFromParcel(Parcel parcel$java) {
      return new PaymentActionCashCardResult$$Parcelable(read(parcel$java, new HashMap<Integer, Object>()));
    }

    public PaymentActionCashCardResult$$Parcelable[] newArray(int size) {
      return new PaymentActionCashCardResult$$Parcelable[size] ;
    }

  }

}
