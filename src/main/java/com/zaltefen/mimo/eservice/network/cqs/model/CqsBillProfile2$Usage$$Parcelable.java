/*
 * Parcels a CqsBillProfile2.Usage, a flat record of strings, an int and three flags, and rebuilds
 * it from the same layout. Standalone use goes through writeToParcel and CREATOR. The static write
 * and read also accept an identity set or map from a caller.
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

public class CqsBillProfile2$Usage$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .Usage>
{

    private CqsBillProfile2 .Usage usage$$4;
    public final static CqsBillProfile2$Usage$$Parcelable.Creator$$86 CREATOR = new CqsBillProfile2$Usage$$Parcelable.Creator$$86();

    public CqsBillProfile2$Usage$$Parcelable(CqsBillProfile2 .Usage usage$$7) {
        super();
        usage$$4 = usage$$7;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * A fresh HashSet per parcel keeps identities recorded for other parcels from being taken as
     * back-references.
     */
    public void writeToParcel(Parcel parcel$$18, int flags) {
        write(usage$$4, parcel$$18, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash first. A hash already in the set means only the hash is written;
     * otherwise it writes -1 for null, or 1 before the ten fields.
     */
    public static void write(CqsBillProfile2 .Usage usage$$5, Parcel parcel$$19, int flags$$7, Set<Integer> identitySet$$8) {
        int identity$$10 = System.identityHashCode(usage$$5);
        parcel$$19 .writeInt(identity$$10);
        if (identitySet$$8 .contains(identity$$10)) {
            return ;
        }
        identitySet$$8 .add(identity$$10);
        if (usage$$5 == null) {
            parcel$$19 .writeInt(-1);
        } else {
            parcel$$19 .writeInt(1);
            // The order on the parcel is usageUnit, eventSequence, usageCode, usageCost, level,
            // isSummaryRow, iconUrl, isInternet, usageDetail, canViewDetail. Read takes the same
            // order, so a field that is added or moved must change in both methods.
            parcel$$19 .writeString(usage$$5 .usageUnit);
            parcel$$19 .writeString(usage$$5 .eventSequence);
            parcel$$19 .writeString(usage$$5 .usageCode);
            parcel$$19 .writeString(usage$$5 .usageCost);
            parcel$$19 .writeInt(usage$$5 .level);
            // Flags are written as 1 for true and 0 for false.
            parcel$$19 .writeInt(usage$$5 .isSummaryRow?1 : 0);
            parcel$$19 .writeString(usage$$5 .iconUrl);
            parcel$$19 .writeInt(usage$$5 .isInternet?1 : 0);
            parcel$$19 .writeString(usage$$5 .usageDetail);
            parcel$$19 .writeInt(usage$$5 .canViewDetail?1 : 0);
        }
    }

    public CqsBillProfile2 .Usage getParcel() {
        return usage$$4;
    }

    public static CqsBillProfile2 .Usage read(Parcel parcel$$20, Map<Integer, Object> identityMap$$3) {
        CqsBillProfile2 .Usage usage$$6;
        int identity$$11 = parcel$$20 .readInt();
        if (identityMap$$3 .containsKey(identity$$11)) {
            usage$$6 = ((CqsBillProfile2 .Usage) identityMap$$3 .get(identity$$11));
            // A non-zero identity mapped to null is a Usage still under construction, so reading
            // throws; identity 0 is the recorded null.
            if ((usage$$6 == null)&&(identity$$11 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$20 .readInt() == -1) {
                usage$$6 = null;
                identityMap$$3 .put(identity$$11, usage$$6);
            } else {
                // The placeholder reserves the identity until the instance replaces it, before the
                // fields are read.
                identityMap$$3 .put(identity$$11, null);
                usage$$6 = new CqsBillProfile2 .Usage();
                identityMap$$3 .put(identity$$11, usage$$6);
                usage$$6 .usageUnit  = parcel$$20 .readString();
                usage$$6 .eventSequence  = parcel$$20 .readString();
                usage$$6 .usageCode  = parcel$$20 .readString();
                usage$$6 .usageCost  = parcel$$20 .readString();
                usage$$6 .level  = parcel$$20 .readInt();
                // Only a stored 1 reads back as true.
                usage$$6 .isSummaryRow  =(parcel$$20 .readInt() == 1);
                usage$$6 .iconUrl  = parcel$$20 .readString();
                usage$$6 .isInternet  =(parcel$$20 .readInt() == 1);
                usage$$6 .usageDetail  = parcel$$20 .readString();
                usage$$6 .canViewDetail  =(parcel$$20 .readInt() == 1);
            }
        }
        return usage$$6;
    }

    public final static class Creator$$86
        implements Parcelable.Creator<CqsBillProfile2$Usage$$Parcelable>
    {


        public CqsBillProfile2$Usage$$Parcelable createFromParcel(Parcel parcel$$21) {
            // Each unparcel begins with an empty identity map.
            return new CqsBillProfile2$Usage$$Parcelable(CqsBillProfile2$Usage$$Parcelable.read(parcel$$21, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$Usage$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$Usage$$Parcelable[size] ;
        }

    }

}
