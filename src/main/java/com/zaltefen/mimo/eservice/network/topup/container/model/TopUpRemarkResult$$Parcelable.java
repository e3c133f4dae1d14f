/*
 * Converts a TopUpRemarkResult to and from an Android Parcel for Parceler. The constructor and
 * getParcel hold the wrapped object, while writeToParcel and CREATOR each start a fresh identity
 * set or map and hand off to the static write and read. Every record begins with the object's
 * identity hash, and read keys its map by it, so a second reference to the same object is written
 * as that number alone and rebuilt as the same instance. List elements pass through
 * TopUpRemarkResult$Data$$Parcelable with the same set or map, so write and read must stay in step
 * field for field.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpRemarkResult$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult> {


    /**
     * Wrapped object, which may be null; write then emits only identity 0 and the -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult topUpRemarkResult$$3;

    public TopUpRemarkResult$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult topUpRemarkResult$$2) {
        topUpRemarkResult$$3 = topUpRemarkResult$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new set per top-level write means identities from an earlier parcel never suppress
        // fields in this one.
        write(topUpRemarkResult$$3, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult topUpRemarkResult$$1, Parcel parcel$$1, int flags$$0, Set<Integer> IdentityMap$$0) {
        // The identity comes first in every record. For null it is 0, because identityHashCode of
        // null is 0, so a repeated null costs one int and read maps it back to null without error.
        int identity$$0 = System.identityHashCode(topUpRemarkResult$$1);
        parcel$$1.writeInt(identity$$0);
        // An identity already in the set means the full record was written earlier in this parcel,
        // so nothing more follows and read resolves it from its map.
        if (!IdentityMap$$0.contains(identity$$0)) {
            IdentityMap$$0.add(identity$$0);
            if (topUpRemarkResult$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // A count of -1 stands for a null list and 0 for an empty one, so read can tell
                // them apart; a list of two items writes 2 followed by two Data records.
                if (topUpRemarkResult$$1.dataList == null) {
                    parcel$$1.writeInt(-1);
                } else {
                    parcel$$1.writeInt(topUpRemarkResult$$1.dataList.size());
                    for (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult.Data data$$1 : topUpRemarkResult$$1.dataList) {
                        TopUpRemarkResult$Data$$Parcelable.write(data$$1, parcel$$1, flags$$0, IdentityMap$$0);
                    }
                }
                // The three response strings go last, in the same order read restores them.
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(topUpRemarkResult$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(topUpRemarkResult$$1));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(topUpRemarkResult$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult getParcel() {
        return topUpRemarkResult$$3;
    }

    public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult read(Parcel parcel$$2, Map<Integer, Object> IdentityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A seen identity returns the instance already built. A null entry under a nonzero
        // identity means that object is still marked in progress, which is treated as a loop.
        if (IdentityMap$$1.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult topUpRemarkResult$$0 = (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult) IdentityMap$$1.get(identity$$1);
            if (topUpRemarkResult$$0 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return topUpRemarkResult$$0;
        } else if (parcel$$2.readInt() == -1) {
            IdentityMap$$1.put(identity$$1, null);
            return null;
        } else {
            // The null placeholder goes in first, and the real instance replaces it before any
            // field is read, so a nested back reference to this identity gets the object being
            // built.
            IdentityMap$$1.put(identity$$1, null);
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult topUpRemarkResult$$1 = new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult();
            IdentityMap$$1.put(identity$$1, topUpRemarkResult$$1);
            List<TopUpRemarkResult.Data> dataList$$0 = null;
            int int$$0 = parcel$$2.readInt();
            // A negative count leaves dataList null; any other count, including 0, builds a list
            // of exactly that many elements read in order.
            if (int$$0 >= 0) {
                List<TopUpRemarkResult.Data> list$$0 = new ArrayList<TopUpRemarkResult.Data>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    TopUpRemarkResult.Data data$$0 = TopUpRemarkResult$Data$$Parcelable.read(parcel$$2, IdentityMap$$1);
                    list$$0.add(data$$0);
                }
                dataList$$0 = list$$0;
            }
            topUpRemarkResult$$1.dataList = dataList$$0;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(topUpRemarkResult$$1, parcel$$2.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(topUpRemarkResult$$1, parcel$$2.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(topUpRemarkResult$$1, parcel$$2.readString());
            return topUpRemarkResult$$1;
        }
    }


    public static final Creator$$272 CREATOR = new Creator$$272();
    public static final class Creator$$272 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with an empty map, so identities link objects only within one
            // parcel.
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult$$Parcelable[size];
        }
    }

}
