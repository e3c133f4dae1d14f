/*
 * Writes a PackageResult.PackageDetail to a Parcel and rebuilds it: ten strings in a fixed order,
 * then the SpecialNumber list and the tags list. The Data, Group and SubGroup wrappers all reach
 * this one and pass in their identity set or map. A detail listed in more than one place is
 * therefore written in full once and rebuilt as one shared instance. SpecialNumber elements get
 * their own identity-tracked records, while tags are bare strings with no header. Strings carry no
 * field names, so the order promotionName, productClass, productGroup, accessNumber, fee,
 * bosProdId, name, description, id, productPackage must match in read and write.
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

public class PackageResult$PackageDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail>
{

    /**
     * The wrapped detail; may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$0;
    /**
     * Android looks up this CREATOR field when rebuilding a
     * PackageResult$PackageDetail$$Parcelable.
     */
    public final static PackageResult$PackageDetail$$Parcelable.Creator$$204 CREATOR = new PackageResult$PackageDetail$$Parcelable.Creator$$204();

    public PackageResult$PackageDetail$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$2) {
        packageDetail$$0 = packageDetail$$2;
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail getParcel() {
        return packageDetail$$0;
    }

    /**
     * Returns the PackageDetail for the next record, the earlier instance for a repeated identity,
     * or null. Called with the shared map from the list loops of the Data, Group and SubGroup
     * readers.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail read(Parcel parcel$$0, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$1 = null;
        int int$$0$$1 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(int$$0$$1)) {
            packageDetail$$1 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail) identityMap$$0 .get(int$$0$$1));
            // Throws only for a nonzero identity bound to null. A repeated null has identity 0 and
            // returns null.
            if (packageDetail$$1 == null && int$$0$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$0 .readInt() == -1) {
                packageDetail$$1 = null;
                identityMap$$0 .put(int$$0$$1, null);
            } else {
                identityMap$$0 .put(int$$0$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail();
                // Registered before the fields are read, so a later record with this identity, in
                // any list, gets this instance.
                identityMap$$0 .put(int$$0$$1, packageDetail$$2);
                // Strings are read purely by position. A string that was null when written reads
                // back as null.
                String string$$0 = parcel$$0 .readString();
                packageDetail$$2 .promotionName = string$$0;
                String string$$1 = parcel$$0 .readString();
                packageDetail$$2 .productClass = string$$1;
                String string$$2 = parcel$$0 .readString();
                packageDetail$$2 .productGroup = string$$2;
                String string$$3 = parcel$$0 .readString();
                packageDetail$$2 .accessNumber = string$$3;
                String string$$4 = parcel$$0 .readString();
                packageDetail$$2 .fee = string$$4;
                String string$$5 = parcel$$0 .readString();
                packageDetail$$2 .bosProdId = string$$5;
                String string$$6 = parcel$$0 .readString();
                packageDetail$$2 .name = string$$6;
                String string$$7 = parcel$$0 .readString();
                packageDetail$$2 .description = string$$7;
                String string$$8 = parcel$$0 .readString();
                packageDetail$$2 .id = string$$8;
                String string$$9 = parcel$$0 .readString();
                packageDetail$$2 .productPackage = string$$9;
                // specialNumberList is declared as ArrayList, so the list is built as one
                // directly.
                int int$$1 = parcel$$0 .readInt();
                ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber> arrayList$$0 = null;
                // A negative count restores a null list; 0 gives an empty list.
                if (int$$1 < 0) {
                    arrayList$$0 = null;
                } else {
                    arrayList$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber>(int$$1);
                    for (int int$$2 = 0; (int$$2 <int$$1); int$$2 ++) {
                        // Each SpecialNumber record has its own identity header and may resolve to
                        // an instance rebuilt earlier in this parcel.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$1 = PackageResult$SpecialNumber$$Parcelable.read(parcel$$0, identityMap$$0);
                        arrayList$$0 .add(specialNumber$$1);
                    }
                }
                packageDetail$$2 .specialNumberList = arrayList$$0;
                // The tags count comes after every SpecialNumber record.
                int int$$3 = parcel$$0 .readInt();
                List<String> list$$0 = null;
                if (int$$3 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<String>(int$$3);
                    for (int int$$4 = 0; (int$$4 <int$$3); int$$4 ++) {
                        // Tags are bare strings with no identity or presence header, so each one
                        // is read independently even when values repeat. Example: a count of 3
                        // reads exactly three strings.
                        String string$$10 = parcel$$0 .readString();
                        list$$0 .add(string$$10);
                    }
                }
                packageDetail$$2 .tags = list$$0;
                packageDetail$$1 = packageDetail$$2;
            }
        }
        return packageDetail$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags$$0) {
        // A fresh identity set per top-level write.
        PackageResult$PackageDetail$$Parcelable.write(packageDetail$$0, parcel$$1, flags$$0, new HashSet<Integer>());
    }

    /**
     * For a detail not yet in identitySet, writes the header, the ten strings, then both lists. A
     * repeated detail is written as its identity only, which read turns back into the shared
     * instance.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.PackageDetail packageDetail$$3, Parcel parcel$$2, int flags$$1, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(packageDetail$$3);
        parcel$$2 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (packageDetail$$3 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                // Written in the exact order read consumes them. Reordering these lines without
                // read would put values into the wrong fields.
                String string$$11 = packageDetail$$3 .promotionName;
                parcel$$2 .writeString(string$$11);
                String string$$12 = packageDetail$$3 .productClass;
                parcel$$2 .writeString(string$$12);
                String string$$13 = packageDetail$$3 .productGroup;
                parcel$$2 .writeString(string$$13);
                String string$$14 = packageDetail$$3 .accessNumber;
                parcel$$2 .writeString(string$$14);
                String string$$15 = packageDetail$$3 .fee;
                parcel$$2 .writeString(string$$15);
                String string$$16 = packageDetail$$3 .bosProdId;
                parcel$$2 .writeString(string$$16);
                String string$$17 = packageDetail$$3 .name;
                parcel$$2 .writeString(string$$17);
                String string$$18 = packageDetail$$3 .description;
                parcel$$2 .writeString(string$$18);
                String string$$19 = packageDetail$$3 .id;
                parcel$$2 .writeString(string$$19);
                String string$$20 = packageDetail$$3 .productPackage;
                parcel$$2 .writeString(string$$20);
                ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber> arrayList$$1 = packageDetail$$3 .specialNumberList;
                if (arrayList$$1 == null) {
                    // -1 marks a null special-number list; an empty list is written as size 0.
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(arrayList$$1 .size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.SpecialNumber specialNumber$$2 : arrayList$$1) {
                        // Shares identitySet with the caller, so a SpecialNumber seen earlier in
                        // this parcel is written as its identity alone.
                        PackageResult$SpecialNumber$$Parcelable.write(specialNumber$$2, parcel$$2, flags$$1, identitySet$$0);
                    }
                }
                List<String> list$$1 = packageDetail$$3 .tags;
                if (list$$1 == null) {
                    // -1 marks a null tags list, which read restores as null.
                    parcel$$2 .writeInt(-1);
                } else {
                    parcel$$2 .writeInt(list$$1 .size());
                    for (String string$$21 : list$$1) {
                        // Each tag is written as a plain string with no identity tracking,
                        // mirroring the read loop.
                        parcel$$2 .writeString(string$$21);
                    }
                }
            }
        }
    }

    static public final class Creator$$204
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$PackageDetail$$Parcelable>
    {


        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$PackageDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity map for each top-level read.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$PackageDetail$$Parcelable(PackageResult$PackageDetail$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$PackageDetail$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$PackageDetail$$Parcelable[size] ;
        }

    }

}
