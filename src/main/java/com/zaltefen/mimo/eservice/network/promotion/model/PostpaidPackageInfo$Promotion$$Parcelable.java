/*
 * Serializes a PostpaidPackageInfo.Promotion, eleven string fields, to a Parcel and rebuilds it
 * with the same identity scheme as the other wrappers. The profile wrapper calls the static write
 * and read once per list element. CREATOR and writeToParcel handle a promotion parcelled on its
 * own.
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

/**
 * Parcel wrapper for com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo.Promotion
 */
public class PostpaidPackageInfo$Promotion$$Parcelable implements Parcelable, ParcelWrapper<PostpaidPackageInfo.Promotion> {

    public static final Creator$$215 CREATOR = new Creator$$215();
    private PostpaidPackageInfo.Promotion promotion$$3;

    public PostpaidPackageInfo$Promotion$$Parcelable(PostpaidPackageInfo.Promotion promotion$$6) {
        promotion$$3 = promotion$$6;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(promotion$$3, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Layout: the identity hash, then, only when the object is unseen, -1 for null or 1 followed
     * by eleven strings.
     */
    public static void write(PostpaidPackageInfo.Promotion promotion$$7, Parcel parcel$$6, int flags$$5, Set<Integer> identitySet$$3) {
        // A null promotion yields hash 0, which read treats as a null reference.
        int hash$$3 = System.identityHashCode(promotion$$7);
        parcel$$6.writeInt(hash$$3);
        if (!identitySet$$3.contains(hash$$3)) {
            // Recorded before any field is written, so later copies of the same object in this
            // parcel write only the hash.
            identitySet$$3.add(hash$$3);
            if (promotion$$7 == null) {
                parcel$$6.writeInt(-1);
            } else {
                parcel$$6.writeInt(1);
                // The string order here, starting with nameTh and ending with expireTh, differs
                // from the field declaration order. Only the match with read matters: each
                // readString in read must sit at the same position as its writeString here.
                parcel$$6.writeString(promotion$$7.nameTh);
                parcel$$6.writeString(promotion$$7.typeTh);
                parcel$$6.writeString(promotion$$7.productSubGroupTh);
                parcel$$6.writeString(promotion$$7.productSubGroupEn);
                parcel$$6.writeString(promotion$$7.expireEn);
                parcel$$6.writeString(promotion$$7.productGroupTh);
                parcel$$6.writeString(promotion$$7.expire);
                parcel$$6.writeString(promotion$$7.productGroupEn);
                parcel$$6.writeString(promotion$$7.nameEn);
                parcel$$6.writeString(promotion$$7.typeEn);
                parcel$$6.writeString(promotion$$7.expireTh);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostpaidPackageInfo.Promotion getParcel() {
        return promotion$$3;
    }

    public static PostpaidPackageInfo.Promotion read(Parcel parcel$$7, Map<Integer, Object> identityMap$$3) {
        int identity$$4 = parcel$$7.readInt();
        // A repeated identity returns the instance already built from this parcel, so one shared
        // Promotion is restored once.
        if (identityMap$$3.containsKey(identity$$4)) {
            PostpaidPackageInfo.Promotion promotion$$8 = (PostpaidPackageInfo.Promotion) identityMap$$3.get(identity$$4);
            // A null entry under a nonzero identity means an instance that was never completed, so
            // read refuses to return it; identity 0 is simply a null reference.
            if (promotion$$8 == null && identity$$4 != 0) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return promotion$$8;
        }
        // The -1 flag restores a null promotion and records that outcome for later references to
        // the same identity.
        if (parcel$$7.readInt() == -1) {
            identityMap$$3.put(identity$$4, null);
            return null;
        }
        // The placeholder is overwritten at once with the new instance, before any field is read.
        identityMap$$3.put(identity$$4, null);
        PostpaidPackageInfo.Promotion promotion$$9 = new PostpaidPackageInfo.Promotion();
        identityMap$$3.put(identity$$4, promotion$$9);
        // Fields are assigned directly in write's order; this needs same-package access to the
        // model's package-private fields.
        promotion$$9.nameTh = parcel$$7.readString();
        promotion$$9.typeTh = parcel$$7.readString();
        promotion$$9.productSubGroupTh = parcel$$7.readString();
        promotion$$9.productSubGroupEn = parcel$$7.readString();
        promotion$$9.expireEn = parcel$$7.readString();
        promotion$$9.productGroupTh = parcel$$7.readString();
        promotion$$9.expire = parcel$$7.readString();
        promotion$$9.productGroupEn = parcel$$7.readString();
        promotion$$9.nameEn = parcel$$7.readString();
        promotion$$9.typeEn = parcel$$7.readString();
        promotion$$9.expireTh = parcel$$7.readString();
        return promotion$$9;
    }

    public static final class Creator$$215 implements Parcelable.Creator<PostpaidPackageInfo$Promotion$$Parcelable> {
        @Override
        public PostpaidPackageInfo$Promotion$$Parcelable createFromParcel(Parcel parcel$$8) {
            // Each standalone entry gets its own identity map, so identities never carry over
            // between entries.
            return new PostpaidPackageInfo$Promotion$$Parcelable(read(parcel$$8, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidPackageInfo$Promotion$$Parcelable[] newArray(int size) {
            // Slots start null, as Parcelable.Creator.newArray expects.
            return new PostpaidPackageInfo$Promotion$$Parcelable[size];
        }
    }

}
