/*
 * Writes and reads PrepaidCdrTransfer.Group, which pairs two Detail objects, for an Android
 * Parcel. PrepaidCdrTransfer's wrapper calls the static write and read for its transferList field.
 * These hand each Detail to Detail's wrapper with the same identity set or id map, so the whole
 * response graph shares one id space.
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

public class PrepaidCdrTransfer$Group$$Parcelable implements Parcelable, ParcelWrapper<PrepaidCdrTransfer.Group> {

    public static final Creator$$58 CREATOR = new Creator$$58();
    private PrepaidCdrTransfer.Group group$$0;

    public PrepaidCdrTransfer$Group$$Parcelable(PrepaidCdrTransfer.Group group$$1) {
        group$$0 = group$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(group$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdrTransfer.Group group$$3, Parcel parcel$$1, int flags$$1, Set<Integer> set$$0) {
        // Uses the same id scheme as the other wrappers: the identity hash comes first, and it is
        // 0 for a null group.
        int level$$0 = System.identityHashCode(group$$3);
        parcel$$1.writeInt(level$$0);
        if (!set$$0.contains(level$$0)) {
            set$$0.add(level$$0);
            if (group$$3 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // transferG2G is written before transfer, the reverse of their declaration order,
                // and read must keep this sequence.
                PrepaidCdrTransfer$Detail$$Parcelable.write(group$$3.transferG2G, parcel$$1, flags$$1, set$$0);
                PrepaidCdrTransfer$Detail$$Parcelable.write(group$$3.transfer, parcel$$1, flags$$1, set$$0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PrepaidCdrTransfer.Group getParcel() {
        return group$$0;
    }

    public static PrepaidCdrTransfer.Group read(Parcel parcel$$2, Map<Integer, Object> map$$0) {
        int id$$0 = parcel$$2.readInt();
        if (map$$0.containsKey(id$$0)) {
            Object group$$2 = map$$0.get(id$$0);
            // Reaching the placeholder under a non-zero id means a loop during construction. Id 0
            // is a repeated null and returns null.
            if (group$$2 == null && id$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PrepaidCdrTransfer.Group) group$$2;
        }
        if (parcel$$2.readInt() == -1) {
            map$$0.put(id$$0, null);
            return null;
        }
        map$$0.put(id$$0, null);
        PrepaidCdrTransfer.Group group$$4 = new PrepaidCdrTransfer.Group();
        // Registered before the Details are read, so they can refer back to this group.
        map$$0.put(id$$0, group$$4);
        PrepaidCdrTransfer.Detail transferG2G$$1 = PrepaidCdrTransfer$Detail$$Parcelable.read(parcel$$2, map$$0);
        group$$4.transferG2G = transferG2G$$1;
        PrepaidCdrTransfer.Detail transfer$$1 = PrepaidCdrTransfer$Detail$$Parcelable.read(parcel$$2, map$$0);
        group$$4.transfer = transfer$$1;
        return group$$4;
    }

    public static final class Creator$$58 implements Parcelable.Creator<PrepaidCdrTransfer$Group$$Parcelable> {

        @Override
        public PrepaidCdrTransfer$Group$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each incoming Parcel gets its own id map.
            return new PrepaidCdrTransfer$Group$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdrTransfer$Group$$Parcelable[] newArray(int size) {
            return new PrepaidCdrTransfer$Group$$Parcelable[size];
        }
    }
}
