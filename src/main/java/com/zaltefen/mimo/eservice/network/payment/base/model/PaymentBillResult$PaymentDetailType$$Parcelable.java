/*
 * Parcels PaymentBillResult.PaymentDetailType, which holds two lists of PaymentDetail. write emits
 * an identity int and a presence flag, then the 3G list followed by the 2G list. Each list is a
 * count, or -1 for null, followed by that many PaymentDetail records. read rebuilds both lists in
 * the same order. The seen set or map is shared with every entry, so one detail object referenced
 * from both lists comes back as a single shared instance.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentBillResult$PaymentDetailType$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult.PaymentDetailType>
{

    private PaymentBillResult.PaymentDetailType paymentDetailType;

    public PaymentBillResult$PaymentDetailType$$Parcelable(PaymentBillResult.PaymentDetailType paymentDetailType) {
        this.paymentDetailType = paymentDetailType;
    }

    @Override
    public PaymentBillResult.PaymentDetailType getParcel() {
        return paymentDetailType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentDetailType, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult.PaymentDetailType paymentDetailType, Parcel parcel, int flags, Set<Integer> seen) {
        int identity = System.identityHashCode(paymentDetailType);
        parcel.writeInt(identity);
        // Already written in this parcelling, so only the identity marks it.
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (paymentDetailType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The 3G list goes first even though payment2GDetailsList is declared first; read
            // depends on this order.
            if (paymentDetailType.payment3GDetailsList == null) {
                parcel.writeInt(-1);
            } else {
                // Example: a 3G list with two entries and a null 2G list produce 2, then two
                // detail records, then -1.
                parcel.writeInt(paymentDetailType.payment3GDetailsList.size());
                for (PaymentBillResult.PaymentDetail paymentDetail : paymentDetailType.payment3GDetailsList) {
                    PaymentBillResult$PaymentDetail$$Parcelable.write(paymentDetail, parcel, flags, seen);
                }
            }
            // The same encoding applies to the 2G list: -1 when null, otherwise the size followed
            // by the records.
            if (paymentDetailType.payment2GDetailsList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(paymentDetailType.payment2GDetailsList.size());
                for (PaymentBillResult.PaymentDetail paymentDetail : paymentDetailType.payment2GDetailsList) {
                    // A null entry inside a list is written through the same wrapper as identity
                    // 0, so nulls survive inside the list.
                    PaymentBillResult$PaymentDetail$$Parcelable.write(paymentDetail, parcel, flags, seen);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final PaymentBillResult$PaymentDetailType$$Parcelable.PaymentDetailTypeParcelCreator CREATOR
        = new PaymentBillResult$PaymentDetailType$$Parcelable.PaymentDetailTypeParcelCreator();

    public final static class PaymentDetailTypeParcelCreator
        implements Parcelable.Creator<PaymentBillResult$PaymentDetailType$$Parcelable>
    {


        @Override
        public PaymentBillResult$PaymentDetailType$$Parcelable createFromParcel(Parcel parcel) {
            // The wrapper holds whatever read returns, including null.
            return new PaymentBillResult$PaymentDetailType$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$PaymentDetailType$$Parcelable[] newArray(int size) {
            return new PaymentBillResult$PaymentDetailType$$Parcelable[size];
        }

    }

    /**
     * Reads the two lists back, 3G before 2G, using the counts that write emitted.
     */
    public static PaymentBillResult.PaymentDetailType read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult.PaymentDetailType paymentDetailType;
        if (seen.containsKey(identity)) {
            paymentDetailType = (PaymentBillResult.PaymentDetailType)seen.get(identity);
            // Identity 0 is the only identity allowed to map to null.
            if ((paymentDetailType == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                paymentDetailType = null;
                seen.put(identity, null);
            } else {
                // The container is registered before its entries are read, so each entry is read
                // with the container already in seen.
                seen.put(identity, null);
                paymentDetailType = new PaymentBillResult.PaymentDetailType();
                seen.put(identity, paymentDetailType);
                int payment3GCount = parcel.readInt();
                ArrayList<PaymentBillResult.PaymentDetail> list3g;
                // A negative count can only be the -1 null marker, so the list stays null; a count
                // of 0 produces an empty list.
                if (payment3GCount<0) {
                    list3g = null;
                } else {
                    // Capacity is taken from the count that was read.
                    list3g = new ArrayList<PaymentBillResult.PaymentDetail>(payment3GCount);
                    for (int payment3GIndex = 0; (payment3GIndex<payment3GCount); payment3GIndex ++) {
                        PaymentBillResult.PaymentDetail paymentDetail = PaymentBillResult$PaymentDetail$$Parcelable.read(parcel, seen);
                        list3g.add(paymentDetail);
                    }
                }
                paymentDetailType.payment3GDetailsList = list3g;
                // This count follows directly after the last 3G entry in the stream.
                int payment2GCount = parcel.readInt();
                ArrayList<PaymentBillResult.PaymentDetail> list2g;
                if (payment2GCount<0) {
                    list2g = null;
                } else {
                    list2g = new ArrayList<PaymentBillResult.PaymentDetail>(payment2GCount);
                    // Example: a count of 1 reads one PaymentDetail. If its identity was already
                    // seen in the 3G loop, the same object is added here.
                    for (int payment2GIndex = 0; (payment2GIndex<payment2GCount); payment2GIndex ++) {
                        PaymentBillResult.PaymentDetail paymentDetail = PaymentBillResult$PaymentDetail$$Parcelable.read(parcel, seen);
                        list2g.add(paymentDetail);
                    }
                }
                // Assigned only after every 2G entry is read, mirroring the order in write.
                paymentDetailType.payment2GDetailsList = list2g;
            }
        }
        return paymentDetailType;
    }

}
