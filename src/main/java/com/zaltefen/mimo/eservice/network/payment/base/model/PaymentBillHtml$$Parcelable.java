/*
 * Wraps a PaymentBillHtml so it can travel in an Android Parcel as a flat run of ints and strings,
 * and rebuilds it on the other side. writeToParcel starts a fresh set of seen identity hashes and
 * calls the static write. That method emits the nested Data through
 * PaymentBillHtml$Data$$Parcelable.write with the same set, then the inherited DefaultResponse
 * fields through DefaultResponse$$PackageHelper. CREATOR reads back in the same order through the
 * static read, which shares one map with the Data reader. Write and read must stay in lockstep: a
 * field added, removed or reordered on one side has to change on the other.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentBillHtml$$Parcelable implements Parcelable, ParcelWrapper<PaymentBillHtml>
{
    /**
     * Holds the instance as given; null is accepted and is later written as a null marker.
     */
    public PaymentBillHtml$$Parcelable(PaymentBillHtml input)
    {
        paymentBillHtml = input;
    }

    public PaymentBillHtml getParcel()
    {
        return paymentBillHtml;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new set per top-level call means repeats are collapsed only among objects reached from
        // this one PaymentBillHtml.
        write(paymentBillHtml, parcel, flags, new HashSet<>());
    }

    /**
     * Layout per instance is the identity hash, then on first sight a 1 or -1 presence flag, then
     * Data, then sixteen inherited fields. A null input has identity hash 0, so it writes 0 then
     * -1, and a later null in the same pass writes only 0.
     */
    public static void write(PaymentBillHtml input, Parcel parcel, int flags, Set<Integer> seen)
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

                // Data goes before the inherited fields and shares seen, so one Data object
                // reached twice is written once and read back as one shared object.
                PaymentBillHtml$Data$$Parcelable.write(input.data, parcel, flags, seen);

                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(input));
                // Booleans are sent as int 1 or 0, and read turns only 1 into true.
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(input) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(input));
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(input) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(input));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(input));
            }
        }
    }

    /**
     * Reverses write using the same layout. For example, if data was null, the Data reader meets 0
     * and -1, records 0 as null and returns null. A second null met later is just 0, which is
     * found in seen with identity 0, so it returns null instead of throwing.
     */
    public static PaymentBillHtml read(Parcel parcel, Map<Integer, Object> seen)
    {
        int identity = parcel.readInt();
        if(seen.containsKey(identity))
        {
            PaymentBillHtml cachedInstance = (PaymentBillHtml)seen.get(identity);

            // A null entry under a nonzero identity means that object is still being built further
            // up this read, so the stream refers back into itself.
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
            // Marks the identity as under construction, so a reference to it met before the
            // instance is stored raises the loop error above.
            seen.put(identity, null);

            PaymentBillHtml instance = new PaymentBillHtml();

            // Stored before the fields are read so a later reference to this identity returns the
            // same instance.
            seen.put(identity, instance);

            instance.data = PaymentBillHtml$Data$$Parcelable.read(parcel, seen);

            // Reads follow the exact write order; a mismatch shifts every later value into the
            // wrong field or type.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(instance, parcel.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(instance, parcel.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(instance, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(instance, parcel.readString());

            return instance;
        }
    }

    /**
     * Android finds this static field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$121 CREATOR = new Creator$$121();

    private PaymentBillHtml paymentBillHtml;

    public static final class Creator$$121 implements Parcelable.Creator<PaymentBillHtml$$Parcelable>
    {
        public PaymentBillHtml$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh map per parcel matches the fresh set used in writeToParcel.
            return new PaymentBillHtml$$Parcelable(PaymentBillHtml$$Parcelable.read(parcel, new HashMap<>()));
        }

        public PaymentBillHtml$$Parcelable[] newArray(int size)
        {
            return new PaymentBillHtml$$Parcelable[size];
        }
    }
}
