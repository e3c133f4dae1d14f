/*
 * Carries the payload of a bank-list response, its list of bank groups, through a Parcel. It sits
 * between the top-level result wrapper and the group wrapper. The result wrapper calls the static
 * write and read with its identity set or map, and this code passes them on to each group, so
 * duplicate tracking covers the whole tree in one pass. The list is encoded as a count, -1 for
 * null, followed by one group record per element, and it is the only field this record holds.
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

public class BankListResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data>
{

    /**
     * Wrapped payload; getParcel hands back this same reference.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data data$$0;
    public final static Creator$$132 CREATOR = new Creator$$132();

    public BankListResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // A fresh set here means this write tracks identities only for itself and the groups and
        // banks below it.
        write(data$$0, parcel$$4, flags, new HashSet());
    }

    public static void write(com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data data$$3, Parcel parcel$$5, int flags$$0, Set<Integer> identitySet$$0) {
        // The identity is always written; the body only the first time an instance is seen.
        int identity$$0 = System.identityHashCode(data$$3);
        parcel$$5 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (data$$3 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // A null group list writes only -1 after the 1 marker; an empty list writes 0 and
                // no elements.
                if (data$$3 .bankGroupList == null) {
                    parcel$$5 .writeInt(-1);
                } else {
                    // Example: two groups write identity, 1, 2, then each group's full record
                    // including its banks.
                    parcel$$5 .writeInt(data$$3 .bankGroupList.size());
                    for (com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup bankGroup$$4: data$$3 .bankGroupList) {
                        // Sharing the set lets a group or bank repeated anywhere in the list be
                        // written in full only once.
                        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$BankGroup$$Parcelable.write(bankGroup$$4, parcel$$5, flags$$0, identitySet$$0);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data getParcel() {
        return data$$0;
    }

    public static com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data read(Parcel parcel$$6, Map<Integer, Object> identityMap$$1) {
        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data data$$1;
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            data$$1 = (com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data) identityMap$$1 .get(identity$$1);
            // A null entry under a nonzero identity is the placeholder of a payload still being
            // built, so its content loops back to it.
            if ((data$$1 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$6 .readInt() == -1) {
                data$$1 = null;
                identityMap$$1 .put(identity$$1, null);
            } else {
                // The placeholder comes before the real object so a loop throws, and the real
                // object replaces it so later references resolve.
                identityMap$$1 .put(identity$$1, null);
                data$$1 = new com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.Data();
                identityMap$$1 .put(identity$$1, data$$1);
                java.util.List<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup> list$$0;
                int count$$0 = parcel$$6 .readInt();
                // Any negative count gives back a null list, matching the -1 written for null.
                if (count$$0 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup>(count$$0);
                    for (int count$$1 = 0; count$$1 < count$$0; count$$1++) {
                        // Groups are read in list order, and each pulls its own banks from the
                        // parcel before the next group starts.
                        com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult.BankGroup bankGroup$$3 = com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$BankGroup$$Parcelable.read(parcel$$6, identityMap$$1);
                        list$$0 .add(bankGroup$$3);
                    }
                }
                // The list is assigned only after every group is read, so it is complete once set.
                data$$1 .bankGroupList = list$$0;
            }
        }
        return data$$1;
    }

    public static final class Creator$$132
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult$Data$$Parcelable>
    {


        @Override
        public BankListResult$Data$$Parcelable createFromParcel(Parcel parcel$$9) {
            // Each top-level read begins with an empty identity map.
            return new BankListResult$Data$$Parcelable(read(parcel$$9, new HashMap()));
        }

        @Override
        public BankListResult$Data$$Parcelable[] newArray(int size) {
            return new BankListResult$Data$$Parcelable[size] ;
        }

    }

}
