/*
 * Converts a FaceValue.Data record to and from a Parcel. The record is written as an identity
 * number, a presence marker, detailTh, the value list, status and detailEn, in that order. Each
 * list element is handed to FaceValue$Value$$Parcelable with the same identity set or map, so a
 * repeated Value object is written once and restored as one shared instance. The parent FaceValue
 * writer and reader call the static write and read here in the middle of their own records.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FaceValue$Data$$Parcelable
    implements 
        Parcelable,
        org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data> {

    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data data;

    public static final Creator$$251 CREATOR = new Creator$$251();

    public FaceValue$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Direct writes get a fresh set. When FaceValue writes this record, it passes its own set
        // to the static write instead.
        write(data, parcel, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data data, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
        int identity = System.identityHashCode(data);
        parcel.writeInt(identity);
        // Data that was already written contributes only its identity number, and the reader
        // returns the instance cached under it.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(data.detailTh);
                // The list is stored as a count followed by its elements, and -1 marks a null
                // list, so null and empty come back as different values. For two values, the
                // parcel holds 2 followed by two Value records.
                if (data.valueList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(data.valueList.size());
                    for (com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value value: data.valueList) {
                        FaceValue$Value$$Parcelable.write(value, parcel, flags, identitySet);
                    }
                }
                parcel.writeString(data.status);
                parcel.writeString(data.detailEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data getParcel() {
        return data;
    }

    /**
     * Mirrors write field by field. Each record starts with an identity and, for a new identity, a
     * -1 or 1 marker.
     */
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data read(android.os.Parcel parcel, java.util.Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data instance__0;
        if (identityMap.containsKey(identity)) {
            instance__0 = (FaceValue.Data) identityMap.get(identity);
            if ((instance__0 == null)&&(identity != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                instance__0 = null;
                identityMap.put(identity, null);
            } else {
                identityMap.put(identity, null);
                com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data data$1 = new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data();
                // Registered before its fields are read, so any later record with this identity
                // returns this instance.
                identityMap.put(identity, data$1);
                data$1.detailTh = parcel.readString();
                int size = parcel.readInt();
                // A negative count restores null. Otherwise the list is presized and filled by
                // reading exactly size Value records, so a count of 0 yields an empty list.
                data$1.valueList = size < 0 ? null:new java.util.ArrayList<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value>(size);
                for (int i = 0; i<size; i++) {
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value value$0 = FaceValue$Value$$Parcelable.read(parcel, identityMap);
                    data$1 .valueList.add(value$0);
                }
                data$1.status = parcel.readString();
                data$1.detailEn = parcel.readString();
                instance__0 = data$1;
            }
        }
        return instance__0;
    }

    public static final class Creator$$251 implements Parcelable.Creator<FaceValue$Data$$Parcelable> {


        @Override
        public FaceValue$Data$$Parcelable createFromParcel(Parcel parcel) {
            // A top-level parse with its own empty identity map.
            return new FaceValue$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public FaceValue$Data$$Parcelable[] newArray(int size) {
            return new FaceValue$Data$$Parcelable[size] ;
        }

    }

}
