/*
 * Carries a ValidateMobileBResult through an Android Parcel. write emits its nested Data first,
 * then the three inherited response strings through the package helper, and read rebuilds them in
 * exactly that order. Each object is prefixed with its identity hash as a key. The writer keeps a
 * set of keys already emitted and the reader keeps a map from key to built object, so an instance
 * met twice is written once and read back as the same object. Changing the field order on one side
 * without the other corrupts every later read.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValidateMobileBResult$$Parcelable implements Parcelable, ParcelWrapper<ValidateMobileBResult> {

    private ValidateMobileBResult validateMobileBResult;

    public ValidateMobileBResult$$Parcelable(ValidateMobileBResult input) {
        validateMobileBResult = input;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        // Each top-level write starts an empty set, so deduplication spans only this one parcel.
        write(validateMobileBResult, output, flags, new java.util.HashSet());
    }

    public static void write(ValidateMobileBResult input, Parcel output, int flags, java.util.Set<Integer> written) {
        // The key is written even for null input; System.identityHashCode(null) is 0, which is why
        // read exempts key 0 from its loop check.
        output.writeInt(System.identityHashCode(input));

        // A key already in the set is followed by nothing more, and the reader must then find it
        // in its seen map.
        if(!written.contains(System.identityHashCode(input))) {
            written.add(System.identityHashCode(input));
            if(input == null) {
                output.writeInt(-1);
            } else {
                output.writeInt(1);

                // Passing the same set along means a Data instance that appears again later in
                // this parcel is written only once.
                ValidateMobileBResult$Data$$Parcelable.write(input.data, output, flags, written);
                output.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(input));
                output.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(input));
                output.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(input));

            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public ValidateMobileBResult getParcel() {
        return validateMobileBResult;
    }

    public static final Creator$$152 CREATOR = new Creator$$152();

    public static final class Creator$$152 implements android.os.Parcelable.Creator<ValidateMobileBResult$$Parcelable> {
        @Override
        public ValidateMobileBResult$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh map per parcel means cached instances never carry over between separate
            // reads.
            return new ValidateMobileBResult$$Parcelable(read(parcel, new java.util.HashMap()));
        }

        @Override
        public ValidateMobileBResult$$Parcelable[] newArray(int size) {
            return new ValidateMobileBResult$$Parcelable[size];
        }
    }

    public static ValidateMobileBResult read(Parcel input, Map<Integer, Object> seen) {
        int key = input.readInt();
        if (seen.containsKey(key)) {
            Object cached = seen.get(key);
            // A non-zero key mapped to null is an object still being built, because the
            // placeholder below is only replaced once the instance exists.
            if(cached == null && key != 0){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
            
                return (ValidateMobileBResult)cached;
            }
        }

        int output_EXP = input.readInt();
        if(output_EXP == -1) {
            seen.put(key, null);
            return null;
        }

        ValidateMobileBResult input_inner = null;

        seen.put(key, null); // put in null so we can detect loops;

        input_inner = new ValidateMobileBResult();

        // Registering the instance before reading its fields lets nested reads that meet this key
        // get the same object.
        seen.put(key, input_inner);

        input_inner.data = ValidateMobileBResult$Data$$Parcelable.read(input, seen);
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(input_inner, input.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(input_inner, input.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(input_inner, input.readString());

        return input_inner;
    }
}
