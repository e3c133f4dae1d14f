/*
 * Parcels the Data part of a PrepaidBosCdrNonVoice, whose only content is its list of
 * PrepaidBosCdrDetail records. The static write and read follow the same identity-and-marker
 * scheme as the outer wrapper. They are reached either from that wrapper with its shared set or
 * map, or from this class's own writeToParcel and Creator with fresh ones. The list is sent as a
 * length followed by each element through the detail record's wrapper, and read rebuilds it
 * element by element in the same order.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidBosCdrNonVoice$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data>
{

    /**
     * The wrapped Data; it may be null.
     */
    private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data data$$0;
    /**
     * Android finds this public static CREATOR to rebuild the wrapper.
     */
    public final static Creator$$27 CREATOR = new Creator$$27();

    public PrepaidBosCdrNonVoice$Data$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice$Data$$Parcelable.write(data$$0, parcel$$4, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data data$$3, Parcel parcel$$5, int flags$$3, Set<Integer> identitySet$$3) {
        // A null Data gives 0 here, so a missing Data is recorded like any other identity.
        int identity$$1 = System.identityHashCode(data$$3);
        parcel$$5 .writeInt(identity$$1);
        if (!identitySet$$3 .contains(identity$$1)) {
            identitySet$$3 .add(identity$$1);
            if (data$$3 == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // -1 stands for a null list, which keeps it distinct from an empty list written as
                // 0.
                if (data$$3 .nonVoiceList == null) {
                    parcel$$5 .writeInt(-1);
                } else {
                    // Example: a list of two details writes 2, then two complete detail records;
                    // an empty list writes 0 and nothing more.
                    parcel$$5 .writeInt(data$$3 .nonVoiceList.size());
                    for (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$0 : data$$3 .nonVoiceList) {
                        // Each element shares the identity set, so a detail object that appears
                        // twice in the list is written in full only once.
                        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable.write(prepaidBosCdrDetail$$0, parcel$$5, flags$$3, identitySet$$3);
                    }
                }
            }
        }
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data getParcel() {
        return data$$0;
    }

    public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data read(Parcel parcel$$6, Map<Integer, Object> identityMap$$4) {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data data$$1;
        int identity$$3 = parcel$$6 .readInt();
        if (identityMap$$4 .containsKey(identity$$3)) {
            Object object = identityMap$$4 .get(identity$$3);
            if (object == null && identity$$3 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data) object);
        }
        if (parcel$$6 .readInt() == -1) {
            data$$1 = null;
            identityMap$$4 .put(identity$$3, null);
        } else {
            // Placeholder first, then the real instance, as in the outer read, so back-references
            // met while reading the list resolve to this object.
            identityMap$$4 .put(identity$$3, null);
            data$$1 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice.Data();
            identityMap$$4 .put(identity$$3, data$$1);
            // The length int from write, which is -1 when the list was null.
            Integer int$$1 = parcel$$6 .readInt();
            int int$$0 = ((int) int$$1);
            ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail> nonVoiceList;
            // a negative size marks a null list
            if (int$$0 < 0) {
                nonVoiceList = null;
            } else {
                // Capacity is set to the known count; a count of 0 still yields an empty list, not
                // null.
                nonVoiceList = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail>(int$$0);
                for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0 ++) {
                    com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$1 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable.read(parcel$$6, identityMap$$4);
                    // A repeated element comes back as the same instance, since read returns the
                    // mapped object for a known identity.
                    nonVoiceList.add(prepaidBosCdrDetail$$1);
                }
            }
            // Assigned only after every element has been read.
            data$$1 .nonVoiceList = nonVoiceList;
        }
        return data$$1;
    }

    public final static class Creator$$27 implements Parcelable.Creator<PrepaidBosCdrNonVoice$Data$$Parcelable> {

        @Override
        public PrepaidBosCdrNonVoice$Data$$Parcelable[] newArray(int size) {
            return new PrepaidBosCdrNonVoice$Data$$Parcelable[size] ;
        }

        @Override
        public PrepaidBosCdrNonVoice$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Uses a fresh identity map for each top-level unparcel.
            return new PrepaidBosCdrNonVoice$Data$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice$Data$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

    }

}
