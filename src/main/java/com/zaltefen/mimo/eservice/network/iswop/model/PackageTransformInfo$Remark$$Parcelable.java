/*
 * Parcels and rebuilds a PackageTransformInfo.Remark, the four header and display strings nested
 * inside PackageTransform. write emits the identity int, then -1 for null or 1 followed by
 * remarkHeaderTh, remarkHeaderEn, remarkDisplayEn and remarkDisplayTh. read takes the same four
 * strings in the same order and assigns them to the fields directly. The parent PackageTransform
 * writer and reader call these static methods with their own identity set and map, while
 * writeToParcel and CREATOR start fresh ones for a standalone Remark.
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

public class PackageTransformInfo$Remark$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.PackageTransformInfo.Remark> {

    /**
     * Found by Android through reflection when a Remark wrapper is unmarshalled.
     */
    public static final Creator$$104 CREATOR = new Creator$$104();

    private PackageTransformInfo.Remark remark$$2;

    public PackageTransformInfo$Remark$$Parcelable(PackageTransformInfo.Remark remark$$2) {
        this.remark$$2 = remark$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(remark$$2, parcel$$2, flags, new HashSet());
    }

    public static void write(PackageTransformInfo.Remark packageTransformInfoRemark$$3, Parcel parcel$$3, int flags$$1, Set<Integer> set$$1) {
        // The identity is written first even for null, where it is 0, so read can look it up
        // before deciding anything else.
        int identity$$0 = System.identityHashCode(packageTransformInfoRemark$$3);
        parcel$$3.writeInt(identity$$0);
        // Set membership stops a Remark object shared between records from being written twice.
        if(!set$$1.contains(identity$$0)) {
            set$$1.add(identity$$0);
            if(packageTransformInfoRemark$$3 == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                // Th comes before En for the headers, but En comes before Th for the display text;
                // read mirrors this exact order.
                parcel$$3.writeString(packageTransformInfoRemark$$3.remarkHeaderTh);
                parcel$$3.writeString(packageTransformInfoRemark$$3.remarkHeaderEn);
                parcel$$3.writeString(packageTransformInfoRemark$$3.remarkDisplayEn);
                parcel$$3.writeString(packageTransformInfoRemark$$3.remarkDisplayTh);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PackageTransformInfo.Remark getParcel() {
        return this.remark$$2;
    }

    public static PackageTransformInfo.Remark read(Parcel parcel$$5, Map<Integer, Object> map$$1) {
        int identity$$1 = parcel$$5.readInt();
        PackageTransformInfo.Remark remark$$1;
        if(map$$1.containsKey(Integer.valueOf(identity$$1))) {
            remark$$1 = (PackageTransformInfo.Remark)map$$1.get(Integer.valueOf(identity$$1));
            // A non-zero identity mapped to null means a loop; a repeated null Remark under
            // identity 0 simply reads as null.
            if(remark$$1 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if(parcel$$5.readInt() == -1) {
                remark$$1 = null;
                map$$1.put(Integer.valueOf(identity$$1), null);
            } else {
                map$$1.put(Integer.valueOf(identity$$1), null);
                PackageTransformInfo.Remark remark$$2 = new PackageTransformInfo.Remark();
                // Stored right after construction, before the strings are read.
                map$$1.put(Integer.valueOf(identity$$1), remark$$2);
                remark$$2.remarkHeaderTh = parcel$$5.readString();
                remark$$2.remarkHeaderEn = parcel$$5.readString();
                remark$$2.remarkDisplayEn = parcel$$5.readString();
                remark$$2.remarkDisplayTh = parcel$$5.readString();
                remark$$1 = remark$$2;
            }
        }

        return remark$$1;
    }

    public static final class Creator$$104 implements Parcelable.Creator<PackageTransformInfo$Remark$$Parcelable> {

        public PackageTransformInfo$Remark$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Starts a fresh identity map so a standalone Remark read does not reuse identities
            // from another parcel.
            return new PackageTransformInfo$Remark$$Parcelable(PackageTransformInfo$Remark$$Parcelable.read(parcel$$4, new HashMap()));
        }

        public PackageTransformInfo$Remark$$Parcelable[] newArray(int size) {
            return new PackageTransformInfo$Remark$$Parcelable[size];
        }
    }
}
