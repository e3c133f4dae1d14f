/*
 * Flattens a PackageGroupResult into an Android Parcel and rebuilds it. Each Data entry is handed
 * to PackageGroupResult$Data$$Parcelable, which in turn handles the ChildGroup entries. Every
 * object is prefixed by its System.identityHashCode. Writing shares one identity set across the
 * whole tree and reading shares one identity map, so an instance met twice is written once and
 * restored as the same object. read must consume values in exactly the order write emits them:
 * identity, null flag, data list, success flag, then three inherited strings.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageGroupResult$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult> {

    /**
     * Instance passed to writeToParcel and returned by getParcel; it may be null, which write
     * encodes as identity 0 followed by -1.
     */
    private PackageGroupResult packageGroupResult$$0;

    public PackageGroupResult$$Parcelable(PackageGroupResult packageGroupResult$$2) {
        packageGroupResult$$0 = packageGroupResult$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity set per call means only repeats within this one write are collapsed to a
        // bare identity.
        write(packageGroupResult$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PackageGroupResult packageGroupResult$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(packageGroupResult$$1);
        parcel$$1.writeInt(identity$$0);
        // If the identity was already written in this pass, only the identity int goes out; read
        // then resolves it from its map instead of expecting fields.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (packageGroupResult$$1 == null) {
                // -1 marks null; read checks this flag before constructing anything.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                if (packageGroupResult$$1.dataList == null) {
                    // -1 keeps a null list distinct from an empty one, which is written as size 0
                    // and read back as an empty ArrayList.
                    parcel$$1.writeInt(-1);
                } else {
                    parcel$$1.writeInt(packageGroupResult$$1.dataList.size());
                    for (PackageGroupResult.Data data$$0 : packageGroupResult$$1.dataList) {
                        // Passing the same identitySet down means a Data object appearing twice in
                        // the list is written in full only the first time.
                        PackageGroupResult$Data$$Parcelable.write(data$$0, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                parcel$$1.writeInt(packageGroupResult$$1.isSuccessWithError ? 1 : 0);
                // The three inherited response strings go last, in this order, matching the three
                // calls at the end of read.
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(packageGroupResult$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(packageGroupResult$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(packageGroupResult$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PackageGroupResult getParcel() {
        return packageGroupResult$$0;
    }

    /**
     * Returns the restored object or null; identityMap links identities to objects already built
     * during this same parcel read and is shared with the nested Data and ChildGroup readers.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult read(Parcel parcel$$3, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult packageGroupResult$$4;
        int int$$0 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(int$$0)) {
            // A null entry under a nonzero identity means that object is still being built.
            // Identity 0 with null is a repeated null reference: two null values are written as 0
            // then -1, and then just 0, so the second read returns null here.
            if (identityMap$$0.get(int$$0) == null && int$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            packageGroupResult$$4 = (PackageGroupResult) identityMap$$0.get(int$$0);
        } else if (parcel$$3.readInt() == -1) {
            packageGroupResult$$4 = null;
            identityMap$$0.put(int$$0, null);
        } else {
            identityMap$$0.put(int$$0, null);
            PackageGroupResult packageGroupResult$$3 = new PackageGroupResult();
            // The instance is registered before its fields are read, so a nested reference back to
            // it resolves to this same object instead of rebuilding it.
            identityMap$$0.put(int$$0, packageGroupResult$$3);
            int int$$1 = parcel$$3.readInt();
            ArrayList<PackageGroupResult.Data> array$$0;
            // A negative count restores a null list, mirroring the -1 written for null; a count of
            // 2 reads exactly two Data records next.
            if (int$$1 < 0) {
                array$$0 = null;
            } else {
                array$$0 = new ArrayList<PackageGroupResult.Data>(int$$1);
                for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                    PackageGroupResult.Data data$$1;
                    data$$1 = PackageGroupResult$Data$$Parcelable.read(parcel$$3, identityMap$$0);
                    array$$0.add(data$$1);
                }
            }
            packageGroupResult$$3.dataList = array$$0;
            // Any int other than 1 reads as false; write only emits 1 or 0.
            packageGroupResult$$3.isSuccessWithError = parcel$$3.readInt() == 1;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(packageGroupResult$$3, parcel$$3.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(packageGroupResult$$3, parcel$$3.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(packageGroupResult$$3, parcel$$3.readString());
            packageGroupResult$$4 = packageGroupResult$$3;
        }
        return packageGroupResult$$4;
    }

    public static final Creator$$193 CREATOR = new Creator$$193();

    public static final class Creator$$193 implements Parcelable.Creator<PackageGroupResult$$Parcelable> {

        @Override
        public PackageGroupResult$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each unparceling starts with an empty identity map, so identities are only matched
            // within this one parcel.
            return new PackageGroupResult$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
        }

        @Override
        public PackageGroupResult$$Parcelable[] newArray(int size) {
            return new PackageGroupResult$$Parcelable[size];
        }
    }
}
