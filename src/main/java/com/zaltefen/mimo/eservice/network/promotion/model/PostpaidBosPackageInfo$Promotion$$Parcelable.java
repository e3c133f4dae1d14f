/*
 * Parcels and unparcels a PostpaidBosPackageInfo.Promotion, which holds two lists and four
 * strings. Each list entry is delegated to the ISwopInfo or PromotionGroup wrapper. The same
 * identity set or map is passed down, so one object that appears in several places is written once
 * and comes back as one instance. The outer PostpaidBosPackageInfo wrapper calls write and read
 * here as the first nested step of its own record.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PostpaidBosPackageInfo$Promotion$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion>
{

    /**
     * Wrapped Promotion; it may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion promotion$$0;
    public final static PostpaidBosPackageInfo$Promotion$$Parcelable.Creator$$207 CREATOR = new PostpaidBosPackageInfo$Promotion$$Parcelable.Creator$$207();

    public PostpaidBosPackageInfo$Promotion$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion promotion$$2) {
        promotion$$0 = promotion$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A standalone write uses a new identity set. Nested writes go through the static write
        // with the caller's set.
        write(promotion$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Layout: identity, presence, detailTh, iSwopInfoList (count then entries), promotionList
     * (count then entries), summaryInternet, status, detailEn. read must consume these in this
     * order.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion promotion$$3, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(promotion$$3);
        parcel$$1 .writeInt(identity$$0);
        // A repeated reference stops after its identity, and read returns the instance it already
        // built.
        if (set$$0 .contains(identity$$0)) {
            return;
        }
        set$$0 .add(identity$$0);
        if (promotion$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeString(promotion$$3 .detailTh);
            // A null list is written as count -1 and an empty list as count 0, so read can tell
            // them apart. For example, null gives just -1, while an empty ArrayList gives 0 and no
            // entries.
            if (promotion$$3 .iSwopInfoList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // The count is written before the entries. For two entries, the output is 2
                // followed by two full ISwopInfo records, or a bare identity for any entry already
                // written.
                parcel$$1 .writeInt(promotion$$3 .iSwopInfoList.size());
                for (com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo : promotion$$3 .iSwopInfoList) {
                    // Entries share set$$0. If the same ISwopInfo sits twice in the list, the
                    // second occurrence writes only its identity and reads back as the same
                    // object.
                    com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$ISwopInfo$$Parcelable.write(iSwopInfo, parcel$$1, flags$$0, set$$0);
                }
            }
            // Uses the same count convention as iSwopInfoList: -1 for null, otherwise the size
            // followed by that many PromotionGroup records.
            if (promotion$$3 .promotionList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(promotion$$3 .promotionList.size());
                for (com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup : promotion$$3 .promotionList) {
                    com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$PromotionGroup$$Parcelable.write(promotionGroup, parcel$$1, flags$$0, set$$0);
                }
            }
            // The trailing strings come after both lists; read takes them in this same order.
            parcel$$1 .writeString(promotion$$3 .summaryInternet);
            parcel$$1 .writeString(promotion$$3 .status);
            parcel$$1 .writeString(promotion$$3 .detailEn);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion getParcel() {
        return promotion$$0;
    }

    /**
     * Rebuilds a Promotion in write order. Lists come back as ArrayList, or null when their count
     * is negative.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion read(android.os.Parcel parcel$$3, Map<Integer,Object> identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // Identity already seen: return the stored instance and consume nothing else for this
        // record.
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion promotion$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion) identityMap$$1 .get(identity$$1));
            // A null value under a nonzero identity marks an object still under construction, so
            // reading cannot continue.
            if ((promotion$$4 == null)&&(identity$$1 != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                    " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return promotion$$4;
        } else {
            // -1 marks a null Promotion; the identity is stored so repeats of it also read as
            // null.
            if ((parcel$$3 .readInt()) == -1) {
                identityMap$$1 .put(identity$$1, null);
                return null;
            }
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion promotion$$5;
            identityMap$$1 .put(identity$$1, null);
            promotion$$5 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion();
            // Registered before the lists are read, so nested reads see the real instance for this
            // identity.
            identityMap$$1 .put(identity$$1, promotion$$5);
            promotion$$5 .detailTh = parcel$$3 .readString();
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo> iSwopInfoList$$0;
            int size$$0 = parcel$$3 .readInt();
            // Any negative count, not only -1, yields a null list.
            if (size$$0 < 0) {
                iSwopInfoList$$0 = null;
            } else {
                // The list is presized to the count, and the loop consumes exactly that many
                // ISwopInfo records. Each record may be a full one or a bare identity resolved
                // from the map.
                iSwopInfoList$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo>(size$$0);
                for (int i$$0 = 0; (i$$0 < size$$0); i$$0++) {
                    com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.ISwopInfo iSwopInfo$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$ISwopInfo$$Parcelable.read(parcel$$3, identityMap$$1);
                    iSwopInfoList$$0 .add(iSwopInfo$$1);
                }
            }
            // The list is assigned only after all its entries are read, so the parcel position is
            // past it when promotionList is read next.
            promotion$$5 .iSwopInfoList = iSwopInfoList$$0;
            java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup> promotionList$$0;
            // This count belongs to promotionList and follows the last ISwopInfo record.
            int size$$1 = parcel$$3 .readInt();
            if (size$$1 < 0) {
                promotionList$$0 = null;
            } else {
                // Each PromotionGroup read consumes that group's own nested PromotionInfo list
                // before the next group starts.
                promotionList$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup>(size$$1);
                for (int i$$1 = 0; (i$$1 < size$$1); i$$1++) {
                    com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionGroup promotionGroup$$1 = com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$PromotionGroup$$Parcelable.read(parcel$$3, identityMap$$1);
                    promotionList$$0 .add(promotionGroup$$1);
                }
            }
            promotion$$5 .promotionList = promotionList$$0;
            // These three strings are read after both lists, matching the write order.
            promotion$$5 .summaryInternet = parcel$$3 .readString();
            promotion$$5 .status = parcel$$3 .readString();
            promotion$$5 .detailEn = parcel$$3 .readString();
            return promotion$$5;
        }
    }

    public static final class Creator$$207
        implements Parcelable.Creator<PostpaidBosPackageInfo$Promotion$$Parcelable>
    {


        @Override
        public PostpaidBosPackageInfo$Promotion$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // Each unparcel starts from an empty identity map.
            return new PostpaidBosPackageInfo$Promotion$$Parcelable(read(parcel$$4, (new HashMap<Integer,Object>())));
        }

        @Override
        public PostpaidBosPackageInfo$Promotion$$Parcelable[] newArray(int size) {
            return new PostpaidBosPackageInfo$Promotion$$Parcelable[size] ;
        }

    }

}
