/*
 * Writes a CqsBillProfile.Description into a Parcel as an identity int, a presence marker and six
 * strings, and reads it back in the same order. When an identity repeats, the instance already
 * read is reused. The PackageDetail wrapper calls write and read for every element of its timeList
 * and volumeList, passing its own identity set and map.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile$Description$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile.Description> {

    @SuppressWarnings("hiding")
    public static final CqsBillProfileDescriptionCreator CREATOR = new CqsBillProfileDescriptionCreator();

    private CqsBillProfile.Description description;

    public CqsBillProfile$Description$$Parcelable(CqsBillProfile.Description description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(description, parcel, flags, new HashSet<Integer>());
    }

    /**
     * The six strings go out in the order conditionEn, balanceTh, timeEn, balanceEn, timeTh,
     * conditionTh. read must take them in exactly this order; because all six are plain strings, a
     * mismatch raises no error and silently exchanges values.
     */
    public static void write(final CqsBillProfile.Description description, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(description);
        parcel.writeInt(identity);
        // A Description already seen in this operation, such as one object placed in both timeList
        // and volumeList, is written only as its identity.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (description == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(description.conditionEn);
                parcel.writeString(description.balanceTh);
                parcel.writeString(description.timeEn);
                parcel.writeString(description.balanceEn);
                parcel.writeString(description.timeTh);
                parcel.writeString(description.conditionTh);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CqsBillProfile.Description getParcel() {
        return description;
    }

    public static CqsBillProfile.Description read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile.Description description;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            description = (CqsBillProfile.Description) identityMap.get(identity);
            // Null under a nonzero identity means that object is still being built, so reading
            // stops with an exception. Identity 0 is the null reference and simply returns null.
            if (description == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                description = null;
                identityMap.put(identity, null);
            } else {
                // The instance is registered before its strings are read, so any later reference
                // to this identity resolves to it.
                identityMap.put(identity, null);
                description = new CqsBillProfile.Description();
                identityMap.put(identity, description);
                description.conditionEn = parcel.readString();
                description.balanceTh = parcel.readString();
                description.timeEn = parcel.readString();
                description.balanceEn = parcel.readString();
                description.timeTh = parcel.readString();
                description.conditionTh = parcel.readString();
            }
        }
        return description;
    }

    public final static class CqsBillProfileDescriptionCreator implements Parcelable.Creator<CqsBillProfile$Description$$Parcelable> {

        @Override
        public CqsBillProfile$Description$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh identity map, matching the fresh set in
            // writeToParcel.
            return new CqsBillProfile$Description$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$Description$$Parcelable[] newArray(int size) {
            return new CqsBillProfile$Description$$Parcelable[size];
        }
    }
}
