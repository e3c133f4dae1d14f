/*
 * Converts a TopUpValidateParam to and from an Android Parcel for Parceler. writeToParcel and
 * CREATOR each start a fresh identity set or map and hand off to the static write and read. These
 * lay down the object's identity hash and a presence marker, then amount, idCard and payTo. A
 * repeated identity is written as that number alone and read back as the instance already built,
 * so both methods must keep the same field order.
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

public class TopUpValidateParam$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam> {


    private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam topUpValidateParam$$1;

    public TopUpValidateParam$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam topUpValidateParam$$0) {
        topUpValidateParam$$1 = topUpValidateParam$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The param holds only strings, so this set only ever receives the param's own identity.
        write(topUpValidateParam$$1, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam topUpValidateParam$$3, Parcel parcel$$1, int flags$$0, Set<Integer> IdentityMap$$0) {
        int identity$$0 = System.identityHashCode(topUpValidateParam$$3);
        parcel$$1.writeInt(identity$$0);
        // A null param writes identity 0 then -1, and read returns null for the marker as well as
        // for any repeat of identity 0.
        if (!IdentityMap$$0.contains(identity$$0)) {
            IdentityMap$$0.add(identity$$0);
            if (topUpValidateParam$$3 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // The order amount, idCard, payTo differs from the field declaration order; read
                // must match this order, not the declaration.
                parcel$$1.writeString(topUpValidateParam$$3.amount);
                parcel$$1.writeString(topUpValidateParam$$3.idCard);
                parcel$$1.writeString(topUpValidateParam$$3.payTo);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam getParcel() {
        return topUpValidateParam$$1;
    }

    public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam read(Parcel parcel$$2, Map<Integer, Object> IdentityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A nonzero identity mapped to null means the object is still marked in progress, which is
        // reported as a loop.
        if (IdentityMap$$1.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam topUpValidateParam$$0 = (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam) IdentityMap$$1.get(identity$$1);
            if (topUpValidateParam$$0 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return topUpValidateParam$$0;
        } else if (parcel$$2.readInt() == -1) {
            IdentityMap$$1.put(identity$$1, null);
            return null;
        } else {
            // The null placeholder is stored, then the new instance, and only then are the three
            // strings read in write's order.
            IdentityMap$$1.put(identity$$1, null);
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam topUpValidateParam$$3 = new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam();
            IdentityMap$$1.put(identity$$1, topUpValidateParam$$3);
            topUpValidateParam$$3.amount = parcel$$2.readString();
            topUpValidateParam$$3.idCard = parcel$$2.readString();
            topUpValidateParam$$3.payTo = parcel$$2.readString();
            return topUpValidateParam$$3;
        }
    }


    public static final Creator$$274 CREATOR = new Creator$$274();
    public static final class Creator$$274 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel uses a fresh map, so identities never carry over between parcels.
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam$$Parcelable[size];
        }
    }

}
