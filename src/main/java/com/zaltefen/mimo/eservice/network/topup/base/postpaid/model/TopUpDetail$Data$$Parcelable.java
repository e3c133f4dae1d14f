/*
 * Writes and rebuilds the Data part of a TopUpDetail through an Android Parcel, using the same
 * identity-marker and null-flag scheme as its sibling wrappers. The TopUpDetail wrapper calls its
 * write and read with the shared identity collection. It hands the nested PostpaidTopup to
 * TopUpDetail$PostpaidTopup$$Parcelable in the middle of its own fields, so the wire layout is one
 * string, the whole PostpaidTopup tree, then two more strings.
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

public class TopUpDetail$Data$$Parcelable implements Parcelable, ParcelWrapper<TopUpDetail.Data> {

    public static final Creator$$244 CREATOR = new Creator$$244();

    private TopUpDetail.Data data;

    public TopUpDetail$Data$$Parcelable(TopUpDetail.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starting here rather than from the TopUpDetail wrapper gives a new identity set that
        // covers only this Data tree.
        write(data, dest, flags, new HashSet<Integer>());

    }

    public static void write(TopUpDetail.Data dataInstance, Parcel dest, int flags, Set<Integer> identity) {
        int hashCode = System.identityHashCode(dataInstance);
        // The marker 0 stands for null, since identityHashCode(null) is 0.
        dest.writeInt(hashCode);

        // If the object was already written in this parcel, only its marker goes out; read returns
        // the object it rebuilt earlier.
        if(identity.contains(hashCode)) {
            return;
        }

        identity.add(hashCode);
        if(dataInstance == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);

            // On the wire the order is detailTh, the nested PostpaidTopup, status, then detailEn.
            // read must follow the same sequence.
            dest.writeString(dataInstance.detailTh);

            // PostpaidTopup writes its marker, flag, lists and remarks here, between the strings.
            // Everything after it is read correctly only if the PostpaidTopup reader consumes
            // exactly what was written.
            TopUpDetail$PostpaidTopup$$Parcelable.write(dataInstance.postpaidTopup, dest, flags, identity);

            dest.writeString(dataInstance.status);

            dest.writeString(dataInstance.detailEn);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TopUpDetail.Data getParcel() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public static TopUpDetail.Data read(Parcel parcel, Map< Integer, Object > identity) {
        TopUpDetail.Data data = null;
        int _identity = parcel.readInt();


        if(identity.containsKey(_identity)) {
            data = (TopUpDetail.Data) identity.get(_identity);
            // A non-zero marker mapped to null means the object is still only a placeholder, which
            // is treated as a loop. A zero marker is a legitimately null Data.
            if(data == null && _identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
                int isNotNull = parcel.readInt();
                if(isNotNull == -1) {
                    identity.put(_identity, null);
                } else {
                    // The placeholder is followed by the real instance, so nested reads that meet
                    // this marker again get the partly filled object.
                    identity.put(_identity, null);

                    data = new TopUpDetail.Data();

                    identity.put(_identity, data);

                    data.detailTh = parcel.readString();

                    TopUpDetail.PostpaidTopup postpaidTopup;

                    postpaidTopup = TopUpDetail$PostpaidTopup$$Parcelable.read(parcel, identity);

                    data.postpaidTopup = postpaidTopup;

                    data.status = parcel.readString();

                    data.detailEn = parcel.readString();

                }
        }

        return data;
    }


    public static final class Creator$$244 implements android.os.Parcelable.Creator<TopUpDetail$Data$$Parcelable> {
        @SuppressWarnings("unchecked")
        @Override
        public TopUpDetail$Data$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh identity map.
            return new TopUpDetail$Data$$Parcelable(read(parcel, new HashMap< Integer, Object>()));
        }

        @Override
        public TopUpDetail$Data$$Parcelable[] newArray(int size) {
            return new TopUpDetail$Data$$Parcelable[size];
        }
    }
}
