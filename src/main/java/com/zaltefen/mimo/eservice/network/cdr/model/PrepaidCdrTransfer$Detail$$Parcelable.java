/*
 * Writes and reads PrepaidCdrTransfer.Detail, which holds two lists of Data records, for an
 * Android Parcel. Each list is encoded as its size, or -1 when the list is null, followed by one
 * entry per element through Data's wrapper. The identity set and id map are passed along, so a
 * record shared between the lists or across Details is written once and rebuilt as one object.
 * Group's wrapper calls these static methods for both of its Detail fields.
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

public class PrepaidCdrTransfer$Detail$$Parcelable implements Parcelable, ParcelWrapper<PrepaidCdrTransfer.Detail> {

    public static final Creator$$59 CREATOR = new Creator$$59();
    private PrepaidCdrTransfer.Detail detail$$0;

    public PrepaidCdrTransfer$Detail$$Parcelable(PrepaidCdrTransfer.Detail detail$$1) {
        detail$$0 = detail$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(detail$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdrTransfer.Detail detail$$3, Parcel parcel$$2, int flags$$1, Set<Integer> set$$3) {
        int level$$2 = System.identityHashCode(detail$$3);
        parcel$$2.writeInt(level$$2);
        if (!set$$3.contains(level$$2)) {
            set$$3.add(level$$2);
            if (detail$$3 == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                // -1 stands for a null list. An empty list writes 0 and no elements, so the two
                // cases stay distinct.
                if (detail$$3.moneyTransferList == null) {
                    parcel$$2.writeInt(-1);
                } else {
                    // Example: a list of two new records writes 2, then for each record its id,
                    // the marker 1 and six strings. A record already written contributes only its
                    // id.
                    parcel$$2.writeInt(detail$$3.moneyTransferList.size());
                    for (PrepaidCdrTransfer.Data data$$2$$ : detail$$3.moneyTransferList) {
                        PrepaidCdrTransfer$Data$$Parcelable.write(data$$2$$, parcel$$2, flags$$1, set$$3);
                    }
                }
                // The day list always follows the money list, and read relies on this order.
                if (detail$$3.dayTransferList == null) {
                    parcel$$2.writeInt(-1);
                } else {
                    parcel$$2.writeInt(detail$$3.dayTransferList.size());
                    for (PrepaidCdrTransfer.Data data$$2$$0 : detail$$3.dayTransferList) {
                        PrepaidCdrTransfer$Data$$Parcelable.write(data$$2$$0, parcel$$2, flags$$1, set$$3);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PrepaidCdrTransfer.Detail getParcel() {
        return detail$$0;
    }

    public static PrepaidCdrTransfer.Detail read(Parcel parcel$$3, Map<Integer, Object> map$$1) {
        int id$$1 = parcel$$3.readInt();
        if (map$$1.containsKey(id$$1)) {
            Object detail$$2 = map$$1.get(id$$1);
            // Reaching the placeholder under a non-zero id means a reference to a Detail that is
            // still being built.
            if (detail$$2 == null && id$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PrepaidCdrTransfer.Detail) detail$$2;
        }
        if (parcel$$3.readInt() == -1) {
            map$$1.put(id$$1, null);
            return null;
        }
        map$$1.put(id$$1, null);
        PrepaidCdrTransfer.Detail detail$$4 = new PrepaidCdrTransfer.Detail();
        // Registered before the lists are read, so any back-reference inside them gets this
        // instance.
        map$$1.put(id$$1, detail$$4);
        java.util.ArrayList<PrepaidCdrTransfer.Data> list$$0 = null;
        int count$$0 = parcel$$3.readInt();
        // A negative count restores a null list, keeping null and empty apart.
        if (count$$0 < 0) {
            list$$0 = null;
        } else {
            // The capacity is preset to the count, so the element reads never grow the list.
            list$$0 = new java.util.ArrayList<PrepaidCdrTransfer.Data>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                // Shares map$$1 with the other readers, so a record already rebuilt elsewhere in
                // the graph comes back as the same object.
                PrepaidCdrTransfer.Data data$$3 = PrepaidCdrTransfer$Data$$Parcelable.read(parcel$$3, map$$1);
                list$$0.add(data$$3);
            }
        }
        detail$$4.moneyTransferList = list$$0;
        java.util.ArrayList<PrepaidCdrTransfer.Data> list$$1 = null;
        // This second count belongs to dayTransferList, matching the order write used.
        int count$$1 = parcel$$3.readInt();
        if (count$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<PrepaidCdrTransfer.Data>(count$$1);
            for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                PrepaidCdrTransfer.Data data$$4 = PrepaidCdrTransfer$Data$$Parcelable.read(parcel$$3, map$$1);
                list$$1.add(data$$4);
            }
        }
        detail$$4.dayTransferList = list$$1;
        return detail$$4;
    }

    public static final class Creator$$59 implements Parcelable.Creator<PrepaidCdrTransfer$Detail$$Parcelable> {

        @Override
        public PrepaidCdrTransfer$Detail$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each incoming Parcel gets its own id map.
            return new PrepaidCdrTransfer$Detail$$Parcelable(read(parcel$$4, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdrTransfer$Detail$$Parcelable[] newArray(int size) {
            return new PrepaidCdrTransfer$Detail$$Parcelable[size];
        }
    }
}
