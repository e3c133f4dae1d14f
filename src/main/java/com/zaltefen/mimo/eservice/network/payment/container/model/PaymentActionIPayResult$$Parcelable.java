/*
 * Flattens a PaymentActionIPayResult into an Android Parcel and rebuilds it through the Parcelable
 * contract. writeToParcel and the Creator are the entry points. Each starts a fresh identity set
 * or map and hands it to the static write or read, which pass it on to the Data wrapper so nested
 * objects share one record of what has been seen. A record is the object's identity hash, then -1
 * for null, or 1 followed by the Data record and the three inherited response strings. read must
 * consume fields in exactly the order write emits them.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentActionIPayResult$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentActionIPayResult>
{

    /**
     * The wrapped result; if it is null, only its id and the -1 marker are written.
     */
    private PaymentActionIPayResult paymentActionIPayResult$$0;
    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper on the receiving
     * side.
     */
    public static final Creator$$147 CREATOR = new Creator$$147();

    public PaymentActionIPayResult$$Parcelable(PaymentActionIPayResult paymentActionIPayResult$$2) {
        paymentActionIPayResult$$0 = paymentActionIPayResult$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paymentActionIPayResult$$0, parcel$$0, flags, new HashSet());
    }

    /**
     * identitySet$$0 is shared with the nested Data write, so an object met a second time is
     * written as its id alone, and the reader resolves that id from its map.
     */
    public static void write(PaymentActionIPayResult paymentActionIPayResult$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int id = System.identityHashCode(paymentActionIPayResult$$1);
        parcel$$1 .writeInt(id);
        // Already written in this parcel: the id alone acts as a back-reference, and no marker or
        // fields follow it.
        if (identitySet$$0 .contains(id)) {
            return;
        }
        identitySet$$0 .add(id);
        // A null result still writes its id first, which is 0 because identityHashCode of null is
        // 0, and then -1.
        if (paymentActionIPayResult$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The nested Data record comes before the inherited strings, and read consumes them in
            // that same order.
            com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult$Data$$Parcelable.write(paymentActionIPayResult$$1 .data, parcel$$1, flags, identitySet$$0);
            // The inherited fields are reached through the package helper. The order
            // developerMessage, resultCode, resultDescription must match the setter calls in read.
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(paymentActionIPayResult$$1));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(paymentActionIPayResult$$1));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(paymentActionIPayResult$$1));
        }
    }

    public int describeContents() {
        return 0;
    }

    public PaymentActionIPayResult getParcel() {
        return paymentActionIPayResult$$0;
    }

    /**
     * Mirrors write. It reads the id and returns an already-built object if the id is known;
     * otherwise it reads the marker and then the fields in written order.
     */
    public static PaymentActionIPayResult read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        PaymentActionIPayResult paymentActionIPayResult$$3;
        int id = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(id)) {
            paymentActionIPayResult$$3 = (PaymentActionIPayResult)identityMap$$1 .get(id);
            // A stored null is valid only for id 0, the null object. Under any other id, null is
            // the placeholder of an object still being built, so the reference cannot be resolved.
            if ((paymentActionIPayResult$$3 == null)&&(id!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return paymentActionIPayResult$$3;
        }
        if (parcel$$3 .readInt() == -1) {
            paymentActionIPayResult$$3 = null;
            identityMap$$1 .put(id, paymentActionIPayResult$$3);
            return paymentActionIPayResult$$3;
        } else {
            // The placeholder is replaced by the new instance before any field is read, so a later
            // reference to this id resolves to it.
            identityMap$$1 .put(id, null);
            com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult paymentActionIPayResult$$4 = new com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult();
            identityMap$$1 .put(id, paymentActionIPayResult$$4);
            com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult.Data paymentActionIPayResult$$5 = com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult$Data$$Parcelable.read(parcel$$3, identityMap$$1);
            paymentActionIPayResult$$4 .data = paymentActionIPayResult$$5;
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(paymentActionIPayResult$$4, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(paymentActionIPayResult$$4, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(paymentActionIPayResult$$4, parcel$$3 .readString());
            paymentActionIPayResult$$3 = paymentActionIPayResult$$4;
            return paymentActionIPayResult$$3;
        }
    }

    public static final class Creator$$147
        implements Parcelable.Creator<PaymentActionIPayResult$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public PaymentActionIPayResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level unparcel gets a fresh map, so ids from one parcel never resolve
            // against another.
            return new PaymentActionIPayResult$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        public PaymentActionIPayResult$$Parcelable[] newArray(int size) {
            return new PaymentActionIPayResult$$Parcelable[size] ;
        }

    }

}
