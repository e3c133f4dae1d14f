/*
 * Flattens a CancelablePackage into an Android Parcel and rebuilds it, acting as both its
 * Parcelable and its ParcelWrapper. writeToParcel starts a fresh identity set and calls the static
 * write. write hands the nested result to CancelablePackage$Result$$Parcelable.write and then puts
 * out the DefaultResponse values. CREATOR's createFromParcel starts a fresh identity map and calls
 * read, which must consume the same values in the same order. The set and the map are passed down
 * into every nested call, so an object reached twice is written once and read back as one shared
 * instance.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import org.parceler.ParcelWrapper;

public class CancelablePackage$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage>
{

    /**
     * The wrapped object, written by writeToParcel and returned by getParcel; it may be null,
     * which write encodes as a null marker rather than failing.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage cancelablePackage$$0;
    /**
     * Android looks this field up by name to rebuild the wrapper from a Parcel, so it has to stay
     * public, static and named CREATOR.
     */
    public final static CancelablePackage$$Parcelable.Creator$$175 CREATOR = new CancelablePackage$$Parcelable.Creator$$175();

    public CancelablePackage$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage cancelablePackage$$2) {
        cancelablePackage$$0 = cancelablePackage$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new set for each top-level write, so identities recorded while writing some other
        // parcel cannot suppress records in this one.
        write(cancelablePackage$$0, parcel$$0, flags, new java.util.HashSet());
    }

    /**
     * Record layout is an identity int, then either nothing (instance already written in this
     * pass), -1 (null), or 1 followed by the result record and the sixteen DefaultResponse values;
     * any change here has to be mirrored step for step in read.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage cancelablePackage$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> set$$0) {
        // identityHashCode(null) is 0, so every null shares key 0: the first null in a pass writes
        // 0 then -1, and a later null in the same pass writes only 0.
        int identity$$0 = System.identityHashCode(cancelablePackage$$1);
        parcel$$1 .writeInt(identity$$0);
        // An identity already in the set means this instance went out earlier in the same pass;
        // only its identity is written and read resolves it from its map.
        if (!set$$0 .contains(Integer.valueOf(identity$$0))) {
            set$$0 .add(Integer.valueOf(identity$$0));
            if (cancelablePackage$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The nested result goes first and shares the same set, so read must also take it
                // before the DefaultResponse strings.
                CancelablePackage$Result$$Parcelable.write(cancelablePackage$$1 .result, parcel$$1 , flags$$0, set$$0);
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(cancelablePackage$$1));
                // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as
                // true.
                parcel$$1 .writeInt(((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(cancelablePackage$$1))?1 : 0));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(cancelablePackage$$1));
                parcel$$1 .writeInt(((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(cancelablePackage$$1))?1 : 0));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(cancelablePackage$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(cancelablePackage$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage getParcel() {
        return cancelablePackage$$0;
    }

    /**
     * Mirror of write: reads the identity first, then either returns an instance already built in
     * this read or reads the marker and fields. The map links identity to rebuilt object for the
     * whole top-level read and is shared with nested reads.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage read(android.os.Parcel parcel$$2, java.util.Map<Integer, Object> map$$0) {
        int identity$$1 = parcel$$2 .readInt();
        if (map$$0 .containsKey(Integer.valueOf(identity$$1))) {
            // A null entry under a nonzero key means that identity was registered without an
            // object, which is reported as an instance loop; key 0 may hold null because it stands
            // for a null reference.
            if (map$$0 .get(Integer.valueOf(identity$$1)) == null) {
                if (identity$$1!= 0) {
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            }
            return ((com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage) map$$0 .get(Integer.valueOf(identity$$1)));
        } else {
            // -1 is the null marker; caching null under the key lets a later copy of the same
            // identity return null without another marker being read.
            if (parcel$$2 .readInt() == -1) {
                map$$0 .put(Integer.valueOf(identity$$1), (null));
                return null;
            } else {
                map$$0 .put(Integer.valueOf(identity$$1), (null));
                com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage cancelablePackage$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage();
                // The new object replaces the placeholder before any field is read, so a nested
                // record pointing back at this identity gets this same instance instead of the
                // loop exception.
                map$$0 .put(Integer.valueOf(identity$$1), (cancelablePackage$$3));
                com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result result$$0 = CancelablePackage$Result$$Parcelable.read(parcel$$2, map$$0);
                cancelablePackage$$3 .result = result$$0;
                // These sixteen reads must follow write's order exactly; one out of place shifts
                // every later value in the parcel onto the wrong field.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(cancelablePackage$$3, parcel$$2 .readString());
                // Any int other than 1 becomes false.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(cancelablePackage$$3, (parcel$$2 .readInt() == 1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(cancelablePackage$$3, (parcel$$2 .readInt() == 1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(cancelablePackage$$3, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(cancelablePackage$$3, parcel$$2 .readString());
                return cancelablePackage$$3;
            }
        }
    }

    public static final class Creator$$175
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A fresh map per incoming parcel, so identity keys from a different parcel are never
            // matched against this one.
            return new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$$Parcelable(read(parcel$$3, new java.util.HashMap()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // expects.
            return new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$$Parcelable[size] ;
        }

    }

}
