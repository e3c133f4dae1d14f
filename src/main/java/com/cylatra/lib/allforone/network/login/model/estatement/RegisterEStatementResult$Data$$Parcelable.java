/*
 * Writes and reads a RegisterEStatementResult.Data. Because that class declares no fields, its
 * whole parcel form is one int identity key. The wrapper can run alone through writeToParcel and
 * CREATOR, or inside a parent's pass through the static write and read using the parent's
 * IdentityCollection.
 */
package com.cylatra.lib.allforone.network.login.model.estatement;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterEStatementResult$Data$$Parcelable implements Parcelable, ParcelWrapper<RegisterEStatementResult.Data> {

    /**
     * The wrapped Data, returned by getParcel and written by writeToParcel.
     */
    private RegisterEStatementResult.Data data$$0;

    public static final Creator$$11 CREATOR = new Creator$$11();

    @SuppressWarnings("unused")
    public RegisterEStatementResult$Data$$Parcelable(RegisterEStatementResult.Data data$$12) {
        data$$0 = data$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RegisterEStatementResult.Data data$$12, Parcel parcel, int flags, IdentityCollection identityCollection$$1) {
        int key = identityCollection$$1.getKey(data$$12);
        // An instance already written in this pass is sent again as its key only.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // Nothing follows the key. If Data gains fields, they must be written here and read
            // back in the same order right after put in read.
            parcel.writeInt(identityCollection$$1.put(data$$12));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RegisterEStatementResult.Data getParcel() {
        return data$$0;
    }

    public static final class Creator$$11 implements android.os.Parcelable.Creator<RegisterEStatementResult$Data$$Parcelable> {

        @Override
        public RegisterEStatementResult$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RegisterEStatementResult$Data$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public RegisterEStatementResult$Data$$Parcelable[] newArray(int size) {
            return new RegisterEStatementResult$Data$$Parcelable[size];
        }
    }

    public static RegisterEStatementResult.Data read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int int$$1 = parcel$$3.readInt();
        if (!identityCollection$$2.containsKey(int$$1)) {
            int int$$2 = identityCollection$$2.reserve();
            RegisterEStatementResult.Data data$$2 = new RegisterEStatementResult.Data();
            // Nothing more is read once the key is bound, so the new instance stays as
            // constructed.
            identityCollection$$2.put(int$$2, data$$2);
            return data$$2;
        } else if (identityCollection$$2.isReserved(int$$1)) {
            // Only a reserved key that is still unbound leads here, which signals a reference to
            // an object still being built.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The key was already bound in this pass, so the existing instance is returned.
            return (RegisterEStatementResult.Data) identityCollection$$2.get(int$$1);
        }
    }
}
