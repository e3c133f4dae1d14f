/*
 * Flattens a PrepaidCdrTransfer response into an Android Parcel and rebuilds it for Parceler's
 * ParcelWrapper contract. writeToParcel starts a fresh identity set. write then records an id, a
 * null marker, the nested Group and the inherited response fields it reaches through
 * DefaultResponse$$PackageHelper. read consumes the same sequence and shares a map of ids to built
 * objects with the Group, Detail and Data readers, so repeated references come back as one
 * instance. The Parcel carries no field names, so write and read must keep identical field orders.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdrTransfer$$Parcelable implements Parcelable, ParcelWrapper<PrepaidCdrTransfer> {

    /**
     * Android looks up this static field by name to recreate the wrapper from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator$$57 CREATOR = new Creator$$57();
    /**
     * The wrapped response. It may be null, which write encodes as a null marker rather than
     * failing.
     */
    private PrepaidCdrTransfer prepaidCdrTransfer$$2;

    public PrepaidCdrTransfer$$Parcelable(PrepaidCdrTransfer prepaidCdrTransfer$$3) {
        prepaidCdrTransfer$$2 = prepaidCdrTransfer$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets its own set, so identity tracking covers only this object
        // graph. The set is passed down unchanged into the nested Group, Detail and Data writers.
        write(prepaidCdrTransfer$$2, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdrTransfer prepaidCdrTransfer$$1, android.os.Parcel parcel$$1, int flags$$1, Set<Integer> set$$6) {
        // The identity hash serves as this object's id in the stream. For a null reference it is
        // 0, so a null encodes as 0 then -1 the first time and as 0 alone after that.
        int level$$5 = System.identityHashCode(prepaidCdrTransfer$$1);
        parcel$$1.writeInt(level$$5);
        // An id already in the set means this object was written earlier in the same graph. Only
        // the id goes out, and read returns the instance it already built for that id.
        if (!set$$6.contains(level$$5)) {
            set$$6.add(level$$5);
            if (prepaidCdrTransfer$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // The nested group goes first, so read must consume the whole group before any
                // inherited field.
                PrepaidCdrTransfer$Group$$Parcelable.write(prepaidCdrTransfer$$1.transferList, parcel$$1, flags$$1, set$$6);
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidCdrTransfer$$1));
                // Booleans travel as the int 1 or 0, and read treats only 1 as true.
                parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidCdrTransfer$$1) ? 1 : 0);
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidCdrTransfer$$1));
                parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidCdrTransfer$$1) ? 1 : 0);
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidCdrTransfer$$1));
                parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidCdrTransfer$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PrepaidCdrTransfer getParcel() {
        return prepaidCdrTransfer$$2;
    }

    /**
     * Mirrors write step by step. The map is keyed by the ids write recorded and is shared with
     * the nested readers for the whole graph.
     */
    public static PrepaidCdrTransfer read(android.os.Parcel parcel$$2, Map<Integer, Object> map$$2) {
        int id$$4 = parcel$$2.readInt();
        if (map$$2.containsKey(id$$4)) {
            Object prepaidCdrTransfer$$0 = map$$2.get(id$$4);
            // A null value under a non-zero id is the placeholder stored just before construction,
            // meaning a reference to an object not yet built. A null value under id 0 is a null
            // reference seen earlier, so it is returned as null without an error.
            if (prepaidCdrTransfer$$0 == null && id$$4 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PrepaidCdrTransfer) prepaidCdrTransfer$$0;
        }
        if (parcel$$2.readInt() == -1) {
            map$$2.put(id$$4, null);
            return null;
        }
        // The null placeholder marks construction in progress. Replacing it with the instance
        // before any nested read lets back-references to this id resolve to the same object.
        map$$2.put(id$$4, null);
        PrepaidCdrTransfer prepaidCdrTransfer$$1 = new PrepaidCdrTransfer();
        map$$2.put(id$$4, prepaidCdrTransfer$$1);
        // Read order must match write: the group first, then the inherited fields in the same
        // sequence, with the two booleans at the same positions.
        PrepaidCdrTransfer.Group transferList$$0 = PrepaidCdrTransfer$Group$$Parcelable.read(parcel$$2, map$$2);
        prepaidCdrTransfer$$1.transferList = transferList$$0;
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidCdrTransfer$$1, parcel$$2.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidCdrTransfer$$1, parcel$$2.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidCdrTransfer$$1, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidCdrTransfer$$1, parcel$$2.readString());
        return prepaidCdrTransfer$$1;
    }

    public static final class Creator$$57 implements Parcelable.Creator<PrepaidCdrTransfer$$Parcelable> {

        @Override
        public PrepaidCdrTransfer$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each incoming Parcel gets its own id map, so ids from different Parcels never mix.
            return new PrepaidCdrTransfer$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdrTransfer$$Parcelable[] newArray(int size) {
            return new PrepaidCdrTransfer$$Parcelable[size];
        }
    }
}
