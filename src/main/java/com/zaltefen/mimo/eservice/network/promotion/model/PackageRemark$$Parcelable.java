/*
 * Flattens a PackageRemark into an Android Parcel and rebuilds it from one, meeting the
 * org.parceler ParcelWrapper contract. writeToParcel starts the static write with a fresh identity
 * set, and CREATOR.createFromParcel starts the static read with a fresh identity map. Both hand
 * each remark entry to PackageRemark$RemarkDetail$$Parcelable and reach the three inherited
 * response strings through DefaultSSBResponse$$PackageHelper. Read must consume values in exactly
 * the order write emits them: identity, null marker, list size and entries, then developerMessage,
 * resultCode and resultDescription.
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

public class PackageRemark$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark> {

    /**
     * Android finds this public static field by name when it unparcels the wrapper, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator$$198 CREATOR = new Creator$$198();
    /**
     * The wrapped object may be null; write then emits only its identity (0) and a -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark packageRemark$$0;

    public PackageRemark$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark packageRemark$$0) {
        this.packageRemark$$0 = packageRemark$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own empty identity set, so objects written into earlier
        // parcels are not mistaken for repeats.
        write(packageRemark$$0, parcel$$0, flags, new HashSet<>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark packageRemark$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        // System.identityHashCode gives 0 for null. Writing the identity first lets read match a
        // repeated reference to the instance it already built.
        int identity$$0 = System.identityHashCode(packageRemark$$1);
        parcel$$1.writeInt(identity$$0);
        // An object already in the set is written as its identity alone, and read resolves it from
        // its map. This keeps shared or cyclic references from being written twice or recursing
        // forever.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (packageRemark$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // A null list is written as -1 and an empty list as 0, so read can restore null
                // and empty as different values.
                if (packageRemark$$1.remarkList == null) {
                    parcel$$1.writeInt(-1);
                } else {
                    parcel$$1.writeInt(packageRemark$$1.remarkList.size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail remarkDetail$$0 : packageRemark$$1.remarkList) {
                        // Entries share this identity set, so a RemarkDetail that appears twice in
                        // the list is written in full only once.
                        PackageRemark$RemarkDetail$$Parcelable.write(remarkDetail$$0, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                // These three strings are fields of the parent class and are reached through the
                // helper's accessors. Their order here fixes the order read uses.
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(packageRemark$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(packageRemark$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(packageRemark$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark getParcel() {
        return packageRemark$$0;
    }

    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark packageRemark$$4;
        int identity$$1 = parcel$$2.readInt();
        // A known identity means the instance was already rebuilt, and returning that same object
        // keeps shared references shared.
        if (identityMap$$0.containsKey(identity$$1)) {
            packageRemark$$4 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark) identityMap$$0.get(identity$$1);
            // A null stored under a nonzero identity is the in-progress marker from below, so the
            // data refers back into an object still being built. A null under identity 0 is a real
            // null.
            if (packageRemark$$4 != null || identity$$1 == 0) {
                return packageRemark$$4;
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2.readInt() == -1) {
                packageRemark$$4 = null;
                identityMap$$0.put(identity$$1, null);
            } else {
                // Marks this identity as in progress before construction begins, so a reference
                // back to it during construction is detected rather than rebuilt.
                identityMap$$0.put(identity$$1, null);
                packageRemark$$4 = new PackageRemark();
                // The new instance is registered before the list is read, so an entry that refers
                // back to this identity receives this object.
                identityMap$$0.put(identity$$1, packageRemark$$4);
                int int$$0 = parcel$$2.readInt();
                ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail> list$$0;
                // A negative count is the -1 that write emits for a null list, so the field is
                // restored as null rather than empty.
                if (int$$0 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail>(int$$0);
                    for (int l$$0 = 0; l$$0 < int$$0; l$$0++) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail remarkDetail$$1 = PackageRemark$RemarkDetail$$Parcelable.read(parcel$$2, identityMap$$0);
                        list$$0.add(remarkDetail$$1);
                    }
                }
                packageRemark$$4.remarkList = list$$0;
                // The strings are read in the order write emitted them. Swapping any two would put
                // each value into the other's field.
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(packageRemark$$4, parcel$$2.readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(packageRemark$$4, parcel$$2.readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(packageRemark$$4, parcel$$2.readString());
            }
            return packageRemark$$4;
        }
    }

    public static final class Creator$$198 implements Parcelable.Creator<PackageRemark$$Parcelable> {

        @Override
        public PackageRemark$$Parcelable createFromParcel(Parcel in) {
            // A fresh map per parcel keeps identities from different parcels apart.
            return new PackageRemark$$Parcelable(PackageRemark$$Parcelable.read(in, new HashMap<>()));
        }

        @Override
        public PackageRemark$$Parcelable[] newArray(int size) {
            return new PackageRemark$$Parcelable[size];
        }
    }
}
