/*
 * Parcels a CqsBillProfile2.Package, which holds name and description strings, and rebuilds it.
 * CqsBillProfile2$InternetUsage$$Parcelable calls write and read once per list element, passing
 * its shared identity set or map.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile2$Package$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .Package>
{

    private CqsBillProfile2 .Package package$$2;
    /**
     * Android finds this creator by its static field name.
     */
    public final static CqsBillProfile2$Package$$Parcelable.Creator$$91 CREATOR = new CqsBillProfile2$Package$$Parcelable.Creator$$91();

    public CqsBillProfile2$Package$$Parcelable(CqsBillProfile2 .Package package$$5) {
        super();
        package$$2 = package$$5;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$6, int flags) {
        write(package$$2, parcel$$6, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash, then one of three things: nothing more if the package was already
     * written in this pass, -1 for null, or 1 followed by name and description. For example, the
     * same Package appearing twice in a list writes its full record first and only its hash the
     * second time.
     */
    public static void write(CqsBillProfile2 .Package package$$3, Parcel parcel$$7, int flags$$1, Set<Integer> identitySet$$2) {
        int identity$$2 = System.identityHashCode(package$$3);
        parcel$$7 .writeInt(identity$$2);
        if (identitySet$$2 .contains(identity$$2)) {
            return ;
        }
        identitySet$$2 .add(identity$$2);
        if (package$$3 == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            parcel$$7 .writeString(package$$3 .name);
            parcel$$7 .writeString(package$$3 .description);
        }
    }

    public CqsBillProfile2 .Package getParcel() {
        return package$$2;
    }

    /**
     * Reads the identity; a known one returns the recorded Package. Otherwise the marker decides
     * between null and a new Package, whose name and then description are read in write's order.
     */
    public static CqsBillProfile2 .Package read(Parcel parcel$$8, Map<Integer, Object> identityMap$$1) {
        CqsBillProfile2 .Package package$$4;
        int identity$$3 = parcel$$8 .readInt();
        if (identityMap$$1 .containsKey(identity$$3)) {
            package$$4 = ((CqsBillProfile2 .Package) identityMap$$1 .get(identity$$3));
            // Identity 0 is null's hash and returns null. A non-zero identity mapped to null is an
            // unfinished placeholder, and reading throws ParcelerRuntimeException.
            if ((package$$4 == null)&&(identity$$3 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$8 .readInt() == -1) {
                package$$4 = null;
                identityMap$$1 .put(identity$$3, package$$4);
            } else {
                identityMap$$1 .put(identity$$3, null);
                package$$4 = new CqsBillProfile2 .Package();
                identityMap$$1 .put(identity$$3, package$$4);
                package$$4.name  = parcel$$8 .readString();
                package$$4.description  = parcel$$8 .readString();
            }
        }
        return package$$4;
    }

    public final static class Creator$$91
        implements Parcelable.Creator<CqsBillProfile2$Package$$Parcelable>
    {


        /**
         * A new map per call keeps this parcel's identities separate.
         */
        public CqsBillProfile2$Package$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new CqsBillProfile2$Package$$Parcelable(CqsBillProfile2$Package$$Parcelable.read(parcel$$9, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$Package$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$Package$$Parcelable[size] ;
        }

    }

}
