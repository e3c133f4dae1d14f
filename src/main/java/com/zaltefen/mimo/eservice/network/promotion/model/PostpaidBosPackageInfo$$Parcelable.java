/*
 * Wraps a PostpaidBosPackageInfo so it can travel in an Android Parcel, and rebuilds it on the
 * other side. writeToParcel starts a fresh identity set and calls the static write, which emits
 * the nested Promotion and then the sixteen values inherited from DefaultResponse. CREATOR starts
 * a fresh identity map and calls the static read, which consumes the same values in the same
 * order. The identity set and map are shared with the Promotion, ISwopInfo, PromotionGroup,
 * PromotionInfo and Remaining wrappers, so an object met twice in one graph is written once and
 * restored as one shared instance.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

/**
 * Holds one model object and exposes it to Parceler through getParcel and to Android through the
 * Parcelable contract.
 */
public class PostpaidBosPackageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo>
{

    /**
     * The wrapped instance; it may be null, which write records with a -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo postpaidBosPackageInfo$$0;
    /**
     * Android finds this field by reflection when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public final static PostpaidBosPackageInfo$$Parcelable.Creator$$206 CREATOR = new PostpaidBosPackageInfo$$Parcelable.Creator$$206();

    public PostpaidBosPackageInfo$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo postpaidBosPackageInfo$$2) {
        postpaidBosPackageInfo$$0 = postpaidBosPackageInfo$$2;
    }

    /**
     * Each top-level write gets its own empty set, so identity tracking never carries over from
     * one parcel to the next.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(postpaidBosPackageInfo$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Record layout: identity int, then a presence int (-1 for null, 1 for present), then the
     * fields. The presence int and fields are skipped when the identity is already in set$$0. Any
     * change to the order here must be mirrored exactly in read, because Parcel values carry no
     * names.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo postpaidBosPackageInfo$$3, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        // The identity hash of null is 0, so every null reference shares identity 0.
        int identity$$0 = System.identityHashCode(postpaidBosPackageInfo$$3);
        parcel$$1 .writeInt(identity$$0);
        // A repeated reference writes only its identity. For example, a second null in the same
        // write emits just 0, and read resolves it from the map entry 0 -> null left by the first
        // null.
        if (set$$0 .contains(identity$$0)) {
            return;
        }
        // Added before the fields are written, so a reference back to this object from inside its
        // own fields ends at the check above instead of recursing.
        set$$0 .add(identity$$0);
        if (postpaidBosPackageInfo$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // Promotion goes first, ahead of the inherited fields. It is passed the same set, so
            // objects shared with the outer graph are written only once.
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$Promotion$$Parcelable.write(postpaidBosPackageInfo$$3 .promotion, parcel$$1, flags$$0, set$$0);
            // Inherited fields are fetched through DefaultResponse$$PackageHelper. There are
            // fourteen strings and two booleans, and the FS calls in read take them in this exact
            // order.
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(postpaidBosPackageInfo$$3));
            // Booleans are stored as ints, 1 for true and 0 for false. read treats only 1 as true,
            // so any other int would come back as false.
            parcel$$1 .writeInt(((com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(postpaidBosPackageInfo$$3))?1 : 0));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(postpaidBosPackageInfo$$3));
            parcel$$1 .writeInt(((com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(postpaidBosPackageInfo$$3))?1 : 0));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(postpaidBosPackageInfo$$3));
            parcel$$1 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(postpaidBosPackageInfo$$3));
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped object, which may be null.
     */
    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo getParcel() {
        return postpaidBosPackageInfo$$0;
    }

    /**
     * Consumes one record in the layout described at write, using identityMap$$1 to resolve
     * identities already seen in this parcel.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo read(android.os.Parcel parcel$$3, Map<Integer,Object> identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known identity means this object was already read earlier in this parcel, so the
        // stored instance is returned and nothing more is consumed.
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo postpaidBosPackageInfo$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo) identityMap$$1 .get(identity$$1));
            // A null entry under a nonzero identity marks an object whose construction has not
            // finished. Identity 0 is exempt because it is the legitimate entry for a null
            // reference.
            if ((postpaidBosPackageInfo$$4 == null)&&(identity$$1 != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                    " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return postpaidBosPackageInfo$$4;
        } else {
            // A -1 presence marker means the object was null. The null is stored under the
            // identity so later repeats of it resolve without reading more data.
            if ((parcel$$3 .readInt()) == -1) {
                identityMap$$1 .put(identity$$1, null);
                return null;
            }
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo postpaidBosPackageInfo$$5;
            // The null placeholder is replaced by the real instance two lines down. Only a lookup
            // made between the two would see it and throw the loop error above.
            identityMap$$1 .put(identity$$1, null);
            postpaidBosPackageInfo$$5 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo();
            // Registered before any field is read, so a nested reference back to this object gets
            // this same instance.
            identityMap$$1 .put(identity$$1, postpaidBosPackageInfo$$5);
            // Read before the inherited fields, matching the write order, and with the same map so
            // shared nested objects are restored only once.
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion promotion$$0 = com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo$Promotion$$Parcelable.read(parcel$$3, identityMap$$1);
            postpaidBosPackageInfo$$5 .promotion = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Promotion) promotion$$0);
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            // Reads back the 1 or 0 int written for success; only the value 1 becomes true.
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(postpaidBosPackageInfo$$5, (parcel$$3 .readInt()==1));
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(postpaidBosPackageInfo$$5, (parcel$$3 .readInt()==1));
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(postpaidBosPackageInfo$$5, parcel$$3 .readString());
            return postpaidBosPackageInfo$$5;
        }
    }

    /**
     * Lets Android build the wrapper from a Parcel and allocate wrapper arrays.
     */
    public static final class Creator$$206
        implements Parcelable.Creator<PostpaidBosPackageInfo$$Parcelable>
    {


        @Override
        public PostpaidBosPackageInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // Each unparcel starts from an empty identity map, so identities from other parcels
            // are never matched.
            return new PostpaidBosPackageInfo$$Parcelable(read(parcel$$4, (new HashMap<Integer,Object>())));
        }

        @Override
        public PostpaidBosPackageInfo$$Parcelable[] newArray(int size) {
            return new PostpaidBosPackageInfo$$Parcelable[size] ;
        }

    }

}
