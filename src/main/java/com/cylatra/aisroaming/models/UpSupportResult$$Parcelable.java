/*
 * Wraps one UpSupportResult so it can travel in an Android Parcel, writing and reading its fields
 * in one fixed order. writeToParcel starts write with an empty identity set, and the CREATOR
 * starts read with an empty identity map, so repeated instances are recognised only within one
 * call. Each record is an identity hash, then either -1 for null or 1 followed by the field
 * values. read must consume the values in exactly the order write emits them, and changing one
 * side alone misaligns every later value.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpSupportResult$$Parcelable implements Parcelable, ParcelWrapper<UpSupportResult> {
    public static final UpSupportResult$$Parcelable$Creator$$4 CREATOR = new UpSupportResult$$Parcelable$Creator$$4();
    private UpSupportResult upSupportResult$$0;

    public UpSupportResult$$Parcelable(UpSupportResult upSupportResult) {
        this.upSupportResult$$0 = upSupportResult;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.upSupportResult$$0, parcel, flags, new HashSet());
    }

    public static void write(UpSupportResult upSupportResult, Parcel parcel, int flags, Set<Integer> identitySet) {
        // The identity hash is always written; the body only the first time an instance is seen
        int identity = System.identityHashCode(upSupportResult);
        parcel.writeInt(identity);
        // When this identity was already written in this pass, only the hash is emitted, and the
        // reader resolves it through its map.
        if (!identitySet.contains(Integer.valueOf(identity))) {
            identitySet.add(Integer.valueOf(identity));
            if (upSupportResult == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(upSupportResult.detailTh);
                parcel.writeString(upSupportResult.portaltId);
                parcel.writeString(upSupportResult.lastUpdate);
                // A null list is written as -1, and any other list as its size followed by each
                // element, so an empty list becomes 0 and reads back as an empty list, not null.
                if (upSupportResult.nwType == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(upSupportResult.nwType.size());
                    for (String string : upSupportResult.nwType) {
                        parcel.writeString(string);
                    }
                }
                parcel.writeString(upSupportResult.detail);
                parcel.writeString(upSupportResult.userLastUpdate);
                parcel.writeString(upSupportResult.msisdn);
                parcel.writeString(upSupportResult.CDATA);
                parcel.writeString(upSupportResult.email);
                parcel.writeString(upSupportResult.status);
                parcel.writeString(upSupportResult.sid);
            }
        }
    }

    public UpSupportResult getParcel() {
        return this.upSupportResult$$0;
    }

    public static UpSupportResult read(Parcel parcel, Map<Integer, Object> identityMap) {
        UpSupportResult upSupportResult;
        int identity = parcel.readInt();
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            UpSupportResult entity = (UpSupportResult) identityMap.get(Integer.valueOf(identity));
            // Identity 0 is what System.identityHashCode gives for null, so a repeated null is
            // legal. Any other identity still mapped to null is the placeholder set below, which
            // means that object is still being built.
            if (entity == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            upSupportResult = entity;
        } else if (parcel.readInt() == -1) {
            identityMap.put(Integer.valueOf(identity), null);
            upSupportResult = null;
        } else {
            // The null placeholder is stored before the object exists, so a lookup of the same
            // identity during construction hits the loop check above.
            identityMap.put(Integer.valueOf(identity), null);
            UpSupportResult created = new UpSupportResult();
            identityMap.put(Integer.valueOf(identity), created);
            created.detailTh = parcel.readString();
            created.portaltId = parcel.readString();
            created.lastUpdate = parcel.readString();
            int size = parcel.readInt();
            if (size < 0) {
                created.nwType = null;
            } else {
                List<String> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(parcel.readString());
                }
                created.nwType = list;
            }
            created.detail = parcel.readString();
            created.userLastUpdate = parcel.readString();
            created.msisdn = parcel.readString();
            created.CDATA = parcel.readString();
            created.email = parcel.readString();
            created.status = parcel.readString();
            created.sid = parcel.readString();
            upSupportResult = created;
        }
        return upSupportResult;
    }
}
