/*
 * Parcels and unparcels a PostpaidBosPackageInfo.PromotionGroup: its type string and a list of
 * PromotionInfo entries. The list is written as a count followed by one record per entry, with
 * each entry delegated to the PromotionInfo wrapper. The identity set or map is threaded through,
 * so the Promotion wrapper can embed groups without duplicating shared objects.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PostpaidBosPackageInfo$PromotionGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup>
{

    /**
     * Wrapped PromotionGroup, or null, which write encodes as -1.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup$$0;
    public final static PostpaidBosPackageInfo$PromotionGroup$$Parcelable.Creator$$208 CREATOR = new PostpaidBosPackageInfo$PromotionGroup$$Parcelable.Creator$$208();

    public PostpaidBosPackageInfo$PromotionGroup$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup$$2) {
        promotionGroup$$0 = promotionGroup$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Top-level writes start a new identity set. The Promotion wrapper calls the static write
        // with its own set instead.
        write(promotionGroup$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Layout: identity, presence (-1 or 1), type, then the list count and entries. read consumes
     * this exact sequence.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup$$3, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(promotionGroup$$3);
        parcel$$1 .writeInt(identity$$0);
        // A group already written in this parcel is recorded only by its identity.
        if (set$$0 .contains(identity$$0)) {
            return;
        }
        // Marked as seen before its fields are written, so a reference back to it inside its own
        // data stops at the check above.
        set$$0 .add(identity$$0);
        if (promotionGroup$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeString(promotionGroup$$3 .type);
            // A null list writes count -1 with no entries; an empty list writes 0. This keeps null
            // and empty distinct after a round trip.
            if (promotionGroup$$3 .promotionList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // With three entries, the output is 3 followed by three PromotionInfo records. An
                // entry repeated within the graph shrinks to a bare identity.
                parcel$$1 .writeInt(promotionGroup$$3 .promotionList.size());
                for (com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo : promotionGroup$$3 .promotionList) {
                    // The caller's set is passed down, so duplicate PromotionInfo objects are
                    // written only once.
                    com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$PromotionInfo$$Parcelable.write(promotionInfo, parcel$$1, flags$$0, set$$0);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup getParcel() {
        return promotionGroup$$0;
    }

    /**
     * Reverses write. A known identity returns the stored group, -1 returns null, and otherwise a
     * new group is filled with type and the list.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup read(android.os.Parcel parcel$$3, Map<Integer,Object> identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup) identityMap$$1 .get(identity$$1));
            // A null value under a nonzero identity means a group whose construction has not
            // finished. Identity 0 is the normal null entry.
            if ((promotionGroup$$4 == null)&&(identity$$1 != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                    " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return promotionGroup$$4;
        } else {
            if ((parcel$$3 .readInt()) == -1) {
                identityMap$$1 .put(identity$$1, null);
                return null;
            }
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup$$5;
            // The placeholder is immediately replaced by the real instance on the next line but
            // one.
            identityMap$$1 .put(identity$$1, null);
            promotionGroup$$5 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup();
            identityMap$$1 .put(identity$$1, promotionGroup$$5);
            // type is read first because write emits it before the list.
            promotionGroup$$5 .type = parcel$$3 .readString();
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo> promotionList$$0;
            int size$$0 = parcel$$3 .readInt();
            // Any negative count produces a null list; zero produces an empty ArrayList.
            if (size$$0 < 0) {
                promotionList$$0 = null;
            } else {
                // The loop reads exactly size$$0 PromotionInfo records, so a count that does not
                // match what write emitted would shift every later read.
                promotionList$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo>(size$$0);
                for (int i$$0 = 0; (i$$0 < size$$0); i$$0++) {
                    com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$PromotionInfo$$Parcelable.read(parcel$$3, identityMap$$1);
                    promotionList$$0 .add(promotionInfo$$1);
                }
            }
            // Assigned after the loop, once all entries are consumed.
            promotionGroup$$5 .promotionList = promotionList$$0;
            return promotionGroup$$5;
        }
    }

    public static final class Creator$$208
        implements Parcelable.Creator<PostpaidBosPackageInfo$PromotionGroup$$Parcelable>
    {


        @Override
        public PostpaidBosPackageInfo$PromotionGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // Each unparcel gets a new identity map, isolated from other parcels.
            return new PostpaidBosPackageInfo$PromotionGroup$$Parcelable(read(parcel$$4, (new HashMap<Integer,Object>())));
        }

        @Override
        public PostpaidBosPackageInfo$PromotionGroup$$Parcelable[] newArray(int size) {
            return new PostpaidBosPackageInfo$PromotionGroup$$Parcelable[size] ;
        }

    }

}
