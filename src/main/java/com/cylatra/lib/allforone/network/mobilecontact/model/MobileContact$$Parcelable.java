/*
 * Converts a MobileContact to and from an Android Parcel, storing its four fields in a fixed
 * order. A Parceler IdentityCollection lets an instance already seen in the same pass be stored
 * once and later referred to by its integer key. writeToParcel and the CREATOR each start a fresh
 * collection, while the static write and read take one from a caller so containing objects can
 * share it.
 */
package com.cylatra.lib.allforone.network.mobilecontact.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MobileContact$$Parcelable implements Parcelable, ParcelWrapper<MobileContact> {
    private MobileContact mobileContact;

    public MobileContact$$Parcelable(MobileContact mobileContact){
        this.mobileContact = mobileContact;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(mobileContact, dest, flags, new IdentityCollection());
    }

    /**
     * Emits the instance's new identity key before the fields. read expects that key first, then
     * billingAccountNumber, idNumber, type and the flag in this same order, so any change here
     * must be mirrored there.
     */
    public static void write(final MobileContact object, Parcel dest, int flags, IdentityCollection collection){
        int index = collection.getKey(object);
        if (index != -1) {
            // already written: only the identity key is stored
            dest.writeInt(index);
            return;
        }
        dest.writeInt(collection.put(object));
        dest.writeString(object.billingAccountNumber);
        dest.writeString(object.idNumber);
        dest.writeString(object.type);
        dest.writeInt(object.isActive ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override public MobileContact getParcel() {
        return mobileContact;
    }

    public static final Creator$$18 CREATOR = new Creator$$18();
    public static final class Creator$$18 implements Parcelable.Creator<MobileContact$$Parcelable> {
        @Override
        public MobileContact$$Parcelable createFromParcel(Parcel in) {
            return new MobileContact$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public MobileContact$$Parcelable[] newArray(int size) {
            return new MobileContact$$Parcelable[size];
        }
    }

    public static MobileContact read(Parcel source, IdentityCollection collection){
        int key = source.readInt();
        // A known key means this contact was already rebuilt in this pass, so the existing
        // instance is returned. A key that is only reserved has no object yet and cannot be
        // resolved.
        if (collection.containsKey(key)) {
            if (collection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MobileContact)collection.get(key);
        }
        int index = collection.reserve();
        MobileContact object = new MobileContact();
        // Registering the empty object before reading its fields lets later references to this key
        // resolve to it.
        collection.put(index, object);
        object.billingAccountNumber = source.readString();
        object.idNumber = source.readString();
        object.type = source.readString();
        // Only the exact value 1 reads back as true; any other int gives false.
        object.isActive = source.readInt() == 1;
        return object;
    }
}
