/*
 * Parcels an IdCardVerification2 and its nested Data object as one stream. write emits the
 * identity and marker, then calls IdCardVerification2$Data$$Parcelable.write with the same
 * identity set so Data is encoded inline, then writes the three inherited DefaultSSBResponse
 * strings. read consumes them in the same order and passes its identity map to the Data reader.
 * Sharing the set and map lets one Data instance referenced twice be written once and restored as
 * a single object.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdCardVerification2$$Parcelable implements Parcelable, ParcelWrapper<IdCardVerification2> {
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private IdCardVerification2 idCardVerification2;

    public IdCardVerification2$$Parcelable(IdCardVerification2 idCardVerification2) {
        this.idCardVerification2 = idCardVerification2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.idCardVerification2, parcel, flags, new HashSet());
    }

    public static void write(IdCardVerification2 idCardVerification2, Parcel parcel, int flags, Set<Integer> identitySet) {
        // A null model has identity 0 and is written as 0 then -1, with no Data block.
        int identity = System.identityHashCode(idCardVerification2);
        parcel.writeInt(identity);
        if (!identitySet.contains(Integer.valueOf(identity))) {
            identitySet.add(Integer.valueOf(identity));
            if (idCardVerification2 == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            // Data is written before the inherited strings. Its block, either a lone
            // back-reference int or identity, marker and flag, sits between the marker and
            // developerMessage.
            IdCardVerification2$Data$$Parcelable.write(idCardVerification2.data, parcel, flags, identitySet);
            parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(idCardVerification2));
            parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(idCardVerification2));
            parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(idCardVerification2));
        }
    }

    public int describeContents() {
        return 0;
    }

    public IdCardVerification2 getParcel() {
        return this.idCardVerification2;
    }

    public static IdCardVerification2 read(Parcel parcel, Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            IdCardVerification2 idCardVerification2 = (IdCardVerification2) identityMap.get(Integer.valueOf(identity));
            // Identity 0 with a null entry is a repeated null; any other null entry is an
            // unfinished placeholder and aborts the read.
            if (idCardVerification2 != null || identity == 0) {
                return idCardVerification2;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else if (parcel.readInt() == -1) {
            IdCardVerification2 idCardVerification2 = null;
            identityMap.put(Integer.valueOf(identity), idCardVerification2);
            return idCardVerification2;
        } else {
            identityMap.put(Integer.valueOf(identity), null);
            IdCardVerification2 idCardVerification2 = new IdCardVerification2();
            identityMap.put(Integer.valueOf(identity), idCardVerification2);
            // Reading Data consumes its whole block before the strings, in the order write
            // produced it, and records Data in the shared map.
            IdCardVerification2.Data data = IdCardVerification2$Data$$Parcelable.read(parcel, identityMap);
            idCardVerification2.data = data;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(idCardVerification2, parcel.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(idCardVerification2, parcel.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(idCardVerification2, parcel.readString());
            return idCardVerification2;
        }
    }

    public static final class ParcelableCreator implements Creator<IdCardVerification2$$Parcelable> {
        public IdCardVerification2$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh map, and that map also covers the nested Data read.
            return new IdCardVerification2$$Parcelable(IdCardVerification2$$Parcelable.read(parcel, new HashMap()));
        }

        public IdCardVerification2$$Parcelable[] newArray(int size) {
            return new IdCardVerification2$$Parcelable[size];
        }
    }
}
