/*
 * Converts a ConfirmPackage to and from an Android Parcel for the Parceler library. writeToParcel
 * and the CREATOR's createFromParcel each start a fresh identity set or map, then call the static
 * write and read. Other wrappers can call write and read directly to share that tracking across a
 * whole object graph. write records each object's identity hash, so an object already written is
 * emitted only as its identity. read maps identities back to instances, so shared references come
 * back as a single object. Fields must be read in exactly the order they are written.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class ConfirmPackage$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage>
{

    /**
     * The wrapped model; it may be null, in which case it is written as the null marker.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage confirmPackage$$0;
    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator$$187 CREATOR = new Creator$$187();

    public ConfirmPackage$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage confirmPackage$$2)
    {
        confirmPackage$$0 = confirmPackage$$2;
    }

    /**
     * Starts with an empty identity set, so each top-level write emits the full object rather than
     * a back-reference.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(confirmPackage$$0, parcel, flags, new HashSet<>());
    }

    /**
     * Layout for a new object is its identity int, then 1, then the nested Result, then the
     * inherited response fields. A null object writes its identity and then -1. An object whose
     * identity is already in set writes only its identity. For example, a null argument has
     * identity hash 0, so the parcel receives 0 and then -1.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage confirmPackage$$1, android.os.Parcel parcel, int flags, Set<Integer> set)
    {
        int identity = System.identityHashCode(confirmPackage$$1);
        parcel.writeInt(identity);
        if(!set.contains(identity)) {
            set.add(identity);
            if(confirmPackage$$1 == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The nested Result shares the same set, so an object already written elsewhere in
                // this graph is not repeated.
                ConfirmPackage$Result$$Parcelable.write(confirmPackage$$1.result, parcel, flags, set);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(confirmPackage$$1));
                // Booleans are stored as ints, 1 for true and 0 for false; read treats only 1 as
                // true.
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(confirmPackage$$1) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(confirmPackage$$1));
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(confirmPackage$$1) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(confirmPackage$$1));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(confirmPackage$$1));
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage getParcel()
    {
        return confirmPackage$$0;
    }

    /**
     * Reads one identity int first. If the map already holds that identity, the earlier instance
     * is returned without consuming more of the parcel, which matches write's identity-only output
     * for repeated objects.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage read(android.os.Parcel parcel, Map<Integer, Object> map)
    {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage confirmPackage$$3;
        if(map.containsKey(identity)) {
            confirmPackage$$3 = (com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage)map.get(identity);
            // A stored null is valid only for identity 0, the identity hash of null. For any other
            // identity it means no instance was recorded, and reading stops with an exception.
            if(confirmPackage$$3 == null && identity != 0) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The marker int after the identity is -1 for null and 1 otherwise.
            if(parcel.readInt() == -1) {
                confirmPackage$$3 = null;
                map.put(identity, null);
            } else {
                // The new instance is put in the map before its fields are read, so a later
                // reference to the same identity, including one inside Result, resolves to this
                // object.
                map.put(identity, null);
                com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage confirmPackage$$1 = new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage();
                map.put(identity, confirmPackage$$1);
                // This must be read first, mirroring write, which emits the Result before any
                // inherited field.
                com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result result = ConfirmPackage$Result$$Parcelable.read(parcel, map);
                confirmPackage$$1.result = result;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(confirmPackage$$1, parcel.readString());
                // success and sessionTimeout come back true only when the stored int is exactly 1.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(confirmPackage$$1, parcel.readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(confirmPackage$$1, parcel.readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(confirmPackage$$1, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(confirmPackage$$1, parcel.readString());
                confirmPackage$$3 = confirmPackage$$1;
            }
        }
        return confirmPackage$$3;
    }

    public static final class Creator$$187
        implements android.os.Parcelable.Creator<ConfirmPackage$$Parcelable>
    {

        public ConfirmPackage$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // Each top-level read gets its own identity map, so identities from other parcels
            // never match.
            return new ConfirmPackage$$Parcelable(ConfirmPackage$$Parcelable.read(parcel, new HashMap<>()));
        }

        /**
         * Required by the Parcelable.Creator contract; it returns an array of nulls of the given
         * size.
         */
        public ConfirmPackage$$Parcelable[] newArray(int size)
        {
            return new ConfirmPackage$$Parcelable[size];
        }
    }
}
