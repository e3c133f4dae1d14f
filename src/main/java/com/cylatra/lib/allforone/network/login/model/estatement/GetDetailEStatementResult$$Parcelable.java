package com.cylatra.lib.allforone.network.login.model.estatement;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetDetailEStatementResult$$Parcelable implements Parcelable, ParcelWrapper<GetDetailEStatementResult> {

    private GetDetailEStatementResult getDetailEStatementResult$$2;

    public static final Creator$$13 CREATOR = new Creator$$13();

    @SuppressWarnings("unused")
    public GetDetailEStatementResult$$Parcelable(GetDetailEStatementResult getDetailEStatementResult$$12) {
        getDetailEStatementResult$$2 = getDetailEStatementResult$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(getDetailEStatementResult$$2, parcel, flags, new IdentityCollection());
    }

    /**
     * A known instance is written as its key alone. Otherwise a new key is followed by the terms text and
     * then the three base response strings.
     */
    public static void write(GetDetailEStatementResult getDetailEStatementResult$$12, Parcel parcel, int flags, IdentityCollection identityCollection$$1) {
        int key = identityCollection$$1.getKey(getDetailEStatementResult$$12);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection$$1.put(getDetailEStatementResult$$12));
            // The order is termConditionMessage, developerMessage, resultCode, resultDescription. read() below
            // consumes them in the same sequence.
            parcel.writeString(getDetailEStatementResult$$12.termConditionMessage);
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$developerMessage(getDetailEStatementResult$$12));
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultCode(getDetailEStatementResult$$12));
            parcel.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultDescription(getDetailEStatementResult$$12));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetDetailEStatementResult getParcel() {
        return getDetailEStatementResult$$2;
    }

    public static final class Creator$$13 implements android.os.Parcelable.Creator<GetDetailEStatementResult$$Parcelable> {

        @Override
        public GetDetailEStatementResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new collection per top-level read keeps keys local to this parcel.
            return new GetDetailEStatementResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GetDetailEStatementResult$$Parcelable[] newArray(int size) {
            return new GetDetailEStatementResult$$Parcelable[size];
        }
    }

    /**
     * The first int is a key: either new, reserved but unfinished, or already built.
     */
    public static GetDetailEStatementResult read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int int$$1 = parcel$$3.readInt();
        if (!identityCollection$$2.containsKey(int$$1)) {
            // The key is reserved and the empty result stored before its fields are read, so a nested
            // reference to this key finds this object.
            int int$$2 = identityCollection$$2.reserve();
            GetDetailEStatementResult getDetailEStatementResult$$4 = new GetDetailEStatementResult();
            identityCollection$$2.put(int$$2, getDetailEStatementResult$$4);
            getDetailEStatementResult$$4.termConditionMessage = parcel$$3.readString();
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$developerMessage(getDetailEStatementResult$$4, parcel$$3.readString());
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultCode(getDetailEStatementResult$$4, parcel$$3.readString());
            AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultDescription(getDetailEStatementResult$$4, parcel$$3.readString());
            return getDetailEStatementResult$$4;
        } else if (identityCollection$$2.isReserved(int$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // A key seen earlier returns the existing instance.
            return (GetDetailEStatementResult) identityCollection$$2.get(int$$1);
        }
    }
}
