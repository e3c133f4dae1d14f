/*
 * Moves a PaymentActionCashCardParam into and out of an Android Parcel for Parceler. write emits
 * the object's identity hash, a 1 or -1 presence flag, then cashCardNo and payTo. read takes the
 * same sequence and rebuilds the object. The identity set and map are created new in writeToParcel
 * and createFromParcel, so a repeated reference is written once and restored as the same instance.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentActionCashCardParam$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentActionCashCardParam>
{

  public static final Creator$$144 CREATOR = new Creator$$144();
  private PaymentActionCashCardParam param;

  public PaymentActionCashCardParam$$Parcelable(PaymentActionCashCardParam param$java) {
    param = param$java;
  }

  public void writeToParcel(Parcel parcel$java, int flags) {
    write((PaymentActionCashCardParam) param , parcel$java, flags, new HashSet<Integer>());
  }

  public static void write(PaymentActionCashCardParam param$java, Parcel parcel$java, int flags$java, Set<Integer> identitySet$java) {
    int identity = System.identityHashCode(param$java);
    parcel$java.writeInt(identity);
    // An object already written gets only its identity. Null has identity 0 and is written as 0
    // then -1.
    if (identitySet$java.contains(identity))
    {
      return;
    }
    identitySet$java.add(identity);
    if (param$java == null) {
      parcel$java.writeInt(-1);
    } else {
      parcel$java.writeInt(1);
      // Only two strings are written because this class does not extend DefaultSSBResponse. read
      // must take them in this same order.
      parcel$java.writeString(param$java.cashCardNo);
      parcel$java.writeString(param$java.payTo);
    }
  }

  public int describeContents() {
    return 0;
  }

  public PaymentActionCashCardParam getParcel() {
    return param;
  }

  public static PaymentActionCashCardParam read(Parcel parcel$java, Map<Integer, Object> identityMap$java) {
    int identity = parcel$java.readInt();
    PaymentActionCashCardParam param$java;
    if (identityMap$java.containsKey(identity)) {
      param$java = ((PaymentActionCashCardParam) identityMap$java.get(identity));
      // Null under a nonzero key marks an object still being built, which is a reference loop. Key
      // 0 is a plain null and is returned as such.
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
    // The placeholder goes in first so a recursive read of this identity is caught. It is then
    // replaced by the real instance before the fields are filled.
    identityMap$java.put(identity, null);
    param$java = new PaymentActionCashCardParam();
    identityMap$java.put(identity, param$java);
    param$java.cashCardNo = parcel$java.readString();
    param$java.payTo = parcel$java.readString();
    return param$java;
  }

  public final static class Creator$$144
      implements Parcelable.Creator<PaymentActionCashCardParam$$Parcelable>
  {


    public PaymentActionCashCardParam$$Parcelable createFromParcel(Parcel parcel$java) {
      return new PaymentActionCashCardParam$$Parcelable(read(parcel$java, new HashMap<Integer, Object>()));
    }

    public PaymentActionCashCardParam$$Parcelable[] newArray(int size) {
      return new PaymentActionCashCardParam$$Parcelable[size] ;
    }

  }

}
