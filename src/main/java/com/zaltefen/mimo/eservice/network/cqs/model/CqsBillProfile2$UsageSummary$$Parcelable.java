/*
 * Parcels a CqsBillProfile2.UsageSummary, a list of rows, and rebuilds it, handing each row to
 * CqsBillProfile2$Row$$Parcelable with the shared identity set or map.
 * CqsBillProfile2$Data$$Parcelable reaches it through the static write and read. writeToParcel and
 * CREATOR begin a standalone pass with an empty set or map.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile2$UsageSummary$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .UsageSummary>
{

    private CqsBillProfile2 .UsageSummary usageSummary$$2;
    public final static CqsBillProfile2$UsageSummary$$Parcelable.Creator$$85 CREATOR = new CqsBillProfile2$UsageSummary$$Parcelable.Creator$$85();

    public CqsBillProfile2$UsageSummary$$Parcelable(CqsBillProfile2 .UsageSummary UsageSummary$$5) {
        super();
        usageSummary$$2 = UsageSummary$$5;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$22, int flags) {
        write(usageSummary$$2, parcel$$22, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash and returns early if the set already holds it. Otherwise it writes
     * -1 for null, or 1 and the rows.
     */
    public static void write(CqsBillProfile2 .UsageSummary UsageSummary$$3, Parcel parcel$$23, int flags$$9, Set<Integer> identitySet$$9) {
        int identity$$12 = System.identityHashCode(UsageSummary$$3);
        parcel$$23 .writeInt(identity$$12);
        if (identitySet$$9 .contains(identity$$12)) {
            return ;
        }
        identitySet$$9 .add(identity$$12);
        if (UsageSummary$$3 == null) {
            parcel$$23 .writeInt(-1);
        } else {
            parcel$$23 .writeInt(1);
            // A null row list is written as -1 so read can restore null instead of an empty list;
            // otherwise the size comes first. For example, two rows write 2, then each row's
            // record with its columns and property nested inside.
            if (UsageSummary$$3.rows == null) {
                parcel$$23 .writeInt(-1);
            } else {
                parcel$$23 .writeInt(UsageSummary$$3 .rows.size());
                for (CqsBillProfile2 .Row row$$0 : UsageSummary$$3 .rows) {
                    // Rows share the identity set, so a Row or Column object referenced twice is
                    // written in full only once.
                    CqsBillProfile2$Row$$Parcelable.write(row$$0, parcel$$23, flags$$9, identitySet$$9);
                }
            }
        }
    }

    public CqsBillProfile2 .UsageSummary getParcel() {
        return usageSummary$$2;
    }

    public static CqsBillProfile2 .UsageSummary read(Parcel parcel$$24, Map<Integer, Object> identityMap$$4) {
        CqsBillProfile2 .UsageSummary usageSummary$$3;
        int identity$$13 = parcel$$24 .readInt();
        if (identityMap$$4 .containsKey(identity$$13)) {
            usageSummary$$3 = ((CqsBillProfile2 .UsageSummary) identityMap$$4 .get(identity$$13));
            // A non-zero identity mapped to null is an unfinished UsageSummary, and reading
            // throws; identity 0 is null.
            if ((usageSummary$$3 == null)&&(identity$$13 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$24 .readInt() == -1) {
                usageSummary$$3 = null;
                identityMap$$4 .put(identity$$13, usageSummary$$3);
            } else {
                // The placeholder is replaced with the instance before the rows are read, so
                // nested back-references resolve to it.
                identityMap$$4 .put(identity$$13, null);
                usageSummary$$3 = new CqsBillProfile2 .UsageSummary();
                identityMap$$4 .put(identity$$13, usageSummary$$3);
                int count$$0 = parcel$$24 .readInt();
                ArrayList<CqsBillProfile2 .Row> list$$0;
                // A negative count gives a null list and zero an empty one; otherwise the list is
                // presized to count.
                if (count$$0 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<CqsBillProfile2 .Row>(count$$0);
                    for (int i$$0 = 0; (i$$0 < count$$0); i$$0 ++) {
                        CqsBillProfile2 .Row row$$1 = CqsBillProfile2$Row$$Parcelable.read(parcel$$24, identityMap$$4);
                        list$$0 .add(row$$1);
                    }
                }
                usageSummary$$3 .rows  = list$$0;
            }
        }
        return usageSummary$$3;
    }

    public final static class Creator$$85
        implements Parcelable.Creator<CqsBillProfile2$UsageSummary$$Parcelable>
    {


        public CqsBillProfile2$UsageSummary$$Parcelable createFromParcel(Parcel parcel$$25) {
            // A fresh map per call keeps this parcel's identities separate.
            return new CqsBillProfile2$UsageSummary$$Parcelable(CqsBillProfile2$UsageSummary$$Parcelable.read(parcel$$25, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$UsageSummary$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$UsageSummary$$Parcelable[size] ;
        }

    }

}
