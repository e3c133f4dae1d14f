/*
 * Carries a ValidateMobileBResult.Data through a Parcel with the same identity-hash keying as the
 * outer wrapper. The outer wrapper calls these static write and read methods with its own shared
 * set and map. After the key and a presence marker (-1 for null, 1 otherwise) come the validity
 * flag as an int and then the message string, and read must consume them in that order.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValidateMobileBResult$Data$$Parcelable implements Parcelable, ParcelWrapper<ValidateMobileBResult.Data> {

    private ValidateMobileBResult.Data data;

    public ValidateMobileBResult$Data$$Parcelable(ValidateMobileBResult.Data input) {
        data = input;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        write(data, output, flags, new java.util.HashSet());
    }

    public static void write(ValidateMobileBResult.Data input, Parcel output, int flags, java.util.Set<Integer> written) {
        output.writeInt(System.identityHashCode(input));

        if(!written.contains(System.identityHashCode(input))) {
            // Null input has key 0, so a second null in one parcel writes only the key, and read
            // returns the cached null for it.
            written.add(System.identityHashCode(input));
            if(input == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(1);

                // The boolean travels as 1 or 0; read treats only 1 as true, so any other int
                // becomes false.
                output.writeInt(input.isValid ? 1 : 0);
                // A null message is allowed, since Parcel.writeString and readString carry null
                // through.
                output.writeString(input.message);

            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public ValidateMobileBResult.Data getParcel() {
        return data;
    }

    public static final Creator$$153 CREATOR = new Creator$$153();

    public static final class Creator$$153 implements android.os.Parcelable.Creator<ValidateMobileBResult$Data$$Parcelable> {
        @Override
        public ValidateMobileBResult$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ValidateMobileBResult$Data$$Parcelable(read(parcel, new java.util.HashMap()));
        }

        @Override
        public ValidateMobileBResult$Data$$Parcelable[] newArray(int size) {
            return new ValidateMobileBResult$Data$$Parcelable[size];
        }
    }

    public static ValidateMobileBResult.Data read(Parcel input, Map<Integer, Object> seen) {
        int key = input.readInt();
        if (seen.containsKey(key)) {
            Object cached = seen.get(key);
            if(cached == null && key != 0){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
            
                return (ValidateMobileBResult.Data)cached;
            }
        }

        int output_EXP = input.readInt();
        // The -1 marker is recorded under its key so that a repeated null key resolves without
        // reading another marker.
        if(output_EXP == -1) {
            seen.put(key, null);
            return null;
        }

        ValidateMobileBResult.Data input_inner = null;

        seen.put(key, null); // put in null so we can detect loops;

        input_inner = new ValidateMobileBResult.Data();

        seen.put(key, input_inner);

        input_inner.isValid = input.readInt() == 1 ? true : false;
        input_inner.message = input.readString();

        return input_inner;
    }
}
