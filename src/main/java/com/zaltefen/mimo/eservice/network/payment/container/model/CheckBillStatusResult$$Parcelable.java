/*
 * Flattens a CheckBillStatusResult into an Android Parcel and rebuilds it through Parceler's
 * ParcelWrapper contract. write emits an identity int and a type marker, then passes the single
 * data field to CheckBillStatusResult$Data$$Parcelable.write. It then writes three inherited
 * strings through DefaultSSBResponse$$PackageHelper, and read mirrors that sequence. One identity
 * set per write and one map per read are passed down to the Data calls, so a repeated object is
 * written once and restored as the same instance.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class CheckBillStatusResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult>
{

    /**
     * The wrapped result; the constructor stores it and getParcel returns it.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult checkBillStatusResult$$0;

    public CheckBillStatusResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult checkBillStatusResult$$2) {
        checkBillStatusResult$$0 = checkBillStatusResult$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A fresh set for each top-level write keeps identity tracking local to this parcel.
        write(checkBillStatusResult$$0, parcel$$2, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult checkBillStatusResult$$2, android.os.Parcel parcel$$3, int flags, java.util.Set<Integer> set$$1) {
        int identity$$5 = System.identityHashCode(checkBillStatusResult$$2);
        parcel$$3 .writeInt(identity$$5);
        // For an object already written in this pass, only the identity int is emitted; read
        // returns the instance it recorded under that identity.
        if (set$$1 .contains(identity$$5)) {
            return;
        }
         else {
            set$$1 .add(identity$$5);
        }
        // A null model has identity 0, so it writes 0 and then -1, and read returns null without
        // building anything.
        if (checkBillStatusResult$$2 == null) {
            parcel$$3 .writeInt(TYPE_null);
            return;
        }
         else {
            parcel$$3 .writeInt(TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_CheckBillStatusResult);
        }
        // No null check is needed here, because the Data writer handles a null data field itself
        // by writing identity 0 and then -1.
        CheckBillStatusResult$Data$$Parcelable.write(checkBillStatusResult$$2 .data, parcel$$3, flags, set$$1);
        // The three inherited strings follow the Data block; read consumes them in this exact
        // order after reading data.
        parcel$$3 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(checkBillStatusResult$$2));
        parcel$$3 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(checkBillStatusResult$$2));
        parcel$$3 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(checkBillStatusResult$$2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult getParcel() {
        return checkBillStatusResult$$0;
    }

    public static final Creator$$137 CREATOR = new Creator$$137();
    private final static int TYPE_null = -1;
    private final static int TYPE_com_zaltefen_mimo_eservice_network_payment_container_model_CheckBillStatusResult = 1;

    public static final class Creator$$137
        implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // A fresh identity map for each top-level read pairs with the fresh set on the write
            // side.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult$$Parcelable(read(parcel$$0, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public CheckBillStatusResult$$Parcelable[] newArray(int size) {
            return new CheckBillStatusResult$$Parcelable[size] ;
        }

    }
;

    public static com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult read(android.os.Parcel parcel$$5, java.util.Map<Integer, Object> identityMap$$2) {
        int identity$$6 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$6)) {
            com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult check_bill_instance$$1 = ((com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult)identityMap$$2 .get(identity$$6));
            // A non-zero identity with a null value means the placeholder is still in place;
            // identity 0 legitimately maps to null.
            if (((check_bill_instance$$1 == null)&&(identity$$6 != 0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return check_bill_instance$$1;
        }
        int type$$4 = parcel$$5 .readInt();
        // Placeholder entry marks the instance as under construction
        identityMap$$2 .put(identity$$6, null);
        com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult checkBillStatusResult$$1 = null;
        if (type$$4 != TYPE_null) {
            checkBillStatusResult$$1 = new com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult();
            // Storing the instance before reading data replaces the placeholder, so a later
            // reference to this identity resolves to it.
            identityMap$$2 .put(identity$$6, checkBillStatusResult$$1);
            // Returns null when the written data field was null, so data can come back null.
            com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult.Data data$$1 = CheckBillStatusResult$Data$$Parcelable.read(parcel$$5, identityMap$$2);
            checkBillStatusResult$$1 .data = data$$1;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(checkBillStatusResult$$1, parcel$$5 .readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(checkBillStatusResult$$1, parcel$$5 .readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(checkBillStatusResult$$1, parcel$$5 .readString());
        }
        return checkBillStatusResult$$1;
    }

}
