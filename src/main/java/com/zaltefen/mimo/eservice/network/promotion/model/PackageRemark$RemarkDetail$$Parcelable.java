/*
 * Writes a RemarkDetail's seven string fields into an Android Parcel and rebuilds it. It uses the
 * same identity scheme as the PackageRemark wrapper, which calls the static write and read here
 * for each list entry. write records each instance's identity hash in a shared set, so a repeat is
 * emitted as its identity alone, and read keeps a shared map from identity to rebuilt instance.
 * The fields are read in exactly the order they were written, so reordering either side shifts
 * every later string into the wrong field.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageRemark$RemarkDetail$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail> {

    public static final Creator$$199 CREATOR = new Creator$$199();
    /**
     * The wrapped entry; a null is written as identity 0 followed by -1.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail remarkDetail$$0;

    public PackageRemark$RemarkDetail$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail remarkDetail$$0) {
        this.remarkDetail$$0 = remarkDetail$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh set per top-level write keeps this parcel independent of any other.
        write(remarkDetail$$0, parcel$$0, flags, new HashSet<>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail remarkDetail$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(remarkDetail$$1);
        // The identity is always written, even for null or repeated objects, because read consumes
        // it first in every case.
        parcel$$1.writeInt(identity$$0);
        // When the identity is already in the set, nothing more is written, and read returns the
        // instance mapped to that identity.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (remarkDetail$$1 == null) {
                // The marker is -1 for null and 1 for present; read only checks for -1.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // The order is remarkDisplay3, module, remarkDisplay2, remarkDisplay1, id, key,
                // remarkHeader, and read assigns fields in this same sequence.
                parcel$$1.writeString(remarkDetail$$1.remarkDisplay3);
                parcel$$1.writeString(remarkDetail$$1.module);
                parcel$$1.writeString(remarkDetail$$1.remarkDisplay2);
                parcel$$1.writeString(remarkDetail$$1.remarkDisplay1);
                parcel$$1.writeString(remarkDetail$$1.id);
                parcel$$1.writeString(remarkDetail$$1.key);
                parcel$$1.writeString(remarkDetail$$1.remarkHeader);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail getParcel() {
        return remarkDetail$$0;
    }

    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail remarkDetail$$2;
        int identity$$1 = parcel$$2.readInt();
        // A repeated identity returns the already-built instance instead of reading any fields.
        if (identityMap$$0.containsKey(identity$$1)) {
            remarkDetail$$2 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark.RemarkDetail) identityMap$$0.get(identity$$1);
            // A null under identity 0 is a real null entry. A null under any other identity means
            // the entry is still under construction, so reading stops with an exception.
            if (remarkDetail$$2 != null || identity$$1 == 0) {
                return remarkDetail$$2;
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2.readInt() == -1) {
                remarkDetail$$2 = null;
                identityMap$$0.put(identity$$1, null);
            } else {
                // Marks the identity as in progress, then immediately replaces the marker with the
                // new instance before any field is read.
                identityMap$$0.put(identity$$1, null);
                remarkDetail$$2 = new PackageRemark.RemarkDetail();
                identityMap$$0.put(identity$$1, remarkDetail$$2);
                remarkDetail$$2.remarkDisplay3 = parcel$$2.readString();
                remarkDetail$$2.module = parcel$$2.readString();
                remarkDetail$$2.remarkDisplay2 = parcel$$2.readString();
                remarkDetail$$2.remarkDisplay1 = parcel$$2.readString();
                remarkDetail$$2.id = parcel$$2.readString();
                remarkDetail$$2.key = parcel$$2.readString();
                remarkDetail$$2.remarkHeader = parcel$$2.readString();
            }
            return remarkDetail$$2;
        }
    }

    public static final class Creator$$199 implements Parcelable.Creator<PackageRemark$RemarkDetail$$Parcelable> {

        @Override
        public PackageRemark$RemarkDetail$$Parcelable createFromParcel(Parcel in) {
            // Each standalone unparcel starts with an empty identity map.
            return new PackageRemark$RemarkDetail$$Parcelable(PackageRemark$RemarkDetail$$Parcelable.read(in, new HashMap<>()));
        }

        @Override
        public PackageRemark$RemarkDetail$$Parcelable[] newArray(int size) {
            return new PackageRemark$RemarkDetail$$Parcelable[size];
        }
    }
}
