/*
 * Converts a PrepaidPackageGroup to and from an Android Parcel through Parceler's ParcelWrapper
 * contract. writeToParcel starts a fresh identity set and calls the static write. write emits an
 * identity int, then either a -1 null marker or 1 followed by every field in a fixed order. List
 * elements go to PackageDetail$$Parcelable and PackageGroupDetail$$Parcelable, which share the
 * same set. CREATOR rebuilds the wrapper through the static read with a fresh identity map,
 * reading the same sequence, so any change to the write order must be mirrored in read or later
 * fields decode as the wrong values.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PrepaidPackageGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup>
{

    /**
     * Wrapped instance handed out by getParcel; it may be null, and write then encodes it as the
     * -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup prepaidPackageGroup$$0;
    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
     * Parcel.
     */
    public final static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable.Creator$$216 CREATOR = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable.Creator$$216();

    public PrepaidPackageGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup prepaidPackageGroup$$2) {
        prepaidPackageGroup$$0 = prepaidPackageGroup$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new set per top-level write keeps identities seen in earlier parcels from suppressing
        // objects in this one.
        write(prepaidPackageGroup$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup prepaidPackageGroup, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        // The identity is written first so read can match back references.
        // System.identityHashCode(null) is 0, so a null group writes 0 then -1.
        int identity$$0 = System.identityHashCode(prepaidPackageGroup);
        parcel$$1 .writeInt(identity$$0);
        // An object already written emits only its identity int, and read resolves it from its
        // map; for example, a second null writes just 0.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (prepaidPackageGroup == null) {
                // The null marker; read tests for exactly -1, and anything else means a full
                // object follows.
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(prepaidPackageGroup.remarkTh);
                // A null list is written as size -1, while an empty list writes 0; read turns
                // these into null and an empty ArrayList respectively.
                if (prepaidPackageGroup.packageDetail == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(prepaidPackageGroup.packageDetail.size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$6 : prepaidPackageGroup.packageDetail) {
                        // The same identity set is passed down, so an object reachable from both
                        // lists, or from this group, is written in full only once.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail$$Parcelable.write(packageDetail$$6, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                parcel$$1 .writeString(prepaidPackageGroup.categoryName);
                if (prepaidPackageGroup.packageGroupDetailList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(prepaidPackageGroup.packageGroupDetailList.size());
                    for (com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$4 : prepaidPackageGroup.packageGroupDetailList) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail$$Parcelable.write(packageGroupDetail$$4, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                parcel$$1 .writeString(prepaidPackageGroup.remarkEn);
                // DefaultResponse fields are read through DefaultResponse$$PackageHelper
                // accessors, not directly, in the order detailTh through detailEn that read must
                // repeat.
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidPackageGroup));
                // Booleans travel as 1 or 0 ints; read treats only 1 as true.
                parcel$$1 .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidPackageGroup) ? 1 : 0);
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidPackageGroup));
                parcel$$1 .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidPackageGroup) ? 1 : 0);
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidPackageGroup));
                parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidPackageGroup));
            }
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup getParcel() {
        return prepaidPackageGroup$$0;
    }

    /**
     * Rebuilds one group, registering each identity in identityMap so that repeated identities
     * return the instance already built instead of reading further data.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup prepaidPackageGroup;
        int identity$$1 = parcel$$3 .readInt();
        // A repeated identity means write emitted only the int, so nothing more is read for this
        // object.
        if (identityMap$$0 .containsKey(identity$$1)) {
            prepaidPackageGroup = ((com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup) identityMap$$0 .get(identity$$1));
            // A non-zero identity that maps to null points at an object whose construction has not
            // finished, so decoding stops. Identity 0 is allowed because it is how a null group
            // was recorded.
            if (prepaidPackageGroup == null && identity$$1!= 0) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // Reads the -1 or 1 marker that write placed after the identity.
            if (parcel$$3 .readInt() == -1) {
                prepaidPackageGroup = null;
                identityMap$$0 .put(identity$$1, prepaidPackageGroup);
            } else {
                // The instance is registered before its fields are read, so a nested element that
                // refers back to this group gets this same object rather than triggering the loop
                // error.
                identityMap$$0 .put(identity$$1, null);
                prepaidPackageGroup = new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup();
                identityMap$$0 .put(identity$$1, prepaidPackageGroup);
                // The field order here must match write exactly: remarkTh, packageDetail,
                // categoryName, packageGroupDetailList, remarkEn, then the inherited fields.
                prepaidPackageGroup.remarkTh = parcel$$3 .readString();
                java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail> packageDetail$$3;
                int size$$1 = parcel$$3 .readInt();
                // Any negative size, such as the -1 written for a null list, gives null; a size of
                // 0 gives an empty list.
                if (size$$1 < 0) {
                    packageDetail$$3 = null;
                } else {
                    // Presized to the written count; each element is decoded by the element
                    // class's own read using the shared map.
                    packageDetail$$3 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail>(size$$1);
                    for (int i$$1 = 0; i$$1 < size$$1; i$$1 ++) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail packageDetail$$2;
                        packageDetail$$2 = com.zaltefen.mimo.eservice.network.promotion.model.PackageDetail$$Parcelable.read(parcel$$3, identityMap$$0);
                        packageDetail$$3 .add(packageDetail$$2);
                    }
                }
                prepaidPackageGroup.packageDetail = packageDetail$$3;
                prepaidPackageGroup.categoryName = parcel$$3 .readString();
                java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail> packageGroupDetail$$3;
                int size$$2 = parcel$$3 .readInt();
                if (size$$2 < 0) {
                    packageGroupDetail$$3 = null;
                } else {
                    packageGroupDetail$$3 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail>(size$$2);
                    for (int i$$2 = 0; i$$2 < size$$2; i$$2 ++) {
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$2;
                        packageGroupDetail$$2 = com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail$$Parcelable.read(parcel$$3, identityMap$$0);
                        packageGroupDetail$$3 .add(packageGroupDetail$$2);
                    }
                }
                prepaidPackageGroup.packageGroupDetailList = packageGroupDetail$$3;
                prepaidPackageGroup.remarkEn = parcel$$3 .readString();
                // Inherited fields are set through the helper in the same sequence their getters
                // were written.
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidPackageGroup, parcel$$3 .readString());
                // Only 1 becomes true; write never emits another value.
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidPackageGroup, (parcel$$3 .readInt() == 1));
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidPackageGroup, (parcel$$3 .readInt() == 1));
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidPackageGroup, parcel$$3 .readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidPackageGroup, parcel$$3 .readString());
            }
        }
        // May be null, either from the -1 marker or from a back reference to a null group.
        return prepaidPackageGroup;
    }

    /**
     * Factory Android uses to recreate PrepaidPackageGroup$$Parcelable instances and arrays of
     * them.
     */
    public final static class Creator$$216
        implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // A fresh identity map per parcel matches the fresh set write used, so identities
            // never leak between parcels.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable(read(parcel$$4, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable[] newArray(int size$$0) {
            // The array's entries start out null; Android fills them as it reads.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup$$Parcelable[size$$0] ;
        }

    }

}
