/*
 * Moves one CreditCardDropdownResult.Data, seven string fields, into and out of an Android Parcel.
 * After the identity and presence flag it writes dropdownId, dropdownValue, moduleName,
 * dropdownDisplay, dropdownKey, dropdownSeq and object in that order, and read assigns them in
 * that same order. All fields are strings, so reordering a line on only one side would silently
 * shift values into the wrong fields rather than fail. It is used standalone or per list item from
 * CreditCardDropdownResult$$Parcelable with a shared identity set and map.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCardDropdownResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<CreditCardDropdownResult.Data>
{

    private CreditCardDropdownResult.Data data;
    public final static CreditCardDropdownResult$Data$$Parcelable.CreditCardDropdownResultDataCreator CREATOR = new CreditCardDropdownResult$Data$$Parcelable.CreditCardDropdownResultDataCreator();

    public CreditCardDropdownResult$Data$$Parcelable(CreditCardDropdownResult.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(data, parcel, i, new HashSet<Integer>());
    }

    /**
     * Only the first occurrence of an identity writes the flag and fields. Example: a first-seen
     * item writes identity, 1, then seven strings, so nine values in all.
     */
    public static void write(CreditCardDropdownResult.Data data, Parcel parcel, int i, Set<Integer> identitySet) {
        int identity = System.identityHashCode(data);
        parcel .writeInt(identity);
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (data == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // Null fields go through Parcel.writeString, and read's matching readString calls
                // restore them in place.
                parcel .writeString(data .dropdownId);
                parcel .writeString(data .dropdownValue);
                parcel .writeString(data .moduleName);
                parcel .writeString(data .dropdownDisplay);
                parcel .writeString(data .dropdownKey);
                parcel .writeString(data .dropdownSeq);
                parcel .writeString(data .object);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CreditCardDropdownResult.Data getParcel() {
        return data;
    }

    /**
     * A previously seen identity returns the mapped instance, and a null under a non-zero identity
     * throws. A -1 flag gives null; otherwise a new Data is registered and its seven strings read.
     */
    public static CreditCardDropdownResult.Data read(Parcel parcel, Map<Integer, Object> identityMap) {
        CreditCardDropdownResult.Data result;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            result = ((CreditCardDropdownResult.Data) identityMap .get(identity));
            if ((result == null)&&(identity!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel .readInt() == -1) {
                result = null;
                identityMap .put(identity, null);
            } else {
                // The real instance replaces the placeholder before any field is read, keeping the
                // identity resolvable during construction.
                identityMap .put(identity, null);
                CreditCardDropdownResult.Data data = new CreditCardDropdownResult.Data();
                identityMap .put(identity, data);
                // Read order must mirror the writeString sequence in write exactly.
                data.dropdownId = parcel .readString();
                data.dropdownValue = parcel .readString();
                data.moduleName = parcel .readString();
                data.dropdownDisplay = parcel .readString();
                data.dropdownKey = parcel .readString();
                data.dropdownSeq = parcel .readString();
                data.object = parcel .readString();
                result = data;
            }
        }
        return result;
    }

    public static final class CreditCardDropdownResultDataCreator
        implements Parcelable.Creator<CreditCardDropdownResult$Data$$Parcelable>
    {

        @Override
        public CreditCardDropdownResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // A standalone read starts with an empty map because no identities from other parcels
            // apply.
            return new CreditCardDropdownResult$Data$$Parcelable(CreditCardDropdownResult$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CreditCardDropdownResult$Data$$Parcelable[] newArray(int size) {
            return new CreditCardDropdownResult$Data$$Parcelable[size] ;
        }

    }

}
