/*
 * Turns an AisTopUpAmountList response into a flat sequence of Parcel values and builds an equal
 * object back from them. The static write emits an identity int, then a presence marker, then the
 * nested Data block through AisTopUpAmountList$Data$$Parcelable.write, then the inherited
 * DefaultResponse fields through DefaultResponse$$PackageHelper. The static read must consume
 * exactly that sequence in the same order. Both methods pass one identity set or map down to the
 * Data and GsmTopup wrappers, so an object reached twice is written once and restored as the same
 * instance. writeToParcel and CREATOR are the Android entry points, and each starts with a new,
 * empty set or map.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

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
 * Holds one AisTopUpAmountList so it can go through the Parcelable API, and getParcel returns the
 * held reference unchanged.
 */
public class AisTopUpAmountList$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList>
{

    /**
     * The held response, which may be null; write records a null here as a -1 marker instead of
     * any fields.
     */
    private com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList aisTopUpAmountList$$0;
    /**
     * Android looks up this static field by name when it rebuilds the wrapper from a Parcel, so
     * the warning about it seeming unused is suppressed.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$234 CREATOR = new Creator$$234();

    /**
     * Keeps the given reference as it is, so later changes to that object show up in what
     * writeToParcel writes.
     */
    public AisTopUpAmountList$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList aisTopUpAmountList$$2) {
        aisTopUpAmountList$$0 = aisTopUpAmountList$$2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // Starts a new identity set, so repeated references are only tracked inside this one
        // write.
        AisTopUpAmountList$$Parcelable.write(aisTopUpAmountList$$0, parcel$$3, flags, new HashSet());
    }

    /**
     * Layout for a first visit is [identity][1][Data block][13 strings and 2 booleans in the order
     * below]; a null object gives [0][-1] and an object already written gives only [identity]. The
     * order here must match read line by line, or every later value is read into the wrong field.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList aisTopUpAmountList$$4, Parcel parcel$$5, int flags, Set<Integer> identitySet$$7) {
        // For a null argument the identity is 0, and read handles that value as a special case.
        int identity$$8 = System.identityHashCode(aisTopUpAmountList$$4);
        parcel$$5.writeInt(identity$$8);
        // An object already in the set writes only its identity, and the reader resolves it from
        // its map instead of reading fields.
        if (!identitySet$$7.contains(identity$$8)) {
            identitySet$$7.add(identity$$8);
            // The -1 or 1 marker tells read whether any fields follow.
            if (aisTopUpAmountList$$4 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // The Data block goes before the inherited strings, and read also reads it at this
                // same point.
                AisTopUpAmountList$Data$$Parcelable.write(aisTopUpAmountList$$4 .data, parcel$$5, flags, identitySet$$7);
                // The inherited response fields are not touched directly here; the helper reads
                // each one, starting with detailTh.
                String detailTh$$2 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(aisTopUpAmountList$$4);
                parcel$$5 .writeString(detailTh$$2);
                String developerMessage$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(aisTopUpAmountList$$4);
                parcel$$5 .writeString(developerMessage$$1);
                String resultCode$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(aisTopUpAmountList$$4);
                parcel$$5 .writeString(resultCode$$1);
                String description$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(aisTopUpAmountList$$4);
                parcel$$5 .writeString(description$$1);
                String sid$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(aisTopUpAmountList$$4);
                parcel$$5 .writeString(sid$$1);
                String messageTh$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(aisTopUpAmountList$$4);
                parcel$$5 .writeString(messageTh$$1);
                boolean success$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(aisTopUpAmountList$$4);
                // Booleans are stored as 1 or 0 ints, and read takes only 1 as true.
                parcel$$5 .writeInt(((success$$1) ? (1) : (0)));
                String portalId$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(aisTopUpAmountList$$4);
                parcel$$5 .writeString(portalId$$1);
                boolean sessionTimeout$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(aisTopUpAmountList$$4);
                parcel$$5 .writeInt(((sessionTimeout$$1) ? (1) : (0)));
                String detail$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(aisTopUpAmountList$$4);
                parcel$$5 .writeString(detail$$1);
                String resultDescription$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(aisTopUpAmountList$$4);
                parcel$$5 .writeString(resultDescription$$1);
                String messageEn$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(aisTopUpAmountList$$4);
                parcel$$5 .writeString(messageEn$$1);
                String msisdn$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(aisTopUpAmountList$$4);
                parcel$$5 .writeString(msisdn$$1);
                String networkType$$1 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(aisTopUpAmountList$$4);
                parcel$$5 .writeString(networkType$$1);
                String status$$2 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(aisTopUpAmountList$$4);
                parcel$$5 .writeString(status$$2);
                String detailEn$$2 = DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(aisTopUpAmountList$$4);
                parcel$$5 .writeString(detailEn$$2);
            }
        }
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList getParcel() {
        return aisTopUpAmountList$$0;
    }

    /**
     * Mirrors write: it reads the identity, then either resolves an earlier object or reads the
     * marker and fields in write order, and returns null for a written null.
     */
    public static com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList read(Parcel parcel$$9, Map<Integer, Object> identityMap$$3) {
        com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList aisTopUpAmountList$$1;
        int identity$$5 = parcel$$9 .readInt();
        // An identity already in the map is either a back-reference to an object built earlier or
        // a null recorded under identity 0.
        if (identityMap$$3 .containsKey(identity$$5)) {
            aisTopUpAmountList$$1 = ((com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList) identityMap$$3 .get(identity$$5));
            // A null entry under a nonzero identity means that object is still being built and
            // cannot be handed out, so reading stops with an exception; a null under identity 0 is
            // just an earlier null object.
            if ((aisTopUpAmountList$$1 == null)&&(identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // Reads the presence marker written by write: -1 for null, 1 for an object.
            int int$$0 = parcel$$9 .readInt();
            if (int$$0 == (-1)) {
                aisTopUpAmountList$$1 = null;
                identityMap$$3 .put(identity$$5, (null));
            } else {
                // The instance is put in the map before the nested Data is read, so any nested
                // reference back to this identity gets this same object.
                identityMap$$3 .put(identity$$5, (null));
                aisTopUpAmountList$$1 = new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList();
                identityMap$$3 .put(identity$$5, (aisTopUpAmountList$$1));
                // Reads the Data block from the same position where write placed it, before the
                // inherited strings.
                AisTopUpAmountList.Data data$$4 = AisTopUpAmountList$Data$$Parcelable.read(parcel$$9, identityMap$$3);
                aisTopUpAmountList$$1 .data = (data$$4);
                // The inherited values are first read into locals in write order; only the reading
                // order matters, and they are assigned afterwards.
                String detailTh$$4 = null;
                detailTh$$4 = parcel$$9 .readString();
                String developerMessage$$2 = null;
                developerMessage$$2 = parcel$$9 .readString();
                String resultCode$$2 = null;
                resultCode$$2 = parcel$$9 .readString();
                String description$$2 = null;
                description$$2 = parcel$$9 .readString();
                String sid$$2 = null;
                sid$$2 = parcel$$9 .readString();
                String messageTh$$2 = null;
                messageTh$$2 = parcel$$9 .readString();
                // Any int other than 1 becomes false.
                boolean success$$2 = parcel$$9 .readInt()==1;
                String portalId$$2 = null;
                portalId$$2 = parcel$$9 .readString();
                boolean sessionTimeout$$2 = parcel$$9 .readInt()==1;
                String detail$$2 = null;
                detail$$2 = parcel$$9 .readString();
                String resultDescription$$2 = null;
                resultDescription$$2 = parcel$$9 .readString();
                String messageEn$$2 = null;
                messageEn$$2 = parcel$$9 .readString();
                String msisdn$$2 = null;
                msisdn$$2 = parcel$$9 .readString();
                String networkType$$2 = null;
                networkType$$2 = parcel$$9 .readString();
                String status$$4 = null;
                status$$4 = parcel$$9 .readString();
                String detailEn$$4 = null;
                detailEn$$4 = parcel$$9 .readString();
                // The helper sets each inherited field on the new instance, so the result carries
                // the same DefaultResponse values that were written.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(aisTopUpAmountList$$1, detailTh$$4);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(aisTopUpAmountList$$1, developerMessage$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(aisTopUpAmountList$$1, resultCode$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(aisTopUpAmountList$$1, description$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(aisTopUpAmountList$$1, sid$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(aisTopUpAmountList$$1, messageTh$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(aisTopUpAmountList$$1, success$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(aisTopUpAmountList$$1, portalId$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(aisTopUpAmountList$$1, sessionTimeout$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(aisTopUpAmountList$$1, detail$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(aisTopUpAmountList$$1, resultDescription$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(aisTopUpAmountList$$1, messageEn$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(aisTopUpAmountList$$1, msisdn$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(aisTopUpAmountList$$1, networkType$$2);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(aisTopUpAmountList$$1, status$$4);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(aisTopUpAmountList$$1, detailEn$$4);
            }
        }
        return aisTopUpAmountList$$1;
    }

    /**
     * Used by Android to rebuild wrappers; each call reads with a new identity map, so
     * back-references only resolve within that one parcel.
     */
    public final static class Creator$$234 implements Parcelable.Creator<AisTopUpAmountList$$Parcelable> {


        @Override
        public AisTopUpAmountList$$Parcelable createFromParcel(Parcel parcel$$10) {
            // If the parcel held a null object, the result is a wrapper around null rather than a
            // null wrapper.
            return new AisTopUpAmountList$$Parcelable(read(parcel$$10, new HashMap<Integer , Object>()));
        }

        @Override
        public AisTopUpAmountList$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AisTopUpAmountList$$Parcelable[size] ;
        }

    }

}
