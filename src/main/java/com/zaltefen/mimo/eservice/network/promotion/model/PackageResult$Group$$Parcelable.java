/*
 * Writes a PackageResult.Group to a Parcel and rebuilds it, in this order: its PackageDetail list,
 * its SubGroup list, then its title. PackageResult$Data$$Parcelable calls it for each group. It in
 * turn calls the PackageDetail and SubGroup wrappers with the same identity set or map, so an
 * object shared across groups is written once and rebuilt as one instance. Each list is written as
 * its size, or -1 for null, followed by element records. Read and write must keep the same field
 * order, with the title last.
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

public class PackageResult$Group$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group>
{

    /**
     * The wrapped Group; may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$0;
    /**
     * Android looks up this CREATOR field when rebuilding a PackageResult$Group$$Parcelable.
     */
    public final static PackageResult$Group$$Parcelable.Creator$$202 CREATOR = new PackageResult$Group$$Parcelable.Creator$$202();

    public PackageResult$Group$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$2) {
        group$$0 = group$$2;
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group getParcel() {
        return group$$0;
    }

    /**
     * Returns the Group for the next record, the earlier instance for a repeated identity, or
     * null. The same identityMap must be passed through every nested read of the parcel.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group read(Parcel parcel$$0, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$1 = null;
        int int$$0$$1 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(int$$0$$1)) {
            group$$1 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group) identityMap$$0 .get(int$$0$$1));
            // A nonzero identity bound to null signals an unfinished object and aborts the read.
            // Identity 0, a repeated null, returns null.
            if (group$$1 == null && int$$0$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$0 .readInt() == -1) {
                group$$1 = null;
                identityMap$$0 .put(int$$0$$1, null);
            } else {
                identityMap$$0 .put(int$$0$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group();
                // Registered right after construction, so a back-reference met while reading the
                // lists resolves to this instance.
                identityMap$$0 .put(int$$0$$1, group$$2);
                int int$$1 = parcel$$0 .readInt();
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail> list$$0 = null;
                // A negative count restores a null list. A count of 0 gives an empty ArrayList.
                if (int$$1 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail>(int$$1);
                    for (int int$$2 = 0; (int$$2 <int$$1); int$$2 ++) {
                        // Details are read through the shared map, so a detail already rebuilt
                        // under Data or another group comes back as that same object.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$1 = PackageResult$PackageDetail$$Parcelable.read(parcel$$0, identityMap$$0);
                        list$$0 .add(packageDetail$$1);
                    }
                }
                group$$2 .packageDetailList = list$$0;
                // The SubGroup count follows every PackageDetail record, matching write.
                int int$$3 = parcel$$0 .readInt();
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup> list$$1 = null;
                if (int$$3 < 0) {
                    list$$1 = null;
                } else {
                    list$$1 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup>(int$$3);
                    for (int int$$4 = 0; (int$$4 <int$$3); int$$4 ++) {
                        // Each SubGroup record reads its own detail list and title before the next
                        // element starts.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$1 = PackageResult$SubGroup$$Parcelable.read(parcel$$0, identityMap$$0);
                        list$$1 .add(subGroup$$1);
                    }
                }
                group$$2 .subGroupList = list$$1;
                // The title is the last field, so it is read only after both lists are fully
                // consumed.
                String string$$0 = parcel$$0 .readString();
                group$$2 .title = string$$0;
                group$$1 = group$$2;
            }
        }
        return group$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags$$0) {
        // A fresh identity set per top-level write.
        PackageResult$Group$$Parcelable.write(group$$0, parcel$$1, flags$$0, new HashSet<Integer>());
    }

    /**
     * Writes the header, then the detail list, the subgroup list and the title for a non-null
     * Group seen for the first time. A repeated Group is written as its identity alone.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Group group$$3, Parcel parcel$$2, int flags$$1, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(group$$3);
        parcel$$2 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (group$$3 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail> list$$2 = group$$3 .packageDetailList;
                // -1 marks a null list; an empty list is written as size 0 with no elements.
                if (list$$2 == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(list$$2 .size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$2 : list$$2) {
                        // Shares identitySet, so a detail already written under Data is emitted
                        // here as its identity only.
                        PackageResult$PackageDetail$$Parcelable.write(packageDetail$$2, parcel$$2, flags$$1, identitySet$$0);
                    }
                }
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup> list$$3 = group$$3 .subGroupList;
                if (list$$3 == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(list$$3 .size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$2 : list$$3) {
                        // Each SubGroup record is complete before the next element, which read
                        // relies on.
                        PackageResult$SubGroup$$Parcelable.write(subGroup$$2, parcel$$2, flags$$1, identitySet$$0);
                    }
                }
                // Written after both lists because read consumes the title last.
                String string$$2 = group$$3 .title;
                parcel$$2 .writeString(string$$2);
            }
        }
    }

    static public final class Creator$$202
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Group$$Parcelable>
    {


        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Group$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity map for each top-level read.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Group$$Parcelable(PackageResult$Group$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Group$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$Group$$Parcelable[size] ;
        }

    }

}
