/*
 * Flattens a PostpaidPackageGroup into an Android Parcel and rebuilds it, serving as Parceler's
 * ParcelWrapper for that model. writeToParcel and CREATOR each start a pass with an empty identity
 * set or map. The static write and read pass that state down into PackageGroupDetail$$Parcelable,
 * so an object met twice in one pass is written once and afterwards appears only by its identity
 * number. read must consume values in exactly the order write emits them: identity, null flag,
 * categoryName, list size and elements, then fourteen strings and two booleans taken through
 * DefaultResponse$$PackageHelper.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PostpaidPackageGroup$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup> {

    /**
     * Parcelable contract: Android looks up this static field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator$$212 CREATOR = new Creator$$212();

    /**
     * The wrapped model object; it may be null, which write encodes and read restores as null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup postpaidPackageGroup$$27;

    public PostpaidPackageGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup postpaidPackageGroup$$28) {
        postpaidPackageGroup$$27 = postpaidPackageGroup$$28;
    }

    public void writeToParcel(Parcel parcel$$28, int flags) {
        // A fresh identity set per call means duplicate detection covers only this one
        // writeToParcel, including the nested details written through the same set.
        com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup$$Parcelable.write(postpaidPackageGroup$$27, parcel$$28, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup postpaidPackageGroup$$29, Parcel parcel$$29, int flags$$1, Set<Integer> identitySet$$25) {
        // For a null argument identityHashCode is 0, so null is recorded under identity 0 like any
        // other object.
        int identity$$25 = System.identityHashCode(postpaidPackageGroup$$29);
        parcel$$29.writeInt(identity$$25);
        // Only the first occurrence of an identity is written in full; a repeat writes just the
        // int above, which read resolves from its identity map. Example: writing null twice emits
        // 0, -1 the first time and only 0 the second.
        if (!identitySet$$25.contains(identity$$25)) {
            identitySet$$25.add(identity$$25);
            if (postpaidPackageGroup$$29 == null) {
                // -1 marks null and 1 marks a present object; read compares this int with -1.
                parcel$$29.writeInt(-1);
            } else {
                parcel$$29.writeInt(1);
                parcel$$29.writeString(postpaidPackageGroup$$29.categoryName);
                // A null list is written as size -1 so read can tell it from an empty list, which
                // is written as 0 with no elements after it.
                if (postpaidPackageGroup$$29.packageGroupDetailList == null) {
                    parcel$$29.writeInt(-1);
                } else {
                    parcel$$29.writeInt(postpaidPackageGroup$$29.packageGroupDetailList.size());
                    Iterator<PackageGroupDetail> iterator$$12 = postpaidPackageGroup$$29.packageGroupDetailList.iterator();
                    while (iterator$$12.hasNext()) {
                        PackageGroupDetail packageGroupDetail$$7 = (iterator$$12.next());
                        // Passes the same identitySet, so a detail already written earlier in this
                        // pass is emitted only as its identity.
                        com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail$$Parcelable.write(packageGroupDetail$$7, parcel$$29, flags$$1, identitySet$$25);
                    }
                }
                // The remaining values come from DefaultResponse$$PackageHelper; read assigns them
                // back in exactly this order, so adding or moving one must be mirrored there.
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(postpaidPackageGroup$$29));
                // Booleans are stored as 1 or 0; read treats only 1 as true.
                parcel$$29.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(postpaidPackageGroup$$29) ? 1 : 0);
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(postpaidPackageGroup$$29));
                parcel$$29.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(postpaidPackageGroup$$29) ? 1 : 0);
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(postpaidPackageGroup$$29));
                parcel$$29.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(postpaidPackageGroup$$29));
            }
        }
    }

    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    /**
     * Returns the wrapped object as ParcelWrapper requires; after createFromParcel this is the
     * instance built by read, or null.
     */
    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup getParcel() {
        return postpaidPackageGroup$$27;
    }

    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup read(Parcel parcel$$30, Map<Integer, Object> identityMap$$26) {
        // The first int is always the identity written by write, both for full records and for
        // back-references.
        int identity$$26 = parcel$$30.readInt();
        if (identityMap$$26.containsKey(identity$$26)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup postpaidPackageGroup$$31 = (com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup) identityMap$$26.get(identity$$26);
            // A stored null is a real result only for identity 0, the code null was written under.
            // Any other null entry is a placeholder for an object whose construction has not
            // finished, and returning it would lose the reference, so the method throws instead.
            if (postpaidPackageGroup$$31 != null || identity$$26 == 0) {
                return postpaidPackageGroup$$31;
            } else {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }
        // This int is the flag write emitted: -1 for null, 1 otherwise.
        if (parcel$$30.readInt() == -1) {
            identityMap$$26.put(identity$$26, null);
            return null;
        } else {
            // A placeholder is stored before construction and replaced by the new object on the
            // next step, before any nested reads, so a nested read of the same identity gets this
            // instance instead of building a second copy.
            identityMap$$26.put(identity$$26, null);
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup postpaidPackageGroup$$32 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup();
            identityMap$$26.put(identity$$26, postpaidPackageGroup$$32);
            postpaidPackageGroup$$32.categoryName = parcel$$30.readString();
            int int$$17 = parcel$$30.readInt();
            java.util.ArrayList<PackageGroupDetail> list$$12 = null;
            // A negative count is the -1 null marker; a count of 0 yields an empty list, keeping
            // the null/empty distinction that write made.
            if (int$$17 < 0) {
                list$$12 = null;
            } else {
                list$$12 = new java.util.ArrayList<PackageGroupDetail>(int$$17);
                for (int i$$17 = 0; i$$17 < int$$17; i$$17++) {
                    // Shares identityMap, so repeated details come back as the same object, not as
                    // copies.
                    com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail packageGroupDetail$$8 = (com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupDetail$$Parcelable.read(parcel$$30, identityMap$$26));
                    list$$12.add(packageGroupDetail$$8);
                }
            }
            postpaidPackageGroup$$32.packageGroupDetailList = list$$12;
            // These setter calls follow the write order one for one; each readString or readInt
            // consumes the next value, so any mismatch shifts every later field.
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(postpaidPackageGroup$$32, parcel$$30.readString());
            // Only 1 reads as true, matching the 1/0 encoding in write.
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(postpaidPackageGroup$$32, parcel$$30.readInt() == 1);
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(postpaidPackageGroup$$32, parcel$$30.readInt() == 1);
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(postpaidPackageGroup$$32, parcel$$30.readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(postpaidPackageGroup$$32, parcel$$30.readString());
            return postpaidPackageGroup$$32;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public final static class Creator$$212 implements Parcelable.Creator<PostpaidPackageGroup$$Parcelable> {

        @SuppressWarnings("unchecked")
        public PostpaidPackageGroup$$Parcelable createFromParcel(Parcel parcel$$31) {
            // Each parcel gets a new identity map, so back-references resolve only against objects
            // read from this same parcel.
            return new PostpaidPackageGroup$$Parcelable(read(parcel$$31, new HashMap<Integer, Object>()));
        }

        public PostpaidPackageGroup$$Parcelable[] newArray(int size) {
            // Parcelable.Creator contract; the entries of the array start as null.
            return new PostpaidPackageGroup$$Parcelable[size];
        }
    }
}
