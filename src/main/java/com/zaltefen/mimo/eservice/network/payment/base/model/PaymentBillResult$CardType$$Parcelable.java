/*
 * Parcels a PaymentBillResult.CardType as an identity int, a presence flag, and then its four
 * strings in the order valueEn, displayTh, displayEn, valueTh. write and read share this layout.
 * The shared seen set and map let one CardType instance that appears twice in a card list be
 * written once and restored as a single object.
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

public class PaymentBillResult$CardType$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult.CardType>
{

    private PaymentBillResult.CardType cardType;

    public PaymentBillResult$CardType$$Parcelable(PaymentBillResult.CardType cardType) {
        this.cardType = cardType;
    }

    @Override
    public PaymentBillResult.CardType getParcel() {
        return cardType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cardType, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult.CardType cardType, Parcel parcel, int flags, Set<Integer> seen) {
        int identity = System.identityHashCode(cardType);
        parcel.writeInt(identity);
        // Already written during this parcelling, so the identity alone stands for the object. For
        // example, a list holding the same CardType twice writes the identity, 1 and four strings
        // for the first entry, and only the identity for the second.
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (cardType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // This order is the wire order; it differs from the declaration order in CardType but
            // must match read exactly.
            parcel.writeString(cardType.valueEn);
            parcel.writeString(cardType.displayTh);
            parcel.writeString(cardType.displayEn);
            parcel.writeString(cardType.valueTh);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final PaymentBillResult$CardType$$Parcelable.CardTypeParcelCreator CREATOR
        = new PaymentBillResult$CardType$$Parcelable.CardTypeParcelCreator();

    public final static class CardTypeParcelCreator
        implements Parcelable.Creator<PaymentBillResult$CardType$$Parcelable>
    {


        @Override
        public PaymentBillResult$CardType$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh map per unparcel, so identities never carry over between separate parcels.
            return new PaymentBillResult$CardType$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$CardType$$Parcelable[] newArray(int size) {
            return new PaymentBillResult$CardType$$Parcelable[size];
        }

    }

    public static PaymentBillResult.CardType read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult.CardType cardType;
        if (seen.containsKey(identity)) {
            cardType = (PaymentBillResult.CardType)seen.get(identity);
            // Identity 0 belongs to null, so a null map entry is legal only for it.
            if ((cardType == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                cardType = null;
                seen.put(identity, null);
            } else {
                // CardType has no nested objects, so the null placeholder is replaced by the real
                // instance before anything else is read.
                seen.put(identity, null);
                cardType = new PaymentBillResult.CardType();
                seen.put(identity, cardType);
                // The strings come back in the order they were written; a string written as null
                // reads back as null.
                cardType.valueEn = parcel.readString();
                cardType.displayTh = parcel.readString();
                cardType.displayEn = parcel.readString();
                cardType.valueTh = parcel.readString();
            }
        }
        return cardType;
    }

}
