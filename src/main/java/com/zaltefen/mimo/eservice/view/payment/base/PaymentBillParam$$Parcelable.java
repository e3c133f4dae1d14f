/*
 * Wraps a PaymentBillParam so it can travel in a Bundle or Parcel, writing and reading its eleven
 * String fields in one fixed order. Each record starts with the object's identity hash, then -1
 * for null or 1 followed by the fields. write skips the body for an identity already in its set,
 * and read returns the object already mapped to a seen identity, so a shared reference is written
 * once and restored as one object. The fragments reach it through Parcels.wrap and Parcels.unwrap,
 * and CREATOR rebuilds it when Android unparcels.
 */
package com.zaltefen.mimo.eservice.view.payment.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentBillParam$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam>
{


    private com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam paymentBillParam$$0;


    public PaymentBillParam$$Parcelable(com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam paymentBillParam$$2)
    {
        paymentBillParam$$0 = paymentBillParam$$2;
    }


    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0)
    {
        write(paymentBillParam$$0, parcel$$0, flags$$0, new HashSet<Integer>());
    }


    public static void write(com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam paymentBillParam$$1, android.os.Parcel parcel$$1, int flags$$1, Set<Integer> identitySet$$0)
    {
        // System.identityHashCode(null) is 0, so a null parameter is written as identity 0
        // followed by -1.
        int identity$$0 = System.identityHashCode(paymentBillParam$$1);
        parcel$$1.writeInt(identity$$0);
        // A repeated identity writes only the int, and read must then find that identity in its
        // map; the set lives for a single writeToParcel call.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (paymentBillParam$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // The order here must match read exactly; a field added to PaymentBillParam needs
                // a write and a read at the same position, or every later string shifts.
                parcel$$1.writeString(paymentBillParam$$1.amount);
                parcel$$1.writeString(paymentBillParam$$1.channelKey);
                parcel$$1.writeString(paymentBillParam$$1.cardTypeValue);
                parcel$$1.writeString(paymentBillParam$$1.cardTypeKey);
                parcel$$1.writeString(paymentBillParam$$1.mobileNumber);
                parcel$$1.writeString(paymentBillParam$$1.invoiceNumber);
                parcel$$1.writeString(paymentBillParam$$1.bonusLogInId);
                parcel$$1.writeString(paymentBillParam$$1.businessType);
                parcel$$1.writeString(paymentBillParam$$1.channelValue);
                parcel$$1.writeString(paymentBillParam$$1.checkflag);
                parcel$$1.writeString(paymentBillParam$$1.status);
            }
        }
    }


    @Override
    public int describeContents()
    {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }


    @Override
    public com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam getParcel()
    {
        return paymentBillParam$$0;
    }


    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$294 CREATOR = new Creator$$294();


    public static final class Creator$$294 implements Parcelable.Creator<com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam$$Parcelable createFromParcel(android.os.Parcel parcel$$2)
        {
            // Every top-level read starts with an empty identity map, matching the fresh set used
            // by writeToParcel.
            return new com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }


        @Override
        public com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam$$Parcelable[] newArray(int size)
        {
            return new com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam$$Parcelable[size];
        }

    }


    public static com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam read(android.os.Parcel parcel$$3, Map<Integer, Object> identityMap$$0)
    {
        com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam paymentBillParam$$3;
        int identity$$1 = parcel$$3.readInt();
        // A seen identity means the body was not written again, so the stored object is reused.
        if (identityMap$$0.containsKey(identity$$1)) {
            paymentBillParam$$3 = (com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam) identityMap$$0.get(identity$$1);
            // A mapped null with a non-zero identity means that object is still being built, which
            // signals a reference cycle; identity 0 mapped to null is the ordinary null case.
            if ((paymentBillParam$$3 == null) && (identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$3.readInt() == -1) {
                paymentBillParam$$3 = null;
                identityMap$$0.put(identity$$1, null);
            } else {
                // Marks the identity as in progress before construction so the cycle check above
                // can detect it.
                identityMap$$0.put(identity$$1, null);
                com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam paymentBillParam$$4 = new com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam();
                // Registered before the fields are read so a nested reference to the same identity
                // resolves to this instance.
                identityMap$$0.put(identity$$1, paymentBillParam$$4);
                // Strings are read in the same order write uses; a null string written earlier
                // reads back as null.
                paymentBillParam$$4.amount = parcel$$3.readString();
                paymentBillParam$$4.channelKey = parcel$$3.readString();
                paymentBillParam$$4.cardTypeValue = parcel$$3.readString();
                paymentBillParam$$4.cardTypeKey = parcel$$3.readString();
                paymentBillParam$$4.mobileNumber = parcel$$3.readString();
                paymentBillParam$$4.invoiceNumber = parcel$$3.readString();
                paymentBillParam$$4.bonusLogInId = parcel$$3.readString();
                paymentBillParam$$4.businessType = parcel$$3.readString();
                paymentBillParam$$4.channelValue = parcel$$3.readString();
                paymentBillParam$$4.checkflag = parcel$$3.readString();
                paymentBillParam$$4.status = parcel$$3.readString();
                paymentBillParam$$3 = paymentBillParam$$4;
            }
        }
        return paymentBillParam$$3;
    }

}
