/*
 * Converts a TopUpValidateResult to and from an Android Parcel for Parceler. The static write
 * emits the object's identity hash and a presence marker, then the nested Data through
 * TopUpValidateResult$Data$$Parcelable using the same identity set, then the three response
 * strings via DefaultSSBResponse$$PackageHelper. Read consumes them in that order into a new
 * instance. writeToParcel and CREATOR start each pass with an empty set or map, and getParcel
 * returns the wrapped object.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpValidateResult$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult> {


    private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult topUpValidateResult$$9;

    public TopUpValidateResult$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult topUpValidateResult$$8) {
        topUpValidateResult$$9 = topUpValidateResult$$8;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh set per top-level write keeps identities from other parcels out of this one.
        write(topUpValidateResult$$9, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult topUpValidateResult$$7, Parcel parcel$$1, int flags$$0, Set<Integer> IdentityMap$$0) {
        int identity$$0 = System.identityHashCode(topUpValidateResult$$7);
        parcel$$1.writeInt(identity$$0);
        // The first sight of an identity writes the full record; a repeat writes nothing beyond
        // the identity.
        if (!IdentityMap$$0.contains(identity$$0)) {
            IdentityMap$$0.add(identity$$0);
            if (topUpValidateResult$$7 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // A null data still writes its own identity 0 and marker -1, and read turns them
                // back into null, so isDataAvailable on the copy stays false.
                TopUpValidateResult$Data$$Parcelable.write(topUpValidateResult$$7.data, parcel$$1, flags$$0, IdentityMap$$0);
                // The response strings follow the nested record, so read must finish Data before
                // reading them.
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(topUpValidateResult$$7));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(topUpValidateResult$$7));
                parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(topUpValidateResult$$7));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult getParcel() {
        return topUpValidateResult$$9;
    }

    public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult read(Parcel parcel$$2, Map<Integer, Object> IdentityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A repeated identity returns the earlier instance; a null under a nonzero identity is
        // treated as a loop.
        if (IdentityMap$$1.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult topUpValidateResult$$5 = (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult) IdentityMap$$1.get(identity$$1);
            if (topUpValidateResult$$5 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return topUpValidateResult$$5;
        } else if (parcel$$2.readInt() == -1) {
            IdentityMap$$1.put(identity$$1, null);
            return null;
        } else {
            // The placeholder is replaced by the real instance before the nested read, so a back
            // reference from Data to this identity would resolve to it.
            IdentityMap$$1.put(identity$$1, null);
            com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult topUpValidateResult$$1 = new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult();
            IdentityMap$$1.put(identity$$1, topUpValidateResult$$1);
            // The nested read shares this map, so Data identities resolve across the whole parcel.
            // It must run before the strings because write put data first.
            topUpValidateResult$$1.data = TopUpValidateResult$Data$$Parcelable.read(parcel$$2, IdentityMap$$1);
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(topUpValidateResult$$1, parcel$$2.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(topUpValidateResult$$1, parcel$$2.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(topUpValidateResult$$1, parcel$$2.readString());
            return topUpValidateResult$$1;
        }
    }


    public static final Creator$$275 CREATOR = new Creator$$275();
    public static final class Creator$$275 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult$$Parcelable[size];
        }
    }

}
