/*
 * Carries a Row through a Parcel. After the identity int and null marker, write sends the
 * rowProperty through PrepaidSwopCdrData$RowProperty$$Parcelable, then columnList as a size and
 * each Column through PrepaidSwopCdrData$Column$$Parcelable. read takes them back in that order.
 * The identity set (writing) and map (reading) are passed down to every nested call, so a property
 * or column object referenced more than once is sent fully only the first time. UsageDetail's
 * parcel code drives these calls for both its header and body row lists.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidSwopCdrData$Row$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.Row>
{

    /**
     * Android finds this creator by the field name CREATOR.
     */
    public static final PrepaidSwopCdrData$Row$$Parcelable.Creator$$66 CREATOR = new PrepaidSwopCdrData$Row$$Parcelable.Creator$$66();
    /**
     * The wrapped Row returned by getParcel.
     */
    private PrepaidSwopCdrData.Row row$$0;

    public PrepaidSwopCdrData$Row$$Parcelable(PrepaidSwopCdrData.Row row$$2) {
        row$$0 = row$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.Row getParcel() {
        return row$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(row$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.Row row$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // identityHashCode is 0 for a null Row.
        int identity$$0 = System.identityHashCode(row$$1);
        parcel$$3.writeInt(identity$$0);
        // A Row seen earlier in this pass, for instance one that sits in both of a UsageDetail's
        // lists, is sent as identity only.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (row$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                PrepaidSwopCdrData.RowProperty rowProperty$$1 = row$$1 .rowProperty;
                // The property is written before the columns and carries its own identity and null
                // marker.
                PrepaidSwopCdrData$RowProperty$$Parcelable.write(rowProperty$$1, parcel$$3, flags, identitySet$$0);
                // A null columnList writes -1; a list of four writes 4 and then four Column
                // records.
                if (row$$1 .columnList == null) {
                    parcel$$3 .writeInt(-1);
                } else {
                    parcel$$3 .writeInt(row$$1 .columnList.size());
                    Iterator<PrepaidSwopCdrData.Column> iterator$$0 = row$$1 .columnList.iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidSwopCdrData.Column column$$1 = iterator$$0 .next();
                        // Each column passes the shared set down to its own property.
                        PrepaidSwopCdrData$Column$$Parcelable.write(column$$1, parcel$$3, flags, identitySet$$0);
                    }
                }
            }
        }
    }

    /**
     * Returns the mapped instance for a known identity. Otherwise it reads the marker, the
     * property and the columns in write's order.
     */
    public static PrepaidSwopCdrData.Row read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.Row row$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // Null under a nonzero identity is refused as an instance loop, and identity 0 returns
            // null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                row$$4 = null;
            } else {
                row$$4 = ((PrepaidSwopCdrData.Row)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                row$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The Row goes into the map before its property and columns are read, so inner
                // references back to it resolve.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.Row row$$3 = new PrepaidSwopCdrData.Row();
                identityMap$$0.put(Integer.valueOf(identity$$1), row$$3);
                // Uses the same map, so a RowProperty sent only as an identity comes back as the
                // instance already built.
                PrepaidSwopCdrData.RowProperty rowProperty$$2 = PrepaidSwopCdrData$RowProperty$$Parcelable.read(parcel$$4, identityMap$$0);
                PrepaidSwopCdrData.Row row$$1 = row$$3;
                row$$1.rowProperty = rowProperty$$2;
                ArrayList<PrepaidSwopCdrData.Column> arrayList$$0;
                // A negative size leaves the list null instead of empty.
                int obj_size$$0 = parcel$$4.readInt();
                if (obj_size$$0 < 0) {
                    arrayList$$0 = null;
                } else {
                    arrayList$$0 = new ArrayList<>(obj_size$$0);
                    for (int i = 0; i < obj_size$$0; i++ ) {
                        PrepaidSwopCdrData.Column column$$2 = PrepaidSwopCdrData$Column$$Parcelable.read(parcel$$4, identityMap$$0);
                        arrayList$$0.add(column$$2);
                    }
                }
                PrepaidSwopCdrData.Row row$$0 = row$$3;
                // The columns are attached after all of them are read, so the list is never seen
                // partly filled through this Row.
                row$$0.columnList = arrayList$$0;
                row$$4 = row$$3;
            }
        }
        return row$$4;
    }

    public static final class Creator$$66
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$Row$$Parcelable>
    {

        public PrepaidSwopCdrData$Row$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Starts with a fresh identity map.
            return new PrepaidSwopCdrData$Row$$Parcelable(PrepaidSwopCdrData$Row$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$Row$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$Row$$Parcelable[size];
        }
    }

}
