/*
 * Flattens a BillOpenSignalResult into an Android Parcel and rebuilds it, using the Parceler
 * library's ParcelWrapper contract. writeToParcel calls the static write, which emits an identity
 * int, a type marker, the dataList and three inherited strings. The dataList goes out as a count
 * followed by each entry through BillOpenSignalResult$Data$$Parcelable.write. read consumes the
 * same values in the same order. One identity set per write and one identity map per read are
 * passed down to the nested Data calls, so an object reached twice is encoded in full only once
 * and comes back as one shared instance.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class BillOpenSignalResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult>
{

    /**
     * The wrapped model; the constructor sets it, writeToParcel writes it and getParcel returns it
     * unchanged.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult billOpenSignalResult$$0;

    public BillOpenSignalResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult billOpenSignalResult$$2) {
        billOpenSignalResult$$0 = billOpenSignalResult$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // Each top-level write starts with an empty identity set, so deduplication covers only
        // this one parcel.
        write(billOpenSignalResult$$0, parcel$$2, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult billOpenSignalResult$$2, android.os.Parcel parcel$$3, int flags, java.util.Set<Integer> set$$1) {
        // System.identityHashCode returns 0 for null, so a null model is written with identity 0.
        int identity$$5 = System.identityHashCode(billOpenSignalResult$$2);
        parcel$$3 .writeInt(identity$$5);
        // An identity already in the set means this object was written earlier in the same pass,
        // so only the identity int goes out and read resolves it from its map.
        if (set$$1 .contains(identity$$5)) {
            return;
        }
         else {
            set$$1 .add(identity$$5);
        }
        if (billOpenSignalResult$$2 == null) {
            parcel$$3 .writeInt(TYPE_null);
            return;
        }
         else {
            parcel$$3 .writeInt(TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_BillOpenSignalResult);
        }
        // A null list is written as -1 in the count slot, which read turns back into null; an
        // empty list writes 0 and comes back as an empty ArrayList, not null.
        if (billOpenSignalResult$$2 .dataList == null) {
            parcel$$3 .writeInt(TYPE_null);
        }
         else {
            parcel$$3 .writeInt(billOpenSignalResult$$2 .dataList.size());
            for (com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data$$3 : billOpenSignalResult$$2 .dataList) {
                // The shared set is passed on, so if the same Data object appears twice in the
                // list, the second entry is only its identity int.
                BillOpenSignalResult$Data$$Parcelable.write(data$$3, parcel$$3, flags, set$$1);
            }
        }
        // These three writes must stay in this order and after the list, because read consumes the
        // strings in exactly this sequence.
        parcel$$3 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(billOpenSignalResult$$2));
        parcel$$3 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(billOpenSignalResult$$2));
        parcel$$3 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(billOpenSignalResult$$2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult getParcel() {
        return billOpenSignalResult$$0;
    }

    public static final Creator$$135 CREATOR = new Creator$$135();
    private final static int TYPE_null = -1;
    private final static int TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_BillOpenSignalResult = 1;

    public static final class Creator$$135
        implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // Each top-level read starts with an empty identity map, matching the fresh set that
            // writeToParcel uses.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult$$Parcelable(read(parcel$$0, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public BillOpenSignalResult$$Parcelable[] newArray(int size) {
            return new BillOpenSignalResult$$Parcelable[size] ;
        }

    }
;

    public static com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult read(android.os.Parcel parcel$$5, java.util.Map<Integer, Object> identityMap$$2) {
        int identity$$6 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$6)) {
            com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult bill_instance$$1 = ((com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult)identityMap$$2 .get(identity$$6));
            // A null entry for a non-zero identity is the placeholder, meaning the instance is
            // still being built; identity 0 is exempt because a null model is stored under 0 with
            // a real null value.
            if (((bill_instance$$1 == null)&&(identity$$6 != 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return bill_instance$$1;
        }
        int type$$4 = parcel$$5 .readInt();
        // Placeholder entry marks the instance as under construction
        identityMap$$2 .put(identity$$6, null);
        com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult billOpenSignalResult$$1 = null;
        if (type$$4 != TYPE_null) {
            billOpenSignalResult$$1 = new com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult();
            // The real instance replaces the placeholder before any nested reads, so a later
            // occurrence of this identity in the parcel returns this object instead of throwing.
            identityMap$$2 .put(identity$$6, billOpenSignalResult$$1);
            ArrayList<BillOpenSignalResult.Data> list$$1 = null ;
            int count$$2 = parcel$$5 .readInt();
            // Any negative count, including the -1 written for a null list, yields a null
            // dataList.
            if (count$$2 < 0) {
                list$$1 = null;
            }
             else {
                list$$1 = new ArrayList< BillOpenSignalResult.Data >(count$$2);
                for (int i$$7 = 0; ((i$$7)<(count$$2)); i$$7 = (((i$$7)+(1)))) {
                    com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult.Data data$$7 = BillOpenSignalResult$Data$$Parcelable.read(parcel$$5, identityMap$$2);
                    list$$1 .add(data$$7);
                }
            }
            billOpenSignalResult$$1 .dataList = list$$1;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(billOpenSignalResult$$1, parcel$$5 .readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(billOpenSignalResult$$1, parcel$$5 .readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(billOpenSignalResult$$1, parcel$$5 .readString());
        }
        return billOpenSignalResult$$1;
    }

}
