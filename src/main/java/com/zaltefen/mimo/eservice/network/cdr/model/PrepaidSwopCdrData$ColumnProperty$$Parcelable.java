/*
 * Carries a ColumnProperty through a Parcel. After the identity int and a -1/1 null marker, write
 * emits the columnSpan int and then the textStyle string. read takes them in that order, and
 * createFromParcel and writeToParcel each start a fresh identity map or set. Column's parcel code
 * calls write and read directly with its own set and map, so a property shared by several columns
 * is sent in full once.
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

public class PrepaidSwopCdrData$ColumnProperty$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.ColumnProperty>
{

    /**
     * Must stay public static final and named CREATOR for Android to find it.
     */
    public static final PrepaidSwopCdrData$ColumnProperty$$Parcelable.Creator$$69 CREATOR = new PrepaidSwopCdrData$ColumnProperty$$Parcelable.Creator$$69();
    /**
     * The wrapped property returned by getParcel.
     */
    private PrepaidSwopCdrData.ColumnProperty columnProperty$$0;

    public PrepaidSwopCdrData$ColumnProperty$$Parcelable(PrepaidSwopCdrData.ColumnProperty columnProperty$$2) {
        columnProperty$$0 = columnProperty$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.ColumnProperty getParcel() {
        return columnProperty$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(columnProperty$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.ColumnProperty columnProperty$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // The identity comes from identityHashCode, which is 0 for null.
        int identity$$0 = System.identityHashCode(columnProperty$$1);
        parcel$$3.writeInt(identity$$0);
        // A repeat within the pass writes only the identity.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            // A null property is marked with -1 so read returns null without reading any fields.
            if (columnProperty$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // The int comes before the string, and read depends on that order.
                parcel$$3 .writeInt(columnProperty$$1 .columnSpan);
                parcel$$3 .writeString(columnProperty$$1 .textStyle);
            }
        }
    }

    /**
     * Returns the mapped instance for a known identity. Otherwise it reads the marker and the two
     * fields.
     */
    public static PrepaidSwopCdrData.ColumnProperty read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.ColumnProperty columnProperty$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // Null stored under a nonzero identity is refused as an instance loop. Identity 0
            // yields null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                columnProperty$$4 = null;
            } else {
                columnProperty$$4 = ((PrepaidSwopCdrData.ColumnProperty)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                columnProperty$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The object is placed in the map before its fields are filled, keeping the same
                // pattern as the nested classes.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.ColumnProperty columnProperty$$3 = new PrepaidSwopCdrData.ColumnProperty();
                identityMap$$0.put(Integer.valueOf(identity$$1), columnProperty$$3);
                // columnSpan must be read before textStyle to match write.
                columnProperty$$3.columnSpan = parcel$$4.readInt();
                columnProperty$$3.textStyle = parcel$$4.readString();
                columnProperty$$4 = columnProperty$$3;
            }
        }
        return columnProperty$$4;
    }

    public static final class Creator$$69
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$ColumnProperty$$Parcelable>
    {

        public PrepaidSwopCdrData$ColumnProperty$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Starts a new identity map for each parcel read.
            return new PrepaidSwopCdrData$ColumnProperty$$Parcelable(PrepaidSwopCdrData$ColumnProperty$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$ColumnProperty$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$ColumnProperty$$Parcelable[size];
        }
    }

}
