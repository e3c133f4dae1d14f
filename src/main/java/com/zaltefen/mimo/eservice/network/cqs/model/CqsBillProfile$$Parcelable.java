/*
 * Flattens a CqsBillProfile into an Android Parcel and rebuilds it, following the Parceler
 * runtime's wrapper contract. write emits an identity int and a presence marker. It then emits the
 * profile's own fields, the nested Usage, InternetDetail and Profile records through their sibling
 * wrappers, and finally sixteen values obtained through DefaultResponse$$PackageHelper. read must
 * consume exactly the same sequence in the same order. The Set of identities used while writing,
 * and the Map of identities used while reading, are each passed down the whole object graph, so an
 * object met twice is written once and rebuilt as one shared instance.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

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
 * Parcelable holder for one CqsBillProfile; getParcel hands back the wrapped instance, whether it
 * came from the constructor or was rebuilt through CREATOR.
 */
public class CqsBillProfile$$Parcelable implements Parcelable, ParcelWrapper<CqsBillProfile> {

    /**
     * Android finds this static field by its name CREATOR when unparcelling, so it must stay
     * public, static and keep that name.
     */
    @SuppressWarnings("hiding")
    public static final CqsBillProfileCreator CREATOR = new CqsBillProfileCreator();

    private CqsBillProfile cqsBillProfile;

    /**
     * A null profile is accepted; write then emits identity 0 followed by the -1 marker.
     */
    public CqsBillProfile$$Parcelable(CqsBillProfile cqsBillProfile) {
        this.cqsBillProfile = cqsBillProfile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity set, so deduplication spans only this
        // one parcel operation.
        write(cqsBillProfile, parcel, flags, new HashSet<Integer>());
    }

