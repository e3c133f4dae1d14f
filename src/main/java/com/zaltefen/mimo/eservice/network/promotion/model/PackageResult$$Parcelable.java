/*
 * Wraps a PackageResult so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and CREATOR.createFromParcel are the entry points. Each creates a fresh identity
 * set or map and passes it to the static write or read. Those pass the same collection down into
 * the Data and ChildGroup wrappers, so an object reached twice is written once and rebuilt as one
 * instance. Every record starts with an identity int, then -1 for null or 1 followed by the
 * fields. read must consume fields in exactly the order write emits them, so a field added to one
 * side must go at the same position in the other.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult>
{

    /**
     * The wrapped object; may be null, in which case only the identity and the -1 marker are
     * written.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PackageResult packageResult$$0;
    /**
     * Android looks up this public static CREATOR field to rebuild a PackageResult$$Parcelable
     * from a parcel.
     */
    public final static PackageResult$$Parcelable.Creator$$200 CREATOR = new PackageResult$$Parcelable.Creator$$200();

    public PackageResult$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult packageResult$$2) {
        packageResult$$0 = packageResult$$2;
    }

    public int describeContents() {
        // Returns 0 because the record holds only ints, strings and nested records, with no file
        // descriptors.
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult getParcel() {
        return packageResult$$0;
    }

    /**
     * Reads one record at the current parcel position. It returns a new instance, null, or the
     * instance already rebuilt for the same identity earlier in this parcel. identityMap must be
     * the one map used for the whole parcel, or repeated identities would not resolve to a shared
     * object.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PackageResult read(Parcel parcel$$0, Map<Integer, Object> identityMap$$0) {
        com.zaltefen.mimo.eservice.network.promotion.model.PackageResult packageResult$$1 = null;
        int int$$0$$1 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(int$$0$$1)) {
            packageResult$$1 = ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult) identityMap$$0 .get(int$$0$$1));
            // A nonzero identity bound to null means the object is still unfinished. Identity 0 is
            // what System.identityHashCode gives for null. So a second null in the same parcel,
            // written as a bare 0, lands here and returns null without error.
            if (packageResult$$1 == null && int$$0$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The second int is the presence marker: -1 means null; any other value means the
            // fields follow.
            if (parcel$$0 .readInt() == -1) {
                packageResult$$1 = null;
                identityMap$$0 .put(int$$0$$1, null);
            } else {
                // Reserves the identity before construction; the next put replaces the
                // placeholder.
                identityMap$$0 .put(int$$0$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult packageResult$$2 = new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult();
                // Registered before the fields are read, so a nested record that refers back to
                // this object resolves to this same instance.
                identityMap$$0 .put(int$$0$$1, packageResult$$2);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$1 = PackageResult$Data$$Parcelable.read(parcel$$0, identityMap$$0);
                ((com.zaltefen.mimo.eservice.network.promotion.model.PackageResult) packageResult$$2).data = data$$1;
                com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult.ChildGroup childGroup$$1 = PackageGroupResult$ChildGroup$$Parcelable.read(parcel$$0, identityMap$$0);
                packageResult$$2 .packageChildGroup = childGroup$$1;
                // Booleans travel as ints, and only 1 reads as true.
                boolean boolean$$1 = (parcel$$0 .readInt()) == 1;
                packageResult$$2 .isEmpty = boolean$$1;
                int int$$3 = parcel$$0 .readInt();
                packageResult$$2 .index = int$$3;
                String string$$0 = parcel$$0 .readString();
                packageResult$$2 .tabCode = string$$0;
                String string$$1 = parcel$$0 .readString();
                // The three inherited DefaultSSBResponse fields are set through
                // DefaultSSBResponse$$PackageHelper, in write's order: developerMessage,
                // resultCode, resultDescription.
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(packageResult$$2, string$$1);
                String string$$2 = parcel$$0 .readString();
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(packageResult$$2, string$$2);
                String string$$3 = parcel$$0 .readString();
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(packageResult$$2, string$$3);
                packageResult$$1 = packageResult$$2;
            }
        }
        return packageResult$$1;
    }

    public void writeToParcel(Parcel parcel$$1, int flags$$0) {
        // A new set per top-level write, so identities recorded for an earlier parcel never
        // suppress records in this one.
        PackageResult$$Parcelable.write(packageResult$$0, parcel$$1, flags$$0, new HashSet<Integer>());
    }

    /**
     * Always writes the identity int, and writes the rest of the record only the first time that
     * identity enters identitySet. Example: writing null gives identity 0 followed by -1. A later
     * null in the same pass writes only the 0, which read maps back to null.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PackageResult packageResult$$3, Parcel parcel$$2, int flags$$1, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(packageResult$$3);
        parcel$$2 .writeInt(identity$$0);
        if (!identitySet$$0 .contains(identity$$0)) {
            identitySet$$0 .add(identity$$0);
            if (packageResult$$3 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageResult.Data data$$2 = packageResult$$3 .data;
                // Nested writes share identitySet, so an object reachable from several places is
                // written in full only once.
                PackageResult$Data$$Parcelable.write(data$$2, parcel$$2, flags$$1, identitySet$$0);
                com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult.ChildGroup childGroup$$2 = packageResult$$3 .packageChildGroup;
                PackageGroupResult$ChildGroup$$Parcelable.write(childGroup$$2, parcel$$2, flags$$1, identitySet$$0);
                boolean boolean$$0 = packageResult$$3 .isEmpty;
                // Written as 1 or 0 to match the == 1 test in read.
                parcel$$2 .writeInt(boolean$$0 ? 1 : 0);
                int int$$2 = packageResult$$3 .index;
                parcel$$2 .writeInt(int$$2);
                String string$$4 = packageResult$$3 .tabCode;
                parcel$$2 .writeString(string$$4);
                String string$$5 = DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(packageResult$$3);
                parcel$$2 .writeString(string$$5);
                String string$$6 = DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(packageResult$$3);
                parcel$$2 .writeString(string$$6);
                String string$$7 = DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(packageResult$$3);
                parcel$$2 .writeString(string$$7);
            }
        }
    }

    static public final class Creator$$200
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$$Parcelable>
    {


        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity map per top-level read, matching the fresh set in writeToParcel.
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$$Parcelable(PackageResult$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.PackageResult$$Parcelable[size] ;
        }

    }

}
