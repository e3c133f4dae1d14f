/*
 * Carries a UsageDetail through a Parcel. After the identity int and null marker, write sends
 * headerList as a size plus rows, then rowList the same way, then the title. read consumes that
 * same order. Both lists hold Row objects written through PrepaidSwopCdrData$Row$$Parcelable with
 * one shared identity set. A Row object present in both lists is therefore sent in full the first
 * time and as identity only the second time, and read returns that same instance into both lists.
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

public class PrepaidSwopCdrData$UsageDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.UsageDetail>
{

    /**
     * Android resolves the creator by the field name CREATOR.
     */
    public static final PrepaidSwopCdrData$UsageDetail$$Parcelable.Creator$$65 CREATOR = new PrepaidSwopCdrData$UsageDetail$$Parcelable.Creator$$65();
    /**
     * The wrapped UsageDetail returned by getParcel.
     */
    private PrepaidSwopCdrData.UsageDetail usageDetail$$0;

    public PrepaidSwopCdrData$UsageDetail$$Parcelable(PrepaidSwopCdrData.UsageDetail usageDetail$$2) {
        usageDetail$$0 = usageDetail$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.UsageDetail getParcel() {
        return usageDetail$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(usageDetail$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.UsageDetail usageDetail$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // identityHashCode yields 0 for a null UsageDetail.
        int identity$$0 = System.identityHashCode(usageDetail$$1);
        parcel$$3.writeInt(identity$$0);
        // A repeat within the pass writes only the identity, which the reader looks up in its map.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (usageDetail$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // Headers come first. A null list writes -1, and an empty one writes 0.
                if (usageDetail$$1 .headerList == null) {
                    parcel$$3 .writeInt(-1);
                } else {
                    parcel$$3 .writeInt(usageDetail$$1 .headerList.size());
                    Iterator<PrepaidSwopCdrData.Row> iterator$$0 = usageDetail$$1 .headerList.iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidSwopCdrData.Row row$$1 = iterator$$0 .next();
                        // Header rows share the identity set with the body rows written next.
                        PrepaidSwopCdrData$Row$$Parcelable.write(row$$1, parcel$$3, flags, identitySet$$0);
                    }
                }
                // The body rows follow the headers. Reversing these two blocks on one side only
                // would swap the lists when read back.
                if (usageDetail$$1 .rowList == null) {
                    parcel$$3 .writeInt(-1);
                } else {
                    parcel$$3 .writeInt(usageDetail$$1 .rowList.size());
                    Iterator<PrepaidSwopCdrData.Row> iterator$$1 = usageDetail$$1 .rowList.iterator();
                    while (iterator$$1 .hasNext()) {
                        PrepaidSwopCdrData.Row row$$2 = iterator$$1 .next();
                        // A Row already sent among the headers is written here as identity only.
                        PrepaidSwopCdrData$Row$$Parcelable.write(row$$2, parcel$$3, flags, identitySet$$0);
                    }
                }
                // The title goes last, after both lists.
                parcel$$3.writeString(usageDetail$$1 .title);
            }
        }
    }

    /**
     * Returns the mapped instance for a known identity. Otherwise it reads the marker, headers,
     * rows and title in write's order.
     */
    public static PrepaidSwopCdrData.UsageDetail read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.UsageDetail usageDetail$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // A nonzero identity that still maps to null is refused as a loop. Identity 0 gives
            // null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                usageDetail$$4 = null;
            } else {
                usageDetail$$4 = ((PrepaidSwopCdrData.UsageDetail)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                usageDetail$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // Registering the UsageDetail before the rows are read lets references back to it
                // resolve.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.UsageDetail usageDetail$$3 = new PrepaidSwopCdrData.UsageDetail();
                identityMap$$0.put(Integer.valueOf(identity$$1), usageDetail$$3);
                ArrayList<PrepaidSwopCdrData.Row> arrayList$$0;
                // A negative header count leaves headerList null. A count of 2 reads two rows.
                int obj_size$$0 = parcel$$4.readInt();
                if (obj_size$$0 < 0) {
                    arrayList$$0 = null;
                } else {
                    // Row reads share the map, so a header Row sent again later resolves to this
                    // same object.
                    arrayList$$0 = new ArrayList<>(obj_size$$0);
                    for (int i = 0; i < obj_size$$0; i++ ) {
                        PrepaidSwopCdrData.Row row$$3 = PrepaidSwopCdrData$Row$$Parcelable.read(parcel$$4, identityMap$$0);
                        arrayList$$0.add(row$$3);
                    }
                }
                PrepaidSwopCdrData.UsageDetail usageDetail$$2 = usageDetail$$3;
                usageDetail$$2.headerList = arrayList$$0;
                ArrayList<PrepaidSwopCdrData.Row> arrayList$$1;
                // The second count belongs to rowList and follows every header record.
                int obj_size$$1 = parcel$$4.readInt();
                if (obj_size$$1 < 0) {
                    arrayList$$1 = null;
                } else {
                    arrayList$$1 = new ArrayList<>(obj_size$$1);
                    for (int i$$0 = 0; i$$0 < obj_size$$1; i$$0++ ) {
                        PrepaidSwopCdrData.Row row$$4 = PrepaidSwopCdrData$Row$$Parcelable.read(parcel$$4, identityMap$$0);
                        arrayList$$1.add(row$$4);
                    }
                }
                PrepaidSwopCdrData.UsageDetail usageDetail$$1 = usageDetail$$3;
                usageDetail$$1.rowList = arrayList$$1;
                PrepaidSwopCdrData.UsageDetail usageDetail$$0 = usageDetail$$3;
                // The title is read only after both lists are fully consumed.
                usageDetail$$0.title = parcel$$4.readString();
                usageDetail$$4 = usageDetail$$3;
            }
        }
        return usageDetail$$4;
    }

    public static final class Creator$$65
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$UsageDetail$$Parcelable>
    {

        public PrepaidSwopCdrData$UsageDetail$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read starts an empty identity map.
            return new PrepaidSwopCdrData$UsageDetail$$Parcelable(PrepaidSwopCdrData$UsageDetail$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$UsageDetail$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$UsageDetail$$Parcelable[size];
        }
    }

}
