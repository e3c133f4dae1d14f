/*
 * Flattens a DiscountHistoryResult into an Android Parcel and rebuilds it, wrapping it as a
 * Parcelable through the ParcelWrapper interface. write emits an identity int, a null or non-null
 * marker, the data list and the three strings held by DefaultSSBResponse. The data list is written
 * as its size or -1, then each Data through DiscountHistoryResult$Data$$Parcelable using the same
 * identity set. read consumes the same values in the same order. The identity set on write and the
 * identity map on read let an instance that appears twice be written once and restored as the same
 * object.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DiscountHistoryResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult>
{

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$115 CREATOR = new Creator$$115();
    private com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult discountHistoryResult$$0;

    public DiscountHistoryResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult discountHistoryResult$$1) {
        discountHistoryResult$$0 = discountHistoryResult$$1;
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh identity set for each top-level write, so identities seen in one parcel do not carry
     * into another.
     */
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(discountHistoryResult$$0, parcel$$1, flags, (new HashSet<Integer>()));
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult discountHistoryResult$$1, Parcel parcel$$2, int flags, Set<Integer> identitySet$$0) {
        // A null instance gets identity 0, the same as every other null.
        int identity$$0 = System.identityHashCode(discountHistoryResult$$1);
        parcel$$2 .writeInt(identity$$0);
        // Already written instances are referenced by identity only
        if (identitySet$$0 .contains(identity$$0)) {
            return;
        }
        // The identity is recorded before the null check. A second null in the same write
        // therefore emits only 0 and returns at the check above. read then finds 0 in its map with
        // a null value and returns null, because identity 0 is exempt from the loop error.
        identitySet$$0 .add(identity$$0);
        if (discountHistoryResult$$1 == null) {
            parcel$$2 .writeInt(-1);
            return;
        }
        parcel$$2 .writeInt(1);
        List<com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data> dataList$$4 = discountHistoryResult$$1 .dataList;
        if (dataList$$4 == null) {
            parcel$$2 .writeInt(-1);
        } else {
            // The size is written before the elements so read can size its list and know how many
            // Data records follow. The -1 above marks a null list, distinct from an empty one of
            // size 0.
            parcel$$2 .writeInt(dataList$$4 .size());
            for (com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$4 : dataList$$4) {
                DiscountHistoryResult$Data$$Parcelable.write(data$$4, parcel$$2, flags, identitySet$$0);
            }
        }
        // The base-class fields are read and set through DefaultSSBResponse$$PackageHelper, and
        // read must consume these three strings in this same order.
        parcel$$2 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(discountHistoryResult$$1));
        parcel$$2 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(discountHistoryResult$$1));
        parcel$$2 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(discountHistoryResult$$1));
    }

    public com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult getParcel() {
        return discountHistoryResult$$0;
    }

    public static com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult read(Parcel parcel$$4, Map<Integer, Object> identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult discountHistoryResult$$3 = (com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult) identityMap$$1 .get(identity$$1);
            // A null entry for a non-null identity means the instance is still being built
            if (discountHistoryResult$$3 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return discountHistoryResult$$3;
        }
        if (parcel$$4 .readInt() == -1) {
            identityMap$$1 .put(identity$$1, null);
            return null;
        }
        // A null placeholder is stored before construction. If reading this object's contents
        // reached the same identity again, the check above would throw instead of recursing.
        identityMap$$1 .put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult discountHistoryResult$$2 = new com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult();
        identityMap$$1 .put(identity$$1, discountHistoryResult$$2);
        List<com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data> dataList$$2;
        int int$$0 = parcel$$4 .readInt();
        // A negative size means the writer saw a null list.
        if (int$$0 < 0) {
            dataList$$2 = null;
        } else {
            dataList$$2 = new ArrayList<com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                com.zaltefen.mimo.eservice.network.payment.base.model.DiscountHistoryResult.Data data$$2 = DiscountHistoryResult$Data$$Parcelable.read(parcel$$4, identityMap$$1);
                dataList$$2 .add(data$$2);
            }
        }
        discountHistoryResult$$2 .dataList = dataList$$2;
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(discountHistoryResult$$2, parcel$$4 .readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(discountHistoryResult$$2, parcel$$4 .readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(discountHistoryResult$$2, parcel$$4 .readString());
        return discountHistoryResult$$2;
    }

    public static final class Creator$$115
        implements Parcelable.Creator<DiscountHistoryResult$$Parcelable>
    {


        /**
         * Each createFromParcel starts with an empty identity map, matching the fresh set used by
         * writeToParcel.
         */
        public DiscountHistoryResult$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new DiscountHistoryResult$$Parcelable(read(parcel$$5, (new HashMap<Integer, Object>())));
        }

        public DiscountHistoryResult$$Parcelable[] newArray(int size) {
            return new DiscountHistoryResult$$Parcelable[size] ;
        }

    }

}
