/*
 * Carries a RowProperty through a Parcel. After the identity int and a -1/1 null marker, write
 * sends one int for isSummaryRow, 1 or 0. read takes it back as true only for 1. Row's parcel code
 * calls write and read with its shared set and map, and CREATOR and writeToParcel start fresh ones
 * for standalone use.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidSwopCdrData$RowProperty$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.RowProperty>
{

    /**
     * Must stay public static final CREATOR so Android can locate it.
     */
    public static final PrepaidSwopCdrData$RowProperty$$Parcelable.Creator$$67 CREATOR = new PrepaidSwopCdrData$RowProperty$$Parcelable.Creator$$67();
    /**
     * The wrapped property returned by getParcel.
     */
    private PrepaidSwopCdrData.RowProperty rowProperty$$0;

    public PrepaidSwopCdrData$RowProperty$$Parcelable(PrepaidSwopCdrData.RowProperty rowProperty$$2) {
        rowProperty$$0 = rowProperty$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.RowProperty getParcel() {
        return rowProperty$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(rowProperty$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.RowProperty rowProperty$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // A null property is identified as 0.
        int identity$$0 = System.identityHashCode(rowProperty$$1);
        parcel$$3.writeInt(identity$$0);
        // A property already sent in this pass is written as identity only.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (rowProperty$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // The flag is the only field, and it is written as 1 for true and 0 for false.
                parcel$$3 .writeInt(rowProperty$$1 .isSummaryRow ? 1 : 0);
            }
        }
    }

    /**
     * Returns the instance for a known identity. Otherwise it reads the marker and the flag.
     */
    public static PrepaidSwopCdrData.RowProperty read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.RowProperty rowProperty$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // Null mapped to a nonzero identity is treated as a loop and rejected. Identity 0
            // gives null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                rowProperty$$4 = null;
            } else {
                rowProperty$$4 = ((PrepaidSwopCdrData.RowProperty)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                rowProperty$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The object is registered before the flag is read, matching the pattern used by
                // the classes that nest it.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.RowProperty rowProperty$$3 = new PrepaidSwopCdrData.RowProperty();
                identityMap$$0.put(Integer.valueOf(identity$$1), rowProperty$$3);
                // Any int other than 1 reads as false.
                rowProperty$$3.isSummaryRow = parcel$$4.readInt() == 1;
                rowProperty$$4 = rowProperty$$3;
            }
        }
        return rowProperty$$4;
    }

    public static final class Creator$$67
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$RowProperty$$Parcelable>
    {

        public PrepaidSwopCdrData$RowProperty$$Parcelable createFromParcel(Parcel parcel$$0) {
            // A fresh identity map serves each top-level read.
            return new PrepaidSwopCdrData$RowProperty$$Parcelable(PrepaidSwopCdrData$RowProperty$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$RowProperty$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$RowProperty$$Parcelable[size];
        }
    }

}
