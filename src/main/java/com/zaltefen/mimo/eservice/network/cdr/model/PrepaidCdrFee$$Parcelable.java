/*
 * Wraps a PrepaidCdrFee for passing through an Android Parcel. write puts out an identity, a
 * presence flag, the nested Group through PrepaidCdrFee$Group$$Parcelable, and then sixteen
 * DefaultResponse values fetched through DefaultResponse$$PackageHelper. read consumes the same
 * sequence and stores each value back through the matching helper call. The identity set and map
 * are shared with the Group wrapper and, through it, with the fee entries, so repeated references
 * inside one parcel are written once and restored as one instance.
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

public class PrepaidCdrFee$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdrFee>
{

    /**
     * The wrapped instance, returned unchanged by getParcel. It may be null.
     */
    private PrepaidCdrFee prepaidCdrFee$$0;
    /**
     * Android locates this public static field by name when unparcelling, so its name and type
     * must stay as they are.
     */
    public final static Creator$$50 CREATOR = new Creator$$50();

    public PrepaidCdrFee$$Parcelable(PrepaidCdrFee prepaidCdrFee$$2) {
        prepaidCdrFee$$0 = prepaidCdrFee$$2;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * A new identity set per top-level write keeps separate parcels independent of each other.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(prepaidCdrFee$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * The write order here is the wire format. Any value added, removed or moved must change read
     * identically, or every later read picks up the wrong value.
     */
    public static void write(PrepaidCdrFee prepaidCdrFee$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(prepaidCdrFee$$1);
        parcel$$1 .writeInt(identity$$0);
        // A repeat of an instance already written in this pass emits only its identity, which the
        // reader resolves from its map.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        // A null object has identity 0 and is written as 0 then -1 the first time, and as 0 alone
        // on any repeat.
        if (prepaidCdrFee$$1 == null) {
            parcel$$1 .writeInt((-1));
            return ;
        }
        parcel$$1 .writeInt(1);
        // The Group is written in place here, before the inherited values, with the same identity
        // set, so its own presence flag and lists sit in the middle of this record.
        PrepaidCdrFee$Group$$Parcelable.write(prepaidCdrFee$$1 .PrepaidCdrFeeData, parcel$$1, flags, identitySet$$0);
        // The inherited values travel as strings, except for two booleans. Their order must match
        // the FS calls in read one for one.
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidCdrFee$$1));
        // Booleans become ints, 1 for true and 0 for false, because they are written with
        // writeInt. read treats only 1 as true.
        parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidCdrFee$$1) ? 1 : 0);
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidCdrFee$$1));
        parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidCdrFee$$1) ? 1 : 0);
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidCdrFee$$1));
        parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidCdrFee$$1));
    }

    public PrepaidCdrFee getParcel() {
        return prepaidCdrFee$$0;
    }

    /**
     * The caller supplies the identity map shared by all nested reads of one parcel. The Group
     * read below uses that same map.
     */
    public static PrepaidCdrFee read(Parcel parcel$$3, Map<Integer, Object> identityMap$$0) {
        PrepaidCdrFee prepaidCdrFee$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            prepaidCdrFee$$3 = ((PrepaidCdrFee) identityMap$$0 .get(identity$$1));
            // A nonzero identity already mapped to null means the object it refers to was not yet
            // built, so reading stops with an exception. Identity 0 is the null object and passes
            // through as null.
            if ((prepaidCdrFee$$3 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if ((parcel$$3 .readInt()) == (-1)) {
                prepaidCdrFee$$3 = null;
                identityMap$$0 .put(identity$$1, null);
                return prepaidCdrFee$$3;
            }
            prepaidCdrFee$$3 = new PrepaidCdrFee();
            // Registering before reading the Group lets any nested back-reference to this fee
            // resolve to the same object.
            identityMap$$0 .put(identity$$1, prepaidCdrFee$$3);
            // The Group must be read at this point because write placed it before the inherited
            // values.
            PrepaidCdrFee.Group group$$1 = PrepaidCdrFee$Group$$Parcelable.read(parcel$$3, identityMap$$0);
            prepaidCdrFee$$3 .PrepaidCdrFeeData = group$$1;
            // Each readString is passed straight into the helper, so the helper calls must stay in
            // the same order as the matching FG calls in write.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidCdrFee$$3, (parcel$$3 .readString()));
            // An int of 1 restores true, and any other value restores false.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidCdrFee$$3, (parcel$$3 .readInt() == 1));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidCdrFee$$3, (parcel$$3 .readInt() == 1));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidCdrFee$$3, (parcel$$3 .readString()));
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidCdrFee$$3, (parcel$$3 .readString()));
        }
        return prepaidCdrFee$$3;
    }

    public final static class Creator$$50
        implements Parcelable.Creator<PrepaidCdrFee$$Parcelable>
    {

        public PrepaidCdrFee$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel starts with an empty identity map, pairing with the fresh set in
            // writeToParcel.
            return new PrepaidCdrFee$$Parcelable(read(parcel$$2, (new HashMap<Integer, Object>())));
        }

        public PrepaidCdrFee$$Parcelable[] newArray(int size) {
            return new PrepaidCdrFee$$Parcelable[size] ;
        }

    }

}
