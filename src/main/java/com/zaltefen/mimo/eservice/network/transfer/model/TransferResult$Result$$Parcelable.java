/*
 * Moves a TransferResult.Result through a Parcel as messageTh, a success flag and messageEn, using
 * the same identity scheme as its owner. Write sends an identity int and, for an identity new to
 * the set, a -1/1 presence flag and the three values. Read returns the mapped instance for a known
 * identity or rebuilds one. TransferResult$$Parcelable calls write and read directly with its own
 * set and map, so this helper's values sit inline in the owner's stream.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class TransferResult$Result$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result>
{

    private com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result result$$0;

    public TransferResult$Result$$Parcelable(com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result result$$2) {
        result$$0 = result$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A wrapper written on its own starts with a fresh identity set.
        write(result$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result result$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        int identity$$6 = System.identityHashCode(result$$1);
        parcel$$1 .writeInt(identity$$6);
        if (!identitySet$$0.contains(identity$$6))
        {
            identitySet$$0 .add(identity$$6);
            // A null Result writes identity 0 then -1, and read maps 0 to null, so a second null
            // in the same pass returns null without a flag.
            if (result$$1 == null) {
                parcel$$1 .writeInt(-1);
            }
            else
            {
                parcel$$1 .writeInt(1);
                // The order is messageTh, success, messageEn. Success goes out as 1 or 0 and read
                // restores it with == 1, so both sides must keep this order.
                parcel$$1 .writeString(result$$1 .messageTh);
                parcel$$1 .writeInt(result$$1 .success ? 1 : 0);
                parcel$$1 .writeString(result$$1 .messageEn);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result getParcel() {
        return result$$0;
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR.
     */
    public static final Creator$$289 CREATOR = new Creator$$289();

    public static final class Creator$$289 implements Parcelable.Creator<TransferResult$Result$$Parcelable>
    {

        @Override
        public TransferResult$Result$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new TransferResult$Result$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public TransferResult$Result$$Parcelable[] newArray(int size) {
            return new TransferResult$Result$$Parcelable[size];
        }
    }

    public static com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result read(android.os.Parcel parcel$$4, java.util.Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result result$$3;
        int identity$$7 = parcel$$4 .readInt();
        if (identityMap$$0 .containsKey(identity$$7))
        {
            result$$3 = (com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result)identityMap$$0 .get(identity$$7);
            if (result$$3 == null)
            {
                // This throws only for a non-zero identity mapped to null, which marks a Result
                // whose read started but has not yet stored its instance.
                if (identity$$7 != 0)
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }
        }
        else if (parcel$$4 .readInt()==-1) {
            result$$3  = null;
            identityMap$$0 .put(identity$$7, null);
        }
        else
        {
            // The null placeholder is replaced by the new instance before any field is read.
            identityMap$$0 .put(identity$$7, null);
            result$$3 = new com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result();
            identityMap$$0 .put(identity$$7, result$$3);
            result$$3 .messageTh = parcel$$4 .readString();
            result$$3 .success = (parcel$$4 .readInt() == 1);
            result$$3 .messageEn = parcel$$4 .readString();
        }
        return result$$3;
    }

}
