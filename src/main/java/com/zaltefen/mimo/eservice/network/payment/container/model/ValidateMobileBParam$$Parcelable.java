/*
 * Flattens a ValidateMobileBParam into a Parcel and rebuilds it through the Parcelable contract.
 * writeToParcel and the Creator start a fresh identity set or map and call the static write and
 * read, which record the object's identity hash before anything else. A record is that hash, then
 * -1 for null, or 1 followed by requestedMobileNumber.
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

public class ValidateMobileBParam$$Parcelable
    implements Parcelable, ParcelWrapper<ValidateMobileBParam>
{

    /**
     * The wrapped parameter; if it is null, only its id and -1 are written.
     */
    private ValidateMobileBParam validateMobileBParam$$0;
    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper.
     */
    public static final Creator$$151 CREATOR = new Creator$$151();

    public ValidateMobileBParam$$Parcelable(ValidateMobileBParam validateMobileBParam$$2) {
        validateMobileBParam$$0 = validateMobileBParam$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(validateMobileBParam$$0, parcel$$0, flags, new HashSet());
    }

    /**
     * identitySet$$0 lets a caller writing several objects into one parcel emit a repeated
     * instance as its id only.
     */
    public static void write(ValidateMobileBParam validateMobileBParam$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int id = System.identityHashCode(validateMobileBParam$$1);
        parcel$$1 .writeInt(id);
        if (identitySet$$0 .contains(id)) {
            return;
        }
        identitySet$$0 .add(id);
        // A null parameter writes id 0 followed by -1, and read turns that back into null.
        if (validateMobileBParam$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeString(validateMobileBParam$$1 .requestedMobileNumber);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ValidateMobileBParam getParcel() {
        return validateMobileBParam$$0;
    }

    /**
     * Reads the id, returns an already-built instance if the map knows it, and otherwise reads the
     * marker and the number string.
     */
    public static ValidateMobileBParam read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        ValidateMobileBParam validateMobileBParam$$3;
        int id = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(id)) {
            validateMobileBParam$$3 = (ValidateMobileBParam)identityMap$$1 .get(id);
            // A null value under a nonzero id means the object is still being built, so the
            // reference cannot be resolved.
            if ((validateMobileBParam$$3 == null)&&(id!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return validateMobileBParam$$3;
        }
        if (parcel$$3 .readInt() == -1) {
            validateMobileBParam$$3 = null;
            identityMap$$1 .put(id, validateMobileBParam$$3);
            return validateMobileBParam$$3;
        } else {
            // The null placeholder is swapped for the new instance before requestedMobileNumber is
            // read.
            identityMap$$1 .put(id, null);
            com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBParam validateMobileBParam$$4 = new com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBParam();
            identityMap$$1 .put(id, validateMobileBParam$$4);
            validateMobileBParam$$4 .requestedMobileNumber = parcel$$3 .readString();
            validateMobileBParam$$3 = validateMobileBParam$$4;
            return validateMobileBParam$$3;
        }
    }

    public static final class Creator$$151
        implements Parcelable.Creator<ValidateMobileBParam$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public ValidateMobileBParam$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh map per unparcel keeps ids from separate parcels apart.
            return new ValidateMobileBParam$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        public ValidateMobileBParam$$Parcelable[] newArray(int size) {
            return new ValidateMobileBParam$$Parcelable[size] ;
        }

    }

}
