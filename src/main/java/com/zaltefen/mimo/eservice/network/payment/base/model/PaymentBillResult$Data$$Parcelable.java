/*
 * Parcels PaymentBillResult.Data, which sits between the top-level result and the bill itself.
 * write emits an identity int and a presence flag, then detailTh, the whole PaymentBill subtree
 * inline, status and detailEn. read consumes them in the same sequence. Both hand their shared
 * seen set or map down to the PaymentBill wrapper.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentBillResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult.Data>
{

    private PaymentBillResult.Data data;

    public PaymentBillResult$Data$$Parcelable(PaymentBillResult.Data data) {
        this.data = data;
    }

    @Override
    public PaymentBillResult.Data getParcel() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult.Data data, Parcel parcel, int flags, Set<Integer> seen) {
        int identity = System.identityHashCode(data);
        parcel.writeInt(identity);
        // Reached when this Data instance was already written earlier in the same parcelling; the
        // reader then returns the object it rebuilt the first time.
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeString(data.detailTh);
            // The PaymentBill subtree is written in the middle of Data's fields. For a null
            // paymentBill this adds identity 0 and -1, or only 0 if a null was already written
            // earlier in the same call.
            PaymentBillResult$PaymentBill$$Parcelable.write(data.paymentBill, parcel, flags, seen);
            parcel.writeString(data.status);
            parcel.writeString(data.detailEn);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final PaymentBillResult$Data$$Parcelable.DataParcelCreator CREATOR
        = new PaymentBillResult$Data$$Parcelable.DataParcelCreator();

    public final static class DataParcelCreator
        implements Parcelable.Creator<PaymentBillResult$Data$$Parcelable>
    {


        @Override
        public PaymentBillResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // The wrapper always receives whatever read returns, including null.
            return new PaymentBillResult$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$Data$$Parcelable[] newArray(int size) {
            return new PaymentBillResult$Data$$Parcelable[size];
        }

    }

    public static PaymentBillResult.Data read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult.Data data;
        if (seen.containsKey(identity)) {
            data = (PaymentBillResult.Data)seen.get(identity);
            // A non-zero identity mapped to null cannot be resolved to an object, so read fails
            // instead of returning an empty result.
            if ((data == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                data = null;
                seen.put(identity, null);
            } else {
                // Registered before the nested PaymentBill is read, so any reference back to this
                // Data inside that subtree resolves to the instance being filled.
                seen.put(identity, null);
                data = new PaymentBillResult.Data();
                seen.put(identity, data);
                data.detailTh = parcel.readString();
                // Must be read right after detailTh, because write placed the subtree there.
                PaymentBillResult.PaymentBill paymentBill = PaymentBillResult$PaymentBill$$Parcelable.read(parcel, seen);
                data.paymentBill = paymentBill;
                data.status = parcel.readString();
                data.detailEn = parcel.readString();
            }
        }
        return data;
    }

}
