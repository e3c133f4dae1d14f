/*
 * Writes a PackageResult.SpecialNumber to a Parcel and rebuilds it: an identity int, a presence
 * marker, then number and title as strings. It is the leaf of the record tree.
 * PackageResult$PackageDetail$$Parcelable calls its static read and write for each entry of a
 * detail's special-number list, passing its shared identity map or set, so a SpecialNumber
 * referenced twice is written once and rebuilt as one object.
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

public class PackageResult$SpecialNumber$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber>
{

    /**
     * The wrapped value; may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$0;
    /**
     * Android looks up this CREATOR field when rebuilding a
     * PackageResult$SpecialNumber$$Parcelable.
     */
    public final static PackageResult$SpecialNumber$$Parcelable.Creator$$205 CREATOR = new PackageResult$SpecialNumber$$Parcelable.Creator$$205();

    public PackageResult$SpecialNumber$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$2) {
        specialNumber$$0 = specialNumber$$2;
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber getParcel() {
        return specialNumber$$0;
    }

    /**
     * Returns a new SpecialNumber, the earlier instance for a repeated identity, or null. It nests
     * no further records, so it reads at most two ints and two strings.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber read(Parcel parcel$$0, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$1 = null;
        int int$$0$$1 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(int$$0$$1)) {
            specialNumber$$1 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber) identityMap$$0 .get(int$$0$$1));
            // A nonzero identity bound to null aborts the read. Identity 0 is a repeated null and
            // returns null.
            if (specialNumber$$1 == null && int$$0$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 is the null marker that write emits for a null SpecialNumber.
            if (parcel$$0 .readInt() == -1) {
                specialNumber$$1 = null;
                identityMap$$0 .put(int$$0$$1, null);
            } else {
                identityMap$$0 .put(int$$0$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber();
                // Registered before its strings are read, like every other record type, so
                // repeated identities resolve to this instance.
                identityMap$$0 .put(int$$0$$1, specialNumber$$2);
                // number comes before title, matching write.
                String string$$0 = parcel$$0 .readString();
                specialNumber$$2 .number = string$$0;
                String string$$1 = parcel$$0 .readString();
                specialNumber$$2 .title = string$$1;
                specialNumber$$1 = specialNumber$$2;
            }
        }
        return specialNumber$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags$$0) {
        // A fresh identity set per top-level write.
        PackageResult$SpecialNumber$$Parcelable.write(specialNumber$$0, parcel$$1, flags$$0, new HashSet<Integer>());
    }

    /**
     * Writes the identity, and only for its first appearance the marker and the two strings.
     * Example: a SpecialNumber in two details' lists gives a full record the first time and a bare
     * identity the second.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$3, Parcel parcel$$2, int flags$$1, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(specialNumber$$3);
        parcel$$2 .writeInt(identity$$0);
        // Once added to identitySet, later writes of the same object stop after the identity int.
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (specialNumber$$3 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                // Order must match read: number first, then title.
                String string$$2 = specialNumber$$3 .number;
                parcel$$2 .writeString(string$$2);
                String string$$3 = specialNumber$$3 .title;
                parcel$$2 .writeString(string$$3);
            }
        }
    }

    static public final class Creator$$205
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SpecialNumber$$Parcelable>
    {


        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SpecialNumber$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity map for each top-level read.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SpecialNumber$$Parcelable(PackageResult$SpecialNumber$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SpecialNumber$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SpecialNumber$$Parcelable[size] ;
        }

    }

}
