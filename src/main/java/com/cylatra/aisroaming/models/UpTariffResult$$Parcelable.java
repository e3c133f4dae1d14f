/*
 * Wraps an UpTariffResult as a Parcelable using Parceler's identity scheme. writeToParcel calls
 * the static write with a fresh identity set, and CREATOR calls the static read with a fresh
 * identity map. Both walk the fields in one fixed order and hand the nested upTariffCDATA to
 * UpTariffCDATA$$Parcelable with that same set or map. Each record is its identity hash, then
 * either -1 for null or 1 followed by the fields. The field order in write and read must stay
 * identical, or every later value is read from the wrong position.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class UpTariffResult$$Parcelable
        implements Parcelable, ParcelWrapper<UpTariffResult>
{

    /**
     * Value returned by getParcel; it may be null, which write encodes with the -1 marker.
     */
    private UpTariffResult upTariffResult;

    public static final UpTariffResult$$Parcelable$Creator$$7 CREATOR = new UpTariffResult$$Parcelable$Creator$$7();

    public UpTariffResult$$Parcelable(UpTariffResult upTariffResult) {
        this.upTariffResult = upTariffResult;
    }

    @Override
    public UpTariffResult getParcel() {
        return upTariffResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(upTariffResult, parcel, flags, new HashSet<Integer>());
    }

    /**
     * A null result hashes to identity 0, so the first null writes 0 and then -1, and any later
     * null writes only 0.
     */
    public static void write(UpTariffResult result, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(result);
        parcel.writeInt(identity);
        // An instance already written is referenced by its identity only
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (result == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The nested object goes first and shares identitySet, so a CDATA instance that is
                // repeated in the parcel is written only once.
                UpTariffCDATA$$Parcelable.write(result.upTariffCDATA, parcel, flags, identitySet);
                parcel.writeString(result.detailTh);
                parcel.writeString(result.portaltId);
                parcel.writeString(result.lastUpdate);
                // A null list becomes -1; otherwise the size comes first, then each element, so
                // ["3G","4G"] is written as 2, "3G", "4G".
                if (result.nwType == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(result.nwType.size());
                    for (String value : result.nwType) {
                        parcel.writeString(value);
                    }
                }
                parcel.writeString(result.detail);
                parcel.writeString(result.userLastUpdate);
                parcel.writeString(result.msisdn);
                parcel.writeString(result.CDATA);
                parcel.writeString(result.email);
                parcel.writeString(result.status);
                parcel.writeString(result.sid);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reads one record in the layout that write produces and returns the earlier instance when its
     * identity is already in identityMap.
     */
    public static UpTariffResult read(Parcel parcel, Map<Integer, Object> identityMap) {
        UpTariffResult result = null;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            result = (UpTariffResult) identityMap.get(identity);
            // A null entry marks an instance that is still being built
            if (result == null && identity != 0) {
                // Identity 0 is the null entry, so a repeated null returns null here instead of
                // throwing.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int marker = parcel.readInt();
            if (marker == -1) {
                identityMap.put(identity, null);
            } else {
                identityMap.put(identity, null);
                result = new UpTariffResult();
                // The object is registered before its fields are read, so a nested reference back
                // to this identity resolves to the same object.
                identityMap.put(identity, result);
                result.upTariffCDATA = UpTariffCDATA$$Parcelable.read(parcel, identityMap);
                result.detailTh = parcel.readString();
                result.portaltId = parcel.readString();
                result.lastUpdate = parcel.readString();
                // A negative size restores a null list, matching the -1 that write emits.
                int size = parcel.readInt();
                ArrayList<String> list;
                if (size < 0) {
                    list = null;
                } else {
                    list = new ArrayList<String>(size);
                    for (int index = 0; index < size; index++) {
                        list.add(parcel.readString());
                    }
                }
                result.nwType = list;
                result.detail = parcel.readString();
                result.userLastUpdate = parcel.readString();
                result.msisdn = parcel.readString();
                result.CDATA = parcel.readString();
                result.email = parcel.readString();
                result.status = parcel.readString();
                result.sid = parcel.readString();
            }
        }
        return result;
    }

}
