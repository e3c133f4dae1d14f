/*
 * Converts a PrepaidCdr2Data.RowProperty, an int level and a summary flag, to and from a Parcel.
 * It is reached from the Row wrapper with the shared identity set or map. write emits the identity
 * hash, a presence marker, level and then the flag as 1 or 0, and read consumes the same sequence.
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

public class PrepaidCdr2Data$RowProperty$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.RowProperty>
{

    private PrepaidCdr2Data.RowProperty rowProperty$$0;

    public PrepaidCdr2Data$RowProperty$$Parcelable(PrepaidCdr2Data.RowProperty rowProperty$$2) {
        rowProperty$$0 = rowProperty$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(rowProperty$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.RowProperty rowProperty$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // System.identityHashCode gives 0 for null, so a missing property is written as 0 with a
        // -1 marker.
        int identity$$1 = System.identityHashCode(rowProperty$$1);
        parcel$$1 .writeInt(identity$$1);
        // A property already written in this parcel contributes only its identity.
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (rowProperty$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // level goes before the flag, and read takes them in that order.
                parcel$$1 .writeInt(rowProperty$$1 .level);
                parcel$$1 .writeInt((rowProperty$$1 .isSummaryRow?1 :0));
            }
        }
    }

    public PrepaidCdr2Data.RowProperty getParcel() {
        return rowProperty$$0;
    }

    public static PrepaidCdr2Data.RowProperty read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.RowProperty rowProperty$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A known identity returns the earlier instance; null under a nonzero identity signals an
        // unfinished object, and the read fails.
        if (identity$$2 .containsKey(identity$$3)) {
            rowProperty$$3 = ((PrepaidCdr2Data.RowProperty) identity$$2 .get(identity$$3));
            if (rowProperty$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 marks a null property, stored so that later references read back null too.
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            rowProperty$$3 = new PrepaidCdr2Data.RowProperty();
            // The instance is registered before its fields are read, in step with the other
            // wrappers.
            identity$$2 .put(identity$$3, rowProperty$$3);
            PrepaidCdr2Data.RowProperty rowProperty$$1$$2 = rowProperty$$3;
            rowProperty$$1$$2 .level = parcel$$2 .readInt();
            // Only 1 reads as true, so a written true comes back true and anything else comes back
            // false.
            rowProperty$$1$$2 .isSummaryRow = (parcel$$2 .readInt() == 1);
        }
        return rowProperty$$3;
    }

    public final static PrepaidCdr2Data$RowProperty$$Parcelable.Creator$$42 CREATOR = new Creator$$42();

    public static final class Creator$$42 implements Parcelable.Creator<PrepaidCdr2Data$RowProperty$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$RowProperty$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$RowProperty$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$RowProperty$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$RowProperty$$Parcelable[size] ;
        }

    }

}
