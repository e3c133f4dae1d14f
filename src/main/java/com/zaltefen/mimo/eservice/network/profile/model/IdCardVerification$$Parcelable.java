/*
 * Flattens an IdCardVerification into an Android Parcel and rebuilds it. writeToParcel and the
 * CREATOR each start a fresh identity set or map. The static write and read take that set or map
 * as a parameter, so a caller encoding a larger object graph can share it. Each record is an
 * identity int, then a null-or-present marker, then idCardResult and sixteen inherited fields
 * reached through DefaultResponse$$PackageHelper. read must consume them in exactly that order.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdCardVerification$$Parcelable implements Parcelable, ParcelWrapper<IdCardVerification> {
    /**
     * Android looks up this static field by name to unparcel the wrapper.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    /**
     * The wrapped model, returned by getParcel; it may be null, and a null model is written as a
     * null marker.
     */
    private IdCardVerification idCardVerification;

    public IdCardVerification$$Parcelable(IdCardVerification idCardVerification) {
        this.idCardVerification = idCardVerification;
    }

    /**
     * Each call gets a fresh identity set, so back-references never span separate writeToParcel
     * calls.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.idCardVerification, parcel, flags, new HashSet());
    }

    public static void write(IdCardVerification idCardVerification, Parcel parcel, int flags, Set<Integer> identitySet) {
        // System.identityHashCode returns 0 for null, so a null model is written as 0 followed by
        // -1.
        int identity = System.identityHashCode(idCardVerification);
        parcel.writeInt(identity);
        // An identity already in the set was written earlier in this pass, so only the identity
        // int goes out, as a back-reference.
        if (!identitySet.contains(Integer.valueOf(identity))) {
            identitySet.add(Integer.valueOf(identity));
            if (idCardVerification == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            parcel.writeString(idCardVerification.idCardResult);
            // Inherited fields go through the package helper. This order is the wire order and
            // must match the FS calls in read one for one, or every later string lands in the
            // wrong field.
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(idCardVerification));
            // Booleans travel as int 1 or 0; read maps only 1 to true.
            parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(idCardVerification) ? 1 : 0);
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(idCardVerification));
            parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(idCardVerification) ? 1 : 0);
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(idCardVerification));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(idCardVerification));
        }
    }

    public int describeContents() {
        return 0;
    }

    public IdCardVerification getParcel() {
        return this.idCardVerification;
    }

    /**
     * Mirrors write: it resolves a back-reference, returns null for marker -1, or builds a fresh
     * instance and fills it in write order, recording each identity in the shared map.
     */
    public static IdCardVerification read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            IdCardVerification idCardVerification = (IdCardVerification) identityMap.get(Integer.valueOf(identity));
            // Identity 0 mapped to null is a repeated null reference and is returned. Any other
            // identity mapped to null is an unfinished placeholder, so the read stops with
            // ParcelerRuntimeException.
            if (idCardVerification != null || identity == 0) {
                return idCardVerification;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else if (parcel.readInt() == -1) {
            IdCardVerification idCardVerification = null;
            identityMap.put(Integer.valueOf(identity), idCardVerification);
            return idCardVerification;
        } else {
            // A null placeholder marks the identity as in progress; the real instance replaces it
            // before any field is read.
            identityMap.put(Integer.valueOf(identity), null);
            IdCardVerification idCardVerification = new IdCardVerification();
            identityMap.put(Integer.valueOf(identity), idCardVerification);
            // The subclass field comes first, then the inherited fields, in the order write
            // emitted them.
            idCardVerification.idCardResult = parcel.readString();
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(idCardVerification, parcel.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(idCardVerification, parcel.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(idCardVerification, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(idCardVerification, parcel.readString());
            return idCardVerification;
        }
    }

    public static final class ParcelableCreator implements Creator<IdCardVerification$$Parcelable> {
        /**
         * Each unparcel starts a fresh identity map, and the rebuilt model, possibly null, is
         * wrapped.
         */
        public IdCardVerification$$Parcelable createFromParcel(Parcel parcel) {
            return new IdCardVerification$$Parcelable(IdCardVerification$$Parcelable.read(parcel, new HashMap()));
        }

        public IdCardVerification$$Parcelable[] newArray(int size) {
            return new IdCardVerification$$Parcelable[size];
        }
    }
}
