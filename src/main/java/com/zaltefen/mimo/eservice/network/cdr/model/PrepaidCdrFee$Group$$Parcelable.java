/*
 * Wraps a PrepaidCdrFee.Group for passing through an Android Parcel, writing an identity, a
 * presence flag and then the fee and feeG2G lists in that order. Each list is encoded as a count,
 * or -1 for null, followed by its entries, and each entry is passed to
 * PrepaidCdrFeeData$$Parcelable. write and read are called directly by the PrepaidCdrFee wrapper
 * with its identity set or map, and they pass that same set or map down to the entries.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdrFee$Group$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdrFee.Group>
{

    /**
     * The wrapped group, which may be null. getParcel returns it unchanged.
     */
    private PrepaidCdrFee.Group group$$0;
    /**
     * Android finds this public static field by name to recreate the wrapper.
     */
    public final static Creator$$51 CREATOR = new Creator$$51();

    public PrepaidCdrFee$Group$$Parcelable(PrepaidCdrFee.Group group$$2) {
        group$$0 = group$$2;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * A top-level write of a group on its own starts a new identity set. When the group is nested,
     * PrepaidCdrFee$$Parcelable calls write with its own set instead.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(group$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * fee is always written before feeG2G, and read restores them in the same order.
     */
    public static void write(PrepaidCdrFee.Group group$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(group$$1);
        parcel$$1 .writeInt(identity$$0);
        // If this group was already written in the current pass, only its identity is emitted.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        // A null group is written as identity 0 followed by -1, and read returns null for it.
        if (group$$1 == null) {
            parcel$$1 .writeInt((-1));
            return ;
        }
        parcel$$1 .writeInt(1);
        // The list is written as -1 if null, otherwise as its size followed by each entry. For
        // example, two fee entries and a null feeG2G become 2, entry, entry, -1.
        if (group$$1 .fee == null) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(group$$1 .fee.size());
            java.util.Iterator<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData> iterator$$2 = group$$1 .fee.iterator();
            while (iterator$$2 .hasNext()) {
                PrepaidCdrFeeData$$Parcelable.write(((PrepaidCdrFeeData) iterator$$2 .next()), parcel$$1, flags, identitySet$$0);
            }
        }
        // The same encoding is used for the second list. An empty feeG2G writes 0 and comes back
        // as an empty list, not as null.
        if (group$$1 .feeG2G == null) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(group$$1 .feeG2G.size());
            java.util.Iterator<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData> iterator$$3 = group$$1 .feeG2G.iterator();
            while (iterator$$3 .hasNext()) {
                PrepaidCdrFeeData$$Parcelable.write(((PrepaidCdrFeeData) iterator$$3 .next()), parcel$$1, flags, identitySet$$0);
            }
        }
    }

    public PrepaidCdrFee.Group getParcel() {
        return group$$0;
    }

    /**
     * This read is meant to run with the parent's identity map, so entries shared between fee and
     * feeG2G or with the parent restore as one instance.
     */
    public static PrepaidCdrFee.Group read(Parcel parcel$$3, Map<Integer, Object> identityMap$$0) {
        PrepaidCdrFee.Group group$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            group$$3 = ((PrepaidCdrFee.Group) identityMap$$0 .get(identity$$1));
            // A nonzero identity mapped to null means a reference to an object that was not yet
            // available, so the read stops with an exception.
            if ((group$$3 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if ((parcel$$3 .readInt()) == (-1)) {
                group$$3 = null;
                identityMap$$0 .put(identity$$1, null);
                return group$$3;
            }
            group$$3 = new PrepaidCdrFee.Group();
            // The group is stored in the map before its lists are read, so entries referring back
            // to it find this instance.
            identityMap$$0 .put(identity$$1, group$$3);
            int int$$2 = parcel$$3 .readInt();
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData> list$$2 = null;
            // A negative count restores null. Otherwise an ArrayList of exactly that capacity is
            // filled entry by entry.
            if (int$$2 >= 0) {
                list$$2 = new java.util.ArrayList<PrepaidCdrFeeData>(int$$2);
                for (int int$$0 = 0; int$$0 < int$$2; int$$0++) {
                    list$$2 .add(PrepaidCdrFeeData$$Parcelable.read(parcel$$3, identityMap$$0));
                }
            }
            group$$3 .fee = list$$2;
            int int$$3 = parcel$$3 .readInt();
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFeeData> list$$3 = null;
            // The feeG2G list is decoded the same way, reading from where the fee entries ended.
            if (int$$3 >= 0) {
                list$$3 = new java.util.ArrayList<PrepaidCdrFeeData>(int$$3);
                for (int int$$1 = 0; int$$1 < int$$3; int$$1++) {
                    list$$3 .add(PrepaidCdrFeeData$$Parcelable.read(parcel$$3, identityMap$$0));
                }
            }
            group$$3 .feeG2G = list$$3;
        }
        return group$$3;
    }

    public final static class Creator$$51
        implements Parcelable.Creator<PrepaidCdrFee$Group$$Parcelable>
    {

        public PrepaidCdrFee$Group$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each standalone unparcel uses a fresh identity map.
            return new PrepaidCdrFee$Group$$Parcelable(read(parcel$$2, (new HashMap<Integer, Object>())));
        }

        public PrepaidCdrFee$Group$$Parcelable[] newArray(int size) {
            return new PrepaidCdrFee$Group$$Parcelable[size] ;
        }

    }

}
