/*
 * Parcels a CqsBillProfile2.Profile, a list of strings, and rebuilds it.
 * CqsBillProfile2$BillProfile$$Parcelable uses it for both of its Profile fields with a shared
 * identity set or map.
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

public class CqsBillProfile2$Profile$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .Profile>
{

    private CqsBillProfile2 .Profile profile$$2;
    public final static CqsBillProfile2$Profile$$Parcelable.Creator$$84 CREATOR = new CqsBillProfile2$Profile$$Parcelable.Creator$$84();

    public CqsBillProfile2$Profile$$Parcelable(CqsBillProfile2 .Profile profile$$5) {
        super();
        profile$$2 = profile$$5;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(profile$$2, parcel$$2, flags, new HashSet<Integer>());
    }

    /**
     * Layout: the identity hash, then a stop if the object was already written. Otherwise it
     * writes -1 for null, or 1 and the list.
     */
    public static void write(CqsBillProfile2 .Profile profile$$3, Parcel parcel$$3, int flags$$1, Set<Integer> identitySet$$1) {
        int identity$$1 = System.identityHashCode(profile$$3);
        parcel$$3 .writeInt(identity$$1);
        if (identitySet$$1 .contains(identity$$1)) {
            return ;
        }
        identitySet$$1 .add(identity$$1);
        if (profile$$3 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            // The list is a count followed by each string, and -1 stands for a null list so read
            // can tell it from an empty one. For example, ["A", "B"] is written as 2, "A", "B".
            if (profile$$3.values == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(profile$$3 .values.size());
                for (String string$$0 : profile$$3 .values) {
                    // Strings are written as plain values without identity tracking, so two equal
                    // strings are stored twice.
                    parcel$$3 .writeString(string$$0);
                }
            }
        }
    }

    public CqsBillProfile2 .Profile getParcel() {
        return profile$$2;
    }

    public static CqsBillProfile2 .Profile read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        CqsBillProfile2 .Profile profile$$4;
        int identity$$0 = parcel$$4 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            profile$$4 = ((CqsBillProfile2 .Profile) identityMap$$0 .get(identity$$0));
            // A non-zero identity mapped to null means this Profile is still under construction,
            // so reading throws; identity 0 is null.
            if ((profile$$4 == null)&&(identity$$0 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$4 .readInt() == -1) {
                profile$$4 = null;
                identityMap$$0 .put(identity$$0, profile$$4);
            } else {
                // The placeholder is swapped for the instance before the list is read.
                identityMap$$0 .put(identity$$0, null);
                profile$$4 = new CqsBillProfile2 .Profile();
                identityMap$$0 .put(identity$$0, profile$$4);
                int count$$0 = parcel$$4 .readInt();
                ArrayList<String> list$$0;
                // A negative count rebuilds a null list and zero an empty one. Otherwise, count
                // strings are read into a list presized to count.
                if (count$$0 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<String>(count$$0);
                    for (int i$$0 = 0; (i$$0 <count$$0); i$$0 ++) {
                        list$$0 .add(parcel$$4 .readString());
                    }
                }
                profile$$4.values  = list$$0;
            }
        }
        return profile$$4;
    }

    public final static class Creator$$84
        implements Parcelable.Creator<CqsBillProfile2$Profile$$Parcelable>
    {


        /**
         * Each unparcel starts from an empty identity map.
         */
        public CqsBillProfile2$Profile$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new CqsBillProfile2$Profile$$Parcelable(CqsBillProfile2$Profile$$Parcelable.read(parcel$$5, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$Profile$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$Profile$$Parcelable[size] ;
        }

    }

}
