/*
 * Carries a CdrUsage through a Parcel. A CdrUsage is a flat record of six column strings, six
 * column span ints and a summary flag, and it comes after the identity int and null marker. write
 * emits the fields in a fixed interleaved order rather than numeric order, and read pulls them
 * back in exactly that order. Moving one field on one side only would put values in the wrong
 * fields or read a string where an int was written. No nested objects are written, so the identity
 * set and map only decide whether this record was already seen in the pass.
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

public class PrepaidSwopCdrData$CdrUsage$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.CdrUsage>
{

    /**
     * Android locates the creator through this public static field named CREATOR.
     */
    public static final PrepaidSwopCdrData$CdrUsage$$Parcelable.Creator$$71 CREATOR = new PrepaidSwopCdrData$CdrUsage$$Parcelable.Creator$$71();
    /**
     * The wrapped CdrUsage returned by getParcel.
     */
    private PrepaidSwopCdrData.CdrUsage cdrUsage$$0;

    public PrepaidSwopCdrData$CdrUsage$$Parcelable(PrepaidSwopCdrData.CdrUsage cdrUsage$$2) {
        cdrUsage$$0 = cdrUsage$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.CdrUsage getParcel() {
        return cdrUsage$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(cdrUsage$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.CdrUsage cdrUsage$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // identityHashCode of null is 0, so a null record is written as identity 0 followed by -1
        // the first time in a pass.
        int identity$$0 = System.identityHashCode(cdrUsage$$1);
        parcel$$3.writeInt(identity$$0);
        // A record already written in this pass is sent as its identity only, and read returns the
        // instance it built earlier.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (cdrUsage$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // The order is column1, span3, span2, span1, column5, summary flag, column4,
                // span6, column3, span5, column2, span4, column6. read repeats it line for line.
                parcel$$3 .writeString(cdrUsage$$1 .column1);
                parcel$$3 .writeInt(cdrUsage$$1 .columnSpan3);
                parcel$$3 .writeInt(cdrUsage$$1 .columnSpan2);
                parcel$$3 .writeInt(cdrUsage$$1 .columnSpan1);
                parcel$$3 .writeString(cdrUsage$$1 .column5);
                // The boolean travels as int 1 or 0.
                parcel$$3 .writeInt(cdrUsage$$1 .isSummaryRow ? 1 : 0);
                parcel$$3 .writeString(cdrUsage$$1 .column4);
                parcel$$3 .writeInt(cdrUsage$$1 .columnSpan6);
                parcel$$3 .writeString(cdrUsage$$1 .column3);
                parcel$$3 .writeInt(cdrUsage$$1 .columnSpan5);
                parcel$$3 .writeString(cdrUsage$$1 .column2);
                parcel$$3 .writeInt(cdrUsage$$1 .columnSpan4);
                parcel$$3 .writeString(cdrUsage$$1 .column6);
            }
        }
    }

    /**
     * Returns the instance mapped to a known identity. Otherwise it reads the marker and the
     * thirteen values in write's order.
     */
    public static PrepaidSwopCdrData.CdrUsage read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.CdrUsage cdrUsage$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // A nonzero identity whose map entry is still null is refused as an instance loop.
            // Identity 0 stands for null and returns null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                cdrUsage$$4 = null;
            } else {
                cdrUsage$$4 = ((PrepaidSwopCdrData.CdrUsage)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                cdrUsage$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The new record is put in the map before its fields are read, as every read in
                // this set of classes does, so back-references find the object.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.CdrUsage cdrUsage$$3 = new PrepaidSwopCdrData.CdrUsage();
                identityMap$$0.put(Integer.valueOf(identity$$1), cdrUsage$$3);
                cdrUsage$$3.column1 = parcel$$4.readString();
                cdrUsage$$3.columnSpan3 = parcel$$4.readInt();
                cdrUsage$$3.columnSpan2 = parcel$$4.readInt();
                cdrUsage$$3.columnSpan1 = parcel$$4.readInt();
                cdrUsage$$3.column5 = parcel$$4.readString();
                // Only 1 reads as true; any other int gives false.
                cdrUsage$$3.isSummaryRow = parcel$$4.readInt() == 1;
                cdrUsage$$3.column4 = parcel$$4.readString();
                cdrUsage$$3.columnSpan6 = parcel$$4.readInt();
                cdrUsage$$3.column3 = parcel$$4.readString();
                cdrUsage$$3.columnSpan5 = parcel$$4.readInt();
                cdrUsage$$3.column2 = parcel$$4.readString();
                cdrUsage$$3.columnSpan4 = parcel$$4.readInt();
                cdrUsage$$3.column6 = parcel$$4.readString();
                cdrUsage$$4 = cdrUsage$$3;
            }
        }
        return cdrUsage$$4;
    }

    public static final class Creator$$71
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$CdrUsage$$Parcelable>
    {

        public PrepaidSwopCdrData$CdrUsage$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each parcel read starts with an empty identity map.
            return new PrepaidSwopCdrData$CdrUsage$$Parcelable(PrepaidSwopCdrData$CdrUsage$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$CdrUsage$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$CdrUsage$$Parcelable[size];
        }
    }

}
