/*
 * Wraps one UpTariffCDATA for an Android Parcel, flattening its 34 string fields into a fixed
 * sequence and restoring them into a new instance. writeToParcel and the CREATOR each start write
 * or read with an empty identity set or map, so only repeats within one call are folded into a
 * hash reference. A record is the identity hash, then -1 for null, or 1 and the 34 strings in
 * field-declaration order, which differs from the order in cdataFormatUptariff. read takes them
 * back in that same order, and changing either list alone shifts every later value into the wrong
 * field.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpTariffCDATA$$Parcelable implements Parcelable, ParcelWrapper<UpTariffCDATA> {
    public static final UpTariffCDATA$$Parcelable$Creator$$6 CREATOR = new UpTariffCDATA$$Parcelable$Creator$$6();
    private UpTariffCDATA upTariffCDATA$$0;

    public UpTariffCDATA$$Parcelable(UpTariffCDATA upTariffCDATA) {
        this.upTariffCDATA$$0 = upTariffCDATA;
    }

    /**
     * No file descriptors are written, so the contents bitmask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Because each call gets a new set, two separate writeToParcel calls each emit the full body,
     * even for the same instance.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.upTariffCDATA$$0, parcel, flags, new HashSet());
    }

    public static void write(UpTariffCDATA upTariffCDATA, Parcel parcel, int flags, Set<Integer> identitySet) {
        // The identity hash is always written; the body only the first time an instance is seen
        int identity = System.identityHashCode(upTariffCDATA);
        parcel.writeInt(identity);
        // For example, if the same instance were passed to write twice with one set, the first
        // call would write the hash, 1 and 34 strings, and the second only the hash.
        if (!identitySet.contains(Integer.valueOf(identity))) {
            identitySet.add(Integer.valueOf(identity));
            if (upTariffCDATA == null) {
                parcel.writeInt(-1);
            } else {
                // Marker 1 tells read that 34 readString calls follow. A null field goes through
                // writeString as a null string and comes back as null.
                parcel.writeInt(1);
                parcel.writeString(upTariffCDATA.countryEn);
                parcel.writeString(upTariffCDATA.roamType);
                parcel.writeString(upTariffCDATA.callBack);
                parcel.writeString(upTariffCDATA.operator);
                parcel.writeString(upTariffCDATA.callSave);
                parcel.writeString(upTariffCDATA.roamMin);
                parcel.writeString(upTariffCDATA.pmn);
                parcel.writeString(upTariffCDATA.isPrepaid);
                parcel.writeString(upTariffCDATA.callOther);
                parcel.writeString(upTariffCDATA.countryCode);
                parcel.writeString(upTariffCDATA.continentTh);
                parcel.writeString(upTariffCDATA.ussd);
                parcel.writeString(upTariffCDATA.callSat);
                parcel.writeString(upTariffCDATA.vdoAnswer);
                parcel.writeString(upTariffCDATA.callAnswer);
                parcel.writeString(upTariffCDATA.callCenter);
                parcel.writeString(upTariffCDATA.continentEn);
                parcel.writeString(upTariffCDATA.website);
                parcel.writeString(upTariffCDATA.netType);
                parcel.writeString(upTariffCDATA.display);
                parcel.writeString(upTariffCDATA.roamBaht);
                parcel.writeString(upTariffCDATA.message);
                parcel.writeString(upTariffCDATA.remarkEn);
                parcel.writeString(upTariffCDATA.callThai);
                parcel.writeString(upTariffCDATA.is3G);
                parcel.writeString(upTariffCDATA.roamKb);
                parcel.writeString(upTariffCDATA.remarkTh);
                parcel.writeString(upTariffCDATA.countryTh);
                parcel.writeString(upTariffCDATA.call131Back);
                parcel.writeString(upTariffCDATA.vdoBack);
                parcel.writeString(upTariffCDATA.lastUpdate);
                parcel.writeString(upTariffCDATA.call131Thai);
                parcel.writeString(upTariffCDATA.vdoThai);
                parcel.writeString(upTariffCDATA.vdoOther);
            }
        }
    }

    public UpTariffCDATA getParcel() {
        return this.upTariffCDATA$$0;
    }

    public static UpTariffCDATA read(Parcel parcel, Map<Integer, Object> identityMap) {
        UpTariffCDATA upTariffCDATA;
        int identity = parcel.readInt();
        // A known identity means the body was not written again, so the object from the map is
        // returned without consuming more data.
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            UpTariffCDATA entity = (UpTariffCDATA) identityMap.get(Integer.valueOf(identity));
            // Null under identity 0 is a repeated null wrapper, since 0 is what
            // System.identityHashCode gives for null. Null under any other identity is the
            // placeholder from an unfinished build and signals a loop.
            if (entity == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            upTariffCDATA = entity;
        } else if (parcel.readInt() == -1) {
            identityMap.put(Integer.valueOf(identity), null);
            upTariffCDATA = null;
        } else {
            // Storing null first and then the new object keeps the loop check above meaningful for
            // any lookup made while the instance is under construction.
            identityMap.put(Integer.valueOf(identity), null);
            UpTariffCDATA created = new UpTariffCDATA();
            identityMap.put(Integer.valueOf(identity), created);
            // From here each readString must match the write order exactly, because there is no
            // per-field tag to resync on.
            created.countryEn = parcel.readString();
            created.roamType = parcel.readString();
            created.callBack = parcel.readString();
            created.operator = parcel.readString();
            created.callSave = parcel.readString();
            created.roamMin = parcel.readString();
            created.pmn = parcel.readString();
            created.isPrepaid = parcel.readString();
            created.callOther = parcel.readString();
            created.countryCode = parcel.readString();
            created.continentTh = parcel.readString();
            created.ussd = parcel.readString();
            created.callSat = parcel.readString();
            created.vdoAnswer = parcel.readString();
            created.callAnswer = parcel.readString();
            created.callCenter = parcel.readString();
            created.continentEn = parcel.readString();
            created.website = parcel.readString();
            created.netType = parcel.readString();
            created.display = parcel.readString();
            created.roamBaht = parcel.readString();
            created.message = parcel.readString();
            created.remarkEn = parcel.readString();
            created.callThai = parcel.readString();
            created.is3G = parcel.readString();
            created.roamKb = parcel.readString();
            created.remarkTh = parcel.readString();
            created.countryTh = parcel.readString();
            created.call131Back = parcel.readString();
            created.vdoBack = parcel.readString();
            created.lastUpdate = parcel.readString();
            created.call131Thai = parcel.readString();
            created.vdoThai = parcel.readString();
            created.vdoOther = parcel.readString();
            upTariffCDATA = created;
        }
        return upTariffCDATA;
    }
}
