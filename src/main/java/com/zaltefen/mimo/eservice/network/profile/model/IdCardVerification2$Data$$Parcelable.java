/*
 * Parcels the nested Data of IdCardVerification2, whose only state is verifyFlag. The outer
 * wrapper calls its static write and read with a shared identity set and map; writeToParcel and
 * CREATOR call them standalone with fresh ones. A present instance costs three ints: the identity,
 * marker 1, and the flag as 1 or 0.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification2.Data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdCardVerification2$Data$$Parcelable implements Parcelable, ParcelWrapper<Data> {
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private Data data;

    public IdCardVerification2$Data$$Parcelable(Data data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.data, parcel, flags, new HashSet());
    }

    public static void write(Data data, Parcel parcel, int flags, Set<Integer> identitySet) {
        // System.identityHashCode returns 0 for null, so a null Data is written as 0 then -1.
        int identity = System.identityHashCode(data);
        parcel.writeInt(identity);
        // A second reference to the same Data in one pass writes only its identity, one int
        // instead of three.
        if (!identitySet.contains(Integer.valueOf(identity))) {
            identitySet.add(Integer.valueOf(identity));
            if (data == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            // true becomes 1 and false 0; read maps only 1 back to true.
            parcel.writeInt(data.verifyFlag ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Data getParcel() {
        return this.data;
    }

    public static Data read(Parcel parcel, Map<Integer, Object> identityMap) {
        boolean verifyFlag;
        int identity = parcel.readInt();
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            Data data = (Data) identityMap.get(Integer.valueOf(identity));
            // Returns the earlier instance for a back-reference, or null for a repeated null whose
            // identity is 0. A null entry under any other identity stops the read.
            if (data != null || identity == 0) {
                return data;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else if (parcel.readInt() == -1) {
            Data data = null;
            identityMap.put(Integer.valueOf(identity), data);
            return data;
        } else {
            // The placeholder is registered before the flag is read, so the identity is already
            // known for the rest of the pass.
            identityMap.put(Integer.valueOf(identity), null);
            Data data = new Data();
            identityMap.put(Integer.valueOf(identity), data);
            if (parcel.readInt() == 1) {
                verifyFlag = true;
            } else {
                verifyFlag = false;
            }
            data.verifyFlag = verifyFlag;
            return data;
        }
    }

    public static final class ParcelableCreator implements Creator<IdCardVerification2$Data$$Parcelable> {
        public IdCardVerification2$Data$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh identity map.
            return new IdCardVerification2$Data$$Parcelable(IdCardVerification2$Data$$Parcelable.read(parcel, new HashMap()));
        }

        public IdCardVerification2$Data$$Parcelable[] newArray(int size) {
            return new IdCardVerification2$Data$$Parcelable[size];
        }
    }
}
