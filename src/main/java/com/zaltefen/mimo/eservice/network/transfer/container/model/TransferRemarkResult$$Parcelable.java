/*
 * Moves a TransferRemarkResult through an Android Parcel using Parceler: writeToParcel and the
 * CREATOR's createFromParcel hand off to the static write and read, which walk the object graph.
 * On the write side each object's identity hash goes into a shared set. On the read side each
 * identity maps to the rebuilt object, so an instance met twice in one pass is written once and
 * restored by reference. Data elements go through TransferRemarkResult$Data$$Parcelable with the
 * same set or map, and read must take fields in exactly the order write puts them.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class TransferRemarkResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult>
{

    private com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult transferRemarkResult$$0;

    public TransferRemarkResult$$Parcelable(com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult transferRemarkResult$$2) {
        transferRemarkResult$$0 = transferRemarkResult$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(transferRemarkResult$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Layout per object is an identity int, then, only the first time that identity is seen, a
     * flag (-1 null, 1 present) and the fields. For example, a null object writes 0
     * (identityHashCode of null) and -1, and a second null in the same pass writes just 0.
     */
    public static void write(com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult transferRemarkResult$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        int identity$$6 = System.identityHashCode(transferRemarkResult$$1);
        parcel$$1 .writeInt(identity$$6);
        // An identity already in the set means the object was written earlier in this pass, so
        // only its identity goes out and read resolves it from its map.
        if (!identitySet$$0.contains(identity$$6))
        {
            // The identity is added before the fields, so a reference back to this object from
            // inside them is written as identity only.
            identitySet$$0 .add(identity$$6);
            if (transferRemarkResult$$1 == null) {
                parcel$$1 .writeInt(-1);
            }
            else
            {
                parcel$$1 .writeInt(1);
                // A null list is written as size -1, which read turns back into null rather than
                // an empty list; an empty list writes 0.
                if (transferRemarkResult$$1 .dataList == null) {
                    parcel$$1 .writeInt(-1);
                }
                else
                {
                    parcel$$1 .writeInt(transferRemarkResult$$1 .dataList.size());
                    for (com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data dataList$$1 : transferRemarkResult$$1 .dataList)
                    {
                        com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult$Data$$Parcelable.write(dataList$$1, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                // The inherited DefaultSSBResponse strings go out through the package helper in
                // the order developerMessage, resultCode, resultDescription, which read must
                // mirror.
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(transferRemarkResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(transferRemarkResult$$1));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(transferRemarkResult$$1));
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult getParcel() {
        return transferRemarkResult$$0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unmarshal the wrapper.
     */
    public static final Creator$$282 CREATOR = new Creator$$282();

    public static final class Creator$$282 implements Parcelable.Creator<TransferRemarkResult$$Parcelable>
    {

        @Override
        public TransferRemarkResult$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new TransferRemarkResult$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public TransferRemarkResult$$Parcelable[] newArray(int size) {
            return new TransferRemarkResult$$Parcelable[size];
        }
    }

    public static com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult read(android.os.Parcel parcel$$4, java.util.Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult transferRemarkResult$$3;
        int identity$$7 = parcel$$4 .readInt();
        if (identityMap$$0 .containsKey(identity$$7))
        {
            transferRemarkResult$$3 = (com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult)identityMap$$0 .get(identity$$7);
            if (transferRemarkResult$$3 == null)
            {
                // A null mapping is expected for identity 0, which is what write gives a null
                // reference. For any other identity, null is the placeholder of an object still
                // being built, so reading stops.
                if (identity$$7 != 0)
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }
        }
        else if (parcel$$4 .readInt()==-1) {
            transferRemarkResult$$3  = null;
            identityMap$$0 .put(identity$$7, null);
        }
        else
        {
            // The null placeholder marks this identity as in progress and is replaced at once by
            // the new instance, so nested reads that refer back to it get the object.
            identityMap$$0 .put(identity$$7, null);
            transferRemarkResult$$3 = new com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult();
            identityMap$$0 .put(identity$$7, transferRemarkResult$$3);
            // This is the size prefix from write: -1 restores a null list, 0 an empty one, and 2
            // reads two Data records, each starting with its own identity int.
            int int$$2 = parcel$$4 .readInt();
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data> list$$0;
            if (int$$2 < 0)
                list$$0 = null;
            else
            {
                list$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data>(int$$2);
                for(int int$$3 = 0; int$$3 < int$$2; int$$3++)
                {
                    com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data data$$0 = (com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult.Data)com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult$Data$$Parcelable.read(parcel$$4, identityMap$$0);
                    list$$0 .add(data$$0);
                }
            }
            transferRemarkResult$$3 .dataList = list$$0;
            // Inherited fields are set in the same order write used; swapping two of these lines
            // would put the strings into the wrong fields.
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(transferRemarkResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(transferRemarkResult$$3, parcel$$4 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(transferRemarkResult$$3, parcel$$4 .readString());
        }
        return transferRemarkResult$$3;
    }

}
