/*
 * Moves a TopUpDetail.RemarkData, header and message strings in En and Th variants, through an
 * Android Parcel. write emits an identity marker, a null flag and the four strings; read mirrors
 * it. The PostpaidTopup wrapper calls it for each of its four remark fields with one shared
 * identity collection. A RemarkData object used in more than one of those fields is therefore
 * written once and read back as a single object.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpDetail$RemarkData$$Parcelable implements Parcelable, ParcelWrapper<TopUpDetail.RemarkData> {

    public static final Creator$$247 CREATOR = new Creator$$247();

    private TopUpDetail.RemarkData remarkData;

    public TopUpDetail$RemarkData$$Parcelable(TopUpDetail.RemarkData remarkData) {
        this.remarkData = remarkData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A top-level write starts its own identity set.
        write(remarkData, dest, flags, new HashSet<Integer>());

    }

    public static void write(TopUpDetail.RemarkData remarkDataInstance, Parcel dest, int flags, Set<Integer> identity) {
        int hashCode = System.identityHashCode(remarkDataInstance);
        // identityHashCode is 0 for null, so an absent remark writes 0 and then, the first time,
        // -1.
        dest.writeInt(hashCode);

        // If the object already appeared in this parcel, only the marker is written.
        if(identity.contains(hashCode)) {
            return;
        }

        identity.add(hashCode);
        if(remarkDataInstance == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);

            // The order is headerEn, messageTh, headerTh, messageEn, and read assigns in the same
            // order. Reordering one side alone would swap header and message text.
            dest.writeString(remarkDataInstance.headerEn);

            dest.writeString(remarkDataInstance.messageTh);

            dest.writeString(remarkDataInstance.headerTh);

            dest.writeString(remarkDataInstance.messageEn);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TopUpDetail.RemarkData getParcel() {
        return remarkData;
    }

    @SuppressWarnings("unchecked")
    public static TopUpDetail.RemarkData read(Parcel parcel, Map< Integer, Object > identity) {
        TopUpDetail.RemarkData remarkData = null;
        int _identity = parcel.readInt();


        if(identity.containsKey(_identity)) {
            remarkData = (TopUpDetail.RemarkData) identity.get(_identity);
            // Marker 0 returns null; any other marker with a null entry throws.
            if(remarkData == null && _identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
                int isNotNull = parcel.readInt();
                if(isNotNull == -1) {
                    identity.put(_identity, null);
                } else {
                    // The placeholder is overwritten with the new instance before the strings are
                    // read.
                    identity.put(_identity, null);

                    remarkData = new TopUpDetail.RemarkData();

                    identity.put(_identity, remarkData);

                    remarkData.headerEn = parcel.readString();

                    remarkData.messageTh = parcel.readString();

                    remarkData.headerTh = parcel.readString();

                    remarkData.messageEn = parcel.readString();

                }
        }

        return remarkData;
    }


    public static final class Creator$$247 implements android.os.Parcelable.Creator<TopUpDetail$RemarkData$$Parcelable> {
        @SuppressWarnings("unchecked")
        @Override
        public TopUpDetail$RemarkData$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh identity map.
            return new TopUpDetail$RemarkData$$Parcelable(read(parcel, new HashMap< Integer, Object>()));
        }

        @Override
        public TopUpDetail$RemarkData$$Parcelable[] newArray(int size) {
            return new TopUpDetail$RemarkData$$Parcelable[size];
        }
    }
}
