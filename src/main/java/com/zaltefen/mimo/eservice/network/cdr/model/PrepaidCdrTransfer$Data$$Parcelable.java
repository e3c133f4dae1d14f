/*
 * Writes and reads PrepaidCdrTransfer.Data, one transfer record of six strings, for an Android
 * Parcel. It follows the same id, null-marker and fixed field-order scheme as the other wrappers
 * here. Detail's writer and reader call its static write and read for each list element, passing
 * their shared identity set and id map, so one record placed in several lists is stored once.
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

public class PrepaidCdrTransfer$Data$$Parcelable implements Parcelable, ParcelWrapper<PrepaidCdrTransfer.Data> {

    public static final Creator$$60 CREATOR = new Creator$$60();
    private PrepaidCdrTransfer.Data data$$0;

    public PrepaidCdrTransfer$Data$$Parcelable(PrepaidCdrTransfer.Data data$$1) {
        data$$0 = data$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdrTransfer.Data data$$3, Parcel parcel$$1, int flags$$1, Set<Integer> set$$2) {
        // A null list element gets id 0. It writes 0 and -1 the first time and only 0 for any
        // later null in the same graph.
        int level$$1 = System.identityHashCode(data$$3);
        parcel$$1.writeInt(level$$1);
        // A record already written in this graph is sent as its id alone.
        if (!set$$2.contains(level$$1)) {
            set$$2.add(level$$1);
            if (data$$3 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // The order is date, amount, receiveFrom, fee, time, transferTo, which differs
                // from the declaration order but must match read exactly.
                parcel$$1.writeString(data$$3.date);
                parcel$$1.writeString(data$$3.amount);
                parcel$$1.writeString(data$$3.receiveFrom);
                parcel$$1.writeString(data$$3.fee);
                parcel$$1.writeString(data$$3.time);
                parcel$$1.writeString(data$$3.transferTo);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PrepaidCdrTransfer.Data getParcel() {
        return data$$0;
    }

    public static PrepaidCdrTransfer.Data read(Parcel parcel$$2, Map<Integer, Object> map$$0) {
        int id$$0 = parcel$$2.readInt();
        if (map$$0.containsKey(id$$0)) {
            Object data$$2 = map$$0.get(id$$0);
            // A null under a non-zero id means the placeholder of an unfinished build was reached.
            if (data$$2 == null && id$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PrepaidCdrTransfer.Data) data$$2;
        }
        if (parcel$$2.readInt() == -1) {
            map$$0.put(id$$0, null);
            return null;
        }
        // The instance is registered under its id before its strings are read, so a later
        // back-reference to this id returns this object.
        map$$0.put(id$$0, null);
        PrepaidCdrTransfer.Data data$$4 = new PrepaidCdrTransfer.Data();
        map$$0.put(id$$0, data$$4);
        data$$4.date = parcel$$2.readString();
        data$$4.amount = parcel$$2.readString();
        data$$4.receiveFrom = parcel$$2.readString();
        data$$4.fee = parcel$$2.readString();
        data$$4.time = parcel$$2.readString();
        data$$4.transferTo = parcel$$2.readString();
        return data$$4;
    }

    public static final class Creator$$60 implements Parcelable.Creator<PrepaidCdrTransfer$Data$$Parcelable> {

        @Override
        public PrepaidCdrTransfer$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each incoming Parcel gets its own id map.
            return new PrepaidCdrTransfer$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdrTransfer$Data$$Parcelable[] newArray(int size) {
            return new PrepaidCdrTransfer$Data$$Parcelable[size];
        }
    }
}
