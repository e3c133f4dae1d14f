/*
 * Converts a TopUpBonus to and from an Android Parcel so it can be passed between components.
 * writeToParcel and the CREATOR's createFromParcel each start a fresh identity collection and hand
 * it to the static write and read methods. Those methods pass the nested Data object, with the
 * same collection, to TopUpBonus$Data$$Parcelable. Every value is read back in exactly the order
 * it is written: an identity int, a null/non-null marker, the Data block, then the DefaultResponse
 * strings and two booleans. Adding, removing or reordering a field in write needs the same change
 * in read, or every later value is misread.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpBonus$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus>
{

    /**
     * The wrapped instance; it may be null, and write and read then carry it through the parcel as
     * null.
     */
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus topUpBonus$$0;
    /**
     * Android's Parcelable contract looks up this static CREATOR field by name to rebuild
     * instances.
     */
    public final static TopUpBonus$$Parcelable.Creator$$257 CREATOR = new TopUpBonus$$Parcelable.Creator$$257();

    public TopUpBonus$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus topUpBonus$$2) {
        topUpBonus$$0 = topUpBonus$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new set for each top-level write means de-duplication only spans this one parcel
        // operation, including the nested Data written through it.
        write(topUpBonus$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus topUpBonus$$2, Parcel parcel$$0, int flags$$1, Set<Integer> identitySet$$3) {
        // The identity hash tags the instance so that a second reference to the same object in
        // this parcel is written as just this int; a null reference hashes to 0.
        int identity$$4 = System.identityHashCode(topUpBonus$$2);
        parcel$$0 .writeInt(identity$$4);
        // When the identity was already written, nothing else follows it, and read relies on
        // finding that identity in its map and consumes no more data.
        if (!identitySet$$3 .contains(identity$$4)) {
            identitySet$$3 .add(identity$$4);
            if (topUpBonus$$2 == null) {
                // -1 marks null; read checks for exactly -1 and treats any other value as present.
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                // Data goes first, before the inherited fields, and read must fetch it in that
                // same position.
                TopUpBonus$Data$$Parcelable.write(topUpBonus$$2 .data, parcel$$0, flags$$1, identitySet$$3);
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(topUpBonus$$2));
                // Booleans travel as ints 1 or 0, and read turns only 1 back into true.
                parcel$$0 .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(topUpBonus$$2) ? 1 : 0);
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(topUpBonus$$2));
                parcel$$0 .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(topUpBonus$$2) ? 1 : 0);
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(topUpBonus$$2));
                parcel$$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(topUpBonus$$2));
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus getParcel() {
        return topUpBonus$$0;
    }

    /**
     * Mirrors write step by step and uses identityMap to return an already-built instance when an
     * identity repeats. Example: a bonus with null data writes its identity h, then 1, then 0 and
     * -1 for the null Data. Read takes h, sees 1 and builds the object. Data's read then takes 0
     * and -1, records 0 as null and returns null.
     */
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus read(Parcel parcel$$1, Map<Integer, Object> identityMap$$1) {
        int identity$$2 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus topUpBonus$$3 = ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus) identityMap$$1 .get(identity$$2));
            // A null entry under a non-zero identity means that object is referenced again while
            // it is still being built, which cannot be resolved. Identity 0 is the null reference,
            // so its null entry is a real value and is returned.
            if ((topUpBonus$$3 == null)&&(identity$$2 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return topUpBonus$$3;
        } else {
            if (parcel$$1 .readInt() == -1) {
                identityMap$$1 .put(identity$$2, null);
                return null;
            } else {
                // A null placeholder is recorded before construction so that a reference back to
                // this identity during construction is caught by the check above.
                identityMap$$1 .put(identity$$2, null);
            }
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus topUpBonus$$7 = new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus();
            // The new instance is registered before its fields are read so that nested references
            // to the same identity resolve to it.
            identityMap$$1 .put(identity$$2, topUpBonus$$7);
            TopUpBonus.Data data;
            data = com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus$Data$$Parcelable.read(parcel$$1, identityMap$$1);
            ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus) topUpBonus$$7).data = data;
            // These setters run in the same order as the getters in write, and their values pass
            // through DefaultResponse$$PackageHelper.
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(topUpBonus$$7, (parcel$$1 .readInt() == 1));
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(topUpBonus$$7, (parcel$$1 .readInt() == 1));
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(topUpBonus$$7, parcel$$1 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(topUpBonus$$7, parcel$$1 .readString());
            return topUpBonus$$7;
        }
    }

    /**
     * Lets Android rebuild wrappers from a parcel and allocate wrapper arrays.
     */
    public static final class Creator$$257
        implements Parcelable.Creator<TopUpBonus$$Parcelable>
    {


        @Override
        public TopUpBonus$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each parcel gets its own identity map, matching the fresh set used on the write
            // side.
            return new TopUpBonus$$Parcelable(read(parcel$$3, (new HashMap<Integer, Object>())));
        }

        @Override
        public TopUpBonus$$Parcelable[] newArray(int size) {
            return new TopUpBonus$$Parcelable[size] ;
        }

    }

}
