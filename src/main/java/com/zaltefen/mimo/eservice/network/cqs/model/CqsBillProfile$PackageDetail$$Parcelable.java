/*
 * Parcels a CqsBillProfile.PackageDetail as an identity int, a presence marker and two Description
 * lists, timeList then volumeList, and rebuilds it from that sequence. Every Description goes
 * through the Description wrapper with the identity set or map passed down from the caller. A
 * Description present in both lists, or in several PackageDetails, is therefore written in full
 * once and restored as one shared instance. The list reads mirror the list writes exactly: a
 * count, then that many records.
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

public class CqsBillProfile$PackageDetail$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile.PackageDetail> {

    @SuppressWarnings("hiding")
    public static final CqsBillProfilePackageDetailCreator CREATOR = new CqsBillProfilePackageDetailCreator();

    private CqsBillProfile.PackageDetail packageDetail;

    public CqsBillProfile$PackageDetail$$Parcelable(CqsBillProfile.PackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(packageDetail, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Layout after the identity: -1 for null, or 1 followed by the two lists. Each list is -1 when
     * null, or its size followed by its element records.
     */
    public static void write(final CqsBillProfile.PackageDetail packageDetail, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(packageDetail);
        parcel.writeInt(identity);
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (packageDetail == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // timeList goes first, and read takes the first count as timeList. Swapping the
                // two blocks here alone would exchange the lists on reading.
                if (packageDetail.timeList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(packageDetail.timeList.size());
                    // A null element is still a record: identity 0, followed by -1 if 0 is written
                    // for the first time in this operation.
                    for (CqsBillProfile.Description object : packageDetail.timeList) {
                        CqsBillProfile$Description$$Parcelable.write(object, parcel, flags, identitySet);
                    }
                }
                // volumeList is written only after every timeList record, so its count directly
                // follows the last time entry.
                if (packageDetail.volumeList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(packageDetail.volumeList.size());
                    for (CqsBillProfile.Description object : packageDetail.volumeList) {
                        CqsBillProfile$Description$$Parcelable.write(object, parcel, flags, identitySet);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CqsBillProfile.PackageDetail getParcel() {
        return packageDetail;
    }

    public static CqsBillProfile.PackageDetail read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile.PackageDetail packageDetail;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            packageDetail = (CqsBillProfile.PackageDetail) identityMap.get(identity);
            if (packageDetail == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                packageDetail = null;
                identityMap.put(identity, null);
            } else {
                // Placeholder, then the real instance, both put before either list is read, so
                // nested records referring back to this identity get this object.
                identityMap.put(identity, null);
                packageDetail = new CqsBillProfile.PackageDetail();
                identityMap.put(identity, packageDetail);
                // Example: a timeList of 3 elements yields count 3 and three Description reads. A
                // count of -1 leaves timeList null, and 0 gives an empty ArrayList.
                int timeListCount = parcel.readInt();
                java.util.ArrayList<CqsBillProfile.Description> packagedetail_timelist_LIST = null;
                if (timeListCount < 0) {
                    packagedetail_timelist_LIST = null;
                } else {
                    packagedetail_timelist_LIST = new java.util.ArrayList<CqsBillProfile.Description>(timeListCount);
                    for (int packagedetail_timelist_index = 0; packagedetail_timelist_index < timeListCount; packagedetail_timelist_index++) {
                        CqsBillProfile.Description packagedetail_timelist_item;
                        // An element read may return an instance already in the map when its
                        // identity was seen earlier, for example a Description shared with
                        // volumeList.
                        packagedetail_timelist_item = CqsBillProfile$Description$$Parcelable.read(parcel, identityMap);
                        packagedetail_timelist_LIST.add(packagedetail_timelist_item);
                    }
                }
                packageDetail.timeList = packagedetail_timelist_LIST;
                // Read after the whole timeList so that this count lands where write placed it.
                int volumeListCount = parcel.readInt();
                java.util.ArrayList<CqsBillProfile.Description> packagedetail_volumelist_LIST = null;
                if (volumeListCount < 0) {
                    packagedetail_volumelist_LIST = null;
                } else {
                    packagedetail_volumelist_LIST = new java.util.ArrayList<CqsBillProfile.Description>(volumeListCount);
                    for (int packagedetail_volumelist_index = 0; packagedetail_volumelist_index < volumeListCount; packagedetail_volumelist_index++) {
                        CqsBillProfile.Description packagedetail_volumelist_item;
                        packagedetail_volumelist_item = CqsBillProfile$Description$$Parcelable.read(parcel, identityMap);
                        packagedetail_volumelist_LIST.add(packagedetail_volumelist_item);
                    }
                }
                packageDetail.volumeList = packagedetail_volumelist_LIST;
            }
        }
        return packageDetail;
    }

    public final static class CqsBillProfilePackageDetailCreator implements Parcelable.Creator<CqsBillProfile$PackageDetail$$Parcelable> {

        @Override
        public CqsBillProfile$PackageDetail$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty identity map.
            return new CqsBillProfile$PackageDetail$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$PackageDetail$$Parcelable[] newArray(int size) {
            return new CqsBillProfile$PackageDetail$$Parcelable[size];
        }
    }
}
