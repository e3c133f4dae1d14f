/*
 * Writes a single bank entry, its title and URL strings, into a Parcel and reads it back. It
 * tracks instance identity so that a bank shared by several lists in one pass is stored once. The
 * group wrapper calls the static write and read directly, passing its shared set and map.
 * writeToParcel and the CREATOR use them when a bank is parceled on its own.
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

public class BankListResult$Bank$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank>
{

    /**
     * Wrapped bank, possibly null; getParcel returns it and writeToParcel serializes it.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank bank$$0;
    public final static Creator$$134 CREATOR = new Creator$$134();

    public BankListResult$Bank$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank bank$$2) {
        bank$$0 = bank$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(bank$$0, parcel$$4, flags, new HashSet());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank bank$$3, Parcel parcel$$5, int flags$$0, Set<Integer> identitySet$$0) {
        // The identity is always written; the body only the first time an instance is seen.
        int identity$$0 = System.identityHashCode(bank$$3);
        // The identity is written even for a repeat, which lets read return the earlier object: a
        // bank appearing twice writes identity, 1, title, URL the first time and only the identity
        // the second.
        parcel$$5 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (bank$$3 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // Title goes before URL, and read assigns them in the same order, so changing only
                // one side would swap the two strings.
                parcel$$5 .writeString(bank$$3 .bankTitle);
                parcel$$5 .writeString(bank$$3 .bankUrl);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank getParcel() {
        return bank$$0;
    }

    public static com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank read(Parcel parcel$$6, Map<Integer, Object> identityMap$$1) {
        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank bank$$1;
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            bank$$1 = (com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank) identityMap$$1 .get(identity$$1);
            // A null entry under a nonzero identity is the placeholder of an object still being
            // built, so the reference loops back into itself.
            if ((bank$$1 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$6 .readInt() == -1) {
                bank$$1 = null;
                identityMap$$1 .put(identity$$1, null);
            } else {
                // The placeholder goes in first and the real object right after, so any reference
                // to this identity met while reading the fields resolves to this bank.
                identityMap$$1 .put(identity$$1, null);
                bank$$1 = new com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank();
                identityMap$$1 .put(identity$$1, bank$$1);
                bank$$1 .bankTitle = parcel$$6 .readString();
                bank$$1 .bankUrl = parcel$$6 .readString();
            }
        }
        return bank$$1;
    }

    public static final class Creator$$134
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$Bank$$Parcelable>
    {


        @Override
        public BankListResult$Bank$$Parcelable createFromParcel(Parcel parcel$$9) {
            // A fresh map per call keeps identities from separate parcels apart.
            return new BankListResult$Bank$$Parcelable(read(parcel$$9, new HashMap()));
        }

        @Override
        public BankListResult$Bank$$Parcelable[] newArray(int size) {
            return new BankListResult$Bank$$Parcelable[size] ;
        }

    }

}
