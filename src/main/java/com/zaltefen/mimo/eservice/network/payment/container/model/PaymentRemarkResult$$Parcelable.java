/*
 * Flattens a PaymentRemarkResult, including its list of remark Data entries, into a Parcel and
 * rebuilds it. writeToParcel and the Creator start a fresh identity set or map. The static write
 * and read pass that set or map to PaymentRemarkResult$Data$$Parcelable for every list element, so
 * a repeated entry is written once and resolved by id. After the identity hash and null marker, a
 * record holds the list length (-1 for a null list), each element record, and then the three
 * inherited response strings.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentRemarkResult$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentRemarkResult>
{

    /**
     * The wrapped result; it may be null, in which case only its id and the -1 marker are written.
     */
    private PaymentRemarkResult paymentRemarkResult$$0;
    /**
     * Android finds this static field by the name CREATOR when it recreates the wrapper.
     */
    public static final Creator$$149 CREATOR = new Creator$$149();

    public PaymentRemarkResult$$Parcelable(PaymentRemarkResult paymentRemarkResult$$2) {
        paymentRemarkResult$$0 = paymentRemarkResult$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paymentRemarkResult$$0, parcel$$0, flags, new HashSet());
    }

    /**
     * Shares identitySet$$0 with every element write, so the whole object graph in one parcel is
     * tracked by identity hash.
     */
    public static void write(PaymentRemarkResult paymentRemarkResult$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int id = System.identityHashCode(paymentRemarkResult$$1);
        parcel$$1 .writeInt(id);
        if (identitySet$$0 .contains(id)) {
            return;
        }
        identitySet$$0 .add(id);
        if (paymentRemarkResult$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // A null list is written as length -1, distinct from an empty list's 0, so read can
            // restore null rather than an empty list.
            if (paymentRemarkResult$$1 .dataList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // The length comes before the elements so read knows how many element records to
                // consume. For three entries it writes 3, then three Data records.
                parcel$$1 .writeInt(paymentRemarkResult$$1 .dataList.size());
                for (com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult.Data data$$2 : paymentRemarkResult$$1 .dataList) {
                    // Every element gets the same set, so an entry that appears twice in the list
                    // is written in full once and as its bare id the second time.
                    com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult$Data$$Parcelable.write(data$$2, parcel$$1, flags, identitySet$$0);
                }
            }
            // The inherited strings follow the list, and read expects them in this position and
            // order.
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(paymentRemarkResult$$1));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(paymentRemarkResult$$1));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(paymentRemarkResult$$1));
        }
    }

    public int describeContents() {
        return 0;
    }

    public PaymentRemarkResult getParcel() {
        return paymentRemarkResult$$0;
    }

    public static PaymentRemarkResult read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        PaymentRemarkResult paymentRemarkResult$$3;
        int id = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(id)) {
            paymentRemarkResult$$3 = (PaymentRemarkResult)identityMap$$1 .get(id);
            // A null value is a real stored null only for id 0. Under any other id, null marks an
            // object still being built, so the reference cannot be resolved.
            if ((paymentRemarkResult$$3 == null)&&(id!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return paymentRemarkResult$$3;
        }
        if (parcel$$3 .readInt() == -1) {
            paymentRemarkResult$$3 = null;
            identityMap$$1 .put(id, paymentRemarkResult$$3);
            return paymentRemarkResult$$3;
        } else {
            // The placeholder is replaced by the new instance before the list and strings are
            // read, so later references to this id resolve to it.
            identityMap$$1 .put(id, null);
            com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult paymentRemarkResult$$4 = new com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult();
            identityMap$$1 .put(id, paymentRemarkResult$$4);
            ArrayList<com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult.Data> paymentRemarkResult$Data$$1 = null;
            // A count of -1 leaves the list null and 0 gives an empty list. Any other non-negative
            // value reads that many element records.
            int count$$0 = parcel$$3 .readInt();
            if (count$$0 >= 0) {
                paymentRemarkResult$Data$$1 = new ArrayList<com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult.Data>(count$$0);
                for (int i$$0 = 0; i$$0 <count$$0; i$$0++) {
                    // An element written as a back-reference resolves to the Data instance already
                    // read, so duplicates in the list share one object after reading.
                    com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult.Data paymentRemarkResult$$5 = com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult$Data$$Parcelable.read(parcel$$3, identityMap$$1);
                    paymentRemarkResult$Data$$1 .add(paymentRemarkResult$$5);
                }
            }
            paymentRemarkResult$$4 .dataList = paymentRemarkResult$Data$$1;
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(paymentRemarkResult$$4, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(paymentRemarkResult$$4, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(paymentRemarkResult$$4, parcel$$3 .readString());
            paymentRemarkResult$$3 = paymentRemarkResult$$4;
            return paymentRemarkResult$$3;
        }
    }

    public static final class Creator$$149
        implements Parcelable.Creator<PaymentRemarkResult$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public PaymentRemarkResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh map per top-level unparcel keeps ids from separate parcels apart.
            return new PaymentRemarkResult$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        public PaymentRemarkResult$$Parcelable[] newArray(int size) {
            return new PaymentRemarkResult$$Parcelable[size] ;
        }

    }

}
