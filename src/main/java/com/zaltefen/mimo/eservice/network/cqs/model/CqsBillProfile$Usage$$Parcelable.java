/*
 * Parcels a CqsBillProfile.Usage as an identity int, a presence marker and eight strings, and
 * reads them back in the same sequence. The CqsBillProfile wrapper uses it for every element of
 * both usageFixList and usageList, with one shared identity set and map. A Usage object present in
 * both lists is therefore written once and read back as the same instance in each.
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

public class CqsBillProfile$Usage$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile.Usage> {

    @SuppressWarnings("hiding")
    public static final CqsBillProfileUsageCreator CREATOR = new CqsBillProfileUsageCreator();

    private CqsBillProfile.Usage usage;

    public CqsBillProfile$Usage$$Parcelable(CqsBillProfile.Usage usage) {
        this.usage = usage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(usage, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Field order: totalCharge, usageTitleTh, totalUsage, unitEn, labelLevel, usageTitleEn,
     * unitTh, actualCharge. As all eight are strings, a mismatch with read would swap values
     * without any error.
     */
    public static void write(final CqsBillProfile.Usage usage, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(usage);
        parcel.writeInt(identity);
        // An identity already written produces no further data; read then returns the stored
        // instance.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (usage == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(usage.totalCharge);
                parcel.writeString(usage.usageTitleTh);
                parcel.writeString(usage.totalUsage);
                parcel.writeString(usage.unitEn);
                parcel.writeString(usage.labelLevel);
                parcel.writeString(usage.usageTitleEn);
                parcel.writeString(usage.unitTh);
                parcel.writeString(usage.actualCharge);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CqsBillProfile.Usage getParcel() {
        return usage;
    }

    public static CqsBillProfile.Usage read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile.Usage usage;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            usage = (CqsBillProfile.Usage) identityMap.get(identity);
            // Null under a nonzero identity is treated as an object still being built and stops
            // reading with an exception; identity 0 is the null reference.
            if (usage == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                usage = null;
                identityMap.put(identity, null);
            } else {
                // Registered before its strings are read, so repeats of this identity later in the
                // parcel resolve to this instance.
                identityMap.put(identity, null);
                usage = new CqsBillProfile.Usage();
                identityMap.put(identity, usage);
                usage.totalCharge = parcel.readString();
                usage.usageTitleTh = parcel.readString();
                usage.totalUsage = parcel.readString();
                usage.unitEn = parcel.readString();
                usage.labelLevel = parcel.readString();
                usage.usageTitleEn = parcel.readString();
                usage.unitTh = parcel.readString();
                usage.actualCharge = parcel.readString();
            }
        }
        return usage;
    }

    public final static class CqsBillProfileUsageCreator implements Parcelable.Creator<CqsBillProfile$Usage$$Parcelable> {

        @Override
        public CqsBillProfile$Usage$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per top-level parcel.
            return new CqsBillProfile$Usage$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$Usage$$Parcelable[] newArray(int size) {
            return new CqsBillProfile$Usage$$Parcelable[size];
        }
    }
}
