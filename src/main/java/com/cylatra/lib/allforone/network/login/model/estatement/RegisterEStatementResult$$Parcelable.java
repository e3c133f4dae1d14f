/*
 * Flattens a RegisterEStatementResult into an Android Parcel and rebuilds it, using the same
 * key-then-fields scheme as the check result. writeToParcel and CREATOR each open a new
 * IdentityCollection and pass it to the static write or read. Those share it with the nested Data
 * wrapper, so one object graph uses one key table. The stream holds an int key, then the Data
 * entry, then developerMessage, resultCode and resultDescription. Because Data declares no fields,
 * its entry is only a key.
 */
package com.cylatra.lib.allforone.network.login.model.estatement;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterEStatementResult$$Parcelable implements Parcelable, ParcelWrapper<RegisterEStatementResult> {

    /**
     * The wrapped result; set by the constructor, returned by getParcel and written by
     * writeToParcel.
     */
    private RegisterEStatementResult registerEStatementResult$$2;

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
     * parcel.
     */
    public static final Creator$$10 CREATOR = new Creator$$10();

    @SuppressWarnings("unused")
    public RegisterEStatementResult$$Parcelable(RegisterEStatementResult registerEStatementResult$$12) {
        registerEStatementResult$$2 = registerEStatementResult$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(registerEStatementResult$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(RegisterEStatementResult registerEStatementResult$$12, Parcel parcel, int flags, IdentityCollection identityCollection$$1) {
        // A result of -1 means this instance has not yet been written during this pass.
        int key = identityCollection$$1.getKey(registerEStatementResult$$12);
        if (key != -1) {
            // The instance was seen earlier in this pass, so only its key is written and the
            // reader maps it back to the object it already built.
            parcel.writeInt(key);
        } else {
            // The instance is registered before its fields are written, so a later reference to it
            // inside this graph writes only the key.
            parcel.writeInt(identityCollection$$1.put(registerEStatementResult$$12));
            RegisterEStatementResult.Data data$$0 = registerEStatementResult$$12.data;
            // Data is written through its own wrapper with the shared collection, which writes
            // only Data's key.
            RegisterEStatementResult$Data$$Parcelable.write(data$$0, parcel, flags, identityCollection$$1);
            // The base strings are fetched through the helper's accessors, and this order must
            // match the setters in read.
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$developerMessage(registerEStatementResult$$12));
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultCode(registerEStatementResult$$12));
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultDescription(registerEStatementResult$$12));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public RegisterEStatementResult getParcel() {
        return registerEStatementResult$$2;
    }

    public static final class Creator$$10 implements android.os.Parcelable.Creator<RegisterEStatementResult$$Parcelable> {

        @Override
        public RegisterEStatementResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RegisterEStatementResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public RegisterEStatementResult$$Parcelable[] newArray(int size) {
            return new RegisterEStatementResult$$Parcelable[size];
        }
    }

    public static RegisterEStatementResult read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int int$$1 = parcel$$3.readInt();
        if (!identityCollection$$2.containsKey(int$$1)) {
            int int$$2 = identityCollection$$2.reserve();
            RegisterEStatementResult registerEStatementResult$$4 = new RegisterEStatementResult();
            // The empty instance is bound to its key before Data is read, so a nested reference to
            // this key yields this object.
            identityCollection$$2.put(int$$2, registerEStatementResult$$4);
            // Data is read next, matching the write order, and is assigned straight to the
            // package-private field.
            RegisterEStatementResult.Data data$$2 = RegisterEStatementResult$Data$$Parcelable.read(parcel$$3, identityCollection$$2);
            registerEStatementResult$$4.data = data$$2;
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$developerMessage(registerEStatementResult$$4, parcel$$3.readString());
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultCode(registerEStatementResult$$4, parcel$$3.readString());
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultDescription(registerEStatementResult$$4, parcel$$3.readString());
            return registerEStatementResult$$4;
        } else if (identityCollection$$2.isReserved(int$$1)) {
            // Reached only when the key is reserved but still unbound, meaning a reference arrived
            // while the object was still being built.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // Returns the object already built for this key, so shared references remain one
            // instance.
            return (RegisterEStatementResult) identityCollection$$2.get(int$$1);
        }
    }
}
