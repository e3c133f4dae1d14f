/*
 * Serializes a PostpaidPackageInfo.Profile to a Parcel and rebuilds it: four strings, then the
 * promotion list, whose elements are delegated to PostpaidPackageInfo$Promotion$$Parcelable. The
 * identity set or map passed in is the same one the enclosing PostpaidPackageInfo wrapper uses, so
 * shared objects stay shared across both levels.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo.Profile
 */
public class PostpaidPackageInfo$Profile$$Parcelable implements Parcelable, ParcelWrapper<PostpaidPackageInfo.Profile> {

    public static final Creator$$214 CREATOR = new Creator$$214();
    private PostpaidPackageInfo.Profile profile$$0;

    public PostpaidPackageInfo$Profile$$Parcelable(PostpaidPackageInfo.Profile profile$$1) {
        profile$$0 = profile$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profile$$0, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Layout: the identity hash; then, on first sight, -1 for null or 1; then internetRemainEn,
     * internetRemainTh, detail and status; then the list as a count or -1, followed by each
     * element's own record.
     */
    public static void write(PostpaidPackageInfo.Profile profile$$2, Parcel parcel$$0, int flags$$0, Set<Integer> identitySet) {
        int hash = System.identityHashCode(profile$$2);
        parcel$$0.writeInt(hash);
        if (!identitySet.contains(hash)) {
            identitySet.add(hash);
            if (profile$$2 == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeString(profile$$2.internetRemainEn);
                parcel$$0.writeString(profile$$2.internetRemainTh);
                parcel$$0.writeString(profile$$2.detail);
                parcel$$0.writeString(profile$$2.status);
                // -1 keeps a null list apart from an empty one, which writes a count of 0. For
                // example, a two-element list writes 2 and then two promotion records.
                if (profile$$2.promotion == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(profile$$2.promotion.size());
                    for (PostpaidPackageInfo.Promotion promotion$$4 : profile$$2.promotion) {
                        // The shared identitySet means a Promotion object listed twice is written
                        // in full once. Its second appearance writes only its hash.
                        PostpaidPackageInfo$Promotion$$Parcelable.write(promotion$$4, parcel$$0, flags$$0, identitySet);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostpaidPackageInfo.Profile getParcel() {
        return profile$$0;
    }

    public static PostpaidPackageInfo.Profile read(Parcel parcel$$1, Map<Integer, Object> identityMap) {
        int identity = parcel$$1.readInt();
        if (identityMap.containsKey(identity)) {
            PostpaidPackageInfo.Profile profile = (PostpaidPackageInfo.Profile) identityMap.get(identity);
            if (profile == null && identity != 0) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return profile;
        }
        int i;
        // A flag of -1 means the profile itself was null when written.
        if (parcel$$1.readInt() == -1) {
            identityMap.put(identity, null);
            return null;
        }
        identityMap.put(identity, null);
        PostpaidPackageInfo.Profile profile$$5 = new PostpaidPackageInfo.Profile();
        // Registered before the list is read, so any nested reference to this profile's identity
        // returns this instance.
        identityMap.put(identity, profile$$5);
        profile$$5.internetRemainEn = parcel$$1.readString();
        profile$$5.internetRemainTh = parcel$$1.readString();
        profile$$5.detail = parcel$$1.readString();
        profile$$5.status = parcel$$1.readString();
        // The count written by write: -1 restores a null list, and 0 restores an empty ArrayList.
        i = parcel$$1.readInt();
        int i1;
        ArrayList<PostpaidPackageInfo.Promotion> list = null;
        if (i < 0) {
            list = null;
        } else {
            // Sized up front to the element count; a count of 0 produces an empty list.
            list = new ArrayList<PostpaidPackageInfo.Promotion>(i);
            for (i1 = 0; i1 < i; i1++) {
                // Each element goes through the promotion wrapper with the shared map. A repeated
                // hash yields the same instance, and a null element is added as null.
                PostpaidPackageInfo.Promotion promotion = PostpaidPackageInfo$Promotion$$Parcelable.read(parcel$$1, identityMap);
                list.add(promotion);
            }
        }
        profile$$5.promotion = list;
        return profile$$5;
    }

    public static final class Creator$$214 implements Parcelable.Creator<PostpaidPackageInfo$Profile$$Parcelable> {
        @Override
        public PostpaidPackageInfo$Profile$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh identity map per top-level entry, mirroring writeToParcel's fresh set.
            return new PostpaidPackageInfo$Profile$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidPackageInfo$Profile$$Parcelable[] newArray(int size) {
            return new PostpaidPackageInfo$Profile$$Parcelable[size];
        }
    }

}
