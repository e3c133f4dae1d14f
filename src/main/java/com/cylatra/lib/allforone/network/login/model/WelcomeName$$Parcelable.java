/*
 * Wraps a WelcomeName so Android can pass it through a Parcel, writing and reading nameTh then
 * nameEn. write and read share an IdentityCollection that maps each object to an integer handle.
 * An object that has already been seen is written as its handle alone, and reading a known handle
 * returns the earlier instance. CREATOR rebuilds a wrapper from a Parcel, starting with a fresh
 * collection.
 */
package com.cylatra.lib.allforone.network.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WelcomeName$$Parcelable implements Parcelable, ParcelWrapper<WelcomeName> {
    private WelcomeName welcomeName;

    public WelcomeName$$Parcelable(WelcomeName welcomeName) {
        this.welcomeName = welcomeName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(welcomeName, parcel, flags, new IdentityCollection());
    }

    @Override
    public WelcomeName getParcel() {
        return this.welcomeName;
    }

    // The creator class

    public static final Creator CREATOR = new Creator();

    public static void write(final com.cylatra.lib.allforone.network.login.model.WelcomeName object, final Parcel parcel, final int flags, final IdentityCollection identities) {
        // getKey gives -1 for an object not yet written; writing the same WelcomeName twice
        // produces handle, nameTh, nameEn, and then the handle alone.
        int key = identities.getKey(object);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            int id = identities.put(object);
            parcel.writeInt(id);
            // Field order must match read, which takes nameTh before nameEn.
            parcel.writeString(object.nameTh);
            parcel.writeString(object.nameEn);
        }
    }

    public static com.cylatra.lib.allforone.network.login.model.WelcomeName read(final Parcel parcel, final IdentityCollection identities) {
        final int handle = parcel.readInt();
        com.cylatra.lib.allforone.network.login.model.WelcomeName object;
        if (identities.containsKey(handle)) {
            // A handle that is still reserved has no finished object behind it, so reading stops
            // with an exception rather than returning an incomplete instance.
            if (identities.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object = identities.get(handle);
        } else {
            // Reserves an id and stores the new object before reading its fields, so a later
            // occurrence of the same handle resolves to this instance.
            final int id = identities.reserve();
            object = new com.cylatra.lib.allforone.network.login.model.WelcomeName();
            identities.put(id, object);
            object.nameTh = parcel.readString();
            object.nameEn = parcel.readString();
        }
        return object;
    }

    public static final class Creator implements android.os.Parcelable.Creator<WelcomeName$$Parcelable> {
        @Override
        public WelcomeName$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so handles are matched only
            // within one parcelled object.
            return new WelcomeName$$Parcelable(WelcomeName$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public WelcomeName$$Parcelable[] newArray(int size) {
            return new WelcomeName$$Parcelable[size];
        }
    }
}
