/*
 * Carries a PaymentBillHtml.Data through an Android Parcel as an identity hash, a presence flag
 * and four strings, and rebuilds it from the same layout. PaymentBillHtml$$Parcelable calls the
 * static write and read with its own seen set and map. A Data shared within that outer object is
 * therefore emitted and restored once. When Data is parcelled alone, writeToParcel and CREATOR
 * start fresh ones.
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

public class PaymentBillHtml$Data$$Parcelable implements Parcelable, ParcelWrapper<PaymentBillHtml.Data>
{
    public PaymentBillHtml$Data$$Parcelable(PaymentBillHtml.Data input)
    {
        data = input;
    }

    public PaymentBillHtml.Data getParcel()
    {
        return data;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(data, parcel, flags, new HashSet<>());
    }

    /**
     * Strings go in the order detailTh, htmlBody, status, detailEn, which read must repeat; null
     * strings pass through writeString and readString as null.
     */
    public static void write(PaymentBillHtml.Data input, Parcel parcel, int flags, Set<Integer> seen)
    {
        // The identity hash is always written; the body only the first time an instance is met.
        int hashCode = System.identityHashCode(input);
        parcel.writeInt(hashCode);
        if(!seen.contains(hashCode))
        {
            seen.add(hashCode);
            if(input == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(1);
                parcel.writeString(input.detailTh);
                parcel.writeString(input.htmlBody);
                parcel.writeString(input.status);
                parcel.writeString(input.detailEn);
            }
        }
    }

    /**
     * If identity is already in seen, it returns the cached object, or throws the loop error when
     * the entry is still a null placeholder under a nonzero identity. Otherwise a -1 flag yields
     * null, and any other flag builds a new Data.
     */
    public static PaymentBillHtml.Data read(Parcel parcel, Map<Integer, Object> seen)
    {
        int identity = parcel.readInt();
        if(seen.containsKey(identity))
        {
            PaymentBillHtml.Data cachedInstance = (PaymentBillHtml.Data)seen.get(identity);
            if(cachedInstance == null && identity != 0)
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            else
            {
                return cachedInstance;
            }
        }
        else if(parcel.readInt() == -1)
        {
            seen.put(identity, null);
            return null;
        }
        else
        {
            seen.put(identity, null);
            PaymentBillHtml.Data instance = new PaymentBillHtml.Data();
            // Recorded before the strings are read, as in the outer reader, so repeated references
            // in one parcel resolve to this same object.
            seen.put(identity, instance);
            instance.detailTh = parcel.readString();
            instance.htmlBody = parcel.readString();
            instance.status = parcel.readString();
            instance.detailEn = parcel.readString();
            return instance;
        }
    }

    public static final Creator$$122 CREATOR = new Creator$$122();

    private PaymentBillHtml.Data data;

    public static final class Creator$$122 implements Parcelable.Creator<PaymentBillHtml$Data$$Parcelable>
    {
        public PaymentBillHtml$Data$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PaymentBillHtml$Data$$Parcelable(PaymentBillHtml$Data$$Parcelable.read(parcel, new HashMap<>()));
        }

        public PaymentBillHtml$Data$$Parcelable[] newArray(int size)
        {
            return new PaymentBillHtml$Data$$Parcelable[size];
        }
    }
}
