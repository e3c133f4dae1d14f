/*
 * Flattens a top-up confirmation result and its nested Data and GsmTopup objects into an Android
 * Parcel and rebuilds them, wrapping one instance so it can be passed wherever a Parcelable is
 * expected. writeToParcel and createFromParcel each start one pass with an empty identity set or
 * map. The static write and read then recurse into ConfirmAisTopUpResult$Data$$Parcelable with
 * that same set or map, so an object met twice in one pass is written once and read back as one
 * shared instance. read consumes values in exactly the order write emits them, so the two must
 * change together.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmAisTopUpResult$$Parcelable
    implements Parcelable, ParcelWrapper<ConfirmAisTopUpResult>
{

    private ConfirmAisTopUpResult confirmAisTopUpResult$$0;
    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper from a parcel.
     */
    public final static ConfirmAisTopUpResult$$Parcelable.Creator$$237 CREATOR = new Creator$$237();

    public ConfirmAisTopUpResult$$Parcelable(ConfirmAisTopUpResult confirmAisTopUpResult$$2) {
        confirmAisTopUpResult$$0 = confirmAisTopUpResult$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(confirmAisTopUpResult$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Each record begins with the object's identity hash; if that hash is already in the set,
     * nothing else is written and the reader resolves it from its map. Otherwise a 1 or -1 marker
     * follows, and for a non-null object the nested Data record and sixteen values fetched through
     * DefaultResponse$$PackageHelper come after it.
     */
    public static void write(ConfirmAisTopUpResult confirmAisTopUpResult$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(confirmAisTopUpResult$$1);
        parcel$$1 .writeInt(identity$$0);
        if (set$$0 .contains(identity$$0)) {
            return;
        }
        // The identity is recorded before any fields are written, so a nested object that points
        // back to this one emits only its identity instead of recursing forever.
        set$$0 .add(identity$$0);
        // A null has identity hash 0, so the first null in a pass writes 0 then -1, and any later
        // null in the same pass writes only 0.
        if (confirmAisTopUpResult$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // Data goes first and shares the same set, so identities seen inside it count for the
            // whole pass.
            ConfirmAisTopUpResult$Data$$Parcelable.write(confirmAisTopUpResult$$1 .data, parcel$$1, flags$$0, set$$0);
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(confirmAisTopUpResult$$1));
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(confirmAisTopUpResult$$1)?1 : 0);
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(confirmAisTopUpResult$$1));
            parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(confirmAisTopUpResult$$1)?1 : 0);
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(confirmAisTopUpResult$$1));
            parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(confirmAisTopUpResult$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Returns the instance given to the constructor or rebuilt by the creator, which may be null.
     */
    public ConfirmAisTopUpResult getParcel() {
        return confirmAisTopUpResult$$0;
    }

    /**
     * The map ties each identity read so far to the object built for it, so a repeated identity
     * returns the earlier instance rather than consuming more data.
     */
    public static ConfirmAisTopUpResult read(Parcel parcel$$3, Map<Integer, Object> map$$0) {
        int identity$$1 = parcel$$3 .readInt();
        Object object$$0$$ = map$$0 .get(identity$$1);
        if (object$$0$$ != null || map$$0 .containsKey(identity$$1)) {
            // A key stored with a null value is accepted only for identity 0, the null case; for
            // any other identity the read stops with ParcelerRuntimeException. Example: a pass
            // holding two nulls reads 0, -1, then 0, and the second read finds key 0 mapped to
            // null and returns null.
            if (object$$0$$ == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ConfirmAisTopUpResult) object$$0$$);
        } else {
            if ((parcel$$3 .readInt()) == (-1)) {
                map$$0 .put(identity$$1, null);
                return null;
            } else {
                ConfirmAisTopUpResult confirmAisTopUpResult$$3 = new ConfirmAisTopUpResult();
                // The empty instance is registered before its fields are read, so a nested record
                // that repeats this identity gets this same object back.
                map$$0 .put(identity$$1, confirmAisTopUpResult$$3);
                ConfirmAisTopUpResult.Data data$$0 = ConfirmAisTopUpResult$Data$$Parcelable.read(parcel$$3, map$$0);
                confirmAisTopUpResult$$3 .data = data$$0;
                // Each string must be read at the same position write used; swapping two lines
                // here silently puts values into the wrong fields rather than failing.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(confirmAisTopUpResult$$3, (parcel$$3 .readInt()) == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(confirmAisTopUpResult$$3, (parcel$$3 .readInt()) == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(confirmAisTopUpResult$$3, parcel$$3 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(confirmAisTopUpResult$$3, parcel$$3 .readString());
                return confirmAisTopUpResult$$3;
            }
        }
    }

    public final static class Creator$$237
        implements Parcelable.Creator<ConfirmAisTopUpResult$$Parcelable>
    {


        public ConfirmAisTopUpResult$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each parcel gets a fresh map, so instances are shared only within one read pass.
            return new ConfirmAisTopUpResult$$Parcelable(read(parcel$$5, (new HashMap<Integer, Object>())));
        }

        /**
         * Only allocates the array; its slots stay null until filled.
         */
        public ConfirmAisTopUpResult$$Parcelable[] newArray(int size) {
            return new ConfirmAisTopUpResult$$Parcelable[size] ;
        }

    }

}
