/*
 * Converts a TopUpBonus.Data to and from an Android Parcel. It works on its own through
 * writeToParcel and CREATOR, or nested inside TopUpBonus$$Parcelable, which passes its own
 * identity set and map so shared references are tracked across both. It uses the same layout as
 * the outer class: an identity int, -1 for null or 1 for present, then the fields.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpBonus$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data>
{

    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data data$$0;
    public final static TopUpBonus$Data$$Parcelable.Creator$$258 CREATOR = new TopUpBonus$Data$$Parcelable.Creator$$258();

    public TopUpBonus$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Writes detailTh, bonusLogId, excludeAddBonusFlag, status and detailEn in that order; read
     * consumes them in the same order, so any change to one side must be repeated on the other.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data data$$2, Parcel parcel$$0, int flags$$1, Set<Integer> identitySet$$3) {
        // A null Data hashes to 0, so a null is written as 0 then -1, and any later null in the
        // same parcel is written as 0 alone.
        int identity$$4 = System.identityHashCode(data$$2);
        parcel$$0 .writeInt(identity$$4);
        if (!identitySet$$3 .contains(identity$$4)) {
            identitySet$$3 .add(identity$$4);
            if (data$$2 == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeString(data$$2 .detailTh);
                // bonusLogId is a primitive int and is written without a null marker.
                parcel$$0 .writeInt(data$$2 .bonusLogId);
                parcel$$0 .writeString(data$$2 .excludeAddBonusFlag);
                parcel$$0 .writeString(data$$2 .status);
                parcel$$0 .writeString(data$$2 .detailEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data getParcel() {
        return data$$0;
    }

    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data read(Parcel parcel$$1, Map<Integer, Object> identityMap$$1) {
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data data$$3 = ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data) identityMap$$1 .get(identity$$2));
            // Only a non-zero identity left null here signals an object still under construction;
            // identity 0 stands for a null Data already read.
            if ((data$$3 == null)&&(identity$$2 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$3;
        } else {
            if (parcel$$1 .readInt() == -1) {
                identityMap$$1 .put(identity$$2, null);
                return null;
            } else {
                identityMap$$1 .put(identity$$2, null);
            }
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data data$$7 = new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus.Data();
            // Registering before the fields are read lets later references to this identity
            // resolve to the same instance.
            identityMap$$1 .put(identity$$2, data$$7);
            data$$7.detailTh = parcel$$1 .readString();
            data$$7.bonusLogId = parcel$$1 .readInt();
            data$$7.excludeAddBonusFlag = parcel$$1 .readString();
            data$$7.status = parcel$$1 .readString();
            data$$7.detailEn = parcel$$1 .readString();
            return data$$7;
        }
    }

    public static final class Creator$$258
        implements Parcelable.Creator<TopUpBonus$Data$$Parcelable>
    {


        @Override
        public TopUpBonus$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Standalone reads start with an empty identity map, while nested reads reuse the
            // outer map instead.
            return new TopUpBonus$Data$$Parcelable(read(parcel$$3, (new HashMap<Integer, Object>())));
        }

        @Override
        public TopUpBonus$Data$$Parcelable[] newArray(int size) {
            return new TopUpBonus$Data$$Parcelable[size] ;
        }

    }

}
