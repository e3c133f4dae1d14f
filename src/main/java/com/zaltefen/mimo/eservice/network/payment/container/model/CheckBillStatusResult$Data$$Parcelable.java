/*
 * Flattens a CheckBillStatusResult.Data, which holds three payment status strings, into an Android
 * Parcel and rebuilds it through Parceler's ParcelWrapper contract. write emits an identity int, a
 * type marker, then paymentStatusLine, paymentStatusHeader and paymentStatus, and read assigns
 * them back in that order. CheckBillStatusResult$$Parcelable also calls the static write and read,
 * passing its own identity set and map.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class CheckBillStatusResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data>
{

    /**
     * The wrapped Data, possibly null; getParcel returns it unchanged.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data data$$0;

    public CheckBillStatusResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A standalone write starts a new identity set; a nested write reuses the caller's set.
        write(data$$0, parcel$$2, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data data$$2, android.os.Parcel parcel$$3, int flags, java.util.Set<Integer> set$$1) {
        // identityHashCode gives 0 for null, so every null Data shares identity 0 in the stream.
        int identity$$5 = System.identityHashCode(data$$2);
        parcel$$3 .writeInt(identity$$5);
        // A repeated identity writes nothing more; the reader must already hold this object in its
        // map from the earlier full entry.
        if (set$$1 .contains(identity$$5)) {
            return;
        }
         else {
            set$$1 .add(identity$$5);
        }
        // The -1 marker tells read to return null without consuming any strings.
        if (data$$2 == null) {
            parcel$$3 .writeInt(TYPE_null);
            return;
        }
         else {
            parcel$$3 .writeInt(TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_CheckBillStatusResult_Data);
        }
        // Line, header, status: this order must match the three readString calls in read, or the
        // fields come back swapped.
        parcel$$3 .writeString(data$$2 .paymentStatusLine);
        parcel$$3 .writeString(data$$2 .paymentStatusHeader);
        parcel$$3 .writeString(data$$2 .paymentStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data getParcel() {
        return data$$0;
    }

    /**
     * Android rebuilds the wrapper on the receiving side through this public static CREATOR field.
     */
    public static final Creator$$138 CREATOR = new Creator$$138();
    private final static int TYPE_null = -1;
    private final static int TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_CheckBillStatusResult_Data = 1;

    public static final class Creator$$138
        implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult$Data$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // A standalone read starts a new identity map; CheckBillStatusResult$$Parcelable
            // instead passes its own map to read.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult$Data$$Parcelable(read(parcel$$0, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public CheckBillStatusResult$Data$$Parcelable[] newArray(int size) {
            return new CheckBillStatusResult$Data$$Parcelable[size] ;
        }

    }
;

    public static com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data read(android.os.Parcel parcel$$5, java.util.Map<Integer, Object> identityMap$$2) {
        int identity$$6 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$6)) {
            com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data data_instance$$1 = ((com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data)identityMap$$2 .get(identity$$6));
            // Throws only for a non-zero identity still mapped to the placeholder null; identity 0
            // is the null Data and returns null.
            if (((data_instance$$1 == null)&&(identity$$6 != 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data_instance$$1;
        }
        int type$$4 = parcel$$5 .readInt();
        // Placeholder entry marks the instance as under construction
        identityMap$$2 .put(identity$$6, null);
        com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data data$$3 = null;
        // Any type marker other than -1 builds a new Data; write emits 1 for a non-null Data.
        if (type$$4 != TYPE_null) {
            data$$3 = new com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data();
            identityMap$$2 .put(identity$$6, data$$3);
            data$$3 .paymentStatusLine = parcel$$5 .readString();
            data$$3 .paymentStatusHeader = parcel$$5 .readString();
            data$$3 .paymentStatus = parcel$$5 .readString();
        }
        return data$$3;
    }

}
