/*
 * Carries a TransferResult across an Android Parcel using Parceler. The nested Result goes first,
 * through TransferResult$Result$$Parcelable, then sixteen inherited DefaultResponse values through
 * DefaultResponse$$PackageHelper, fourteen as strings and two booleans as ints. Write records each
 * object's identity hash in a set, so a repeat is written as the identity alone, and read maps
 * identities to rebuilt objects, so a repeat resolves to the same instance. The nested helper
 * shares this set and map, and read consumes exactly what write emits, in the same order.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class TransferResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.model.TransferResult>
{

    /**
     * The wrapped response may be null, and it round-trips as null.
     */
    private com.zaltefen.mimo.eservice.network.transfer.model.TransferResult transferResult$$0;

    public TransferResult$$Parcelable(com.zaltefen.mimo.eservice.network.transfer.model.TransferResult transferResult$$2) {
        transferResult$$0 = transferResult$$2;
    }

    /**
     * A new identity set per call limits duplicate detection to this one parcel write.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(transferResult$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * The stream per object is an identity int, then, if that identity is new to the set, a flag
     * (-1 for null, 1 otherwise) and the fields. A null response writes 0 and -1, since
     * identityHashCode(null) is 0.
     */
    public static void write(com.zaltefen.mimo.eservice.network.transfer.model.TransferResult transferResult$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        int identity$$6 = System.identityHashCode(transferResult$$1);
        parcel$$1 .writeInt(identity$$6);
        // A repeated identity writes nothing more, because read will find the object already in
        // its map.
        if (!identitySet$$0.contains(identity$$6))
        {
            // Recording the identity before the fields means any reference back to this response
            // from inside them is written as identity only.
            identitySet$$0 .add(identity$$6);
            if (transferResult$$1 == null) {
                parcel$$1 .writeInt(-1);
            }
            else
            {
                parcel$$1 .writeInt(1);
                // The Result is written inline through its own helper with the same set, adding
                // its own identity int and flag. A null result writes identity 0 and, the first
                // time 0 appears in this pass, -1.
                com.zaltefen.mimo.eservice.network.transfer.model.TransferResult$Result$$Parcelable.write(transferResult$$1 .result, parcel$$1, flags$$0, identitySet$$0);
                // Inherited fields follow in this fixed order, and read must apply the same
                // sequence, since Parcel values carry no names.
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(transferResult$$1));
                // Booleans are encoded as 1 or 0 and decoded with == 1, so any other int would
                // read as false.
                parcel$$1 .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(transferResult$$1) ? 1 : 0);
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(transferResult$$1));
                parcel$$1 .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(transferResult$$1) ? 1 : 0);
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(transferResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(transferResult$$1));
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.transfer.model.TransferResult getParcel() {
        return transferResult$$0;
    }

    /**
     * Android finds this public static field by its name CREATOR when unmarshalling the wrapper.
     */
    public static final Creator$$288 CREATOR = new Creator$$288();

    public static final class Creator$$288 implements Parcelable.Creator<TransferResult$$Parcelable>
    {

        @Override
        public TransferResult$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each unmarshal gets a fresh identity map, pairing with the fresh set in
            // writeToParcel.
            return new TransferResult$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public TransferResult$$Parcelable[] newArray(int size) {
            return new TransferResult$$Parcelable[size];
        }
    }

    /**
     * Mirrors write: it reads the identity first, then returns either the instance already built
     * for it or a new one filled from a presence flag and the fields.
     */
    public static com.zaltefen.mimo.eservice.network.transfer.model.TransferResult read(android.os.Parcel parcel$$4, java.util.Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.transfer.model.TransferResult transferResult$$3;
        int identity$$7 = parcel$$4 .readInt();
        if (identityMap$$0 .containsKey(identity$$7))
        {
            // A known identity consumes no more bytes, because write emitted nothing after it.
            transferResult$$3 = (com.zaltefen.mimo.eservice.network.transfer.model.TransferResult)identityMap$$0 .get(identity$$7);
            if (transferResult$$3 == null)
            {
                // Identity 0 mapped to null is a repeated null and yields null. A non-zero
                // identity mapped to null is an object still under construction, so reading stops
                // with ParcelerRuntimeException.
                if (identity$$7 != 0)
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }
        }
        else if (parcel$$4 .readInt()==-1) {
            // Recording null under this identity lets a later repeat of it resolve without reading
            // a flag.
            transferResult$$3  = null;
            identityMap$$0 .put(identity$$7, null);
        }
        else
        {
            // The placeholder goes in first, then the real instance, so nested reads such as the
            // Result below find this response if they refer back to it.
            identityMap$$0 .put(identity$$7, null);
            transferResult$$3 = new com.zaltefen.mimo.eservice.network.transfer.model.TransferResult();
            identityMap$$0 .put(identity$$7, transferResult$$3);
            // The Result's own identity and flag are read at this point in the stream, so this
            // must come before the inherited fields, just as in write.
            com.zaltefen.mimo.eservice.network.transfer.model.TransferResult.Result result$$1 = com.zaltefen.mimo.eservice.network.transfer.model.TransferResult$Result$$Parcelable.read(parcel$$4, identityMap$$0);
            transferResult$$3 .result = result$$1;
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(transferResult$$3, parcel$$4 .readInt() == 1);
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(transferResult$$3, parcel$$4 .readInt() == 1);
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(transferResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(transferResult$$3, parcel$$4 .readString());
            // detailEn is the last value, so anything added at the end of write must be read after
            // it.
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(transferResult$$3, parcel$$4 .readString());
        }
        // The result is null when the flag was -1 or the identity was a repeated null.
        return transferResult$$3;
    }

}
