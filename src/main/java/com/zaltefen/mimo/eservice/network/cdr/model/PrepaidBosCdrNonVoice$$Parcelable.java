/*
 * Flattens a PrepaidBosCdrNonVoice response into an Android Parcel and rebuilds it, wrapping the
 * instance so it can travel as a Parcelable. writeToParcel and the Creator each start a fresh
 * identity set or map and hand off to the static write and read, which nested wrappers also call
 * with the shared set or map. Each record begins with the object's identity hash, so an object
 * already written is emitted as that number alone and resolved from the map on reading. The nested
 * Data record comes first, then the inherited response fields, and read must consume them in
 * exactly the order write emits them.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidBosCdrNonVoice$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice>
{

    /**
     * The wrapped instance; it may be null, in which case write emits the null marker and read
     * returns null.
     */
    private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice prepaidBosCdrNonVoice$$0;
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public final static Creator$$26 CREATOR = new Creator$$26();

    public PrepaidBosCdrNonVoice$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice prepaidBosCdrNonVoice$$2) {
        prepaidBosCdrNonVoice$$0 = prepaidBosCdrNonVoice$$2;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // A new identity set for each top-level write means deduplication spans only this one
        // parcel, not separate writes.
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice$$Parcelable.write(prepaidBosCdrNonVoice$$0, parcel$$4, flags, new HashSet<Integer>());
    }

    /**
     * Emits the identity int, then on first sight a presence marker (-1 for null, 1 otherwise)
     * followed by the fields; an object whose identity is already in the set gets only the
     * identity int, which read turns back into the same instance.
     */
    public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice prepaidBosCdrNonVoice$$3, Parcel parcel$$5, int flags$$3, Set<Integer> identitySet$$3) {
        // For null this is 0, so a null is also recorded in the set, and later nulls in the same
        // parcel write just 0.
        int identity$$1 = System.identityHashCode(prepaidBosCdrNonVoice$$3);
        parcel$$5 .writeInt(identity$$1);
        if (!identitySet$$3 .contains(identity$$1)) {
            // Added before the fields are written, so a reference back to this object from inside
            // data is written as a bare identity rather than recursing without end.
            identitySet$$3 .add(identity$$1);
            if (prepaidBosCdrNonVoice$$3 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // Passing the same set lets Data and its list items share the dedup state with
                // this object.
                com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice$Data$$Parcelable.write(prepaidBosCdrNonVoice$$3 .data, parcel$$5, flags$$3, identitySet$$3);
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidBosCdrNonVoice$$3));
                // Booleans travel as ints: true becomes 1 and false 0, and read treats only 1 as
                // true.
                parcel$$5 .writeInt((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidBosCdrNonVoice$$3))?1 :0);
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeInt((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidBosCdrNonVoice$$3))?1 :0);
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidBosCdrNonVoice$$3));
                parcel$$5 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidBosCdrNonVoice$$3));
            }
        }
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice getParcel() {
        return prepaidBosCdrNonVoice$$0;
    }

    /**
     * Reverses write: it reads the identity and returns a known instance if the map has one;
     * otherwise it reads the marker and, for a non-null record, builds the object and fills its
     * fields in write's order.
     */
    public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice read(Parcel parcel$$6, Map<Integer, Object> identityMap$$4) {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice prepaidBosCdrNonVoice$$1;
        int identity$$3 = parcel$$6 .readInt();
        if (identityMap$$4 .containsKey(identity$$3)) {
            Object object = identityMap$$4 .get(identity$$3);
            // A null entry under a non-zero identity is the placeholder of a construction still in
            // progress, so the stream points back into an object that does not yet exist; identity
            // 0 with null is an ordinary recorded null and is returned.
            if (object == null && identity$$3 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice) object);
        }
        if (parcel$$6 .readInt() == -1) {
            prepaidBosCdrNonVoice$$1 = null;
            identityMap$$4 .put(identity$$3, null);
        } else {
            // The placeholder marks this identity as under construction for the check above.
            identityMap$$4 .put(identity$$3, null);
            prepaidBosCdrNonVoice$$1 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice();
            // Replaced with the real instance before the nested data is read, so a back-reference
            // from inside data resolves to this object instead of tripping the loop check.
            identityMap$$4 .put(identity$$3, prepaidBosCdrNonVoice$$1);
            prepaidBosCdrNonVoice$$1 .data = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice$Data$$Parcelable.read(parcel$$6, identityMap$$4);
            // Each call consumes the next value from the parcel, so these lines must stay in the
            // same sequence as the writes; swapping two string lines would silently assign the
            // values to the wrong fields.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            // Example: a written 1 yields true, while 0 or any other int yields false.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidBosCdrNonVoice$$1, (parcel$$6 .readInt() == 1));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidBosCdrNonVoice$$1, (parcel$$6 .readInt() == 1));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidBosCdrNonVoice$$1, parcel$$6 .readString());
        }
        return prepaidBosCdrNonVoice$$1;
    }

    /**
     * Rebuilds wrappers when Android unparcels them; each call starts its own identity map.
     */
    public final static class Creator$$26 implements Parcelable.Creator<PrepaidBosCdrNonVoice$$Parcelable> {

        @Override
        public PrepaidBosCdrNonVoice$$Parcelable[] newArray(int size) {
            // Only allocates the array, with every slot null.
            return new PrepaidBosCdrNonVoice$$Parcelable[size] ;
        }

        @Override
        public PrepaidBosCdrNonVoice$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidBosCdrNonVoice$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

    }

}
