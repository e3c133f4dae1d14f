/*
 * Parcels a CqsBillProfile.Profile as an identity int, a presence marker and three strings,
 * billingCycleEn, summaryValue and billingCycleTh, and restores them in that order. The
 * CqsBillProfile wrapper writes and reads it inline after internetConditionTh, sharing its
 * identity set and map.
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

public class CqsBillProfile$Profile$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile.Profile> {

    @SuppressWarnings("hiding")
    public static final CqsBillProfileProfileCreator CREATOR = new CqsBillProfileProfileCreator();

    private CqsBillProfile.Profile profile;

    public CqsBillProfile$Profile$$Parcelable(CqsBillProfile.Profile profile) {
        this.profile = profile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profile, parcel, flags, new HashSet<Integer>());
    }

    /**
     * A null profile writes identity 0 and, unless 0 was already written in this operation, -1;
     * nothing else follows.
     */
    public static void write(final CqsBillProfile.Profile profile, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(profile);
        parcel.writeInt(identity);
        // A repeated identity writes nothing beyond itself, so the same Profile object reached
        // twice costs one full record.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (profile == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(profile.billingCycleEn);
                parcel.writeString(profile.summaryValue);
                parcel.writeString(profile.billingCycleTh);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CqsBillProfile.Profile getParcel() {
        return profile;
    }

    public static CqsBillProfile.Profile read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile.Profile profile;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            profile = (CqsBillProfile.Profile) identityMap.get(identity);
            // A null stored under a nonzero identity means construction of that object has not
            // finished, so an exception is thrown; identity 0 returns null.
            if (profile == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                profile = null;
                identityMap.put(identity, null);
            } else {
                // The map entry is set before the strings are read, so the identity resolves to
                // this instance for any later reference.
                identityMap.put(identity, null);
                profile = new CqsBillProfile.Profile();
                identityMap.put(identity, profile);
                // The read order must match write's order exactly; as all three values are
                // strings, a mismatch would exchange them without any error.
                profile.billingCycleEn = parcel.readString();
                profile.summaryValue = parcel.readString();
                profile.billingCycleTh = parcel.readString();
            }
        }
        return profile;
    }

    public final static class CqsBillProfileProfileCreator implements Parcelable.Creator<CqsBillProfile$Profile$$Parcelable> {

        @Override
        public CqsBillProfile$Profile$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per top-level parcel.
            return new CqsBillProfile$Profile$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$Profile$$Parcelable[] newArray(int size) {
            return new CqsBillProfile$Profile$$Parcelable[size];
        }
    }
}
