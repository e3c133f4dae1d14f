/*
 * Wraps one UpSupportTable for an Android Parcel. write emits an identity hash, then -1 for null
 * or 1 followed by the six string fields, and read consumes the same sequence back into a new
 * instance. Each top-level write or read starts with an empty identity set or map, so repeats are
 * recognised only inside that call. The field order country, display, name, CountryTh, type,
 * network must stay identical in write and read.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpSupportTable$$Parcelable implements Parcelable, ParcelWrapper<UpSupportTable> {
    public static final UpSupportTable$$Parcelable$Creator$$5 CREATOR = new UpSupportTable$$Parcelable$Creator$$5();
    private UpSupportTable upSupportTable$$0;

    public UpSupportTable$$Parcelable(UpSupportTable upSupportTable) {
        this.upSupportTable$$0 = upSupportTable;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.upSupportTable$$0, parcel, flags, new HashSet());
    }

    public static void write(UpSupportTable upSupportTable, Parcel parcel, int flags, Set<Integer> identitySet) {
        // The identity hash is always written; the body only the first time an instance is seen
        int identity = System.identityHashCode(upSupportTable);
        parcel.writeInt(identity);
        // A second occurrence of the same instance adds nothing after the hash, and read returns
        // the object already in its map.
        if (!identitySet.contains(Integer.valueOf(identity))) {
            identitySet.add(Integer.valueOf(identity));
            if (upSupportTable == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(upSupportTable.country);
                parcel.writeString(upSupportTable.display);
                parcel.writeString(upSupportTable.name);
                parcel.writeString(upSupportTable.CountryTh);
                parcel.writeString(upSupportTable.type);
                parcel.writeString(upSupportTable.network);
            }
        }
    }

    public UpSupportTable getParcel() {
        return this.upSupportTable$$0;
    }

    public static UpSupportTable read(Parcel parcel, Map<Integer, Object> identityMap) {
        UpSupportTable created;
        UpSupportTable upSupportTable;
        int identity = parcel.readInt();
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            UpSupportTable entity = (UpSupportTable) identityMap.get(Integer.valueOf(identity));
            // A null entry under a nonzero identity is the placeholder stored below while an
            // instance is being built, so reaching it means a cycle. Identity 0 belongs to null
            // and is allowed.
            if (entity == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            upSupportTable = entity;
        } else if (parcel.readInt() == -1) {
            identityMap.put(Integer.valueOf(identity), null);
            upSupportTable = null;
        } else {
            // The placeholder goes in first and is replaced by the real object before any field is
            // read.
            identityMap.put(Integer.valueOf(identity), null);
            created = new UpSupportTable();
            identityMap.put(Integer.valueOf(identity), created);
            created.country = parcel.readString();
            created.display = parcel.readString();
            created.name = parcel.readString();
            created.CountryTh = parcel.readString();
            created.type = parcel.readString();
            created.network = parcel.readString();
            upSupportTable = created;
        }
        return upSupportTable;
    }
}
