/*
 * Writes a PackageResult.SubGroup to a Parcel and rebuilds it: its PackageDetail list followed by
 * its title. PackageResult$Group$$Parcelable calls it for each entry of a group's subgroup list.
 * It delegates each detail to PackageResult$PackageDetail$$Parcelable with the shared identity set
 * or map, so a detail that also sits in a parent group or in Data is written once and rebuilt as
 * the same instance. The list is written as its size, or -1 for null, then one record per element,
 * and the title comes last on both sides.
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

public class PackageResult$SubGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup>
{

    /**
     * The wrapped subgroup; may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$0;
    /**
     * Android looks up this CREATOR field when rebuilding a PackageResult$SubGroup$$Parcelable.
     */
    public final static PackageResult$SubGroup$$Parcelable.Creator$$203 CREATOR = new PackageResult$SubGroup$$Parcelable.Creator$$203();

    public PackageResult$SubGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$2) {
        subGroup$$0 = subGroup$$2;
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup getParcel() {
        return subGroup$$0;
    }

    /**
     * Returns the SubGroup for the next record, the earlier instance for a repeated identity, or
     * null. identityMap is the one shared by the whole parcel read.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup read(Parcel parcel$$0, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$1 = null;
        int int$$0$$1 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(int$$0$$1)) {
            subGroup$$1 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup) identityMap$$0 .get(int$$0$$1));
            // A nonzero identity bound to null aborts the read. Identity 0 marks a repeated null
            // and returns null.
            if (subGroup$$1 == null && int$$0$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$0 .readInt() == -1) {
                subGroup$$1 = null;
                identityMap$$0 .put(int$$0$$1, null);
            } else {
                identityMap$$0 .put(int$$0$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup();
                // Registered before its list is read, so back-references resolve to this instance.
                identityMap$$0 .put(int$$0$$1, subGroup$$2);
                int int$$1 = parcel$$0 .readInt();
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail> list$$0 = null;
                // A negative count restores a null list; 0 gives an empty list.
                if (int$$1 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail>(int$$1);
                    for (int int$$2 = 0; (int$$2 <int$$1); int$$2 ++) {
                        // Uses the shared map, so a detail already rebuilt under Data or the
                        // parent group is returned as that same object.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$1 = PackageResult$PackageDetail$$Parcelable.read(parcel$$0, identityMap$$0);
                        list$$0 .add(packageDetail$$1);
                    }
                }
                subGroup$$2 .packageDetailList = list$$0;
                // The title follows the last detail record, matching write.
                String string$$0 = parcel$$0 .readString();
                subGroup$$2 .title = string$$0;
                subGroup$$1 = subGroup$$2;
            }
        }
        return subGroup$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags$$0) {
        // A fresh identity set per top-level write.
        PackageResult$SubGroup$$Parcelable.write(subGroup$$0, parcel$$1, flags$$0, new HashSet<Integer>());
    }

    /**
     * For a first-seen non-null SubGroup, writes the header, the detail list and the title. A
     * repeated one is written as its identity alone.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SubGroup subGroup$$3, Parcel parcel$$2, int flags$$1, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(subGroup$$3);
        parcel$$2 .writeInt(identity$$0);
        // The identity int is already written above, so a repeated subgroup adds nothing more.
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (subGroup$$3 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                List<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail> list$$2 = subGroup$$3 .packageDetailList;
                // -1 marks a null detail list so read can restore null rather than an empty list.
                if (list$$2 == null) {
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(list$$2 .size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$2 : list$$2) {
                        PackageResult$PackageDetail$$Parcelable.write(packageDetail$$2, parcel$$2, flags$$1, identitySet$$0);
                    }
                }
                // Written after the list because read consumes the title last.
                String string$$2 = subGroup$$3 .title;
                parcel$$2 .writeString(string$$2);
            }
        }
    }

    static public final class Creator$$203
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SubGroup$$Parcelable>
    {


        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SubGroup$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity map for each top-level read.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SubGroup$$Parcelable(PackageResult$SubGroup$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SubGroup$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$SubGroup$$Parcelable[size] ;
        }

    }

}
