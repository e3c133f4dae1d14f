/*
 * Moves one TransferRemarkResult.Data through a Parcel as seven nullable strings, using the same
 * identity scheme as the outer result. Write sends an identity int and, on first sight, a -1/1
 * presence flag and the strings. Read either returns the instance already mapped to that identity
 * or rebuilds one. It serves the wrapper's own parcels and each dataList element of
 * TransferRemarkResult$$Parcelable, sharing that caller's set or map.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class TransferRemarkResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data>
{

    private com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data data$$0;

    public TransferRemarkResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data data$$2) {
        data$$0 = data$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A standalone wrapper write gets its own identity set, while list elements share the
        // outer result's set.
        write(data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data data$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        int identity$$6 = System.identityHashCode(data$$1);
        parcel$$1 .writeInt(identity$$6);
        // Only the first occurrence of an identity carries data, so a Data listed twice in one
        // dataList is written once and read back as the same instance.
        if (!identitySet$$0.contains(identity$$6))
        {
            identitySet$$0 .add(identity$$6);
            if (data$$1 == null) {
                parcel$$1 .writeInt(-1);
            }
            else
            {
                parcel$$1 .writeInt(1);
                // The string order is fixed: remarkDisplay3, module, remarkDisplay2,
                // remarkDisplay1, id, key, remarkHeader. Read assigns in the same order, so
                // reordering one side alone shifts every value.
                parcel$$1 .writeString(data$$1 .remarkDisplay3);
                parcel$$1 .writeString(data$$1 .module);
                parcel$$1 .writeString(data$$1 .remarkDisplay2);
                parcel$$1 .writeString(data$$1 .remarkDisplay1);
                parcel$$1 .writeString(data$$1 .id);
                parcel$$1 .writeString(data$$1 .key);
                parcel$$1 .writeString(data$$1 .remarkHeader);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data getParcel() {
        return data$$0;
    }

    /**
     * The Parcelable contract requires a public static field under exactly this name.
     */
    public static final Creator$$283 CREATOR = new Creator$$283();

    public static final class Creator$$283 implements Parcelable.Creator<TransferRemarkResult$Data$$Parcelable>
    {

        @Override
        public TransferRemarkResult$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new TransferRemarkResult$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public TransferRemarkResult$Data$$Parcelable[] newArray(int size) {
            return new TransferRemarkResult$Data$$Parcelable[size];
        }
    }

    public static com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data read(android.os.Parcel parcel$$4, java.util.Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data data$$3;
        int identity$$7 = parcel$$4 .readInt();
        if (identityMap$$0 .containsKey(identity$$7))
        {
            data$$3 = (com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data)identityMap$$0 .get(identity$$7);
            if (data$$3 == null)
            {
                // Identity 0 mapped to null is a repeated null reference and returns null. Any
                // other identity mapped to null is an object whose read has not finished, so this
                // throws.
                if (identity$$7 != 0)
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }
        }
        else if (parcel$$4 .readInt()==-1) {
            data$$3  = null;
            identityMap$$0 .put(identity$$7, null);
        }
        else
        {
            // The placeholder is swapped for the new instance before any string is read.
            identityMap$$0 .put(identity$$7, null);
            data$$3 = new com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data();
            identityMap$$0 .put(identity$$7, data$$3);
            // Strings are read straight into the package-visible fields, and a null written by
            // writeString comes back as null.
            data$$3 .remarkDisplay3 = parcel$$4 .readString();
            data$$3 .module = parcel$$4 .readString();
            data$$3 .remarkDisplay2 = parcel$$4 .readString();
            data$$3 .remarkDisplay1 = parcel$$4 .readString();
            data$$3 .id = parcel$$4 .readString();
            data$$3 .key = parcel$$4 .readString();
            data$$3 .remarkHeader = parcel$$4 .readString();
        }
        return data$$3;
    }

}
