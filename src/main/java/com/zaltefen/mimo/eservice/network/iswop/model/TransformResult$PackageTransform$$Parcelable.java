/*
 * Parcels a TransformResult.PackageTransform, the leaf of the TransformResult graph. After the
 * identity int and null marker it holds only messageTh and then messageEn, and read takes them
 * back in that order. It is reached through TransformResult$Data$$Parcelable with that caller's
 * identity set and map, or on its own through CREATOR and writeToParcel, which each start a new
 * set or map.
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

public class TransformResult$PackageTransform$$Parcelable implements Parcelable, ParcelWrapper<TransformResult.PackageTransform> {

    private TransformResult.PackageTransform packageTransform;

    public TransformResult$PackageTransform$$Parcelable(TransformResult.PackageTransform packageTransform$$0) {
        packageTransform = packageTransform$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(packageTransform, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(TransformResult.PackageTransform packageTransform$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        // The identity is written first even for null, because read cannot tell a back-reference
        // from a new object without it.
        int identity$$1 = System.identityHashCode(packageTransform$$1);
        parcel$$1.writeInt(identity$$1);
        // Example: the same PackageTransform written twice in one graph yields its identity, 1,
        // messageTh and messageEn the first time, and only the identity the second time.
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (packageTransform$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeString(packageTransform$$1.messageTh);
                parcel$$1.writeString(packageTransform$$1.messageEn);
            }
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing such as a file descriptor is written.
        return 0;
    }

    @Override
    public TransformResult.PackageTransform getParcel() {
        return packageTransform;
    }

    public static TransformResult.PackageTransform read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        int identity$$0 = parcel$$2.readInt();
        TransformResult.PackageTransform packageTransform$$0;
        // A repeated identity returns the instance already built, so shared references stay shared
        // after unparceling.
        if (identityMap$$0.containsKey(identity$$0)) {
            packageTransform$$0 = (TransformResult.PackageTransform) identityMap$$0.get(identity$$0);
            // Throws when this identity is registered only as the null placeholder, which means
            // its own read is still running.
            if (packageTransform$$0 == null && identity$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel$$2.readInt() == -1) {
            packageTransform$$0 = null;
            identityMap$$0.put(identity$$0, null);
        } else {
            identityMap$$0.put(identity$$0, null);
            TransformResult.PackageTransform packageTransform$$1 = new TransformResult.PackageTransform();
            // The placeholder is swapped for the new instance right after construction, before the
            // strings are read.
            identityMap$$0.put(identity$$0, packageTransform$$1);
            packageTransform$$1.messageTh = parcel$$2.readString();
            packageTransform$$1.messageEn = parcel$$2.readString();
            packageTransform$$0 = packageTransform$$1;
        }
        return packageTransform$$0;
    }

    public static final Creator$$109 CREATOR = new Creator$$109();

    public static final class Creator$$109 implements Parcelable.Creator<TransformResult$PackageTransform$$Parcelable> {

        @Override
        public TransformResult$PackageTransform$$Parcelable createFromParcel(Parcel parcel) {
            return new TransformResult$PackageTransform$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public TransformResult$PackageTransform$$Parcelable[] newArray(int size) {
            return new TransformResult$PackageTransform$$Parcelable[size];
        }
    }
}
