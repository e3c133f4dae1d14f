/*
 * Writes a PackageResult.Data to a Parcel and rebuilds it, carrying its two lists: the top-level
 * PackageDetail list, then the Group list. Each list goes out as its size, or -1 for null,
 * followed by one record per element. Element records are handled by
 * PackageResult$PackageDetail$$Parcelable and PackageResult$Group$$Parcelable, which receive the
 * shared identity set or map. The identity-plus-marker header comes before the lists, so an object
 * already written in the same parcel is sent as its identity alone. read must consume details
 * before groups, as write produces them.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data>
{

    /**
     * The wrapped Data; null is allowed and is written as just the header.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$0;
    /**
     * Android looks up this CREATOR field when rebuilding a PackageResult$Data$$Parcelable.
     */
    public final static PackageResult$Data$$Parcelable.Creator$$201 CREATOR = new PackageResult$Data$$Parcelable.Creator$$201();

    public PackageResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$2) {
        data$$0 = data$$2;
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data getParcel() {
        return data$$0;
    }

    /**
     * Returns the Data for the next record, the earlier instance for a repeated identity, or null.
     * identityMap is shared with every nested read in this parcel.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data read(Parcel parcel$$0, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$1 = null;
        int int$$0$$1 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(int$$0$$1)) {
            data$$1 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data) identityMap$$0 .get(int$$0$$1));
            // Only a nonzero identity bound to null is an error. Identity 0 stands for a repeated
            // null and yields null.
            if (data$$1 == null && int$$0$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$0 .readInt() == -1) {
                data$$1 = null;
                identityMap$$0 .put(int$$0$$1, null);
            } else {
                identityMap$$0 .put(int$$0$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data();
                // Registered before the lists are read, so nested records resolving this identity
                // get this instance.
                identityMap$$0 .put(int$$0$$1, data$$2);
                int int$$1 = parcel$$0 .readInt();
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail> list$$0 = null;
                // A negative count is the null-list marker from write. A count of 0 gives an empty
                // list rather than null. Example: a count of 2 reads two PackageDetail records and
                // yields a list of size 2.
                if (int$$1 < 0) {
                    list$$0 = null;
                } else {
                    // Presized with the count just read from the parcel.
                    list$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail>(int$$1);
                    for (int int$$2 = 0; (int$$2 <int$$1); int$$2 ++) {
                        // An element may come back null, or as an instance shared with another
                        // list, depending on its record.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$1 = PackageResult$PackageDetail$$Parcelable.read(parcel$$0, identityMap$$0);
                        list$$0 .add(packageDetail$$1);
                    }
                }
                data$$2 .packageDetailList = list$$0;
                // The Group count comes after every PackageDetail record, matching write.
                int int$$3 = parcel$$0 .readInt();
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group> list$$1 = null;
                if (int$$3 < 0) {
                    list$$1 = null;
                } else {
                    list$$1 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group>(int$$3);
                    for (int int$$4 = 0; (int$$4 <int$$3); int$$4 ++) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$1 = PackageResult$Group$$Parcelable.read(parcel$$0, identityMap$$0);
                        list$$1 .add(group$$1);
                    }
                }
                data$$2 .groupList = list$$1;
                data$$1 = data$$2;
            }
        }
        return data$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags$$0) {
        // A fresh identity set per top-level write.
        PackageResult$Data$$Parcelable.write(data$$0, parcel$$1, flags$$0, new HashSet<Integer>());
    }

    /**
     * For a non-null Data seen for the first time, writes the header and then each list as a size
     * plus its element records. A Data already in identitySet is written as its identity only.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$3, Parcel parcel$$2, int flags$$1, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(data$$3);
        parcel$$2 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (data$$3 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail> list$$2 = data$$3 .packageDetailList;
                // -1 marks a null list so read can tell it apart from an empty one, which is
                // written as size 0.
                if (list$$2 == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(list$$2 .size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$2 : list$$2) {
                        // Elements share identitySet. A PackageDetail that also appears inside a
                        // Group is written in full here, at its first occurrence, and as a bare
                        // identity inside the group.
                        PackageResult$PackageDetail$$Parcelable.write(packageDetail$$2, parcel$$2, flags$$1, identitySet$$0);
                    }
                }
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group> list$$3 = data$$3 .groupList;
                if (list$$3 == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(list$$3 .size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$2 : list$$3) {
                        PackageResult$Group$$Parcelable.write(group$$2, parcel$$2, flags$$1, identitySet$$0);
                    }
                }
            }
        }
    }

    static public final class Creator$$201
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Data$$Parcelable>
    {


        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity map for each top-level read.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Data$$Parcelable(PackageResult$Data$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Data$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Data$$Parcelable[size] ;
        }

    }

}
