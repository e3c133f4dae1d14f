/*
 * Parcels PaymentBillResult.DiscountRemark: an identity int, a presence flag, and then four
 * strings in the order header EN, message EN, header TH, message TH. write and read follow the
 * same identity protocol as the other wrappers in this package. PaymentBill calls write and read
 * with its own shared seen set or map.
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

public class PaymentBillResult$DiscountRemark$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult.DiscountRemark>
{

    private PaymentBillResult.DiscountRemark discountRemark;

    public PaymentBillResult$DiscountRemark$$Parcelable(PaymentBillResult.DiscountRemark discountRemark) {
        this.discountRemark = discountRemark;
    }

    @Override
    public PaymentBillResult.DiscountRemark getParcel() {
        return discountRemark;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(discountRemark, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult.DiscountRemark discountRemark, Parcel parcel, int flags, Set<Integer> seen) {
        // A null discountRemark has identity 0. The first null in a parcelling writes 0 and -1;
        // any later null in the same call, such as a null paymentDetailType, writes only 0.
        int identity = System.identityHashCode(discountRemark);
        parcel.writeInt(identity);
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (discountRemark == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Each header is written right before its message for one language, English first.
            parcel.writeString(discountRemark.remarkHeaderMessageEn);
            parcel.writeString(discountRemark.remarkMessageEn);
            parcel.writeString(discountRemark.remarkHeaderMessageTh);
            parcel.writeString(discountRemark.remarkMessageTh);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android unparcel the wrapper directly as well as through PaymentBill's nested read.
     */
    public static final PaymentBillResult$DiscountRemark$$Parcelable.DiscountRemarkParcelCreator CREATOR
        = new PaymentBillResult$DiscountRemark$$Parcelable.DiscountRemarkParcelCreator();

    public final static class DiscountRemarkParcelCreator
        implements Parcelable.Creator<PaymentBillResult$DiscountRemark$$Parcelable>
    {


        @Override
        public PaymentBillResult$DiscountRemark$$Parcelable createFromParcel(Parcel parcel) {
            // Starts with an empty map, so the first identity read here always falls through to
            // the presence flag.
            return new PaymentBillResult$DiscountRemark$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$DiscountRemark$$Parcelable[] newArray(int size) {
            return new PaymentBillResult$DiscountRemark$$Parcelable[size];
        }

    }

    /**
     * Reverses write. Continuing the null example, the first 0 is not yet in the map, so the -1 is
     * read and 0 is mapped to null; a later 0 is found in the map and returns null without reading
     * anything more.
     */
    public static PaymentBillResult.DiscountRemark read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult.DiscountRemark discountRemark;
        if (seen.containsKey(identity)) {
            discountRemark = (PaymentBillResult.DiscountRemark)seen.get(identity);
            // Identity 0 is exempt, because a mapped null is the expected result for a null
            // reference.
            if ((discountRemark == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                discountRemark = null;
                seen.put(identity, null);
            } else {
                // The placeholder occupies the identity slot until the next line stores the real
                // object.
                seen.put(identity, null);
                discountRemark = new PaymentBillResult.DiscountRemark();
                seen.put(identity, discountRemark);
                // Order matches write: header EN, message EN, header TH, message TH.
                discountRemark.remarkHeaderMessageEn = parcel.readString();
                discountRemark.remarkMessageEn = parcel.readString();
                discountRemark.remarkHeaderMessageTh = parcel.readString();
                discountRemark.remarkMessageTh = parcel.readString();
            }
        }
        return discountRemark;
    }

}
