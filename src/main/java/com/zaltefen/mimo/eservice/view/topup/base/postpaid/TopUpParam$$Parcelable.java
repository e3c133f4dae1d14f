/*
 * Wraps one TopUpParam so it can travel in an Android Bundle, and rebuilds it from a Parcel. Each
 * object is written as its identity hash, then a presence marker, then its seven string fields in
 * a fixed order. The reader keeps a hash-to-instance map so that a hash seen again resolves to the
 * same instance. A fresh set or map is created for each top-level write or read, so this tracking
 * never spans parcels.
 */
package com.zaltefen.mimo.eservice.view.topup.base.postpaid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpParam$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam>
{

    /**
     * The wrapped instance; it is null when a null TopUpParam was wrapped or read.
     */
    private com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam topUpParam$$0;
    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper when a Parcel is
     * unmarshalled.
     */
    public static final TopUpParam$$Parcelable.Creator$$296 CREATOR = new TopUpParam$$Parcelable.Creator$$296();

    public TopUpParam$$Parcelable(com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam topUpParam$$2) {
        topUpParam$$0 = topUpParam$$2;
    }

    public com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam getParcel() {
        return topUpParam$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(topUpParam$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam topUpParam$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        // The identity hash goes out first. If the same object was already written into this
        // parcel, only the hash is written, and read resolves it from its map instead of reading
        // fields.
        int hash$$1 = System.identityHashCode(topUpParam$$1);
        parcel$$1 .writeInt(hash$$1);
        if (!set$$0 .contains(hash$$1)) {
            set$$0 .add(hash$$1);
            // A null object is written as hash 0 followed by marker -1; read checks only for -1,
            // so any other marker means fields follow.
            if (topUpParam$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The field order here must match the read order exactly: amount, channelKey,
                // cardTypeValue, mobileNumber, cardTypeKey, reasonCode, channelValue. Swapping two
                // lines would silently move values into the wrong fields.
                parcel$$1 .writeString(topUpParam$$1 .topupAmount);
                parcel$$1 .writeString(topUpParam$$1 .channelKey);
                parcel$$1 .writeString(topUpParam$$1 .cardTypeValue);
                parcel$$1 .writeString(topUpParam$$1 .mobileNumber);
                parcel$$1 .writeString(topUpParam$$1 .cardTypeKey);
                parcel$$1 .writeString(topUpParam$$1 .reasonCode);
                parcel$$1 .writeString(topUpParam$$1 .channelValue);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public static com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam read(Parcel parcel$$2, Map<Integer, Object> map$$0) {
        com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam topUpParam$$3;
        int hash$$2 = parcel$$2 .readInt();
        // A known hash returns the instance recorded earlier. A null entry under a non-zero hash
        // means that object is still being built, which is reported as a loop. Hash 0 with null is
        // a legitimately recorded null.
        if (map$$0 .containsKey(hash$$2)) {
            topUpParam$$3 = (com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam) map$$0 .get(hash$$2);
            if (topUpParam$$3 == null) {
                if (hash$$2 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            }
        } else {
            // This second int is the presence marker written after the hash.
            if (parcel$$2 .readInt() == -1) {
                topUpParam$$3 = null;
                map$$0 .put(hash$$2, null);
            } else {
                map$$0 .put(hash$$2, null);
                topUpParam$$3 = new com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpParam();
                map$$0 .put(hash$$2, topUpParam$$3);
                topUpParam$$3 .topupAmount = ((String) parcel$$2 .readString());
                topUpParam$$3 .channelKey = ((String) parcel$$2 .readString());
                topUpParam$$3 .cardTypeValue = ((String) parcel$$2 .readString());
                topUpParam$$3 .mobileNumber = ((String) parcel$$2 .readString());
                topUpParam$$3 .cardTypeKey = ((String) parcel$$2 .readString());
                topUpParam$$3 .reasonCode = ((String) parcel$$2 .readString());
                topUpParam$$3 .channelValue = ((String) parcel$$2 .readString());
            }
        }
        return topUpParam$$3;
    }

    public static final class Creator$$296
        implements Parcelable.Creator<TopUpParam$$Parcelable>
    {


        public TopUpParam$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts with an empty map.
            return new TopUpParam$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public TopUpParam$$Parcelable[] newArray(int size) {
            return new TopUpParam$$Parcelable[size] ;
        }

    }
    ;

}
