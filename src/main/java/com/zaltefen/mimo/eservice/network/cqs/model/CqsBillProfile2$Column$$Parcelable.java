/*
 * Parcels a CqsBillProfile2.Column, which carries one text string, and rebuilds it.
 * CqsBillProfile2$Row$$Parcelable calls the static write and read for each column, passing its
 * shared identity set or map.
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

public class CqsBillProfile2$Column$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .Column>
{

    private CqsBillProfile2 .Column column$$10;
    /**
     * Android finds the wrapper's creator through this static field name.
     */
    public final static CqsBillProfile2$Column$$Parcelable.Creator$$89 CREATOR = new CqsBillProfile2$Column$$Parcelable.Creator$$89();

    public CqsBillProfile2$Column$$Parcelable(CqsBillProfile2 .Column column$$13) {
        super();
        column$$10 = column$$13;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$10, int flags) {
        write(column$$10, parcel$$10, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash, then stops if that identity is already in the set. Otherwise it
     * records the identity and writes -1 for null, or 1 and the text. Two rows holding the same
     * Column instance write its text once; the second holds only the hash.
     */
    public static void write(CqsBillProfile2 .Column column$$11, Parcel parcel$$11, int flags$$3, Set<Integer> identitySet$$3) {
        int identity$$6 = System.identityHashCode(column$$11);
        parcel$$11 .writeInt(identity$$6);
        if (identitySet$$3 .contains(identity$$6)) {
            return ;
        }
        identitySet$$3 .add(identity$$6);
        if (column$$11 == null) {
            parcel$$11 .writeInt(-1);
        } else {
            parcel$$11 .writeInt(1);
            parcel$$11 .writeString(column$$11 .text);
        }
    }

    public CqsBillProfile2 .Column getParcel() {
        return column$$10;
    }

    /**
     * Mirrors write. A known identity returns the recorded Column, so shared columns come back as
     * one instance; a new identity reads the marker and then the text.
     */
    public static CqsBillProfile2 .Column read(Parcel parcel$$12, Map<Integer, Object> identityMap$$3) {
        CqsBillProfile2 .Column column$$12;
        int identity$$7 = parcel$$12 .readInt();
        if (identityMap$$3 .containsKey(identity$$7)) {
            column$$12 = ((CqsBillProfile2 .Column) identityMap$$3 .get(identity$$7));
            // Identity 0 is the hash of null and is returned as null. Any other identity mapped to
            // null is an unfinished placeholder, and reading throws.
            if ((column$$12 == null)&&(identity$$7 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$12 .readInt() == -1) {
                column$$12 = null;
                identityMap$$3 .put(identity$$7, column$$12);
            } else {
                identityMap$$3 .put(identity$$7, null);
                column$$12 = new CqsBillProfile2 .Column();
                identityMap$$3 .put(identity$$7, column$$12);
                column$$12.text  = parcel$$12 .readString();
            }
        }
        return column$$12;
    }

    public final static class Creator$$89
        implements Parcelable.Creator<CqsBillProfile2$Column$$Parcelable>
    {


        public CqsBillProfile2$Column$$Parcelable createFromParcel(Parcel parcel$$13) {
            return new CqsBillProfile2$Column$$Parcelable(CqsBillProfile2$Column$$Parcelable.read(parcel$$13, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$Column$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$Column$$Parcelable[size] ;
        }

    }

}
