/*
 * Turns one CreditCardDropdownResult.Data entry into Parcel values and back, either on its own
 * through the Parcelable wrapper or nested inside a CreditCardDropdownResult list. write sends an
 * identity number, a null marker and seven strings. read takes the identity and returns an already
 * restored instance when it has seen it; otherwise it reads the seven strings back in the same
 * order. The identity set and map passed in by the caller are what let repeated entries come back
 * as one shared object.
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

public class CreditCardDropdownResult$Data$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data> {

    private com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data data;

    public CreditCardDropdownResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new HashSet<Integer>());
    }

    public static void write(final com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data data, final Parcel parcel,
                             final int flags, final Set<Integer> processedAddresses) {
        int identity = System.identityHashCode(data);
        parcel.writeInt(identity);
        // Only the first occurrence of an identity writes its marker and strings; later
        // occurrences write the identity alone.
        if (!processedAddresses.contains(identity)) {
            processedAddresses.add(identity);
            if (data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Field order here differs from declaration order but must match read exactly: id,
                // value, module name, display, key, sequence, object.
                parcel.writeString(data.dropdownId);
                parcel.writeString(data.dropdownValue);
                parcel.writeString(data.moduleName);
                parcel.writeString(data.dropdownDisplay);
                parcel.writeString(data.dropdownKey);
                parcel.writeString(data.dropdownSeq);
                parcel.writeString(data.object);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data getParcel() {
        return data;
    }

    public static final Creator$$140 CREATOR = new Creator$$140();

    public static com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data read(final Parcel parcel, final Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data data;
        // Null entries always carry identity 0, so a stored null with identity 0 is a repeat of a
        // null entry rather than a loop.
        if (identityMap.containsKey(identity)) {
            data = (com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data) identityMap.get(identity);
            if (data == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel.readInt() == -1) {
            data = null;
            identityMap.put(identity, null);
        } else {
            // The null placeholder marks the identity as taken before the new instance replaces it
            // on the next line.
            identityMap.put(identity, null);
            data = new com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data();
            identityMap.put(identity, data);
            data.dropdownId = parcel.readString();
            data.dropdownValue = parcel.readString();
            data.moduleName = parcel.readString();
            data.dropdownDisplay = parcel.readString();
            data.dropdownKey = parcel.readString();
            data.dropdownSeq = parcel.readString();
            data.object = parcel.readString();
        }
        return data;
    }

    public static final class Creator$$140 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$Data$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // Reads with an empty identity map, so only references inside this one parcel are
            // shared.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$Data$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$Data$$Parcelable[size];
        }
    };
}
