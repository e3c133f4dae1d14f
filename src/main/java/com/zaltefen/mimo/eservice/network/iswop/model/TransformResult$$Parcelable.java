/*
 * Converts a TransformResult to and from an Android Parcel, and passes its nested Data to
 * TransformResult$Data$$Parcelable.write and read. Each object goes out as its identity hash, then
 * a -1 or 1 null marker, then its fields. An object already written appears again only as its
 * identity, and read maps each identity to the instance it built, so shared objects come back
 * shared. write and read must visit fields in the same order: data, developerMessage, resultCode,
 * resultDescription.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TransformResult$$Parcelable implements Parcelable, ParcelWrapper<TransformResult> {

    private TransformResult transformResult;

    public TransformResult$$Parcelable(TransformResult transformResult$$0) {
        transformResult = transformResult$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh set per call means identities are only deduplicated within this one write.
        write(transformResult, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * identitySet is shared with the nested Data and PackageTransform writers, so one set covers
     * the whole object graph; a repeated identity writes only that int.
     */
    public static void write(TransformResult transformResult$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$1 = System.identityHashCode(transformResult$$1);
        parcel$$1.writeInt(identity$$1);
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            // A null value has identity 0, so a second null in the same graph writes just 0, and
            // read resolves it from the map.
            if (transformResult$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                TransformResult$Data$$Parcelable.write(transformResult$$1.data, parcel$$1, flags$$0, identitySet$$0);
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(transformResult$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(transformResult$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(transformResult$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TransformResult getParcel() {
        return transformResult;
    }

    public static TransformResult read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        int identity$$0 = parcel$$2.readInt();
        TransformResult transformResult$$0;
        if (identityMap$$0.containsKey(identity$$0)) {
            transformResult$$0 = (TransformResult) identityMap$$0.get(identity$$0);
            // A null entry under a nonzero identity means that object is still being built further
            // up the stack, so it cannot be returned.
            if (transformResult$$0 == null && identity$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel$$2.readInt() == -1) {
            transformResult$$0 = null;
            identityMap$$0.put(identity$$0, null);
        } else {
            // The null placeholder marks this identity as in progress. It is replaced with the new
            // instance before any nested read, so a reference back to this identity resolves to
            // that same instance.
            identityMap$$0.put(identity$$0, null);
            TransformResult transformResult$$1 = new TransformResult();
            identityMap$$0.put(identity$$0, transformResult$$1);
            TransformResult.Data data$$0 = TransformResult$Data$$Parcelable.read(parcel$$2, identityMap$$0);
            transformResult$$1.data = data$$0;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(transformResult$$1, parcel$$2.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(transformResult$$1, parcel$$2.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(transformResult$$1, parcel$$2.readString());
            transformResult$$0 = transformResult$$1;
        }
        return transformResult$$0;
    }

    public static final Creator$$107 CREATOR = new Creator$$107();

    public static final class Creator$$107 implements Parcelable.Creator<TransformResult$$Parcelable> {

        @Override
        public TransformResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so sharing is tracked
            // only within one parcel record.
            return new TransformResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public TransformResult$$Parcelable[] newArray(int size) {
            return new TransformResult$$Parcelable[size];
        }
    }
}
