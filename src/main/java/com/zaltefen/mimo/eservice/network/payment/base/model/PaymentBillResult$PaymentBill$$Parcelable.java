/*
 * Parcels PaymentBillResult.PaymentBill, the largest node in the tree. write emits its strings,
 * two booleans sent as ints, the DiscountRemark subtree, the card list, and finally the
 * PaymentDetailType subtree. read consumes them in that exact sequence. One seen set or map is
 * passed to every nested wrapper, so identities are tracked across the whole bill.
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

public class PaymentBillResult$PaymentBill$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult.PaymentBill>
{

    private PaymentBillResult.PaymentBill paymentBill;

    public PaymentBillResult$PaymentBill$$Parcelable(PaymentBillResult.PaymentBill paymentBill) {
        this.paymentBill = paymentBill;
    }

    @Override
    public PaymentBillResult.PaymentBill getParcel() {
        return paymentBill;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentBill, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult.PaymentBill paymentBill, Parcel parcel, int flags, Set<Integer> seen) {
        int identity = System.identityHashCode(paymentBill);
        parcel.writeInt(identity);
        // A bill already written earlier in this call is represented by its identity alone.
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (paymentBill == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeString(paymentBill.popupPayDiscountMessageEn);
            // DiscountRemark is written second, right after the English popup message, not in
            // declaration order.
            PaymentBillResult$DiscountRemark$$Parcelable.write(paymentBill.discountRemark, parcel, flags, seen);
            parcel.writeString(paymentBill.billingNumber);
            parcel.writeString(paymentBill.mobileNo);
            parcel.writeString(paymentBill.balanceSummary);
            parcel.writeString(paymentBill.popupPayDiscountMessageTh);
            parcel.writeString(paymentBill.remarkEn);
            parcel.writeString(paymentBill.discountDebt);
            parcel.writeString(paymentBill.remarkTh);
            // isPopupPayDiscountAlert is written as 1 for true and 0 for false.
            parcel.writeInt(paymentBill.isPopupPayDiscountAlert ? 1 : 0);
            // -1 marks a null list; an empty list writes size 0, which read restores as an empty
            // ArrayList rather than null.
            if (paymentBill.cardTypeList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(paymentBill.cardTypeList.size());
                for (PaymentBillResult.CardType cardType : paymentBill.cardTypeList) {
                    // Each element goes through the CardType wrapper with the shared set. A null
                    // element writes identity 0, plus -1 only if no null was written before in
                    // this call.
                    PaymentBillResult$CardType$$Parcelable.write(cardType, parcel, flags, seen);
                }
            }
            parcel.writeInt(paymentBill.isShort2gBillingCycle ? 1 : 0);
            parcel.writeString(paymentBill.billcycle);
            parcel.writeString(paymentBill.businessTypePayment);
            parcel.writeString(paymentBill.businessType);
            // The capitalised fields are used as they stand; the order 3g then 2g must match read.
            parcel.writeString(paymentBill.BalanceSummary3g);
            parcel.writeString(paymentBill.BalanceSummary2g);
            // PaymentDetailType is written last, so its two lists end the bill's data in the
            // parcel.
            PaymentBillResult$PaymentDetailType$$Parcelable.write(paymentBill.paymentDetailType, parcel, flags, seen);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final PaymentBillResult$PaymentBill$$Parcelable.PaymentBillParcelCreator CREATOR
        = new PaymentBillResult$PaymentBill$$Parcelable.PaymentBillParcelCreator();

    public final static class PaymentBillParcelCreator
        implements Parcelable.Creator<PaymentBillResult$PaymentBill$$Parcelable>
    {


        @Override
        public PaymentBillResult$PaymentBill$$Parcelable createFromParcel(Parcel parcel) {
            // The result may be null when the parcel carried a null bill.
            return new PaymentBillResult$PaymentBill$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$PaymentBill$$Parcelable[] newArray(int size) {
            return new PaymentBillResult$PaymentBill$$Parcelable[size];
        }

    }

    /**
     * Rebuilds a PaymentBill by reading exactly the sequence that write produced.
     */
    public static PaymentBillResult.PaymentBill read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult.PaymentBill paymentBill;
        if (seen.containsKey(identity)) {
            paymentBill = (PaymentBillResult.PaymentBill)seen.get(identity);
            // Only identity 0 may legitimately map to null.
            if ((paymentBill == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                paymentBill = null;
                seen.put(identity, null);
            } else {
                // The bill is registered before its nested remark, cards and detail lists are
                // read, so references back to it inside them resolve to this instance.
                seen.put(identity, null);
                paymentBill = new PaymentBillResult.PaymentBill();
                seen.put(identity, paymentBill);
                paymentBill.popupPayDiscountMessageEn = parcel.readString();
                PaymentBillResult.DiscountRemark discountRemark = PaymentBillResult$DiscountRemark$$Parcelable.read(parcel, seen);
                paymentBill.discountRemark = discountRemark;
                paymentBill.billingNumber = parcel.readString();
                paymentBill.mobileNo = parcel.readString();
                paymentBill.balanceSummary = parcel.readString();
                paymentBill.popupPayDiscountMessageTh = parcel.readString();
                paymentBill.remarkEn = parcel.readString();
                paymentBill.discountDebt = parcel.readString();
                paymentBill.remarkTh = parcel.readString();
                // Only the value 1 restores true.
                paymentBill.isPopupPayDiscountAlert = parcel.readInt() == 1;
                // Worked example: a written count of 2 is followed by two CardType records, giving
                // a list of 2; a count of -1 gives null, and a count of 0 gives an empty list.
                int cardTypeCount = parcel.readInt();
                ArrayList<PaymentBillResult.CardType> list;
                if (cardTypeCount<0) {
                    list = null;
                } else {
                    // Sized to the count that was read, so the loop adds without resizing.
                    list = new ArrayList<PaymentBillResult.CardType>(cardTypeCount);
                    for (int cardTypeIndex = 0; (cardTypeIndex<cardTypeCount); cardTypeIndex ++) {
                        PaymentBillResult.CardType cardType = PaymentBillResult$CardType$$Parcelable.read(parcel, seen);
                        list.add(cardType);
                    }
                }
                paymentBill.cardTypeList = list;
                paymentBill.isShort2gBillingCycle = parcel.readInt() == 1;
                paymentBill.billcycle = parcel.readString();
                paymentBill.businessTypePayment = parcel.readString();
                paymentBill.businessType = parcel.readString();
                paymentBill.BalanceSummary3g = parcel.readString();
                paymentBill.BalanceSummary2g = parcel.readString();
                // Read last, mirroring write.
                PaymentBillResult.PaymentDetailType paymentDetailType = PaymentBillResult$PaymentDetailType$$Parcelable.read(parcel, seen);
                paymentBill.paymentDetailType = paymentDetailType;
            }
        }
        return paymentBill;
    }

}
