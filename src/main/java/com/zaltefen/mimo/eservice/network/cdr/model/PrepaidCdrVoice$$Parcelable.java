/*
 * Moves a PrepaidCdrVoice in and out of Android Parcels. The wrapper holds one instance:
 * writeToParcel streams it through the static write, and Creator$$61 rebuilds it through the
 * static read. The voice group is handed to PrepaidCdrVoice$Group$$Parcelable with the same
 * identity set or map, so an object shared anywhere in the tree is written once. The inherited
 * DefaultResponse fields go through DefaultResponse$$PackageHelper accessors. write and read must
 * visit the fields in exactly the same order, because the parcel carries only values and no field
 * names.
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

/**
 * Generated Parcelable for {@link PrepaidCdrVoice}.
 * 
 * @see PrepaidCdrVoice$$Parcelable.Creator$$61
 */
public class PrepaidCdrVoice$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdrVoice>
{

    /**
     * Android finds a Parcelable's public static CREATOR field by name when unparcelling, so
     * renaming or removing it breaks reading.
     */
    public static final Creator$$61 CREATOR = new Creator$$61();
    /**
     * The wrapped instance may be null, which write encodes as the flag -1.
     */
    private PrepaidCdrVoice prepaidCdrVoice$$0;

    public PrepaidCdrVoice$$Parcelable(PrepaidCdrVoice prepaidCdrVoice$$2) {
        prepaidCdrVoice$$0 = prepaidCdrVoice$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh set for each top-level write keeps identity tracking scoped to this one parcel.
        write(prepaidCdrVoice$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdrVoice prepaidCdrVoice$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        // System.identityHashCode returns 0 for null, so every null reference shares identity 0.
        int identity$$0 = System.identityHashCode(prepaidCdrVoice$$1);
        parcel$$1 .writeInt(identity$$0);
        // If this object was already written in this parcel, only its identity int is emitted.
        // read then maps that int back to the same object, which also stops endless recursion when
        // an object refers back to itself.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        // The identity is recorded before the fields are written, so a reference back to this
        // object from inside its own fields stops at the check above.
        identitySet$$0 .add(identity$$0);
        if (prepaidCdrVoice$$1 == null) {
            // A flag of -1 marks null and 1 means fields follow. read tests for exactly -1.
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The nested group is written before the inherited fields, so read must read it first
            // as well.
            PrepaidCdrVoice$Group$$Parcelable.write(prepaidCdrVoice$$1 .data, parcel$$1, flags, identitySet$$0);
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidCdrVoice$$1));
            // Booleans travel as ints, 1 for true and 0 for false. sessionTimeout below uses the
            // same encoding.
            parcel$$1 .writeInt(((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidCdrVoice$$1))? 1 : 0));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidCdrVoice$$1));
            parcel$$1 .writeInt(((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidCdrVoice$$1))? 1 : 0));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidCdrVoice$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidCdrVoice$$1));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return  0;
    }

    @Override
    public PrepaidCdrVoice getParcel() {
        return prepaidCdrVoice$$0;
    }

    /**
     * Mirrors write: it reads the identity int, then the presence flag, then the group and the
     * inherited fields in the same order. identityMap is shared with the nested group read, so a
     * repeated identity returns the object built earlier instead of consuming more data.
     */
    public static PrepaidCdrVoice read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        PrepaidCdrVoice prepaidCdrVoice$$4;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            prepaidCdrVoice$$4 = ((PrepaidCdrVoice) identityMap$$1 .get(identity$$1));
            // A null entry under a non-zero identity is the placeholder for an object still being
            // built, so it cannot be returned. Identity 0 is a null reference seen before, and it
            // correctly maps to null.
            if ((prepaidCdrVoice$$4 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // Any flag other than -1 is treated as an object that is present.
            if (parcel$$3 .readInt() == -1) {
                prepaidCdrVoice$$4 = null;
                identityMap$$1 .put(identity$$1, prepaidCdrVoice$$4);
            } else {
                // The null placeholder goes in first, then the real instance before any field is
                // read. A back-reference met during the nested reads then resolves to this
                // instance instead of reading it again.
                identityMap$$1 .put(identity$$1, null);
                prepaidCdrVoice$$4 = new PrepaidCdrVoice();
                identityMap$$1 .put(identity$$1, prepaidCdrVoice$$4);
                PrepaidCdrVoice.Group data = PrepaidCdrVoice$Group$$Parcelable.read(parcel$$3, identityMap$$1);
                prepaidCdrVoice$$4 .data = data;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidCdrVoice$$4, parcel$$3 .readString());
                // Only 1 reads as true; 0 or any other int gives false.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidCdrVoice$$4, (parcel$$3 .readInt()==1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidCdrVoice$$4, (parcel$$3 .readInt()==1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidCdrVoice$$4, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidCdrVoice$$4, parcel$$3 .readString());
            }
        }
        return prepaidCdrVoice$$4;
    }

    public static final class Creator$$61
        implements Parcelable.Creator<PrepaidCdrVoice$$Parcelable>
    {


        @Override
        public PrepaidCdrVoice$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A new map per call keeps identities from one parcel from leaking into another.
            return new PrepaidCdrVoice$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdrVoice$$Parcelable[] newArray(int size) {
            return new PrepaidCdrVoice$$Parcelable[size] ;
        }

    }

}
