/*
 * Flattens a CancelablePackage.PackageGroup into a Parcel and rebuilds it, using the same
 * identity-tagged record format as the other wrappers in this package. write puts out the group's
 * six strings with its PackageDetail list between them, handing each list element to
 * PackageDetail$$Parcelable.write with the same identity set. read takes the values back in the
 * same order and passes its map to PackageDetail$$Parcelable.read. The Result wrapper calls these
 * static methods once per group in its list, so a group reached twice in one pass is written only
 * once.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CancelablePackage$PackageGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup>
{

    /**
     * The wrapped group returned by getParcel; null is allowed and goes out as the -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup packageGroup$$0;
    public final static com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable.Creator$$177 CREATOR = new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable.Creator$$177();

    public CancelablePackage$PackageGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup packageGroup$$2) {
        packageGroup$$0 = packageGroup$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A fresh set per top-level write, so only instances written in this pass count as already
        // seen.
        write(packageGroup$$0, parcel$$0, flags, new java.util.HashSet());
    }

    /**
     * Layout after the identity and marker: nameTh, confirmMessageEn, the detail count (-1 when
     * the list is null), one record per detail, then headerMessageTh, confirmMessageTh,
     * headerMessageEn and nameEn.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup packageGroup$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(packageGroup$$1);
        parcel$$1 .writeInt(identity$$0);
        // For a group already written in this pass, only its identity goes out and read hands back
        // the instance it built the first time.
        if (!set$$0 .contains(Integer.valueOf(identity$$0))) {
            set$$0 .add(Integer.valueOf(identity$$0));
            if (packageGroup$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(packageGroup$$1 .nameTh);
                parcel$$1 .writeString(packageGroup$$1 .confirmMessageEn);
                // A null list writes -1 and an empty list writes 0, so read can tell them apart
                // and rebuild null or an empty ArrayList to match.
                if (packageGroup$$1 .packageDetailList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    // Example: a list of two details writes 2 followed by two detail records; a
                    // detail already written elsewhere in this pass contributes only its identity
                    // int.
                    parcel$$1 .writeInt(packageGroup$$1 .packageDetailList.size());
                    java.util.Iterator iterator$$0 = packageGroup$$1 .packageDetailList.iterator();
                    while (iterator$$0 .hasNext()) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$0 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail) iterator$$0 .next());
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail$$Parcelable.write(packageDetail$$0, parcel$$1 , flags$$0, set$$0);
                    }
                }
                parcel$$1 .writeString(packageGroup$$1 .headerMessageTh);
                parcel$$1 .writeString(packageGroup$$1 .confirmMessageTh);
                parcel$$1 .writeString(packageGroup$$1 .headerMessageEn);
                parcel$$1 .writeString(packageGroup$$1 .nameEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup getParcel() {
        return packageGroup$$0;
    }

    /**
     * Returns the cached group for an identity seen before in this read, null for the null marker,
     * or a new group filled in write's order.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup read(android.os.Parcel parcel$$2, java.util.Map<Integer, Object> map$$0) {
        int identity$$1 = parcel$$2 .readInt();
        if (map$$0 .containsKey(Integer.valueOf(identity$$1))) {
            if (map$$0 .get(Integer.valueOf(identity$$1)) == null) {
                if (identity$$1!= 0) {
                    // Reached only when a nonzero identity maps to null, meaning that object was
                    // registered but not yet set; key 0 is the null reference and passes.
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            }
            return ((com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup) map$$0 .get(Integer.valueOf(identity$$1)));
        } else {
            if (parcel$$2 .readInt() == -1) {
                map$$0 .put(Integer.valueOf(identity$$1), (null));
                return null;
            } else {
                map$$0 .put(Integer.valueOf(identity$$1), (null));
                com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup packageGroup$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup();
                // The group is registered before its details are read, so a detail record that
                // refers back to this identity resolves to this same object.
                map$$0 .put(Integer.valueOf(identity$$1), (packageGroup$$3));
                packageGroup$$3 .nameTh = parcel$$2 .readString();
                packageGroup$$3 .confirmMessageEn = parcel$$2 .readString();
                java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail> arrayList$$0;
                int count$$0 = parcel$$2 .readInt();
                // A negative count is the null-list marker; otherwise exactly count records are
                // read, and each one may be a back-reference resolved from the map.
                if (count$$0 < 0) {
                    arrayList$$0 = (null);
                } else {
                    arrayList$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail>(count$$0);
                    for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail$$Parcelable.read(parcel$$2, map$$0);
                        arrayList$$0 .add(packageDetail$$1);
                    }
                }
                packageGroup$$3 .packageDetailList = arrayList$$0;
                // The four strings after the list must keep write's order, or the header and
                // confirm texts swap fields silently.
                packageGroup$$3 .headerMessageTh = parcel$$2 .readString();
                packageGroup$$3 .confirmMessageTh = parcel$$2 .readString();
                packageGroup$$3 .headerMessageEn = parcel$$2 .readString();
                packageGroup$$3 .nameEn = parcel$$2 .readString();
                return packageGroup$$3;
            }
        }
    }

    public static final class Creator$$177
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A new map for each incoming parcel, so back-references only resolve within that one
            // parcel.
            return new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable(read(parcel$$3, new java.util.HashMap()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable[size] ;
        }

    }

}
