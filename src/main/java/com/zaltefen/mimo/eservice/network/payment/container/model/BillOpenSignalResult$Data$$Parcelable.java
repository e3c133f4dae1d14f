/*
 * Flattens a BillOpenSignalResult.Data, which holds billDescription and billBalance, into an
 * Android Parcel and rebuilds it through Parceler's ParcelWrapper contract. write emits an
 * identity int, a type marker and the two strings, and read consumes them in the same order.
 * BillOpenSignalResult$$Parcelable also calls the static write and read, passing in its own
 * identity set and map, so a Data object shared within a list is encoded once and restored as one
 * instance.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class BillOpenSignalResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data>
{

    /**
     * The wrapped Data instance, possibly null; getParcel hands it back unchanged.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data$$0;

    public BillOpenSignalResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(data$$0, parcel$$2, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data$$2, android.os.Parcel parcel$$3, int flags, java.util.Set<Integer> set$$1) {
        // A null Data gets identity 0, so the first null writes 0 and then -1, and any later null
        // in the same pass writes only 0.
        int identity$$5 = System.identityHashCode(data$$2);
        parcel$$3 .writeInt(identity$$5);
        // Skipping here relies on read finding the same identity already in its map, so the set
        // and the map must be passed through matching nested calls on both sides.
        if (set$$1 .contains(identity$$5)) {
            return;
        }
         else {
            set$$1 .add(identity$$5);
        }
        if (data$$2 == null) {
            parcel$$3 .writeInt(TYPE_null);
            return;
        }
         else {
            parcel$$3 .writeInt(TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_BillOpenSignalResult_Data);
        }
        // The description is written before the balance, and read assigns them in that same order;
        // swapping one side alone would swap the two values.
        parcel$$3 .writeString(data$$2 .billDescription);
        parcel$$3 .writeString(data$$2 .billBalance);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data getParcel() {
        return data$$0;
    }

    public static final Creator$$136 CREATOR = new Creator$$136();
    private final static int TYPE_null = -1;
    private final static int TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_BillOpenSignalResult_Data = 1;

    public static final class Creator$$136
        implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult$Data$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult$Data$$Parcelable(read(parcel$$0, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public BillOpenSignalResult$Data$$Parcelable[] newArray(int size) {
            return new BillOpenSignalResult$Data$$Parcelable[size] ;
        }

    }
;

    public static com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data read(android.os.Parcel parcel$$5, java.util.Map<Integer, Object> identityMap$$2) {
        int identity$$6 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$6)) {
            com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data_instance$$1 = ((com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data)identityMap$$2 .get(identity$$6));
            // Only a non-zero identity mapped to the placeholder null throws; a repeated null Data
            // reads back as null from its identity 0 entry.
            if (((data_instance$$1 == null)&&(identity$$6 != 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data_instance$$1;
        }
        int type$$4 = parcel$$5 .readInt();
        // Placeholder entry marks the instance as under construction
        identityMap$$2 .put(identity$$6, null);
        com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data$$3 = null;
        if (type$$4 != TYPE_null) {
            data$$3 = new com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data();
            // The new instance overwrites the placeholder before the strings are read, so later
            // repeats of this identity return it.
            identityMap$$2 .put(identity$$6, data$$3);
            data$$3 .billDescription = parcel$$5 .readString();
            data$$3 .billBalance = parcel$$5 .readString();
        }
        return data$$3;
    }

}
