/*
 * Carries a PaymentDiscountStatusResult through an Android Parcel with the same identity-hash
 * layout as the other wrappers here: hash, presence flag, then fields. Only three inherited
 * DefaultSSBResponse strings are sent, read and set through DefaultSSBResponse$$PackageHelper.
 * PaymentDiscountStatusResult declares no fields of its own, so nothing else is carried.
 * writeToParcel and CREATOR each start a fresh seen set or map.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentDiscountStatusResult$$Parcelable implements Parcelable, ParcelWrapper<PaymentDiscountStatusResult> {
    public PaymentDiscountStatusResult$$Parcelable(PaymentDiscountStatusResult input) {
        paymentDiscountStatusResult = input;
    }

    public PaymentDiscountStatusResult getParcel() {
        return this.paymentDiscountStatusResult;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(paymentDiscountStatusResult, parcel, flags, new HashSet<>());
    }

    /**
     * A null input writes 0 then -1. A non-null one writes its hash, 1, then developerMessage,
     * resultCode and resultDescription in that order.
     */
    public static void write(PaymentDiscountStatusResult input, Parcel parcel, int flags, Set<Integer> seen) {
        // The identity hash is always written; the body only the first time an instance is met.
        int hashCode = System.identityHashCode(input);
        parcel.writeInt(hashCode);
        if (!seen.contains(hashCode)) {
            seen.add(hashCode);
            if (input == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(input));
                parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(input));
                parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(input));
            }
        }
    }

    /**
     * Mirrors write: a seen identity returns the cached object, or throws when it maps to null
     * under a nonzero identity because that object is still being built. A -1 flag yields null,
     * and otherwise a new instance is filled.
     */
    public static PaymentDiscountStatusResult read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        if (seen.containsKey(identity)) {
            PaymentDiscountStatusResult cachedInstance = (PaymentDiscountStatusResult) seen.get(identity);
            if (cachedInstance == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return cachedInstance;
            }
        } else if (parcel.readInt() == -1) {
            seen.put(identity, null);
            return null;
        } else {
            // The placeholder and then the real instance are recorded before any field is read, so
            // later references to this identity resolve to it.
            seen.put(identity, null);
            PaymentDiscountStatusResult instance = new PaymentDiscountStatusResult();
            seen.put(identity, instance);
            // Must keep write's order of developerMessage, resultCode, resultDescription, or the
            // strings land in the wrong fields.
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(instance, parcel.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(instance, parcel.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(instance, parcel.readString());
            return instance;
        }
    }

    public static final Creator$$130 CREATOR = new Creator$$130();

    private PaymentDiscountStatusResult paymentDiscountStatusResult;

    public static final class Creator$$130 implements Parcelable.Creator<PaymentDiscountStatusResult$$Parcelable> {
        public PaymentDiscountStatusResult$$Parcelable createFromParcel(Parcel parcel) {
            // Here read resolves to the enclosing wrapper's static read, because this class is
            // nested inside PaymentDiscountStatusResult$$Parcelable.
            return new PaymentDiscountStatusResult$$Parcelable(read(parcel, new HashMap<>()));
        }

        public PaymentDiscountStatusResult$$Parcelable[] newArray(int size) {
            return new PaymentDiscountStatusResult$$Parcelable[size];
        }
    }
}
