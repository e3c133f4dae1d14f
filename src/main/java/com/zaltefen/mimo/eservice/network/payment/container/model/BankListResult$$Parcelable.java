/*
 * Packs a BankListResult into an Android Parcel and rebuilds it from one, by wrapping the instance
 * for the Parcelable contract and delegating its data field to the Data wrapper. writeToParcel
 * starts a fresh identity set and the CREATOR starts a fresh identity map. The static write and
 * read pass these down to the nested wrappers, so an instance met twice in one pass is written
 * once and read back as the same object. Fields are written in a fixed order and read back in that
 * same order, so write and read must change together.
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

public class BankListResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult>
{

    /**
     * Instance handed over at construction; getParcel returns it unchanged and writeToParcel
     * serializes it.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult bankListResult$$0;
    public final static Creator$$131 CREATOR = new Creator$$131();

    public BankListResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult bankListResult$$2) {
        bankListResult$$0 = bankListResult$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // A new set per top-level call limits identity tracking to this one parcel write,
        // including every nested object it reaches.
        write(bankListResult$$0, parcel$$4, flags, new HashSet());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult bankListResult$$3, Parcel parcel$$5, int flags$$0, Set<Integer> identitySet$$0) {
        // The identity is always written; the body only the first time an instance is seen.
        int identity$$0 = System.identityHashCode(bankListResult$$3);
        // For a null instance the identity is 0, so a null result writes 0 then -1; a later null
        // in the same pass writes only 0.
        parcel$$5 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (bankListResult$$3 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // Data goes first and shares the identity set, so its groups and banks join the
                // same duplicate tracking; read must also consume it first.
                com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$Data$$Parcelable.write(bankListResult$$3 .data, parcel$$5, flags$$0, identitySet$$0);
                // The three inherited strings are fetched through the helper rather than read
                // directly, and read expects them in this order: message, code, description.
                parcel$$5 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(bankListResult$$3));
                parcel$$5 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(bankListResult$$3));
                parcel$$5 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(bankListResult$$3));
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are 0.
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult getParcel() {
        return bankListResult$$0;
    }

    /**
     * Rebuilds one instance by consuming exactly what write produced; the map ties each identity
     * read from the parcel to the object already rebuilt for it.
     */
    public static com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult read(Parcel parcel$$6, Map<Integer, Object> identityMap$$1) {
        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult bankListResult$$1;
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            bankListResult$$1 = (com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult) identityMap$$1 .get(identity$$1);
            // A null entry under a nonzero identity is the placeholder stored before that object's
            // fields were read, so the instance refers back to itself while still being built;
            // identity 0 belongs to the null instance and stays legal.
            if ((bankListResult$$1 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$6 .readInt() == -1) {
                bankListResult$$1 = null;
                identityMap$$1 .put(identity$$1, null);
            } else {
                // The placeholder is stored before the object is created so that a loop is
                // detected instead of recursing; the real instance replaces it at once so later
                // references resolve to it.
                identityMap$$1 .put(identity$$1, null);
                bankListResult$$1 = new com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult();
                identityMap$$1 .put(identity$$1, bankListResult$$1);
                com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data bankListResult$Data$$0 = com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$Data$$Parcelable.read(parcel$$6, identityMap$$1);
                bankListResult$$1 .data = bankListResult$Data$$0;
                com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(bankListResult$$1, parcel$$6 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(bankListResult$$1, parcel$$6 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(bankListResult$$1, parcel$$6 .readString());
            }
        }
        return bankListResult$$1;
    }

    public static final class Creator$$131
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$$Parcelable>
    {


        @Override
        public BankListResult$$Parcelable createFromParcel(Parcel parcel$$9) {
            // Each top-level read starts with an empty map, matching the fresh set used on write.
            return new BankListResult$$Parcelable(read(parcel$$9, new HashMap()));
        }

        @Override
        public BankListResult$$Parcelable[] newArray(int size) {
            return new BankListResult$$Parcelable[size] ;
        }

    }

}
