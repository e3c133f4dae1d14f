/*
 * Writes a CqsBillProfile.Detail into a Parcel as an identity int, a presence marker and its two
 * package-name strings, and rebuilds it from the same sequence. The CqsBillProfile and
 * InternetDetail wrappers do not nest Detail records, so this class is reached through its own
 * writeToParcel and CREATOR.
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

public class CqsBillProfile$Detail$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile.Detail> {

    @SuppressWarnings("hiding")
    public static final CqsBillProfileDetailCreator CREATOR = new CqsBillProfileDetailCreator();

    private CqsBillProfile.Detail detail;

    public CqsBillProfile$Detail$$Parcelable(CqsBillProfile.Detail detail) {
        this.detail = detail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(detail, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Layout: the identity, then -1 for null, or 1 followed by packageNameTh and then
     * packageNameEn.
     */
    public static void write(final CqsBillProfile.Detail detail, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(detail);
        parcel.writeInt(identity);
        // An identity already in the set is written alone, and read then returns the instance
        // stored under it.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (detail == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(detail.packageNameTh);
                parcel.writeString(detail.packageNameEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CqsBillProfile.Detail getParcel() {
        return detail;
    }

    public static CqsBillProfile.Detail read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile.Detail detail;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            detail = (CqsBillProfile.Detail) identityMap.get(identity);
            // A stored null is valid only for identity 0; for any other identity it signals an
            // object still under construction, so an exception is thrown.
            if (detail == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                detail = null;
                identityMap.put(identity, null);
            } else {
                identityMap.put(identity, null);
                // The instance is put into the map before its names are read, so the map never
                // holds the placeholder null once this branch returns.
                detail = new CqsBillProfile.Detail();
                identityMap.put(identity, detail);
                detail.packageNameTh = parcel.readString();
                detail.packageNameEn = parcel.readString();
            }
        }
        return detail;
    }

    public final static class CqsBillProfileDetailCreator implements Parcelable.Creator<CqsBillProfile$Detail$$Parcelable> {

        @Override
        public CqsBillProfile$Detail$$Parcelable createFromParcel(Parcel parcel) {
            // A new empty map per top-level read keeps identities from different parcels apart.
            return new CqsBillProfile$Detail$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$Detail$$Parcelable[] newArray(int size) {
            return new CqsBillProfile$Detail$$Parcelable[size];
        }
    }
}
