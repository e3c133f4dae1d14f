/*
 * Moves a TopUpCashCard response into an Android Parcel and back, using the Parceler ParcelWrapper
 * contract. It carries the nested Data and the sixteen values the card inherits from
 * DefaultResponse. writeToParcel and CREATOR each start a fresh identity set or map and hand it to
 * the static write or read. Those methods pass the same collection on to
 * TopUpCashCard$Data$$Parcelable, so an object instance is written in full once and any later
 * occurrence becomes a back-reference. The read order must mirror the write order value for value.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one TopUpCashCard so it can be passed wherever Android expects a Parcelable; getParcel
 * hands the wrapped instance back.
 */
public class TopUpCashCard$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard>
{

    /**
     * The wrapped instance, possibly null; the constructor sets it and writeToParcel serializes
     * it.
     */
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard topUpCashCard$$0;

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the wrapper from
     * a Parcel.
     */
    public static final Creator$$259 CREATOR = new Creator$$259();

    public TopUpCashCard$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard paramTopUpCashCard) {
        topUpCashCard$$0 = paramTopUpCashCard;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new set per top-level write means duplicate detection covers only this one object
        // graph.
        write(topUpCashCard$$0, parcel, i, new HashSet<Integer>());
    }

    /**
     * Layout per call is an identity int, then, only the first time that identity is seen, either
     * -1 for null or 1 followed by the Data record and the inherited values; a repeated identity
     * writes just the int.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard topUpCashCard, Parcel parcel, int i, Set<Integer> identitySet) {
        // identityHashCode of null is 0, so a null card writes 0 then -1, and a second null in the
        // same graph writes only 0.
        int identity = System.identityHashCode(topUpCashCard);
        parcel.writeInt(identity);
        // The identity is recorded before any child is written, so a path that leads back to this
        // object stops at a bare identity int instead of recursing.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (topUpCashCard == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Data goes first and shares identitySet, so read must rebuild it before the
                // inherited strings.
                TopUpCashCard$Data$$Parcelable.write(topUpCashCard.data, parcel, i, identitySet);
                // The inherited values are fetched through DefaultResponse$$PackageHelper in a
                // fixed order that read repeats exactly; adding or reordering a line here without
                // the same change in read shifts every later value.
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(topUpCashCard));
                // Booleans travel as ints, 1 for true and 0 for false.
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(topUpCashCard) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(topUpCashCard));
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(topUpCashCard) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(topUpCashCard));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(topUpCashCard));
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel carries no file descriptors.
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard getParcel() {
        return topUpCashCard$$0;
    }

    /**
     * Consumes exactly what write produced; identityMap maps each identity seen so far to its
     * rebuilt object, or to null when it stood for null or is still being built.
     */
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // -1 marks a null card, and null is stored under its identity so later back-references
            // to that identity resolve to null.
            if (parcel.readInt() == -1) {
                Object object = null;
                identityMap.put(identity, object);
                return (TopUpCashCard) object;
            }
            // The placeholder is replaced on the next line by the empty instance, which is
            // registered before its fields are read so a nested reference back to this identity
            // gets the same object rather than a copy.
            identityMap.put(identity, null);
            TopUpCashCard topUpCashCard = new TopUpCashCard();
            identityMap.put(identity, topUpCashCard);
            // Data is read first to match write.
            topUpCashCard.data = TopUpCashCard$Data$$Parcelable.read(parcel, identityMap);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(topUpCashCard, parcel.readString());
            // Only 1 yields true; any other int, including 0, yields false.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(topUpCashCard, parcel.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(topUpCashCard, parcel.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(topUpCashCard, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(topUpCashCard, parcel.readString());
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard topUpCashCard1 = topUpCashCard;
            return topUpCashCard1;
        } else {
            com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard topUpCashCard = (TopUpCashCard) identityMap.get(identity);
            // A null entry under a non-zero identity means a reference loop reached an object
            // still under construction, so deserialization stops; identity 0, which write emits
            // for null, is returned as null.
            if (topUpCashCard == null && identity != 0) {
               throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return topUpCashCard;
        }
    }

    public static final class Creator$$259 implements Parcelable.Creator<TopUpCashCard$$Parcelable> {
        @Override
        public TopUpCashCard$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, matching the fresh set used by
            // writeToParcel.
            return new TopUpCashCard$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public TopUpCashCard$$Parcelable[] newArray(int size) {
            return new TopUpCashCard$$Parcelable[size];
        }
    }
}
