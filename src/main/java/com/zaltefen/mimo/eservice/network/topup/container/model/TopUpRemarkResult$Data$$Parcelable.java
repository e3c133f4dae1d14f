/*
 * Moves a TopUpRemarkResult.Data through an Android Parcel for Parceler. It can travel on its own
 * through writeToParcel and CREATOR, or nested inside a TopUpRemarkResult, whose write and read
 * pass in their shared identity set or map. Each record is the object's identity hash, a 1 or -1
 * presence marker, then seven strings, and read must take them in exactly the order write puts
 * them.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpRemarkResult$Data$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data> {


    private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data data$$5;

    public TopUpRemarkResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data data$$4) {
        data$$5 = data$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone write gets its own empty set; nested writes reuse the caller's set instead.
        write(data$$5, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data data$$3, Parcel parcel$$1, int flags$$0, Set<Integer> IdentityMap$$0) {
        int identity$$0 = System.identityHashCode(data$$3);
        parcel$$1.writeInt(identity$$0);
        // Only the first occurrence of an identity writes the marker and strings. If the same Data
        // object appears twice in dataList, the parcel holds one full record and one lone int.
        if (!IdentityMap$$0.contains(identity$$0)) {
            IdentityMap$$0.add(identity$$0);
            if (data$$3 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // This string order is the wire format: remarkDisplay3, module, remarkDisplay2,
                // remarkDisplay1, id, key, remarkHeader. Read follows it exactly, and reordering
                // one side alone shifts every later field.
                parcel$$1.writeString(data$$3.remarkDisplay3);
                parcel$$1.writeString(data$$3.module);
                parcel$$1.writeString(data$$3.remarkDisplay2);
                parcel$$1.writeString(data$$3.remarkDisplay1);
                parcel$$1.writeString(data$$3.id);
                parcel$$1.writeString(data$$3.key);
                parcel$$1.writeString(data$$3.remarkHeader);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data getParcel() {
        return data$$5;
    }

    public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data read(Parcel parcel$$2, Map<Integer, Object> IdentityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A repeated identity returns the instance built earlier, so both list entries again point
        // to one object.
        if (IdentityMap$$1.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data data$$1 = (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data) IdentityMap$$1.get(identity$$1);
            // Identity 0 belongs to null, so a mapped null there is a normal repeat of a null
            // element, not a loop.
            if (data$$1 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$1;
        } else if (parcel$$2.readInt() == -1) {
            IdentityMap$$1.put(identity$$1, null);
            return null;
        } else {
            // The placeholder and then the instance are stored before the strings are read, so any
            // reference back to this identity during reading resolves to it.
            IdentityMap$$1.put(identity$$1, null);
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data data$$0 = new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data();
            IdentityMap$$1.put(identity$$1, data$$0);
            data$$0.remarkDisplay3 = parcel$$2.readString();
            data$$0.module = parcel$$2.readString();
            data$$0.remarkDisplay2 = parcel$$2.readString();
            data$$0.remarkDisplay1 = parcel$$2.readString();
            data$$0.id = parcel$$2.readString();
            data$$0.key = parcel$$2.readString();
            data$$0.remarkHeader = parcel$$2.readString();
            return data$$0;
        }
    }


    public static final Creator$$273 CREATOR = new Creator$$273();
    public static final class Creator$$273 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$Data$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A standalone unparcel starts from a new map, independent of any enclosing result.
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$Data$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$Data$$Parcelable[size];
        }
    }

}
