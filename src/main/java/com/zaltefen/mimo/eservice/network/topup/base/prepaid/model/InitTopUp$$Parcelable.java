/*
 * Lets an InitTopUp be written to and rebuilt from an Android Parcel by wrapping it in a
 * Parcelable. writeToParcel starts a fresh identity set and calls the static write. That method
 * emits the nested Data through InitTopUp$Data$$Parcelable, then each inherited DefaultResponse
 * field through the package-helper accessors. The static read, reached through CREATOR, consumes
 * the same values in the same order. Each object is prefixed by its identity hash, so one instance
 * reached twice is written once and read back as the same object. The write and read sequences
 * must stay in lockstep: adding, removing or reordering a field on one side only shifts every
 * later value.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

public class InitTopUp$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp>
{

    /**
     * Android looks up this public static field by name to rebuild the wrapper when unparceling,
     * so it must keep this name and stay static.
     */
    public static final InitTopUp$$Parcelable.InitTopUpCreator CREATOR = new InitTopUp$$Parcelable.InitTopUpCreator();
    /**
     * The wrapped response; it may be null, in which case the parcel carries only the identity and
     * null marker.
     */
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp initTopUp;

    public InitTopUp$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp wrapped) {
        initTopUp = wrapped;
    }

    /**
     * Returns the object given to the constructor, or the one rebuilt by createFromParcel.
     */
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp getParcel() {
        return initTopUp;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new set for each top-level write, so identities seen in an earlier parcel never
        // suppress objects in this one.
        write(initTopUp, parcel, flags, new java.util.HashSet<Integer>());
    }

    /**
     * Per object the format is an identity int, then, on first sight only, -1 for null or 1
     * followed by the fields. A repeated identity writes just the int, which read resolves through
     * its map.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp source, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
        // A null source gives identityHashCode 0, so the first null writes 0 then -1, and any
        // later null writes only 0.
        int identity = System.identityHashCode(source);
        parcel .writeInt(identity);
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (source == null) {
                parcel .writeInt(-1);
                return ;
            } else {
                parcel .writeInt(1);
            }
            // Data goes first and shares identitySet, so nested objects already written elsewhere
            // in this parcel appear only as back-references.
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$Data$$Parcelable.write(source.data, parcel, flags, identitySet);
            // The inherited fields are written through the DefaultResponse package-helper
            // accessors. This order, from detailTh through detailEn, is exactly the order read
            // consumes.
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(source));
            // Booleans travel as ints, true as 1 and false as 0; read treats only 1 as true.
            parcel .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(source) ? 1 : 0);
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(source));
            parcel .writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(source) ? 1 : 0);
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(source));
            parcel .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(source));
        }
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> identityMap) {
        int identity = parcel .readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp result;
        // A known identity means this object was already read or was a null; for example, identity
        // 0 maps to null after the first null is seen.
        if (identityMap .containsKey(identity)) {
            result = ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp) identityMap .get(identity));
            // A null entry under a nonzero identity is treated as an instance loop and aborts the
            // read with ParcelerRuntimeException.
            if ((result  ==  null ) && (identity  !=  0 )) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The marker that follows a first-seen identity: -1 means the source was null, and the
            // null is recorded so later references to this identity need no marker.
            if (parcel .readInt() == -1) {
                result  =  null ;
                identityMap .put(identity, null);
                return null;
            }
            identityMap .put(identity, null);
            result  =  new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp();
            // The new instance is registered before its fields are read, so a nested
            // back-reference to this identity resolves to it instead of tripping the loop check.
            identityMap .put(identity, result);
            // Reads mirror write exactly: data first, then the inherited fields in the same order.
            result .data  =  com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$Data$$Parcelable.read(parcel, identityMap);
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(result, parcel .readString());
            // Only the value 1 becomes true, matching the 1/0 written for booleans.
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(result, (parcel .readInt() == 1));
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(result, (parcel .readInt() == 1));
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(result, parcel .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(result, parcel .readString());
        }
        return result;
    }

    public final static class InitTopUpCreator
        implements android.os.Parcelable.Creator<InitTopUp$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public InitTopUp$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel starts with an empty identity map, matching the fresh set used in
            // writeToParcel.
            return new InitTopUp$$Parcelable(read(parcel, (new java.util.HashMap<Integer,java.lang.Object>())));
        }

        public InitTopUp$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator; it returns an array of nulls of the requested size.
            return new InitTopUp$$Parcelable[size] ;
        }

    }

}
