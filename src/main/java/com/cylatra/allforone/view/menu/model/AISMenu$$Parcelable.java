package com.cylatra.allforone.view.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper of AISMenu, shaped as Parceler generates it: the groups, each through
 * Menu$$Parcelable.
 */
public class AISMenu$$Parcelable implements Parcelable, ParcelWrapper<AISMenu> {

    private AISMenu aISMenu$$0;

    public static final Creator$$1 CREATOR = new Creator$$1();

    public AISMenu$$Parcelable(AISMenu aISMenu$$2) {
        aISMenu$$0 = aISMenu$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(aISMenu$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AISMenu aISMenu$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(aISMenu$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(aISMenu$$1));
            if (aISMenu$$1.menus == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(aISMenu$$1.menus.size());
                for (Menu menu : aISMenu$$1.menus) {
                    Menu$$Parcelable.write(menu, parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AISMenu getParcel() {
        return aISMenu$$0;
    }

    public static final class Creator$$1 implements Parcelable.Creator<AISMenu$$Parcelable> {

        @Override
        public AISMenu$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AISMenu$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AISMenu$$Parcelable[] newArray(int size) {
            return new AISMenu$$Parcelable[size];
        }
    }

    public static AISMenu read(Parcel parcel$$3, IdentityCollection identityCollection) {
        int identity = parcel$$3.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AISMenu) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        AISMenu aISMenu$$4 = new AISMenu();
        identityCollection.put(reservation, aISMenu$$4);
        int size = parcel$$3.readInt();
        if (size < 0) {
            aISMenu$$4.menus = null;
        } else {
            List<Menu> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(Menu$$Parcelable.read(parcel$$3, identityCollection));
            }
            aISMenu$$4.menus = list;
        }
        return aISMenu$$4;
    }
}
