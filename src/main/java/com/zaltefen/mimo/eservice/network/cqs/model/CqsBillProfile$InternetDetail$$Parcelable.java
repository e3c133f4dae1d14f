/*
 * Parcels a CqsBillProfile.InternetDetail as an identity int, a presence marker, packageNameTh,
 * the nested PackageDetail record and then packageNameEn, and reads them back in that order. The
 * CqsBillProfile wrapper calls write and read once per internetList element, sharing its identity
 * set and map. This class passes them on to the PackageDetail wrapper, so shared Description
 * objects further down are also written once.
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

public class CqsBillProfile$InternetDetail$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile.InternetDetail> {

    @SuppressWarnings("hiding")
    public static final CqsBillProfileInternetDetailCreator CREATOR = new CqsBillProfileInternetDetailCreator();

    private CqsBillProfile.InternetDetail internetDetail;

    public CqsBillProfile$InternetDetail$$Parcelable(CqsBillProfile.InternetDetail internetDetail) {
        this.internetDetail = internetDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(internetDetail, parcel, flags, new HashSet<Integer>());
    }

    public static void write(final CqsBillProfile.InternetDetail internetDetail, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(internetDetail);
        parcel.writeInt(identity);
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (internetDetail == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(internetDetail.packageNameTh);
                // detailList is one PackageDetail written inline between the two names. A null one
                // contributes identity 0 and, if 0 is new to the set, the -1 marker.
                CqsBillProfile$PackageDetail$$Parcelable.write(internetDetail.detailList, parcel, flags, identitySet);
                parcel.writeString(internetDetail.packageNameEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CqsBillProfile.InternetDetail getParcel() {
        return internetDetail;
    }

    public static CqsBillProfile.InternetDetail read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile.InternetDetail internetDetail;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            internetDetail = (CqsBillProfile.InternetDetail) identityMap.get(identity);
            // Only identity 0 may map to null here; any other identity mapped to null marks an
            // unfinished object and ends reading with an exception.
            if (internetDetail == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                internetDetail = null;
                identityMap.put(identity, null);
            } else {
                // Registered before the nested PackageDetail is read, so references back to this
                // identity from deeper records resolve to this instance.
                identityMap.put(identity, null);
                internetDetail = new CqsBillProfile.InternetDetail();
                identityMap.put(identity, internetDetail);
                internetDetail.packageNameTh = parcel.readString();
                CqsBillProfile.PackageDetail packageInternetPackageDetail = null;
                // Must run between the two name reads to match write. The nested read may consume
                // many records, one for each Description in the time and volume lists.
                packageInternetPackageDetail = CqsBillProfile$PackageDetail$$Parcelable.read(parcel, identityMap);
                internetDetail.detailList = packageInternetPackageDetail;
                internetDetail.packageNameEn = parcel.readString();
            }
        }
        return internetDetail;
    }

    public final static class CqsBillProfileInternetDetailCreator implements Parcelable.Creator<CqsBillProfile$InternetDetail$$Parcelable> {

        @Override
        public CqsBillProfile$InternetDetail$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map for each top-level parcel.
            return new CqsBillProfile$InternetDetail$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$InternetDetail$$Parcelable[] newArray(int size) {
            return new CqsBillProfile$InternetDetail$$Parcelable[size];
        }
    }
}
