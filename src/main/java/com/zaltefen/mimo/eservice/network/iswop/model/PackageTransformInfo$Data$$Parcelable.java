/*
 * Parcels and rebuilds a PackageTransformInfo.Data, the record nested inside a
 * PackageTransformInfo, using the same identity scheme as its parent: write emits an identity int,
 * a -1 or 1 marker and then the fields, and read inverts that. The identity set and map are passed
 * down from the caller, so the nested PackageTransform record shares them. Both methods keep the
 * order detailTh, packageTransform, status, detailEn.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageTransformInfo$Data$$Parcelable implements Parcelable, ParcelWrapper<PackageTransformInfo.Data> {

    /**
     * Used by Android when a Data wrapper is unmarshalled on its own rather than through its
     * parent.
     */
    public static final Creator$$102 CREATOR = new Creator$$102();

    private PackageTransformInfo.Data data$$2;

    public PackageTransformInfo$Data$$Parcelable(PackageTransformInfo.Data data$$2) {
        this.data$$2 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Standalone entry point with its own set; a Data written by its parent goes through the
        // static write with the parent's set instead.
        write(data$$2, parcel$$2, flags, new HashSet());
    }

    public static void write(PackageTransformInfo.Data data$$3, Parcel parcel$$3, int flags$$1, Set<Integer> set$$1) {
        int identity$$0 = System.identityHashCode(data$$3);
        parcel$$3.writeInt(identity$$0);
        if(!set$$1.contains(identity$$0)) {
            set$$1.add(identity$$0);
            if(data$$3 == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeString(data$$3.detailTh);
                // The PackageTransform record sits between detailTh and status, so read must call
                // the nested reader between those two strings.
                PackageTransformInfo$PackageTransform$$Parcelable.write(data$$3.packageTransform, parcel$$3, flags$$1, set$$1);
                parcel$$3.writeString(data$$3.status);
                parcel$$3.writeString(data$$3.detailEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PackageTransformInfo.Data getParcel() {
        return this.data$$2;
    }

    public static PackageTransformInfo.Data read(Parcel parcel$$5, Map<Integer, Object> map$$1) {
        int identity$$1 = parcel$$5.readInt();
        PackageTransformInfo.Data data$$1;
        if(map$$1.containsKey(Integer.valueOf(identity$$1))) {
            data$$1 = (PackageTransformInfo.Data)map$$1.get(Integer.valueOf(identity$$1));
            // A non-zero identity mapped to null signals a loop; identity 0 is a null Data and
            // passes.
            if(data$$1 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if(parcel$$5.readInt() == -1) {
                data$$1 = null;
                map$$1.put(Integer.valueOf(identity$$1), null);
            } else {
                map$$1.put(Integer.valueOf(identity$$1), null);
                PackageTransformInfo.Data data$$2 = new PackageTransformInfo.Data();
                // Registered before the nested PackageTransform is read, so back-references to
                // this identity resolve to this instance.
                map$$1.put(Integer.valueOf(identity$$1), data$$2);
                data$$2.detailTh = parcel$$5.readString();
                PackageTransformInfo.PackageTransform packageTransform$$1 = PackageTransformInfo$PackageTransform$$Parcelable.read(parcel$$5, map$$1);
                data$$2.packageTransform = packageTransform$$1;
                data$$2.status = parcel$$5.readString();
                data$$2.detailEn = parcel$$5.readString();
                data$$1 = data$$2;
            }
        }

        return data$$1;
    }

    public static final class Creator$$102 implements Parcelable.Creator<PackageTransformInfo$Data$$Parcelable> {

        public PackageTransformInfo$Data$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A fresh map for each top-level read keeps identities from one parcel out of another.
            return new PackageTransformInfo$Data$$Parcelable(PackageTransformInfo$Data$$Parcelable.read(parcel$$4, new HashMap()));
        }

        public PackageTransformInfo$Data$$Parcelable[] newArray(int size) {
            return new PackageTransformInfo$Data$$Parcelable[size];
        }
    }
}
