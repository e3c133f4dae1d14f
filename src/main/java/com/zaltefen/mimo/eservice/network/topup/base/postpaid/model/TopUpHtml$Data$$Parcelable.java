/*
 * Moves a TopUpHtml.Data through a Parcel in the same scheme as its parent. Each object is written
 * as its identity hash, then a null marker, then four strings. read rebuilds it and records it in
 * the shared identity map, so a repeated identity returns the same instance.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpHtml$Data$$Parcelable implements Parcelable, ParcelWrapper<TopUpHtml.Data> {

    private TopUpHtml.Data data$$0;

    public TopUpHtml$Data$$Parcelable(TopUpHtml.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new set per top-level write, used when this wrapper is parcelled on its own and not
        // nested inside TopUpHtml.
        write(data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(TopUpHtml.Data data$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        // A null Data hashes to 0. It is written as 0 and then -1, and any later null in the same
        // write is written as just 0.
        int hash$$1 = System.identityHashCode(data$$1);
        parcel$$1.writeInt(hash$$1);
        if (set$$0.contains(hash$$1)) {
            return;
        }
        set$$0.add(hash$$1);
        if (data$$1 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            // The order detailTh, htmlBody, status, detailEn must match the reads below, because
            // Parcel strings carry no names.
            parcel$$1.writeString(data$$1.detailTh);
            parcel$$1.writeString(data$$1.htmlBody);
            parcel$$1.writeString(data$$1.status);
            parcel$$1.writeString(data$$1.detailEn);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TopUpHtml.Data getParcel() {
        return data$$0;
    }

    public static final Creator$$249 CREATOR = new Creator$$249();

    public static final class Creator$$249 implements Parcelable.Creator<TopUpHtml$Data$$Parcelable> {
        @Override
        public TopUpHtml$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh map, since a standalone Data shares no identities with other objects.
            return new TopUpHtml$Data$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public TopUpHtml$Data$$Parcelable[] newArray(int size) {
            return new TopUpHtml$Data$$Parcelable[size];
        }
    }

    public static TopUpHtml.Data read(Parcel parcel$$3, Map<Integer, Object> map$$0) {
        TopUpHtml.Data data$$3;
        int identity$$0 = parcel$$3.readInt();
        if (map$$0.containsKey(identity$$0)) {
            data$$3 = (TopUpHtml.Data) map$$0.get(identity$$0);
            // A null entry under identity 0 is a repeated null. Under any other identity it is an
            // object still being built.
            if (data$$3 == null && identity$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel$$3.readInt() == -1) {
            data$$3 = null;
            map$$0.put(identity$$0, null);
        } else {
            map$$0.put(identity$$0, null);
            data$$3 = new TopUpHtml.Data();
            map$$0.put(identity$$0, data$$3);
            // Strings are read in the same order write used. A null field comes back as null.
            data$$3.detailTh = parcel$$3.readString();
            data$$3.htmlBody = parcel$$3.readString();
            data$$3.status = parcel$$3.readString();
            data$$3.detailEn = parcel$$3.readString();
        }
        return data$$3;
    }
}
