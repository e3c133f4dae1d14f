/*
 * Flattens a PaymentActionIPayResult.Data into a Parcel and rebuilds it. This happens either on
 * its own through writeToParcel and the Creator, or nested inside the result's record through the
 * static write and read, which use the caller's identity set and map. A record is the identity
 * hash, then -1 for null, or 1 followed by the paymentPage string.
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

public class PaymentActionIPayResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentActionIPayResult.Data>
{

    private PaymentActionIPayResult.Data data$$0;
    public static final Creator$$148 CREATOR = new Creator$$148();

    public PaymentActionIPayResult$Data$$Parcelable(PaymentActionIPayResult.Data data$$2) {
        data$$0 = data$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new HashSet());
    }

    /**
     * The result wrapper calls this with its own set, so a Data instance already emitted in the
     * same parcel is written as its id only.
     */
    public static void write(PaymentActionIPayResult.Data data$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int id = System.identityHashCode(data$$1);
        parcel$$1 .writeInt(id);
        if (identitySet$$0 .contains(id)) {
            return;
        }
        identitySet$$0 .add(id);
        // A null Data writes id 0 and -1, which read turns back into a null data field on the
        // result.
        if (data$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // paymentPage is the only field carried, and a null string is restored as null.
            parcel$$1 .writeString(data$$1 .paymentPage);
        }
    }

    public int describeContents() {
        return 0;
    }

    public PaymentActionIPayResult.Data getParcel() {
        return data$$0;
    }

    public static PaymentActionIPayResult.Data read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        PaymentActionIPayResult.Data data$$3;
        int id = parcel$$3 .readInt();
        // A known id is a back-reference. A null value is accepted there only for id 0; otherwise
        // the object is still being built and an exception is thrown.
        if (identityMap$$1 .containsKey(id)) {
            data$$3 = (PaymentActionIPayResult.Data)identityMap$$1 .get(id);
            if ((data$$3 == null)&&(id!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$3;
        }
        if (parcel$$3 .readInt() == -1) {
            data$$3 = null;
            identityMap$$1 .put(id, data$$3);
            return data$$3;
        } else {
            // The null placeholder is swapped for the new instance before paymentPage is read,
            // following the same pattern as the result wrapper.
            identityMap$$1 .put(id, null);
            com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult.Data data$$4 = new com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult.Data();
            identityMap$$1 .put(id, data$$4);
            data$$4 .paymentPage = parcel$$3 .readString();
            data$$3 = data$$4;
            return data$$3;
        }
    }

    public static final class Creator$$148
        implements Parcelable.Creator<PaymentActionIPayResult$Data$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public PaymentActionIPayResult$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh map per standalone unparcel keeps ids from one parcel separate from another.
            return new PaymentActionIPayResult$Data$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        public PaymentActionIPayResult$Data$$Parcelable[] newArray(int size) {
            return new PaymentActionIPayResult$Data$$Parcelable[size] ;
        }

    }

}
