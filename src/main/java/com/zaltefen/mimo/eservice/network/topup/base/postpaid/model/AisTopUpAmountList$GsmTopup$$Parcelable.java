/*
 * Writes the list of top-up amount strings held by GsmTopup to a Parcel and reads it back. write
 * emits the identity, the presence marker, then a count followed by that many strings, with -1 as
 * the count for a null list. read rebuilds the list from the count, so null, empty and filled
 * lists each come back as they were written. It shares the caller's identity set or map when it is
 * reached from the Data wrapper, and starts a new one through writeToParcel or CREATOR.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one GsmTopup reference for the Parcelable API and returns it unchanged from getParcel.
 */
public class AisTopUpAmountList$GsmTopup$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup>
{

    private com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup gsmTopup$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$236 CREATOR = new Creator$$236();

    public AisTopUpAmountList$GsmTopup$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup gsmTopup$$2) {
        gsmTopup$$0 = gsmTopup$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // The new identity set limits repeat detection to this one write.
        AisTopUpAmountList$GsmTopup$$Parcelable.write(gsmTopup$$0, parcel$$3, flags, new HashSet());
    }

    /**
     * For example, the list ["100","300"] is written as [identity][1][2]["100"]["300"], an empty
     * list as [identity][1][0], a null list as [identity][1][-1], and a null GsmTopup as [0][-1].
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup gsmTopup$$4, Parcel parcel$$5, int flags, Set<Integer> identitySet$$7) {
        int identity$$8 = System.identityHashCode(gsmTopup$$4);
        parcel$$5.writeInt(identity$$8);
        if (!identitySet$$7.contains(identity$$8)) {
            identitySet$$7.add(identity$$8);
            if (gsmTopup$$4 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                List<String> topupAmountList$$1 = gsmTopup$$4 .topupAmountList;
                // A null list is marked with -1 so it can be told apart from an empty list, which
                // writes a count of 0.
                if (topupAmountList$$1 == null) {
                    parcel$$5 .writeInt(-1);
                } else {
                    parcel$$5 .writeInt(topupAmountList$$1 .size());
                    // The strings are written in iteration order, and read adds them in that
                    // order, so the list order is kept; a null element goes through writeString
                    // like any other string.
                    for (String topupAmount$$1 : topupAmountList$$1) {
                        parcel$$5 .writeString(topupAmount$$1);
                    }
                }
            }
        }
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup getParcel() {
        return gsmTopup$$0;
    }

    public static com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup read(Parcel parcel$$9, Map<Integer, Object> identityMap$$3) {
        com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup gsmTopup$$1;
        int identity$$5 = parcel$$9 .readInt();
        // An identity seen before returns the earlier instance; a null under a nonzero identity
        // means that object is still being built, and reading stops with an exception.
        if (identityMap$$3 .containsKey(identity$$5)) {
            gsmTopup$$1 = ((com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup) identityMap$$3 .get(identity$$5));
            if ((gsmTopup$$1 == null)&&(identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int int$$0 = parcel$$9 .readInt();
            if (int$$0 == (-1)) {
                gsmTopup$$1 = null;
                identityMap$$3 .put(identity$$5, (null));
            } else {
                // The new GsmTopup is put in the map before its list is read, matching the other
                // wrappers.
                identityMap$$3 .put(identity$$5, (null));
                gsmTopup$$1 = new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList.GsmTopup();
                identityMap$$3 .put(identity$$5, (gsmTopup$$1));
                List<String> topupAmountList$$3 = null;
                int int$$1 = parcel$$9 .readInt();
                // Any negative count gives a null list, not just -1.
                if (int$$1 < 0) {
                    topupAmountList$$3 = null;
                } else {
                    // The ArrayList gets the read count as its starting capacity, and exactly that
                    // many strings are then read.
                    List<String> list$$0 = (new ArrayList<String>(int$$1));
                    for (int i$$0 = 0; (i$$0 <int$$1); i$$0 ++) {
                        String topupAmount$$0;
                        topupAmount$$0 = parcel$$9 .readString();
                        list$$0 .add(topupAmount$$0);
                    }
                    topupAmountList$$3 = list$$0;
                }
                // A count of 0 gives an empty list rather than null, so a written empty list stays
                // empty.
                gsmTopup$$1 .topupAmountList = topupAmountList$$3;
            }
        }
        return gsmTopup$$1;
    }

    public final static class Creator$$236 implements Parcelable.Creator<AisTopUpAmountList$GsmTopup$$Parcelable> {


        @Override
        public AisTopUpAmountList$GsmTopup$$Parcelable createFromParcel(Parcel parcel$$10) {
            // Each rebuild uses a new identity map, and a recorded null GsmTopup gives a wrapper
            // around null.
            return new AisTopUpAmountList$GsmTopup$$Parcelable(read(parcel$$10, new HashMap<Integer , Object>()));
        }

        @Override
        public AisTopUpAmountList$GsmTopup$$Parcelable[] newArray(int size) {
            return new AisTopUpAmountList$GsmTopup$$Parcelable[size] ;
        }

    }

}
