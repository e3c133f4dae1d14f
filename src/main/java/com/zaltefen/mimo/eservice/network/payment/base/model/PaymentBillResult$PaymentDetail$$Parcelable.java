/*
 * Parcels PaymentBillResult.PaymentDetail as an identity int, a presence flag, and five strings in
 * the order balance, endDate, dueDate, invoiceNumber, startDate. write and read keep that order in
 * step. PaymentDetailType calls them for each list entry, passing its shared seen set or map.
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

public class PaymentBillResult$PaymentDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult.PaymentDetail>
{

    private PaymentBillResult.PaymentDetail paymentDetail;

    public PaymentBillResult$PaymentDetail$$Parcelable(PaymentBillResult.PaymentDetail paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    @Override
    public PaymentBillResult.PaymentDetail getParcel() {
        return paymentDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentDetail, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult.PaymentDetail paymentDetail, Parcel parcel, int flags, Set<Integer> seen) {
        int identity = System.identityHashCode(paymentDetail);
        parcel.writeInt(identity);
        // A PaymentDetail placed in both the 3G and 2G lists is written in full the first time and
        // as its identity alone the second time.
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (paymentDetail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Wire order is balance, endDate, dueDate, invoiceNumber, startDate, which is not the
            // declaration order in PaymentDetail; read must follow this list.
            parcel.writeString(paymentDetail.balance);
            parcel.writeString(paymentDetail.endDate);
            parcel.writeString(paymentDetail.dueDate);
            parcel.writeString(paymentDetail.invoiceNumber);
            parcel.writeString(paymentDetail.startDate);
        }
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flattened here.
        return 0;
    }

    public static final PaymentBillResult$PaymentDetail$$Parcelable.PaymentDetailParcelCreator CREATOR
        = new PaymentBillResult$PaymentDetail$$Parcelable.PaymentDetailParcelCreator();

    public final static class PaymentDetailParcelCreator
        implements Parcelable.Creator<PaymentBillResult$PaymentDetail$$Parcelable>
    {


        @Override
        public PaymentBillResult$PaymentDetail$$Parcelable createFromParcel(Parcel parcel) {
            // A standalone unparcel starts with an empty identity map.
            return new PaymentBillResult$PaymentDetail$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$PaymentDetail$$Parcelable[] newArray(int size) {
            return new PaymentBillResult$PaymentDetail$$Parcelable[size];
        }

    }

    /**
     * Reverses write for one entry. When called from the list loops, seen already holds every
     * identity read earlier in the same parcel.
     */
    public static PaymentBillResult.PaymentDetail read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult.PaymentDetail paymentDetail;
        if (seen.containsKey(identity)) {
            paymentDetail = (PaymentBillResult.PaymentDetail)seen.get(identity);
            // Identity 0 mapped to null is an ordinary null entry; any other identity mapped to
            // null aborts the read.
            if ((paymentDetail == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                paymentDetail = null;
                seen.put(identity, null);
            } else {
                // The instance is stored immediately because there are no nested objects to read
                // before it is usable.
                seen.put(identity, null);
                paymentDetail = new PaymentBillResult.PaymentDetail();
                seen.put(identity, paymentDetail);
                // Fields are restored in wire order; null strings stay null.
                paymentDetail.balance = parcel.readString();
                paymentDetail.endDate = parcel.readString();
                paymentDetail.dueDate = parcel.readString();
                paymentDetail.invoiceNumber = parcel.readString();
                paymentDetail.startDate = parcel.readString();
            }
        }
        return paymentDetail;
    }

}
