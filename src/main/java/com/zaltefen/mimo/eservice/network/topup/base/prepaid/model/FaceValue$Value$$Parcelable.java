/*
 * Converts a FaceValue.Value key/value pair to and from a Parcel. write emits the identity number,
 * a -1 or 1 presence marker, then value and key as strings. read reverses this, consulting the
 * shared identity map so that a Value already read is returned rather than rebuilt. These records
 * appear inside the value list written by FaceValue$Data$$Parcelable.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FaceValue$Value$$Parcelable
    implements 
        Parcelable,
        org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value> {

    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value value;

    public static final Creator$$252 CREATOR = new Creator$$252();

    public FaceValue$Value$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value
        value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(value, parcel, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value value, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
        // The identity is the JVM identity hash, which is 0 for null. It is written even when the
        // object has been seen before.
        int identity = System.identityHashCode(value);
        parcel.writeInt(identity);
        // Only the first occurrence writes the marker and the strings. Repeats rely on the
        // reader's map to restore the same instance.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // value is written before key and read back in the same order. Swapping either
                // side alone would exchange the two strings.
                parcel.writeString(value.value);
                parcel.writeString(value.key);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value getParcel() {
        return value;
    }

    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value read(android.os.Parcel parcel, java.util.Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value instance__0;
        // A known identity returns the cached pair, or null for an earlier null reference stored
        // under identity 0.
        if (identityMap.containsKey(identity)) {
            instance__0 = (FaceValue.Value) identityMap.get(identity);
            if ((instance__0 == null)&&(identity != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                instance__0 = null;
                identityMap.put(identity, null);
            } else {
                identityMap.put(identity, null);
                com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value value$0 = new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Value();
                // Stored in the map before its strings are read, replacing the null placeholder
                // put just above.
                identityMap.put(identity, value$0);
                value$0.value = parcel.readString();
                value$0.key = parcel.readString();
                instance__0 = value$0;
            }
        }
        return instance__0;
    }

    public static final class Creator$$252 implements Parcelable.Creator<FaceValue$Value$$Parcelable> {


        @Override
        public FaceValue$Value$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new identity map, so sharing only covers Values inside one parcel read.
            return new FaceValue$Value$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public FaceValue$Value$$Parcelable[] newArray(int size) {
            return new FaceValue$Value$$Parcelable[size] ;
        }

    }

}
