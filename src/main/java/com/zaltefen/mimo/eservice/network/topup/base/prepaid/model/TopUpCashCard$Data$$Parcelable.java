/*
 * Moves a TopUpCashCard.Data record of five strings into a Parcel and back, using the same
 * identity scheme as the outer card's wrapper. That wrapper calls write and read here with its own
 * shared set and map. Fields are read and assigned directly on the Data instance.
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

public class TopUpCashCard$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data>
{

    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data data$$0;

    public static final Creator$$260 CREATOR = new Creator$$260();

    public TopUpCashCard$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data paramData) {
        data$$0 = paramData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(data$$0, parcel, i, new HashSet<Integer>());
    }

    /**
     * An identity int is written first, and only an unseen identity is followed by -1 for null or
     * by 1 and the five strings. For example, the same Data instance referenced twice in one graph
     * costs one full record plus one extra int.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data data, Parcel parcel, int i, Set<Integer> identitySet) {
        // A null Data has identity 0 and is written as 0 then -1 the first time it appears.
        int identity = System.identityHashCode(data);
        parcel.writeInt(identity);
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The strings go out in the order detailTh, messageTh, messageEn, status,
                // detailEn, and read takes them back in that order; Parcel.writeString accepts
                // null values.
                parcel.writeString(data.detailTh);
                parcel.writeString(data.messageTh);
                parcel.writeString(data.messageEn);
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
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data getParcel() {
        return data$$0;
    }

    /**
     * Returns the stored instance for a repeated identity, null after a -1 marker, or a new Data
     * that is registered in identityMap before its strings are read.
     */
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            if (parcel.readInt() == -1) {
                Object object = null;
                identityMap.put(identity, object);
                return (TopUpCashCard.Data) object;
            }
            identityMap.put(identity, null);
            TopUpCashCard.Data data = new TopUpCashCard.Data();
            identityMap.put(identity, data);
            data.detailTh = parcel.readString();
            data.messageTh = parcel.readString();
            data.messageEn = parcel.readString();
            data.status = parcel.readString();
            data.detailEn = parcel.readString();
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data data1 = data;
            return data1;
        } else {
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard.Data data = (TopUpCashCard.Data) identityMap.get(identity);
            // A null entry under a non-zero identity signals a reference loop and raises
            // ParcelerRuntimeException, while identity 0 returns null.
            if (data == null && identity != 0) {
               throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data;
        }
    }

    public static final class Creator$$260 implements Parcelable.Creator<TopUpCashCard$Data$$Parcelable> {
        @Override
        public TopUpCashCard$Data$$Parcelable createFromParcel(Parcel parcel) {
            // Used when a Data is parcelled on its own, starting from an empty identity map.
            return new TopUpCashCard$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public TopUpCashCard$Data$$Parcelable[] newArray(int size) {
            return new TopUpCashCard$Data$$Parcelable[size];
        }
    }
}
