/*
 * Writes a DiscountHistoryResult.Data to a Parcel and reads it back, both standalone through
 * CREATOR and writeToParcel and nested inside the DiscountHistoryResult list. The static write and
 * read take the identity set or map from their caller, so repeated Data instances in one parcel
 * are written once and restored as one object.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DiscountHistoryResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data>
{

    /**
     * The static CREATOR field that Android uses to rebuild this wrapper.
     */
    public static final Creator$$116 CREATOR = new Creator$$116();
    private com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$3;

    public DiscountHistoryResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$4) {
        data$$3 = data$$4;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$8, int flags) {
        // Standalone use starts a new identity set, while the list writer passes its own set so
        // identities are shared across the whole result.
        write(data$$3, parcel$$8, flags, (new HashSet<Integer>()));
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$5, Parcel parcel$$9, int flags, Set<Integer> identitySet$$2) {
        int identity$$2 = System.identityHashCode(data$$5);
        parcel$$9 .writeInt(identity$$2);
        // Already written instances are referenced by identity only
        if (identitySet$$2 .contains(identity$$2)) {
            return;
        }
        identitySet$$2 .add(identity$$2);
        if (data$$5 == null) {
            // A null instance writes -1 after its identity; a non-null one writes 1 and then four
            // strings.
            parcel$$9 .writeInt(-1);
            return;
        }
        parcel$$9 .writeInt(1);
        // The write order is discountMny, endDate, discount, startDate, which differs from the
        // field declaration order. read takes the strings in this same order, so changing either
        // side alone would, for example, put the end date into discount.
        parcel$$9 .writeString(data$$5 .discountMny);
        parcel$$9 .writeString(data$$5 .endDate);
        parcel$$9 .writeString(data$$5 .discount);
        parcel$$9 .writeString(data$$5 .startDate);
    }

    public com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data getParcel() {
        return data$$3;
    }

    public static com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data read(Parcel parcel$$11, Map<Integer, Object> identityMap$$3) {
        int identity$$3 = parcel$$11 .readInt();
        if (identityMap$$3 .containsKey(identity$$3)) {
            com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$7 = (com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data) identityMap$$3 .get(identity$$3);
            // A null entry for a non-null identity means the instance is still being built
            if (data$$7 == null && identity$$3 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$7;
        }
        if (parcel$$11 .readInt() == -1) {
            identityMap$$3 .put(identity$$3, null);
            return null;
        }
        // A placeholder, so a reentrant read of the same identity is detected as a loop by the
        // check above.
        identityMap$$3 .put(identity$$3, null);
        com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$6 = new com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data();
        identityMap$$3 .put(identity$$3, data$$6);
        // Reads follow the write order exactly: the first string is discountMny, not discount.
        data$$6 .discountMny = parcel$$11 .readString();
        data$$6 .endDate = parcel$$11 .readString();
        data$$6 .discount = parcel$$11 .readString();
        data$$6 .startDate = parcel$$11 .readString();
        return data$$6;
    }

    public static final class Creator$$116
        implements Parcelable.Creator<DiscountHistoryResult$Data$$Parcelable>
    {


        public DiscountHistoryResult$Data$$Parcelable createFromParcel(Parcel parcel$$12) {
            // A fresh map for each createFromParcel; nested reads instead use the map passed in by
            // DiscountHistoryResult$$Parcelable.read.
            return new DiscountHistoryResult$Data$$Parcelable(read(parcel$$12, (new HashMap<Integer, Object>())));
        }

        public DiscountHistoryResult$Data$$Parcelable[] newArray(int size) {
            return new DiscountHistoryResult$Data$$Parcelable[size] ;
        }

    }

}
