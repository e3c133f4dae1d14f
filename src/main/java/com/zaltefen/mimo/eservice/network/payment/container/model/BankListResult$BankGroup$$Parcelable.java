/*
 * Serializes a bank group, a list of banks plus a group title, to a Parcel and back. Each list
 * element goes to the bank wrapper along with the same identity set or map. The list is written as
 * a count followed by its elements, with -1 standing for a null list, and the title comes after
 * the list; read consumes the parcel in exactly that order. Data's wrapper calls the static write
 * and read once for each group in its own list.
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

public class BankListResult$BankGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup>
{

    private com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup bankGroup$$0;
    public final static Creator$$133 CREATOR = new Creator$$133();

    public BankListResult$BankGroup$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup bankGroup$$2) {
        bankGroup$$0 = bankGroup$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // New set per top-level write; nested bank writes share it.
        write(bankGroup$$0, parcel$$4, flags, new HashSet());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup bankGroup$$3, Parcel parcel$$5, int flags$$0, Set<Integer> identitySet$$0) {
        // The identity is always written; the body only the first time an instance is seen.
        int identity$$0 = System.identityHashCode(bankGroup$$3);
        parcel$$5 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (bankGroup$$3 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // A count of -1 marks a null list and 0 marks an empty one, so read can restore
                // either case exactly.
                if (bankGroup$$3 .bankList == null) {
                    parcel$$5 .writeInt(-1);
                } else {
                    // Example: a group with two banks writes identity, 1, 2, then each bank's own
                    // record, then the title.
                    parcel$$5 .writeInt(bankGroup$$3 .bankList.size());
                    for (com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank bank$$4: bankGroup$$3 .bankList) {
                        // Passing the same set means a bank repeated within the list, or across
                        // groups in the same pass, is written in full once and as its identity
                        // alone afterwards.
                        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$Bank$$Parcelable.write(bank$$4, parcel$$5, flags$$0, identitySet$$0);
                    }
                }
                // The title follows the list even though the model declares it first; read depends
                // on this order.
                parcel$$5 .writeString(bankGroup$$3 .groupTitle);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup getParcel() {
        return bankGroup$$0;
    }

    public static com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup read(Parcel parcel$$6, Map<Integer, Object> identityMap$$1) {
        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup bankGroup$$1;
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            bankGroup$$1 = (com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup) identityMap$$1 .get(identity$$1);
            // A null entry under a nonzero identity is the placeholder of a group still being
            // built, so the group reaches back to itself through its own data.
            if ((bankGroup$$1 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$6 .readInt() == -1) {
                bankGroup$$1 = null;
                identityMap$$1 .put(identity$$1, null);
            } else {
                // The placeholder is stored before the real group so a self-reference is caught
                // rather than recursed into.
                identityMap$$1 .put(identity$$1, null);
                bankGroup$$1 = new com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup();
                identityMap$$1 .put(identity$$1, bankGroup$$1);
                java.util.List<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank> list$$0;
                int count$$0 = parcel$$6 .readInt();
                // Any negative count restores null, while write only ever uses -1 for that case.
                if (count$$0 < 0) {
                    list$$0 = null;
                } else {
                    // The count sizes the list up front, then one bank record is read per slot; a
                    // repeated identity yields the same Bank object in several slots.
                    list$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank>(count$$0);
                    for (int count$$1 = 0; count$$1 < count$$0; count$$1++) {
                        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Bank bank$$3 = com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$Bank$$Parcelable.read(parcel$$6, identityMap$$1);
                        list$$0 .add(bank$$3);
                    }
                }
                bankGroup$$1 .bankList = list$$0;
                // The title is read last, after every bank, to match the write order.
                bankGroup$$1 .groupTitle = parcel$$6 .readString();
            }
        }
        return bankGroup$$1;
    }

    public static final class Creator$$133
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$BankGroup$$Parcelable>
    {


        @Override
        public BankListResult$BankGroup$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new BankListResult$BankGroup$$Parcelable(read(parcel$$9, new HashMap()));
        }

        @Override
        public BankListResult$BankGroup$$Parcelable[] newArray(int size) {
            return new BankListResult$BankGroup$$Parcelable[size] ;
        }

    }

}
