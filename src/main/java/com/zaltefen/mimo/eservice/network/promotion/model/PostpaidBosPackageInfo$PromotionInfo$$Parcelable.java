/*
 * Parcels and unparcels a PostpaidBosPackageInfo.PromotionInfo, a leaf holding five strings. It
 * follows the same identity, presence and field layout as the other wrappers, so the
 * PromotionGroup wrapper can call its static write and read for each list entry with a shared
 * identity set or map.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PostpaidBosPackageInfo$PromotionInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo>
{

    /**
     * Wrapped PromotionInfo; it may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo$$0;
    public final static PostpaidBosPackageInfo$PromotionInfo$$Parcelable.Creator$$209 CREATOR = new PostpaidBosPackageInfo$PromotionInfo$$Parcelable.Creator$$209();

    public PostpaidBosPackageInfo$PromotionInfo$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo$$2) {
        promotionInfo$$0 = promotionInfo$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(promotionInfo$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Layout: identity, presence, then serviceDate, endDate, remain, packageName, billCycle. This
     * order differs from the field declaration order in the model, and read follows this order,
     * not the declaration order.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo$$3, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(promotionInfo$$3);
        parcel$$1 .writeInt(identity$$0);
        // A repeat within the same write emits only its identity.
        if (set$$0 .contains(identity$$0)) {
            return;
        }
        set$$0 .add(identity$$0);
        // Null writes -1 and no strings; read maps that identity to null.
        if (promotionInfo$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The strings go through Parcel.writeString, which can encode null, so each field
            // keeps its null through a round trip.
            parcel$$1 .writeString(promotionInfo$$3 .serviceDate);
            parcel$$1 .writeString(promotionInfo$$3 .endDate);
            parcel$$1 .writeString(promotionInfo$$3 .remain);
            parcel$$1 .writeString(promotionInfo$$3 .packageName);
            parcel$$1 .writeString(promotionInfo$$3 .billCycle);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo getParcel() {
        return promotionInfo$$0;
    }

    /**
     * Restores a PromotionInfo by reading its five strings in the order write used.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo read(android.os.Parcel parcel$$3, Map<Integer,Object> identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo) identityMap$$1 .get(identity$$1));
            // A null value under a nonzero identity marks a cycle that cannot be resolved.
            // Identity 0 stands for a null reference and passes through.
            if ((promotionInfo$$4 == null)&&(identity$$1 != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                    " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return promotionInfo$$4;
        } else {
            // A -1 presence marker ends the record, with no strings to read.
            if ((parcel$$3 .readInt()) == -1) {
                identityMap$$1 .put(identity$$1, null);
                return null;
            }
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo promotionInfo$$5;
            // The placeholder is swapped for the new instance before any string is read.
            identityMap$$1 .put(identity$$1, null);
            promotionInfo$$5 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.PromotionInfo();
            identityMap$$1 .put(identity$$1, promotionInfo$$5);
            // Each assignment consumes the next string. Swapping two lines here without also
            // changing write would cross the values, for example endDate would receive the
            // serviceDate text.
            promotionInfo$$5 .serviceDate = parcel$$3 .readString();
            promotionInfo$$5 .endDate = parcel$$3 .readString();
            promotionInfo$$5 .remain = parcel$$3 .readString();
            promotionInfo$$5 .packageName = parcel$$3 .readString();
            promotionInfo$$5 .billCycle = parcel$$3 .readString();
            return promotionInfo$$5;
        }
    }

    public static final class Creator$$209
        implements Parcelable.Creator<PostpaidBosPackageInfo$PromotionInfo$$Parcelable>
    {


        @Override
        public PostpaidBosPackageInfo$PromotionInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // Top-level unparcel with a fresh identity map.
            return new PostpaidBosPackageInfo$PromotionInfo$$Parcelable(read(parcel$$4, (new HashMap<Integer,Object>())));
        }

        @Override
        public PostpaidBosPackageInfo$PromotionInfo$$Parcelable[] newArray(int size) {
            return new PostpaidBosPackageInfo$PromotionInfo$$Parcelable[size] ;
        }

    }

}
