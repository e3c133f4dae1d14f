/*
 * Parcels and unparcels a PostpaidBosPackageInfo.ISwopInfo. The record is an identity int, a
 * presence marker, the two header strings, and then the nested Remaining, which the Remaining
 * wrapper handles. The nested call shares the caller's identity set or map, so an ISwopInfo
 * written as part of a Promotion list stays in the same identity scope as the rest of that graph.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PostpaidBosPackageInfo$ISwopInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo>
{

    /**
     * Wrapped ISwopInfo, or null, which write encodes as -1.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo$$0;
    public final static PostpaidBosPackageInfo$ISwopInfo$$Parcelable.Creator$$210 CREATOR = new PostpaidBosPackageInfo$ISwopInfo$$Parcelable.Creator$$210();

    public PostpaidBosPackageInfo$ISwopInfo$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo$$2) {
        iSwopInfo$$0 = iSwopInfo$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A standalone write starts its own identity set. Nested writes from the Promotion wrapper
        // call the static write directly with the caller's set.
        write(iSwopInfo$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Layout: identity, presence marker (-1 or 1), headerEn, headerTh, then the Remaining record.
     * read relies on exactly this order.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo$$3, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(iSwopInfo$$3);
        parcel$$1 .writeInt(identity$$0);
        // A repeated reference writes only its identity, which read resolves from its map.
        if (set$$0 .contains(identity$$0)) {
            return;
        }
        set$$0 .add(identity$$0);
        // Null writes -1 and no fields. read maps the identity to null and returns null.
        if (iSwopInfo$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeString(iSwopInfo$$3 .headerEn);
            parcel$$1 .writeString(iSwopInfo$$3 .headerTh);
            // Remaining writes its own identity and presence marker, so a null remaining is
            // encoded as its own -1 and comes back as null.
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$Remaining$$Parcelable.write(iSwopInfo$$3 .remaining, parcel$$1, flags$$0, set$$0);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo getParcel() {
        return iSwopInfo$$0;
    }

    /**
     * Mirrors write. A seen identity returns the stored instance, -1 yields null, and otherwise a
     * new ISwopInfo is built and filled in the write order.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo read(android.os.Parcel parcel$$3, Map<Integer,Object> identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo) identityMap$$1 .get(identity$$1));
            // Identity 0 with a null value is a repeated null reference, not an unfinished object,
            // so it is returned rather than rejected.
            if ((iSwopInfo$$4 == null)&&(identity$$1 != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                    " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return iSwopInfo$$4;
        } else {
            if ((parcel$$3 .readInt()) == -1) {
                identityMap$$1 .put(identity$$1, null);
                return null;
            }
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo$$5;
            // The placeholder is overwritten by the new instance before any field is read.
            identityMap$$1 .put(identity$$1, null);
            iSwopInfo$$5 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo();
            identityMap$$1 .put(identity$$1, iSwopInfo$$5);
            iSwopInfo$$5 .headerEn = parcel$$3 .readString();
            iSwopInfo$$5 .headerTh = parcel$$3 .readString();
            // Remaining is read after both headers because write emits it last.
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining remaining$$0 = com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$Remaining$$Parcelable.read(parcel$$3, identityMap$$1);
            iSwopInfo$$5 .remaining = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining) remaining$$0);
            return iSwopInfo$$5;
        }
    }

    public static final class Creator$$210
        implements Parcelable.Creator<PostpaidBosPackageInfo$ISwopInfo$$Parcelable>
    {


        @Override
        public PostpaidBosPackageInfo$ISwopInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // Uses a fresh map so identities from other parcels cannot match.
            return new PostpaidBosPackageInfo$ISwopInfo$$Parcelable(read(parcel$$4, (new HashMap<Integer,Object>())));
        }

        @Override
        public PostpaidBosPackageInfo$ISwopInfo$$Parcelable[] newArray(int size) {
            return new PostpaidBosPackageInfo$ISwopInfo$$Parcelable[size] ;
        }

    }

}
