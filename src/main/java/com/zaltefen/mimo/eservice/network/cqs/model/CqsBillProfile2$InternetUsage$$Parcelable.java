/*
 * Parcels a CqsBillProfile2.InternetUsage, made of a description and a list of packages, and
 * rebuilds it. Each package goes through CqsBillProfile2$Package$$Parcelable with the shared
 * identity set or map. CqsBillProfile2$Data$$Parcelable calls the static write and read;
 * writeToParcel and CREATOR start a standalone pass.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile2$InternetUsage$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .InternetUsage>
{

    private CqsBillProfile2 .InternetUsage internetUsage$$0;
    public final static CqsBillProfile2$InternetUsage$$Parcelable.Creator$$90 CREATOR = new CqsBillProfile2$InternetUsage$$Parcelable.Creator$$90();

    public CqsBillProfile2$InternetUsage$$Parcelable(CqsBillProfile2 .InternetUsage internetUsage$$3) {
        super();
        internetUsage$$0 = internetUsage$$3;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(internetUsage$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash and returns early if the set already has it, so an InternetUsage
     * reached twice in one pass is written only once.
     */
    public static void write(CqsBillProfile2 .InternetUsage internetUsage$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(internetUsage$$1);
        parcel$$1 .writeInt(identity$$0);
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        if (internetUsage$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeString(internetUsage$$1 .description);
            // A null list is written as a count of -1, distinct from an empty list's 0; otherwise
            // the size comes before the packages. For two packages the parcel holds 2, then each
            // package's identity, marker, name and description.
            if (internetUsage$$1.packageList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(internetUsage$$1 .packageList.size());
                for (CqsBillProfile2 .Package package$$0 : internetUsage$$1 .packageList) {
                    CqsBillProfile2$Package$$Parcelable.write(package$$0, parcel$$1, flags$$0, identitySet$$0);
                }
            }
        }
    }

    public CqsBillProfile2 .InternetUsage getParcel() {
        return internetUsage$$0;
    }

    public static CqsBillProfile2 .InternetUsage read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        CqsBillProfile2 .InternetUsage internetUsage$$2;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            internetUsage$$2 = ((CqsBillProfile2 .InternetUsage) identityMap$$0 .get(identity$$1));
            // A null under a non-zero identity is the placeholder of an object still being built,
            // and reading throws; identity 0 is null.
            if ((internetUsage$$2 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                internetUsage$$2 = null;
                identityMap$$0 .put(identity$$1, internetUsage$$2);
            } else {
                // The identity is reserved with null, then mapped to the new instance before the
                // description and packages are read.
                identityMap$$0 .put(identity$$1, null);
                internetUsage$$2 = new CqsBillProfile2 .InternetUsage();
                identityMap$$0 .put(identity$$1, internetUsage$$2);
                internetUsage$$2.description  = parcel$$2 .readString();
                int count$$0 = parcel$$2 .readInt();
                ArrayList<CqsBillProfile2 .Package> list$$0;
                // Any negative count restores a null list and zero gives an empty list, so null
                // and empty survive the round trip as written.
                if (count$$0 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<CqsBillProfile2 .Package>(count$$0);
                    for (int i$$0 = 0; (i$$0 <count$$0); i$$0 ++) {
                        // Because the identity map is shared, a package referenced twice comes
                        // back as the same instance.
                        CqsBillProfile2 .Package package$$1 = CqsBillProfile2$Package$$Parcelable.read(parcel$$2, identityMap$$0);
                        list$$0 .add(package$$1);
                    }
                }
                internetUsage$$2.packageList  = list$$0;
            }
        }
        return internetUsage$$2;
    }

    public final static class Creator$$90
        implements Parcelable.Creator<CqsBillProfile2$InternetUsage$$Parcelable>
    {


        public CqsBillProfile2$InternetUsage$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with an empty map, so identities never carry over between
            // parcels.
            return new CqsBillProfile2$InternetUsage$$Parcelable(CqsBillProfile2$InternetUsage$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$InternetUsage$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$InternetUsage$$Parcelable[size] ;
        }

    }

}
