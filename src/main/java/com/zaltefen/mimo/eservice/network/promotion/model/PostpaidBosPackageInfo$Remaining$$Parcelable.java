/*
 * Parcels and unparcels a PostpaidBosPackageInfo.Remaining, which holds two strings, detailTh and
 * detailEn. The ISwopInfo wrapper calls its static write and read as the last step of each
 * ISwopInfo record, passing along the shared identity set or map.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class PostpaidBosPackageInfo$Remaining$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining>
{

    /**
     * Wrapped Remaining, or null, which write encodes as -1.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining remaining$$0;
    public final static PostpaidBosPackageInfo$Remaining$$Parcelable.Creator$$211 CREATOR = new PostpaidBosPackageInfo$Remaining$$Parcelable.Creator$$211();

    public PostpaidBosPackageInfo$Remaining$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining remaining$$2) {
        remaining$$0 = remaining$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(remaining$$0, parcel$$0, flags, (new HashSet<Integer>()));
    }

    /**
     * Layout: identity, presence (-1 or 1), detailTh, detailEn. read consumes them in the same
     * order.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining remaining$$3, android.os.Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(remaining$$3);
        // The identity goes first so that read can detect a repeated reference before reading
        // anything else.
        parcel$$1 .writeInt(identity$$0);
        if (set$$0 .contains(identity$$0)) {
            // Already written in this parcel, so only the identity is emitted.
            return;
        }
        set$$0 .add(identity$$0);
        // A null Remaining writes -1 and no strings.
        if (remaining$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // detailTh precedes detailEn, and read must keep that order.
            parcel$$1 .writeString(remaining$$3 .detailTh);
            parcel$$1 .writeString(remaining$$3 .detailEn);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining getParcel() {
        return remaining$$0;
    }

    /**
     * Mirrors write. It returns a stored instance for a known identity, null for a -1 marker, or a
     * new Remaining filled from two strings.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining read(android.os.Parcel parcel$$3, Map<Integer,Object> identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining remaining$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining) identityMap$$1 .get(identity$$1));
            // A null value under a nonzero identity indicates an instance still under
            // construction, which aborts reading. Identity 0 with null is a normal null reference.
            if ((remaining$$4 == null)&&(identity$$1 != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                    " likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The returned instance is the same object that earlier references in this parcel
            // received.
            return remaining$$4;
        } else {
            if ((parcel$$3 .readInt()) == -1) {
                identityMap$$1 .put(identity$$1, null);
                return null;
            }
            com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining remaining$$5;
            // The placeholder is overwritten by the new instance before its strings are read.
            identityMap$$1 .put(identity$$1, null);
            remaining$$5 = new com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo.Remaining();
            identityMap$$1 .put(identity$$1, remaining$$5);
            // Reads the two strings back in write order: detailTh, then detailEn.
            remaining$$5 .detailTh = parcel$$3 .readString();
            remaining$$5 .detailEn = parcel$$3 .readString();
            return remaining$$5;
        }
    }

    public static final class Creator$$211
        implements Parcelable.Creator<PostpaidBosPackageInfo$Remaining$$Parcelable>
    {


        @Override
        public PostpaidBosPackageInfo$Remaining$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            // Each unparcel begins with an empty identity map.
            return new PostpaidBosPackageInfo$Remaining$$Parcelable(read(parcel$$4, (new HashMap<Integer,Object>())));
        }

        @Override
        public PostpaidBosPackageInfo$Remaining$$Parcelable[] newArray(int size) {
            return new PostpaidBosPackageInfo$Remaining$$Parcelable[size] ;
        }

    }

}
