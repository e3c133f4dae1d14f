/*
 * Wraps a PrepaidCdrDetail so it can be passed through an Android Parcel, writing its identity, a
 * presence flag, headerEn, headerTh, the dataList entries and the two totals, then rebuilding it
 * from the same sequence. write and read are static so that wrappers for containing objects can
 * call them with a shared identity set or map. Each dataList entry goes to
 * PrepaidCdrData$$Parcelable with that same set or map, so an object reached twice in one pass is
 * written once and restored as one instance.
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

public class PrepaidCdrDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdrDetail>
{

    /**
     * The wrapped instance. It may be null, in which case writeToParcel records only an identity
     * and the -1 flag.
     */
    private PrepaidCdrDetail prepaidCdrDetail$$0;
    /**
     * Android looks up this public static field by name to recreate the wrapper from a Parcel, so
     * its name and type must stay as they are.
     */
    public final static Creator$$49 CREATOR = new Creator$$49();

    public PrepaidCdrDetail$$Parcelable(PrepaidCdrDetail prepaidCdrDetail$$2) {
        prepaidCdrDetail$$0 = prepaidCdrDetail$$2;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Each top-level write starts a fresh identity set, so objects seen in an earlier parcel do
     * not suppress output in this one.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(prepaidCdrDetail$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Values are written in exactly the order read consumes them. Reordering one side alone shifts
     * every later value.
     */
    public static void write(PrepaidCdrDetail prepaidCdrDetail$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(prepaidCdrDetail$$1);
        parcel$$1 .writeInt(identity$$0);
        // An identity already in the set means this instance was written earlier in the same pass,
        // so only its identity goes out and the reader resolves it from its map. This also stops
        // cycles from recursing forever.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        // A null object has identity 0. For example, two null references in one pass produce 0, -1
        // and then just 0; read maps 0 to null the first time and returns null from the map the
        // second time.
        if (prepaidCdrDetail$$1 == null) {
            parcel$$1 .writeInt((-1));
            return ;
        }
        parcel$$1 .writeInt(1);
        parcel$$1 .writeString(prepaidCdrDetail$$1 .headerEn);
        parcel$$1 .writeString(prepaidCdrDetail$$1 .headerTh);
        // A null list is marked by -1 and an empty list by size 0, so the reader can restore the
        // two cases separately.
        if (prepaidCdrDetail$$1 .dataList == null) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(prepaidCdrDetail$$1 .dataList.size());
            java.util.Iterator<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrData> iterator$$2 = prepaidCdrDetail$$1 .dataList.iterator();
            while (iterator$$2 .hasNext()) {
                PrepaidCdrData$$Parcelable.write(((PrepaidCdrData) iterator$$2 .next()), parcel$$1, flags, identitySet$$0);
            }
        }
        parcel$$1 .writeString(prepaidCdrDetail$$1 .totalCost);
        parcel$$1 .writeString(prepaidCdrDetail$$1 .totalUnit);
    }

    public PrepaidCdrDetail getParcel() {
        return prepaidCdrDetail$$0;
    }

    /**
     * The same identityMap must be passed through all nested reads of one parcel, mirroring the
     * shared set in write.
     */
    public static PrepaidCdrDetail read(Parcel parcel$$3, Map<Integer, Object> identityMap$$0) {
        PrepaidCdrDetail prepaidCdrDetail$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            prepaidCdrDetail$$3 = ((PrepaidCdrDetail) identityMap$$0 .get(identity$$1));
            // A known identity that maps to null is accepted only for identity 0, the null object.
            // For any other identity it means the referenced object was not yet available, so
            // reading stops with an exception.
            if ((prepaidCdrDetail$$3 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if ((parcel$$3 .readInt()) == (-1)) {
                prepaidCdrDetail$$3 = null;
                identityMap$$0 .put(identity$$1, null);
                return prepaidCdrDetail$$3;
            }
            prepaidCdrDetail$$3 = new PrepaidCdrDetail();
            // The new instance is registered before its fields are read, so a nested entry that
            // points back to it resolves to this same object.
            identityMap$$0 .put(identity$$1, prepaidCdrDetail$$3);
            prepaidCdrDetail$$3 .headerEn = (parcel$$3 .readString());
            prepaidCdrDetail$$3 .headerTh = (parcel$$3 .readString());
            int int$$1 = parcel$$3 .readInt();
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrData> list$$1 = null;
            // Whatever List type was written comes back as an ArrayList sized to the written
            // count, and -1 restores null.
            if (int$$1 >= 0) {
                list$$1 = new java.util.ArrayList<PrepaidCdrData>(int$$1);
                for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                    list$$1 .add(PrepaidCdrData$$Parcelable.read(parcel$$3, identityMap$$0));
                }
            }
            prepaidCdrDetail$$3 .dataList = list$$1;
            prepaidCdrDetail$$3 .totalCost = (parcel$$3 .readString());
            prepaidCdrDetail$$3 .totalUnit = (parcel$$3 .readString());
        }
        return prepaidCdrDetail$$3;
    }

    public final static class Creator$$49
        implements Parcelable.Creator<PrepaidCdrDetail$$Parcelable>
    {

        public PrepaidCdrDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel read gets its own identity map, matching the fresh set used by
            // writeToParcel.
            return new PrepaidCdrDetail$$Parcelable(read(parcel$$2, (new HashMap<Integer, Object>())));
        }

        public PrepaidCdrDetail$$Parcelable[] newArray(int size) {
            return new PrepaidCdrDetail$$Parcelable[size] ;
        }

    }

}
