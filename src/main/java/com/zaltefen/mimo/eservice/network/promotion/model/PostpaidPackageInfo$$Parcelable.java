/*
 * Turns a PostpaidPackageInfo into a flat sequence of Parcel values and back. write emits the
 * nested profile first through PostpaidPackageInfo$Profile$$Parcelable, then the inherited
 * response fields through DefaultResponse$$PackageHelper. read consumes exactly the same values in
 * exactly the same order. An identity set on the write side and an identity map on the read side
 * let an object met twice be written once and restored as one shared instance. writeToParcel and
 * CREATOR serve Android directly, while the static write and read let other wrappers embed this
 * object in a larger parcel.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo
 */
public class PostpaidPackageInfo$$Parcelable implements Parcelable, ParcelWrapper<PostpaidPackageInfo> {

    /**
     * Android finds the Parcelable.Creator through a public static field with this exact name, so
     * renaming or removing it stops the wrapper from being rebuilt.
     */
    public static final Creator$$213 CREATOR = new Creator$$213();
    /**
     * Wrapped instance, possibly null; getParcel hands it back as is and writeToParcel serializes
     * it.
     */
    private PostpaidPackageInfo postpaidPackageInfo$$28;

    public PostpaidPackageInfo$$Parcelable(PostpaidPackageInfo postpaidPackageInfo$$29) {
        postpaidPackageInfo$$28 = postpaidPackageInfo$$29;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity set, so back-references only span
        // this single parcel entry.
        write(postpaidPackageInfo$$28, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Record layout: the identity hash, then, only on first sight, a flag of -1 for null or 1
     * followed by the profile and sixteen response fields. An object already in identitySet
     * contributes just its hash, which read resolves from its map.
     */
    public static void write(PostpaidPackageInfo postpaidPackageInfo$$30, Parcel parcel$$13, int flags$$1, Set<Integer> identitySet$$1) {
        // System.identityHashCode(null) is 0, so a null reference is tagged 0, a value read
        // accepts as a genuine null.
        int hash = System.identityHashCode(postpaidPackageInfo$$30);
        parcel$$13.writeInt(hash);
        if (!identitySet$$1.contains(hash)) {
            // Marked as seen before its fields are written, so a reference back to this object
            // from inside its profile emits only the hash instead of recursing.
            identitySet$$1.add(hash);
            if (postpaidPackageInfo$$30 == null) {
                parcel$$13.writeInt(-1);
            } else {
                parcel$$13.writeInt(1);
                // The profile precedes all inherited fields, and read expects it in this exact
                // slot.
                PostpaidPackageInfo$Profile$$Parcelable.write(postpaidPackageInfo$$30.myProfile, parcel$$13, flags$$1, identitySet$$1);
                // Fourteen strings and two booleans follow in a fixed order that read mirrors one
                // for one. Adding, dropping or moving one here without the same edit in read
                // shifts every later value into the wrong field.
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(postpaidPackageInfo$$30));
                // Booleans travel as ints, 1 for true and 0 for false; read tests for == 1.
                parcel$$13.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(postpaidPackageInfo$$30) ? 1 : 0);
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(postpaidPackageInfo$$30));
                parcel$$13.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(postpaidPackageInfo$$30) ? 1 : 0);
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(postpaidPackageInfo$$30));
                parcel$$13.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(postpaidPackageInfo$$30));
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public PostpaidPackageInfo getParcel() {
        return postpaidPackageInfo$$28;
    }

    /**
     * Returns the cached instance when the leading identity was seen earlier in this parcel;
     * otherwise it builds a new one from the record that follows.
     */
    public static PostpaidPackageInfo read(Parcel parcel$$14, Map<Integer, Object> identityMap$$1) {
        int identity$$2 = parcel$$14.readInt();
        if (identityMap$$1.containsKey(identity$$2)) {
            PostpaidPackageInfo postpaidPackageInfo$$31 = (PostpaidPackageInfo) identityMap$$1.get(identity$$2);
            // A null entry under a nonzero identity means that instance was never completed, so
            // handing it out would give a half-built object. Identity 0 is the tag of a null
            // reference and passes as null.
            if (postpaidPackageInfo$$31 == null && identity$$2 != 0) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return postpaidPackageInfo$$31;
        }
        // The -1 flag marks a null object. It is still recorded, so later occurrences of the same
        // identity also come back null.
        if (parcel$$14.readInt() == -1) {
            identityMap$$1.put(identity$$2, null);
            return null;
        }
        // The null placeholder is replaced on the next line by the real instance before any nested
        // read runs. A nested reference to this identity therefore resolves to the new object
        // rather than raising the loop error.
        identityMap$$1.put(identity$$2, null);
        PostpaidPackageInfo postpaidPackageInfo$$32 = new PostpaidPackageInfo();
        identityMap$$1.put(identity$$2, postpaidPackageInfo$$32);
        // Read first, matching the position the profile held in write.
        PostpaidPackageInfo.Profile profile = PostpaidPackageInfo$Profile$$Parcelable.read(parcel$$14, identityMap$$1);
        postpaidPackageInfo$$32.myProfile = profile;
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(postpaidPackageInfo$$32, parcel$$14.readString());
        // Any stored value other than 1 yields false.
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(postpaidPackageInfo$$32, parcel$$14.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(postpaidPackageInfo$$32, parcel$$14.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(postpaidPackageInfo$$32, parcel$$14.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(postpaidPackageInfo$$32, parcel$$14.readString());
        return postpaidPackageInfo$$32;
    }

    public static final class Creator$$213 implements Parcelable.Creator<PostpaidPackageInfo$$Parcelable> {
        @Override
        public PostpaidPackageInfo$$Parcelable createFromParcel(Parcel parcel$$15) {
            // A fresh identity map per entry matches the fresh identity set used in writeToParcel.
            return new PostpaidPackageInfo$$Parcelable(read(parcel$$15, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidPackageInfo$$Parcelable[] newArray(int size) {
            // Per the Parcelable.Creator contract, every slot of the returned array starts as
            // null.
            return new PostpaidPackageInfo$$Parcelable[size];
        }
    }

}