    /**
     * Record layout: an identity int, then either -1 for null or 1 followed by the fields below.
     * Callers nesting this record inside another must pass their own identitySet, so that shared
     * objects are detected across the whole graph.
     */
    public static void write(final CqsBillProfile cqsBillProfile, final Parcel parcel, final int flags, Set<Integer> identitySet) {
        // System.identityHashCode returns 0 for null, so every null profile carries identity 0.
        int identity = System.identityHashCode(cqsBillProfile);
        parcel.writeInt(identity);
        // When the identity was already written in this operation, only the identity int goes out
        // and read resolves it from its map. For example, a second null reference writes just 0,
        // because 0 entered the set the first time.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (cqsBillProfile == null) {
                parcel.writeInt(-1);
            } else {
                // 1 marks a present object; read only tests for -1, so any other value means
                // present.
                parcel.writeInt(1);
                parcel.writeString(cqsBillProfile.internetRemainEn);
                // A list is written as -1 when null, otherwise as its size followed by that many
                // element records. An empty list therefore writes 0 and comes back as an empty
                // list, not null.
                if (cqsBillProfile.usageFixList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(cqsBillProfile.usageFixList.size());
                    // Every Usage shares this identitySet, so a Usage object that also sits in
                    // usageList is written in full only the first time and as a bare identity
                    // after that.
                    for (CqsBillProfile.Usage object : cqsBillProfile.usageFixList) {
                        CqsBillProfile$Usage$$Parcelable.write(object, parcel, flags, identitySet);
                    }
                }
                if (cqsBillProfile.internetList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(cqsBillProfile.internetList.size());
                    for (CqsBillProfile.InternetDetail object : cqsBillProfile.internetList) {
                        CqsBillProfile$InternetDetail$$Parcelable.write(object, parcel, flags, identitySet);
                    }
                }
                parcel.writeString(cqsBillProfile.internetRemainTh);
                parcel.writeString(cqsBillProfile.internetConditionEn);
                parcel.writeString(cqsBillProfile.internetSummaryValue);
                parcel.writeString(cqsBillProfile.internetConditionTh);
                // The nested Profile record is written inline at this exact position. A null
                // cqsProfile still writes identity 0 and, on the first occurrence of 0, the -1
                // marker.
                CqsBillProfile$Profile$$Parcelable.write(cqsBillProfile.cqsProfile, parcel, flags, identitySet);
                if (cqsBillProfile.usageList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(cqsBillProfile.usageList.size());
                    for (CqsBillProfile.Usage object : cqsBillProfile.usageList) {
                        CqsBillProfile$Usage$$Parcelable.write(object, parcel, flags, identitySet);
                    }
                }
                // The sixteen helper values follow in a fixed order that read repeats call for
                // call. Adding, removing or reordering one here without the same change in read
                // shifts every later value.
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(cqsBillProfile));
                // Booleans go out as 1 for true and 0 for false.
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(cqsBillProfile) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(cqsBillProfile));
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(cqsBillProfile) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(cqsBillProfile));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(cqsBillProfile));
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public CqsBillProfile getParcel() {
        return cqsBillProfile;
    }

    /**
     * Reverses write. identityMap maps each identity already read to its instance, or to null for
     * a null reference, and must be the same map for every nested read of one parcel.
     */
    public static CqsBillProfile read(Parcel parcel, Map<Integer, Object> identityMap) {
        CqsBillProfile cqsBillProfile;
        int identity = parcel.readInt();
        // A known identity means the object was already rebuilt earlier in this parcel, so the
        // stored instance is reused and nothing more is read for it.
        if (identityMap.containsKey(identity)) {
            cqsBillProfile = (CqsBillProfile) identityMap.get(identity);
            // A stored null is accepted only for identity 0, the null reference. Null under any
            // other identity marks an object whose construction has not finished, and reading
            // cannot continue.
            if (cqsBillProfile == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // Reads the presence marker. Only -1 yields null, and that result is remembered under
            // the identity so a later repeat also gives null.
            if (parcel.readInt() == -1) {
                cqsBillProfile = null;
                identityMap.put(identity, null);
            } else {
                // The identity is registered before any field is read, first as a placeholder and
                // then as the new instance, so nested records that point back to this identity
                // receive this same object.
                identityMap.put(identity, null);
                cqsBillProfile = new CqsBillProfile();
                identityMap.put(identity, cqsBillProfile);
                cqsBillProfile.internetRemainEn = parcel.readString();
                // The count follows write's list rule: below 0 the list stays null, 0 gives an
                // empty ArrayList, and n reads n Usage records. For example, 2 reads two records,
                // each starting with its own identity.
                int usageFixCount = parcel.readInt();
                java.util.ArrayList<CqsBillProfile.Usage> cqsbillprofile_cqsbillprofile_usagefixlist_LIST = null;
                if (usageFixCount < 0) {
                    cqsbillprofile_cqsbillprofile_usagefixlist_LIST = null;
                } else {
                    // Lists are always rebuilt as ArrayList, presized to the count read.
                    cqsbillprofile_cqsbillprofile_usagefixlist_LIST = new java.util.ArrayList<CqsBillProfile.Usage>(usageFixCount);
                    for (int cqsbillprofile_cqsbillprofile_usagefixlist_index = 0; cqsbillprofile_cqsbillprofile_usagefixlist_index < usageFixCount; cqsbillprofile_cqsbillprofile_usagefixlist_index++) {
                        CqsBillProfile.Usage cqsbillprofile_cqsbillprofile_usagefixlist_item;
                        cqsbillprofile_cqsbillprofile_usagefixlist_item = CqsBillProfile$Usage$$Parcelable.read(parcel, identityMap);
                        cqsbillprofile_cqsbillprofile_usagefixlist_LIST.add(cqsbillprofile_cqsbillprofile_usagefixlist_item);
                    }
                }
                cqsBillProfile.usageFixList = cqsbillprofile_cqsbillprofile_usagefixlist_LIST;
                int internetListCount = parcel.readInt();
                java.util.ArrayList<CqsBillProfile.InternetDetail> cqsbillprofile_internetlist_LIST = null;
                if (internetListCount < 0) {
                    cqsbillprofile_internetlist_LIST = null;
                } else {
                    cqsbillprofile_internetlist_LIST = new java.util.ArrayList<CqsBillProfile.InternetDetail>(internetListCount);
                    for (int cqsbillprofile_internetlist_index = 0; cqsbillprofile_internetlist_index < internetListCount; cqsbillprofile_internetlist_index++) {
                        CqsBillProfile.InternetDetail cqsbillprofile_internetlist_item;
                        cqsbillprofile_internetlist_item = CqsBillProfile$InternetDetail$$Parcelable.read(parcel, identityMap);
                        cqsbillprofile_internetlist_LIST.add(cqsbillprofile_internetlist_item);
                    }
                }
                cqsBillProfile.internetList = cqsbillprofile_internetlist_LIST;
                cqsBillProfile.internetRemainTh = parcel.readString();
                cqsBillProfile.internetConditionEn = parcel.readString();
                cqsBillProfile.internetSummaryValue = parcel.readString();
                cqsBillProfile.internetConditionTh = parcel.readString();
                CqsBillProfile.Profile internetCqsbillprofile = null;
                // Profile is read at the same position write placed it, between
                // internetConditionTh and the usageList count.
                internetCqsbillprofile = CqsBillProfile$Profile$$Parcelable.read(parcel, identityMap);
                cqsBillProfile.cqsProfile = internetCqsbillprofile;
                int usageListCount = parcel.readInt();
                java.util.ArrayList<CqsBillProfile.Usage> cqsbillprofile_internetusagelist_LIST = null;
                if (usageListCount < 0) {
                    cqsbillprofile_internetusagelist_LIST = null;
                } else {
                    cqsbillprofile_internetusagelist_LIST = new java.util.ArrayList<CqsBillProfile.Usage>(usageListCount);
                    for (int cqsbillprofile_internetusagelist_index = 0; cqsbillprofile_internetusagelist_index < usageListCount; cqsbillprofile_internetusagelist_index++) {
                        CqsBillProfile.Usage cqsbillprofile_internetusagelist_item;
                        cqsbillprofile_internetusagelist_item = CqsBillProfile$Usage$$Parcelable.read(parcel, identityMap);
                        cqsbillprofile_internetusagelist_LIST.add(cqsbillprofile_internetusagelist_item);
                    }
                }
                cqsBillProfile.usageList = cqsbillprofile_internetusagelist_LIST;
                // Each value read is handed to the helper call that bears the same field name as
                // in write, in write's order.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(cqsBillProfile, parcel.readString());
                // Only 1 reads as true; any other int, including 0, gives false.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(cqsBillProfile, parcel.readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(cqsBillProfile, parcel.readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(cqsBillProfile, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(cqsBillProfile, parcel.readString());
            }
        }
        // Returns the reused instance, the newly built one, or null.
        return cqsBillProfile;
    }

    public final static class CqsBillProfileCreator implements Parcelable.Creator<CqsBillProfile$$Parcelable> {

        @Override
        public CqsBillProfile$$Parcelable createFromParcel(Parcel parcel) {
            // Starts an empty identity map for each top-level parcel, mirroring the fresh set in
            // writeToParcel.
            return new CqsBillProfile$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CqsBillProfile$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator; every slot of the new array starts as null.
            return new CqsBillProfile$$Parcelable[size];
        }
    }
}
