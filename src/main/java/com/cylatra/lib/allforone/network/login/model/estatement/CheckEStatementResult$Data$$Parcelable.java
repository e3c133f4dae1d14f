/*
 * Writes a CheckEStatementResult.Data to a Parcel and reads it back. It can run alone through
 * writeToParcel and CREATOR, or inside a parent's pass through the static write and read using the
 * parent's IdentityCollection. The layout is an int key, then mediaOption, isAppliedEStatement as
 * an int, language and object. read must keep that order because the parcel holds values only,
 * with no field names.
 */
package com.cylatra.lib.allforone.network.login.model.estatement;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckEStatementResult$Data$$Parcelable implements Parcelable, ParcelWrapper<CheckEStatementResult.Data> {

    /**
     * The wrapped Data, returned by getParcel and written by writeToParcel.
     */
    private CheckEStatementResult.Data data$$0;

    public static final Creator$$3 CREATOR = new Creator$$3();

    @SuppressWarnings("unused")
    public CheckEStatementResult$Data$$Parcelable(CheckEStatementResult.Data data$$12) {
        data$$0 = data$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CheckEStatementResult.Data data$$12, Parcel parcel, int flags, IdentityCollection identityCollection$$1) {
        int key = identityCollection$$1.getKey(data$$12);
        // An instance already met in this pass is written as its key only, and no fields follow.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the key that the reader will bind to the instance it creates for this
            // entry.
            parcel.writeInt(identityCollection$$1.put(data$$12));
            parcel.writeString(data$$12.mediaOption);
            // The boolean is stored as an int, with true as 1 and false as 0.
            parcel.writeInt(data$$12.isAppliedEStatement ? 1 : 0);
            parcel.writeString(data$$12.language);
            parcel.writeString(data$$12.object);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CheckEStatementResult.Data getParcel() {
        return data$$0;
    }

    public static final class Creator$$3 implements android.os.Parcelable.Creator<CheckEStatementResult$Data$$Parcelable> {

        @Override
        public CheckEStatementResult$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CheckEStatementResult$Data$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CheckEStatementResult$Data$$Parcelable[] newArray(int size) {
            return new CheckEStatementResult$Data$$Parcelable[size];
        }
    }

    public static CheckEStatementResult.Data read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int int$$1 = parcel$$3.readInt();
        if (!identityCollection$$2.containsKey(int$$1)) {
            int int$$2 = identityCollection$$2.reserve();
            CheckEStatementResult.Data data$$2 = new CheckEStatementResult.Data();
            // The new instance is bound to its key before its fields are read, so later repeats of
            // this key resolve to this same object.
            identityCollection$$2.put(int$$2, data$$2);
            data$$2.mediaOption = parcel$$3.readString();
            // Only an exact 1 reads back as true; 0 or any other int gives false.
            boolean isAppliedEStatement$$1 = parcel$$3.readInt() == 1;
            data$$2.isAppliedEStatement = isAppliedEStatement$$1;
            data$$2.language = parcel$$3.readString();
            data$$2.object = parcel$$3.readString();
            return data$$2;
        } else if (identityCollection$$2.isReserved(int$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // Returns the instance built earlier for this key rather than building a second one.
            return (CheckEStatementResult.Data) identityCollection$$2.get(int$$1);
        }
    }
}
