/*
 * Carries a Data through a Parcel. After the identity int and null marker, write sends the
 * isAunjaiService flag as 1 or 0, then usageDetailList as a size and each entry through
 * PrepaidSwopCdrData$UsageDetail$$Parcelable. read mirrors that order and gives its identity map
 * to every nested read, so the whole tree below Data shares one set of identities.
 * PrepaidSwopCdrData$$Parcelable calls write and read here directly, passing its own set and map.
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

public class PrepaidSwopCdrData$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.Data>
{

    /**
     * Android resolves the creator through this field by its exact name.
     */
    public static final PrepaidSwopCdrData$Data$$Parcelable.Creator$$64 CREATOR = new PrepaidSwopCdrData$Data$$Parcelable.Creator$$64();
    /**
     * The wrapped Data returned by getParcel.
     */
    private PrepaidSwopCdrData.Data data$$0;

    public PrepaidSwopCdrData$Data$$Parcelable(PrepaidSwopCdrData.Data data$$2) {
        data$$0 = data$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.Data getParcel() {
        return data$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(data$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.Data data$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // A null Data gets identity 0.
        int identity$$0 = System.identityHashCode(data$$1);
        parcel$$3.writeInt(identity$$0);
        // Data already written in this pass is sent as its identity only.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (data$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // The flag is sent before the list so that read can take it first.
                parcel$$3 .writeInt(data$$1 .isAunjaiService ? 1 : 0);
                // A null list is sent as -1; an empty list is sent as 0 with no entries.
                if (data$$1 .usageDetailList == null) {
                    parcel$$3 .writeInt(-1);
                } else {
                    parcel$$3 .writeInt(data$$1 .usageDetailList.size());
                    Iterator<PrepaidSwopCdrData.UsageDetail> iterator$$0 = data$$1 .usageDetailList.iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidSwopCdrData.UsageDetail usageDetail$$1 = iterator$$0 .next();
                        // The shared set passes down through UsageDetail to its rows and columns,
                        // so repeats anywhere below are caught.
                        PrepaidSwopCdrData$UsageDetail$$Parcelable.write(usageDetail$$1, parcel$$3, flags, identitySet$$0);
                    }
                }
            }
        }
    }

    /**
     * Reads the identity, returns any mapped instance, and otherwise reads the marker, the flag
     * and the list.
     */
    public static PrepaidSwopCdrData.Data read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.Data data$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // A nonzero identity that still maps to null is refused as a loop. Identity 0 returns
            // null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                data$$4 = null;
            } else {
                data$$4 = ((PrepaidSwopCdrData.Data)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                data$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The Data is registered before the nested reads, so deeper back-references to it
                // resolve.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.Data data$$3 = new PrepaidSwopCdrData.Data();
                identityMap$$0.put(Integer.valueOf(identity$$1), data$$3);
                // Only 1 gives true.
                data$$3.isAunjaiService = parcel$$4.readInt() == 1;
                ArrayList<PrepaidSwopCdrData.UsageDetail> arrayList$$0;
                // A size below zero restores null. For example, size 2 reads two UsageDetail
                // records in order.
                int obj_size$$0 = parcel$$4.readInt();
                if (obj_size$$0 < 0) {
                    arrayList$$0 = null;
                } else {
                    arrayList$$0 = new ArrayList<>(obj_size$$0);
                    for (int i = 0; i < obj_size$$0; i++ ) {
                        PrepaidSwopCdrData.UsageDetail usageDetail$$2 = PrepaidSwopCdrData$UsageDetail$$Parcelable.read(parcel$$4, identityMap$$0);
                        arrayList$$0.add(usageDetail$$2);
                    }
                }
                data$$3.usageDetailList = arrayList$$0;
                data$$4 = data$$3;
            }
        }
        return data$$4;
    }

    public static final class Creator$$64
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$Data$$Parcelable>
    {

        public PrepaidSwopCdrData$Data$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read begins with an empty identity map.
            return new PrepaidSwopCdrData$Data$$Parcelable(PrepaidSwopCdrData$Data$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$Data$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$Data$$Parcelable[size];
        }
    }

}
