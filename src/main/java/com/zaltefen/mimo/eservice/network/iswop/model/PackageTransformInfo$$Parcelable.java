/*
 * Flattens a PackageTransformInfo into an Android Parcel and rebuilds it from one, so the response
 * can travel in Intents or Bundles. Writing starts at writeToParcel, which hands a fresh identity
 * set to the static write. write records the object, passes the nested data record to
 * PackageTransformInfo$Data$$Parcelable.write with the same set, and then emits the inherited
 * response fields. Reading starts at CREATOR.createFromParcel, which gives a fresh identity map to
 * read. read must consume values in exactly the order write produced them, and it shares the map
 * with the nested Data reader so that repeated references resolve to one instance.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one PackageTransformInfo, possibly null, for the framework to parcel. getParcel returns
 * either the reference the wrapper was built with or the one rebuilt by read.
 */
public class PackageTransformInfo$$Parcelable implements Parcelable, ParcelWrapper<PackageTransformInfo> {

    /**
     * The Parcelable contract requires this public static CREATOR field; Android looks it up by
     * reflection when it unmarshals this class.
     */
    public static final Creator$$101 CREATOR = new Creator$$101();

    private PackageTransformInfo packageTransformInfo$$2;

    public PackageTransformInfo$$Parcelable(PackageTransformInfo packageTransformInfo$$2) {
        this.packageTransformInfo$$2 = packageTransformInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new HashSet for each top-level write means back-references only reach across this one
        // parcel operation.
        write(packageTransformInfo$$2, parcel$$2, flags, new HashSet());
    }

    /**
     * Record layout: an identity int, then nothing if the object was already written, -1 if it is
     * null, or 1 followed by the data record and the inherited fields. For example, a null object
     * writes identity 0 (System.identityHashCode(null) is 0) and then -1, two ints in all. A
     * second null in the same parcel writes only the 0, because 0 is already in the set.
     */
    public static void write(PackageTransformInfo packageTransformInfo$$3, Parcel parcel$$3, int flags$$1, Set<Integer> set$$1) {
        int identity$$0 = System.identityHashCode(packageTransformInfo$$3);
        parcel$$3.writeInt(identity$$0);
        // An object already in the set gets only its identity written; read then resolves that
        // identity from its map instead of reading a body.
        if(!set$$1.contains(identity$$0)) {
            set$$1.add(identity$$0);
            if(packageTransformInfo$$3 == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                // The nested Data record is written inline here, before the inherited fields, so
                // read must call the Data reader at the same point.
                PackageTransformInfo$Data$$Parcelable.write(packageTransformInfo$$3.data, parcel$$3, flags$$1, set$$1);
                // The inherited DefaultResponse values are obtained through
                // DefaultResponse$$PackageHelper in a fixed order that read repeats field by
                // field. Adding, removing or reordering a line here without the matching change in
                // read shifts every later value.
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(packageTransformInfo$$3));
                // Booleans go out as int 1 or 0, and read treats only 1 as true; sessionTimeout
                // below is handled the same way.
                parcel$$3.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(packageTransformInfo$$3)?1:0);
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(packageTransformInfo$$3));
                parcel$$3.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(packageTransformInfo$$3)?1:0);
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(packageTransformInfo$$3));
                parcel$$3.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(packageTransformInfo$$3));
            }
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no special objects, such as file descriptors, are in the
        // contents.
        return 0;
    }

    @Override
    public PackageTransformInfo getParcel() {
        return this.packageTransformInfo$$2;
    }

    /**
     * Returns the instance for the next record. It always consumes the identity int, and for a
     * first sighting it also consumes the null marker and the body. The map links each identity to
     * the object already rebuilt in this read pass, so an identity seen twice yields the same
     * object.
     */
    public static PackageTransformInfo read(Parcel parcel$$5, Map<Integer, Object> map$$1) {
        PackageTransformInfo packageTransformInfo$$5;
        int identity$$1 = parcel$$5.readInt();
        if(map$$1.containsKey(Integer.valueOf(identity$$1))) {
            packageTransformInfo$$5 = (PackageTransformInfo)map$$1.get(Integer.valueOf(identity$$1));
            // A stored null under a non-zero identity means the identity was registered but no
            // instance is available, which is treated as a loop. Identity 0 belongs to a null
            // object and correctly maps to null.
            if(packageTransformInfo$$5 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if(parcel$$5.readInt() == -1) {
                packageTransformInfo$$5 = null;
                // Recording null under the identity lets a later reference to the same null read
                // as null without a body.
                map$$1.put(Integer.valueOf(identity$$1), null);
            } else {
                map$$1.put(Integer.valueOf(identity$$1), null);
                PackageTransformInfo packageTransformInfo$$4 = new PackageTransformInfo();
                // The instance is put in the map before any nested read, so a nested record that
                // refers back to this identity gets this object instead of failing the loop check.
                map$$1.put(Integer.valueOf(identity$$1), packageTransformInfo$$4);
                // Reads the Data record at the position where write placed it, sharing the map so
                // that Data's own nested records resolve against the same identities.
                PackageTransformInfo.Data data$$0 = PackageTransformInfo$Data$$Parcelable.read(parcel$$5, map$$1);
                packageTransformInfo$$4.data = data$$0;
                // Each value goes to DefaultResponse$$PackageHelper in the order write emitted it;
                // the two lists must stay aligned.
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(packageTransformInfo$$4, parcel$$5.readString());
                // Only 1 becomes true; any other int, including 0, becomes false.
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(packageTransformInfo$$4, parcel$$5.readInt() == 1);
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(packageTransformInfo$$4, parcel$$5.readInt() == 1);
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(packageTransformInfo$$4, parcel$$5.readString());
                com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(packageTransformInfo$$4, parcel$$5.readString());
                packageTransformInfo$$5 = packageTransformInfo$$4;
            }
        }

        return packageTransformInfo$$5;
    }

    /**
     * Unmarshals the wrapper. createFromParcel starts a fresh identity map, so each top-level read
     * is independent of earlier ones.
     */
    public static final class Creator$$101 implements Parcelable.Creator<PackageTransformInfo$$Parcelable> {

        public PackageTransformInfo$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new PackageTransformInfo$$Parcelable(PackageTransformInfo$$Parcelable.read(parcel$$4, new HashMap()));
        }

        /**
         * Creates a sized array for the Parcelable.Creator contract; its elements start as null.
         */
        public PackageTransformInfo$$Parcelable[] newArray(int size) {
            return new PackageTransformInfo$$Parcelable[size];
        }
    }
}
