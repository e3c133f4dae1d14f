/*
 * Parcels and rebuilds a PackageTransformInfo.Package, one entry of the package list in
 * PackageTransform. write emits the identity int, then -1 for null or 1 followed by nine strings.
 * read consumes the same sequence and assigns the fields directly, which works because they are
 * package-private in the same package. Package has no nested objects, so the identity set and map
 * only serve to collapse repeated references, such as the same Package appearing twice in one
 * list.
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

public class PackageTransformInfo$Package$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.PackageTransformInfo.Package> {

    public static final Creator$$105 CREATOR = new Creator$$105();

    private PackageTransformInfo.Package package$$2;

    public PackageTransformInfo$Package$$Parcelable(PackageTransformInfo.Package package$$2) {
        this.package$$2 = package$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A fresh set applies when a Package is parcelled on its own; list entries use the
        // PackageTransform writer's set.
        write(package$$2, parcel$$2, flags, new HashSet());
    }

    /**
     * For a non-null Package, the body is the marker 1 plus nine strings in this order: voice,
     * productId, productNameTh, productNameEn, expireDateEn, resourceGroupId, internet,
     * productSequenceId, expireDateTh. This order differs from the field declarations, and read
     * must match it, not the class.
     */
    public static void write(PackageTransformInfo.Package packageTransformInfoPackage$$3, Parcel parcel$$3, int flags$$1, Set<Integer> set$$1) {
        int identity$$0 = System.identityHashCode(packageTransformInfoPackage$$3);
        parcel$$3.writeInt(identity$$0);
        // If the same Package object was already written, for instance twice in one list, only its
        // identity goes out, and read returns the instance it built the first time.
        if(!set$$1.contains(identity$$0)) {
            set$$1.add(identity$$0);
            if(packageTransformInfoPackage$$3 == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeString(packageTransformInfoPackage$$3.voice);
                parcel$$3.writeString(packageTransformInfoPackage$$3.productId);
                parcel$$3.writeString(packageTransformInfoPackage$$3.productNameTh);
                parcel$$3.writeString(packageTransformInfoPackage$$3.productNameEn);
                parcel$$3.writeString(packageTransformInfoPackage$$3.expireDateEn);
                parcel$$3.writeString(packageTransformInfoPackage$$3.resourceGroupId);
                parcel$$3.writeString(packageTransformInfoPackage$$3.internet);
                parcel$$3.writeString(packageTransformInfoPackage$$3.productSequenceId);
                parcel$$3.writeString(packageTransformInfoPackage$$3.expireDateTh);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PackageTransformInfo.Package getParcel() {
        return this.package$$2;
    }

    public static PackageTransformInfo.Package read(Parcel parcel$$5, Map<Integer, Object> map$$1) {
        int identity$$1 = parcel$$5.readInt();
        PackageTransformInfo.Package package$$1;
        if(map$$1.containsKey(Integer.valueOf(identity$$1))) {
            package$$1 = (PackageTransformInfo.Package)map$$1.get(Integer.valueOf(identity$$1));
            // A non-zero identity with a null entry is reported as an instance loop; identity 0 is
            // a null Package.
            if(package$$1 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if(parcel$$5.readInt() == -1) {
                package$$1 = null;
                map$$1.put(Integer.valueOf(identity$$1), null);
            } else {
                // The placeholder null is replaced by the new instance right after construction,
                // before any string is read.
                map$$1.put(Integer.valueOf(identity$$1), null);
                PackageTransformInfo.Package package$$2 = new PackageTransformInfo.Package();
                map$$1.put(Integer.valueOf(identity$$1), package$$2);
                package$$2.voice = parcel$$5.readString();
                package$$2.productId = parcel$$5.readString();
                package$$2.productNameTh = parcel$$5.readString();
                package$$2.productNameEn = parcel$$5.readString();
                package$$2.expireDateEn = parcel$$5.readString();
                package$$2.resourceGroupId = parcel$$5.readString();
                package$$2.internet = parcel$$5.readString();
                package$$2.productSequenceId = parcel$$5.readString();
                package$$2.expireDateTh = parcel$$5.readString();
                package$$1 = package$$2;
            }
        }

        return package$$1;
    }

    public static final class Creator$$105 implements Parcelable.Creator<PackageTransformInfo$Package$$Parcelable> {

        public PackageTransformInfo$Package$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Starts a fresh identity map for a standalone Package read.
            return new PackageTransformInfo$Package$$Parcelable(PackageTransformInfo$Package$$Parcelable.read(parcel$$4, new HashMap()));
        }

        public PackageTransformInfo$Package$$Parcelable[] newArray(int size) {
            // Creates a sized array for the Creator contract; its entries start as null.
            return new PackageTransformInfo$Package$$Parcelable[size];
        }
    }
}
