/*
 * Parcels a TransformResult.Data and is called from TransformResult$$Parcelable with that class's
 * identity set and map, so one object graph shares them. Its fields go out as detailTh, then the
 * nested PackageTransform via TransformResult$PackageTransform$$Parcelable, then status, then
 * detailEn, and read takes them back in that exact order. Changing one side without the other
 * misaligns every later value.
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

public class TransformResult$Data$$Parcelable implements Parcelable, ParcelWrapper<TransformResult.Data> {

    private TransformResult.Data data;

    public TransformResult$Data$$Parcelable(TransformResult.Data data$$2) {
        data = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Example: when a TransformResult's data is null, this writes 0 then -1. read then returns
     * null and records 0, so a later null in the same graph also resolves.
     */
    public static void write(TransformResult.Data data$$3, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$1 = System.identityHashCode(data$$3);
        parcel$$1.writeInt(identity$$1);
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (data$$3 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeString(data$$3.detailTh);
                // The nested writer receives the same identitySet, so a PackageTransform instance
                // reached twice is written in full only once.
                TransformResult$PackageTransform$$Parcelable.write(data$$3.packageTransform, parcel$$1, flags$$0, identitySet$$0);
                parcel$$1.writeString(data$$3.status);
                parcel$$1.writeString(data$$3.detailEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TransformResult.Data getParcel() {
        return data;
    }

    public static TransformResult.Data read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        int identity$$0 = parcel$$2.readInt();
        TransformResult.Data data$$1;
        if (identityMap$$0.containsKey(identity$$0)) {
            data$$1 = (TransformResult.Data) identityMap$$0.get(identity$$0);
            // Identity 0 mapped to null is an earlier null value and is returned. Any other
            // identity mapped to null is an instance whose read has not finished.
            if (data$$1 == null && identity$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel$$2.readInt() == -1) {
            data$$1 = null;
            identityMap$$0.put(identity$$0, null);
        } else {
            // The identity is registered as in progress and then bound to the new Data before
            // packageTransform is read, so a back-reference finds this instance.
            identityMap$$0.put(identity$$0, null);
            TransformResult.Data data$$2 = new TransformResult.Data();
            identityMap$$0.put(identity$$0, data$$2);
            data$$2.detailTh = parcel$$2.readString();
            TransformResult.PackageTransform packageTransform$$1 = TransformResult$PackageTransform$$Parcelable.read(parcel$$2, identityMap$$0);
            data$$2.packageTransform = packageTransform$$1;
            data$$2.status = parcel$$2.readString();
            data$$2.detailEn = parcel$$2.readString();
            data$$1 = data$$2;
        }
        return data$$1;
    }

    public static final Creator$$108 CREATOR = new Creator$$108();

    public static final class Creator$$108 implements Parcelable.Creator<TransformResult$Data$$Parcelable> {

        @Override
        public TransformResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // When the parcel recorded a null Data, the returned wrapper holds null.
            return new TransformResult$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public TransformResult$Data$$Parcelable[] newArray(int size) {
            return new TransformResult$Data$$Parcelable[size];
        }
    }
}
