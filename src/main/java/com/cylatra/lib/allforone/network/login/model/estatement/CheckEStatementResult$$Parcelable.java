/*
 * Flattens a CheckEStatementResult into an Android Parcel and rebuilds it, so the response can
 * travel in Intents or Bundles. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write or read. Those pass the same collection to
 * the nested Data wrapper, so one object graph shares a single key table. Each object goes out as
 * an int key followed by its fields: first the Data entry, then developerMessage, resultCode and
 * resultDescription. read consumes them in exactly that order.
 */
package com.cylatra.lib.allforone.network.login.model.estatement;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckEStatementResult$$Parcelable implements Parcelable, ParcelWrapper<CheckEStatementResult> {

    /**
     * The wrapped result; set by the constructor, returned by getParcel and written by
     * writeToParcel.
     */
    private CheckEStatementResult checkEStatementResult$$2;

    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper from a parcel.
     */
    public static final Creator$$2 CREATOR = new Creator$$2();

    @SuppressWarnings("unused")
    public CheckEStatementResult$$Parcelable(CheckEStatementResult checkEStatementResult$$12) {
        checkEStatementResult$$2 = checkEStatementResult$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(checkEStatementResult$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(CheckEStatementResult checkEStatementResult$$12, Parcel parcel, int flags, IdentityCollection identityCollection$$1) {
        // getKey gives -1 when this instance has not yet been written during this pass.
        int key = identityCollection$$1.getKey(checkEStatementResult$$12);
        if (key != -1) {
            // The instance was already written earlier in the same graph, so only its key goes
            // out, and the reader resolves that key to the instance it already built.
            parcel.writeInt(key);
        } else {
            // The instance is registered and its new key is written before the fields, so any
            // later reference to it in this pass writes the key alone.
            parcel.writeInt(identityCollection$$1.put(checkEStatementResult$$12));
            CheckEStatementResult.Data data$$0 = checkEStatementResult$$12.data;
            // The Data entry is written inline with the same collection, so a Data shared
            // elsewhere in the graph is written once.
            CheckEStatementResult$Data$$Parcelable.write(data$$0, parcel, flags, identityCollection$$1);
            // The three base-class strings are read through the helper's accessors, and their
            // order must match the setter calls in read because the parcel carries no field names.
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$developerMessage(checkEStatementResult$$12));
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultCode(checkEStatementResult$$12));
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultDescription(checkEStatementResult$$12));
        }
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public CheckEStatementResult getParcel() {
        return checkEStatementResult$$2;
    }

    public static final class Creator$$2 implements android.os.Parcelable.Creator<CheckEStatementResult$$Parcelable> {

        @Override
        public CheckEStatementResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CheckEStatementResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CheckEStatementResult$$Parcelable[] newArray(int size) {
            return new CheckEStatementResult$$Parcelable[size];
        }
    }

    public static CheckEStatementResult read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int int$$1 = parcel$$3.readInt();
        if (!identityCollection$$2.containsKey(int$$1)) {
            // The slot is reserved and then bound to the empty instance before Data is read, so a
            // nested reference back to this key returns this same object instead of recursing.
            int int$$2 = identityCollection$$2.reserve();
            CheckEStatementResult checkEStatementResult$$4 = new CheckEStatementResult();
            identityCollection$$2.put(int$$2, checkEStatementResult$$4);
            CheckEStatementResult.Data data$$2 = CheckEStatementResult$Data$$Parcelable.read(parcel$$3, identityCollection$$2);
            checkEStatementResult$$4.data = data$$2;
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$developerMessage(checkEStatementResult$$4, parcel$$3.readString());
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultCode(checkEStatementResult$$4, parcel$$3.readString());
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultDescription(checkEStatementResult$$4, parcel$$3.readString());
            return checkEStatementResult$$4;
        } else if (identityCollection$$2.isReserved(int$$1)) {
            // Reached only for a key that is reserved but not yet bound to an instance, meaning an
            // object was referenced while it was still being built.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The key was seen before in this pass, so the instance built earlier is returned and
            // shared references stay shared.
            return (CheckEStatementResult) identityCollection$$2.get(int$$1);
        }
    }
}
