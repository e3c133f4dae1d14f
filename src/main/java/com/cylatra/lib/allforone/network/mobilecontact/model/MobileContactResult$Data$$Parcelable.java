/*
 * Parcels the Data payload of a MobileContactResult, which holds only the contact list. The list
 * is written as a length followed by each contact through MobileContact$$Parcelable, all sharing
 * one IdentityCollection. A contact object present twice is therefore written in full once and
 * referenced by key the second time. read rebuilds the list as an ArrayList of that length.
 */
package com.cylatra.lib.allforone.network.mobilecontact.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MobileContactResult$Data$$Parcelable implements Parcelable, ParcelWrapper<MobileContactResult.Data> {
    private MobileContactResult.Data data;

    public MobileContactResult$Data$$Parcelable(MobileContactResult.Data data){
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(data, dest, flags, new IdentityCollection());
    }

    public static void write(final MobileContactResult.Data object, Parcel dest, int flags, IdentityCollection collection){
        int index = collection.getKey(object);
        if (index != -1) {
            // already written: only the identity key is stored
            dest.writeInt(index);
            return;
        }
        dest.writeInt(collection.put(object));
        // a size of -1 marks a null list
        if (object.MobileContactList == null) {
            dest.writeInt(-1);
        } else {
            // A size of 0 writes no elements and reads back as an empty list, so empty and null
            // stay distinct.
            dest.writeInt(object.MobileContactList.size());
            for (MobileContact contact : object.MobileContactList) {
                // Example: a list [a, a] writes size 2, then a's key with its four fields, then
                // only a's key again. On read, both slots hold the same MobileContact instance.
                MobileContact$$Parcelable.write(contact, dest, flags, collection);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override public MobileContactResult.Data getParcel() {
        return data;
    }

    public static final Creator$$20 CREATOR = new Creator$$20();
    public static final class Creator$$20 implements Parcelable.Creator<MobileContactResult$Data$$Parcelable> {
        @Override
        public MobileContactResult$Data$$Parcelable createFromParcel(Parcel in) {
            return new MobileContactResult$Data$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public MobileContactResult$Data$$Parcelable[] newArray(int size) {
            return new MobileContactResult$Data$$Parcelable[size];
        }
    }

    public static MobileContactResult.Data read(Parcel source, IdentityCollection collection){
        int key = source.readInt();
        if (collection.containsKey(key)) {
            if (collection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MobileContactResult.Data)collection.get(key);
        }
        int index = collection.reserve();
        MobileContactResult.Data object = new MobileContactResult.Data();
        collection.put(index, object);
        int size = source.readInt();
        ArrayList<MobileContact> list;
        // Any negative size, not just -1, is taken as a null list.
        if (size < 0) {
            list = null;
        } else {
            // The list is presized to the parcelled length, and exactly that many contact records
            // are consumed from the parcel.
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                MobileContact contact = MobileContact$$Parcelable.read(source, collection);
                list.add(contact);
            }
        }
        object.MobileContactList = list;
        return object;
    }
}
