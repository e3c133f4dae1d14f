/*
 * Flattens a PaymentRemarkResult.Data into a Parcel and rebuilds it, either standalone or nested
 * inside a PaymentRemarkResult list. The static write and read use the caller's identity set and
 * map. A record is the identity hash, then -1 for null, or 1 followed by seven remark strings.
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

public class PaymentRemarkResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentRemarkResult.Data>
{

    /**
     * The wrapped entry; it may be null.
     */
    private PaymentRemarkResult.Data data$$0;
    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper.
     */
    public static final Creator$$150 CREATOR = new Creator$$150();

    public PaymentRemarkResult$Data$$Parcelable(PaymentRemarkResult.Data data$$2) {
        data$$0 = data$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new HashSet());
    }

    /**
     * A caller writing a whole list passes one set for all elements, so an instance already
     * emitted in this parcel becomes a bare id.
     */
    public static void write(PaymentRemarkResult.Data data$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int id = System.identityHashCode(data$$1);
        parcel$$1 .writeInt(id);
        if (identitySet$$0 .contains(id)) {
            return;
        }
        identitySet$$0 .add(id);
        // A null element writes id 0 and -1, and read returns null for it, so null list slots
        // survive the round trip.
        if (data$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The seven strings go out in a fixed order that differs from the declaration order in
            // Data. read assigns them in this same order, so reordering only one side shifts
            // values into the wrong fields.
            parcel$$1 .writeString(data$$1 .remarkDisplay3);
            parcel$$1 .writeString(data$$1 .module);
            parcel$$1 .writeString(data$$1 .remarkDisplay2);
            parcel$$1 .writeString(data$$1 .remarkDisplay1);
            parcel$$1 .writeString(data$$1 .id);
            parcel$$1 .writeString(data$$1 .key);
            parcel$$1 .writeString(data$$1 .remarkHeader);
        }
    }

    public int describeContents() {
        return 0;
    }

    public PaymentRemarkResult.Data getParcel() {
        return data$$0;
    }

    /**
     * Mirrors write. It returns the already-built instance for a known id; otherwise it reads the
     * marker and the seven strings.
     */
    public static PaymentRemarkResult.Data read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        PaymentRemarkResult.Data data$$3;
        int id = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(id)) {
            data$$3 = (PaymentRemarkResult.Data)identityMap$$1 .get(id);
            // A null value for a nonzero id is the placeholder of an object still being built, so
            // the reference cannot be resolved.
            if ((data$$3 == null)&&(id!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$3;
        }
        if (parcel$$3 .readInt() == -1) {
            data$$3 = null;
            identityMap$$1 .put(id, data$$3);
            return data$$3;
        } else {
            // The instance is registered before its fields are read, replacing the null
            // placeholder.
            identityMap$$1 .put(id, null);
            com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult.Data data$$4 = new com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult.Data();
            identityMap$$1 .put(id, data$$4);
            // The reads follow the write order: remarkDisplay3, module, remarkDisplay2,
            // remarkDisplay1, id, key, remarkHeader.
            data$$4 .remarkDisplay3 = parcel$$3 .readString();
            data$$4 .module = parcel$$3 .readString();
            data$$4 .remarkDisplay2 = parcel$$3 .readString();
            data$$4 .remarkDisplay1 = parcel$$3 .readString();
            data$$4 .id = parcel$$3 .readString();
            data$$4 .key = parcel$$3 .readString();
            data$$4 .remarkHeader = parcel$$3 .readString();
            data$$3 = data$$4;
            return data$$3;
        }
    }

    public static final class Creator$$150
        implements Parcelable.Creator<PaymentRemarkResult$Data$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public PaymentRemarkResult$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each standalone unparcel gets its own fresh identity map.
            return new PaymentRemarkResult$Data$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        public PaymentRemarkResult$Data$$Parcelable[] newArray(int size) {
            return new PaymentRemarkResult$Data$$Parcelable[size] ;
        }

    }

}
