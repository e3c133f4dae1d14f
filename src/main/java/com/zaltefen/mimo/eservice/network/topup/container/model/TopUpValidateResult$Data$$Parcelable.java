/*
 * Moves a TopUpValidateResult.Data through an Android Parcel for Parceler, on its own or nested
 * inside TopUpValidateResult with that caller's identity set or map. Each record is the identity
 * hash, a presence marker, the confirmation string and the flag as an int. A repeated identity is
 * written as the number alone and read back as the same instance.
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

public class TopUpValidateResult$Data$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data> {


    private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data data$$7;

    public TopUpValidateResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data data$$6) {
        data$$7 = data$$6;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone write starts with an empty set; the nested path passes the enclosing
        // result's set.
        write(data$$7, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data data$$5, Parcel parcel$$1, int flags$$0, Set<Integer> IdentityMap$$0) {
        int identity$$0 = System.identityHashCode(data$$5);
        parcel$$1.writeInt(identity$$0);
        // A repeated identity stops here, leaving read to return the instance it already built.
        if (!IdentityMap$$0.contains(identity$$0)) {
            IdentityMap$$0.add(identity$$0);
            if (data$$5 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // The message goes before the flag, and read takes them in the same order.
                parcel$$1.writeString(data$$5.confirmMessage);
                // The boolean becomes int 1 or 0. Read treats only 1 as true, so any other value
                // comes back false.
                parcel$$1.writeInt(data$$5.isValid ? 1 : 0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data getParcel() {
        return data$$7;
    }

    public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data read(Parcel parcel$$2, Map<Integer, Object> IdentityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // Identity 0 is null's, so a mapped null there returns null; a null under a nonzero
        // identity signals a loop.
        if (IdentityMap$$1.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data data$$3 = (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data) IdentityMap$$1.get(identity$$1);
            if (data$$3 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$3;
        } else if (parcel$$2.readInt() == -1) {
            IdentityMap$$1.put(identity$$1, null);
            return null;
        } else {
            // The placeholder is replaced by the new instance before its two fields are read.
            IdentityMap$$1.put(identity$$1, null);
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data data$$0 = new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult.Data();
            IdentityMap$$1.put(identity$$1, data$$0);
            data$$0.confirmMessage = parcel$$2.readString();
            data$$0.isValid = parcel$$2.readInt() == 1;
            return data$$0;
        }
    }


    public static final Creator$$276 CREATOR = new Creator$$276();
    public static final class Creator$$276 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$Data$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each standalone unparcel begins with a new map.
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$Data$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$Data$$Parcelable[size];
        }
    }

}
