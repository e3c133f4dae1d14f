package com.cylatra.allforone.view.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper of Menu, shaped as Parceler generates it. Sub-menus are written after the
 * strings, each through this same class.
 */
public class Menu$$Parcelable implements Parcelable, ParcelWrapper<Menu> {

    private Menu menu$$0;

    public static final Creator$$0 CREATOR = new Creator$$0();

    public Menu$$Parcelable(Menu menu$$2) {
        menu$$0 = menu$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(menu$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Menu menu$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(menu$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(menu$$1));
            parcel.writeString(menu$$1.name);
            parcel.writeString(menu$$1.nameEn);
            parcel.writeString(menu$$1.nameTh);
            parcel.writeString(menu$$1.urlSchemeName);
            parcel.writeString(menu$$1.url);
            parcel.writeString(menu$$1.imageUrl);
            if (menu$$1.menuList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(menu$$1.menuList.size());
                for (Menu menu$$3 : menu$$1.menuList) {
                    Menu$$Parcelable.write(menu$$3, parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Menu getParcel() {
        return menu$$0;
    }

    public static final class Creator$$0 implements Parcelable.Creator<Menu$$Parcelable> {

        @Override
        public Menu$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Menu$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Menu$$Parcelable[] newArray(int size) {
            return new Menu$$Parcelable[size];
        }
    }

    public static Menu read(Parcel parcel$$3, IdentityCollection identityCollection) {
        int identity = parcel$$3.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Menu) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Menu menu$$4 = new Menu();
        identityCollection.put(reservation, menu$$4);
        menu$$4.name = parcel$$3.readString();
        menu$$4.nameEn = parcel$$3.readString();
        menu$$4.nameTh = parcel$$3.readString();
        menu$$4.urlSchemeName = parcel$$3.readString();
        menu$$4.url = parcel$$3.readString();
        menu$$4.imageUrl = parcel$$3.readString();
        int size = parcel$$3.readInt();
        if (size < 0) {
            menu$$4.menuList = null;
        } else {
            List<Menu> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(Menu$$Parcelable.read(parcel$$3, identityCollection));
            }
            menu$$4.menuList = list;
        }
        return menu$$4;
    }
}
