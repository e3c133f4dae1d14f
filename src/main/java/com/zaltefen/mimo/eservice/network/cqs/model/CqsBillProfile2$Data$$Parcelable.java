/*
 * Parcels a CqsBillProfile2.Data and rebuilds it, delegating its three parts to the BillProfile,
 * InternetUsage and UsageSummary wrappers. It sits between CqsBillProfile2$$Parcelable and those
 * wrappers. It passes one identity set down through every nested write and one identity map down
 * through every nested read.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile2$Data$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .Data>
{

    private CqsBillProfile2 .Data data$$6;
    public final static CqsBillProfile2$Data$$Parcelable.Creator$$82 CREATOR = new CqsBillProfile2$Data$$Parcelable.Creator$$82();

    public CqsBillProfile2$Data$$Parcelable(CqsBillProfile2 .Data data$$9) {
        super();
        data$$6 = data$$9;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$8, int flags) {
        write(data$$6, parcel$$8, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash first; if the set already holds it, only the hash is written.
     * Otherwise -1 marks null, or 1 precedes the three parts.
     */
    public static void write(CqsBillProfile2 .Data data$$7, Parcel parcel$$9, int flags$$2, Set<Integer> identitySet$$2) {
        int identity$$4 = System.identityHashCode(data$$7);
        parcel$$9 .writeInt(identity$$4);
        if (identitySet$$2 .contains(identity$$4)) {
            return ;
        }
        identitySet$$2 .add(identity$$4);
        if (data$$7 == null) {
            parcel$$9 .writeInt(-1);
        } else {
            parcel$$9 .writeInt(1);
            // The part order is billProfile, internetUsageSummary, usageSummary, and read consumes
            // them in that order. Each part carries its own identity and null marker, so a null
            // part writes 0 and -1 the first time and only 0 after that.
            CqsBillProfile2$BillProfile$$Parcelable.write(data$$7 .billProfile, parcel$$9 , flags$$2, identitySet$$2);
            CqsBillProfile2$InternetUsage$$Parcelable.write(data$$7 .internetUsageSummary, parcel$$9 , flags$$2, identitySet$$2);
            CqsBillProfile2$UsageSummary$$Parcelable.write(data$$7 .usageSummary, parcel$$9 , flags$$2, identitySet$$2);
        }
    }

    public CqsBillProfile2 .Data getParcel() {
        return data$$6;
    }

    public static CqsBillProfile2 .Data read(Parcel parcel$$10, Map<Integer, Object> identityMap$$2) {
        CqsBillProfile2 .Data data$$8;
        int identity$$5 = parcel$$10 .readInt();
        if (identityMap$$2 .containsKey(identity$$5)) {
            data$$8 = ((CqsBillProfile2 .Data) identityMap$$2 .get(identity$$5));
            // A non-zero identity mapped to null is an object still being built, so reading
            // throws; identity 0 stands for null.
            if ((data$$8 == null)&&(identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$10 .readInt() == -1) {
                data$$8 = null;
                identityMap$$2 .put(identity$$5, data$$8);
            } else {
                // The placeholder goes in first, then the instance, both before the parts are
                // read, so a part pointing back at this Data gets the same instance.
                identityMap$$2 .put(identity$$5, null);
                data$$8 = new CqsBillProfile2 .Data();
                identityMap$$2 .put(identity$$5, data$$8);
                CqsBillProfile2 .BillProfile billProfile$$8 = CqsBillProfile2$BillProfile$$Parcelable.read(parcel$$10, identityMap$$2);
                data$$8 .billProfile  = billProfile$$8;
                CqsBillProfile2 .InternetUsage internetUsage$$0 = CqsBillProfile2$InternetUsage$$Parcelable.read(parcel$$10, identityMap$$2);
                data$$8 .internetUsageSummary  = internetUsage$$0;
                CqsBillProfile2 .UsageSummary usageSummary$$0 = CqsBillProfile2$UsageSummary$$Parcelable.read(parcel$$10, identityMap$$2);
                data$$8 .usageSummary  = usageSummary$$0;
            }
        }
        return data$$8;
    }

    public final static class Creator$$82
        implements Parcelable.Creator<CqsBillProfile2$Data$$Parcelable>
    {


        /**
         * A fresh HashMap per unparcel keeps the identities of one parcel apart from another's.
         */
        public CqsBillProfile2$Data$$Parcelable createFromParcel(Parcel parcel$$11) {
            return new CqsBillProfile2$Data$$Parcelable(CqsBillProfile2$Data$$Parcelable.read(parcel$$11, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$Data$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$Data$$Parcelable[size] ;
        }

    }

}
