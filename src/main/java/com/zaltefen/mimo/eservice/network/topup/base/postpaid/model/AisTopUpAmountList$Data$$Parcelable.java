/*
 * Writes the Data part of a top-up amount response to a Parcel and reads it back, in the fixed
 * order detailTh, GsmTopup block, status, detailEn. It is reached from the outer response's write
 * and read with their shared identity set or map, and passes the same set or map on to the
 * GsmTopup wrapper. writeToParcel and CREATOR let Data also go through a parcel on its own, each
 * starting with an empty set or map.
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

/**
 * Holds one Data reference for the Parcelable API and returns it unchanged from getParcel.
 */
public class AisTopUpAmountList$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data>
{

    private com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data data$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$235 CREATOR = new Creator$$235();

    public AisTopUpAmountList$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new identity set means repeated references are only tracked within this single write.
        AisTopUpAmountList$Data$$Parcelable.write(data$$0, parcel$$3, flags, new HashSet());
    }

    /**
     * For a new object the layout is [identity][1][detailTh][GsmTopup block][status][detailEn]; a
     * null Data gives [0][-1] and a repeat gives only [identity].
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data data$$4, Parcel parcel$$5, int flags, Set<Integer> identitySet$$7) {
        int identity$$8 = System.identityHashCode(data$$4);
        parcel$$5.writeInt(identity$$8);
        if (!identitySet$$7.contains(identity$$8)) {
            identitySet$$7.add(identity$$8);
            // The -1 or 1 marker tells read whether fields follow.
            if (data$$4 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                String detailTh$$1 = data$$4 .detailTh;
                parcel$$5 .writeString(detailTh$$1);
                // The nested GsmTopup sits between two strings, so read must call the GsmTopup
                // reader at exactly this point.
                AisTopUpAmountList$GsmTopup$$Parcelable.write(data$$4 .gsmTopup, parcel$$5, flags, identitySet$$7);
                String status$$1 = data$$4 .status;
                parcel$$5 .writeString(status$$1);
                String detailEn$$1 = data$$4 .detailEn;
                parcel$$5 .writeString(detailEn$$1);
            }
        }
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data getParcel() {
        return data$$0;
    }

    public static com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data read(Parcel parcel$$9, Map<Integer, Object> identityMap$$3) {
        com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data data$$1;
        int identity$$5 = parcel$$9 .readInt();
        // A known identity returns the earlier object; a null under a nonzero identity means that
        // object is still being built, and reading stops with an exception.
        if (identityMap$$3 .containsKey(identity$$5)) {
            data$$1 = ((com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data) identityMap$$3 .get(identity$$5));
            if ((data$$1 == null)&&(identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int int$$0 = parcel$$9 .readInt();
            if (int$$0 == (-1)) {
                data$$1 = null;
                identityMap$$3 .put(identity$$5, (null));
            } else {
                // The new Data is registered before GsmTopup is read, so a nested reference back
                // to it resolves to this instance.
                identityMap$$3 .put(identity$$5, (null));
                data$$1 = new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.Data();
                identityMap$$3 .put(identity$$5, (data$$1));
                String detailTh$$2 = null;
                detailTh$$2 = parcel$$9 .readString();
                // The GsmTopup block is consumed between detailTh and status, as write placed it.
                AisTopUpAmountList.GsmTopup gsmTopup$$2 = AisTopUpAmountList$GsmTopup$$Parcelable.read(parcel$$9, identityMap$$3);
                String status$$3 = null;
                status$$3 = parcel$$9 .readString();
                String detailEn$$3 = null;
                detailEn$$3 = parcel$$9 .readString();
                // Fields are assigned only after all their values have been read.
                data$$1 .detailTh = detailTh$$2;
                data$$1 .gsmTopup = gsmTopup$$2;
                data$$1 .status = status$$3;
                data$$1 .detailEn = detailEn$$3;
            }
        }
        return data$$1;
    }

    public final static class Creator$$235 implements Parcelable.Creator<AisTopUpAmountList$Data$$Parcelable> {


        @Override
        public AisTopUpAmountList$Data$$Parcelable createFromParcel(Parcel parcel$$10) {
            // Reads with a new identity map and may wrap null if the parcel recorded a null Data.
            return new AisTopUpAmountList$Data$$Parcelable(read(parcel$$10, new HashMap<Integer , Object>()));
        }

        @Override
        public AisTopUpAmountList$Data$$Parcelable[] newArray(int size) {
            return new AisTopUpAmountList$Data$$Parcelable[size] ;
        }

    }

}
