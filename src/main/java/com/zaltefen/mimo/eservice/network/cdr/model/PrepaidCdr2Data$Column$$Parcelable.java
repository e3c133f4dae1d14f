/*
 * Converts a PrepaidCdr2Data.Column to and from a Parcel. write emits the identity hash and a
 * presence marker, hands the nested ColumnProperty to its own wrapper with the shared identity
 * set, and then writes text. read rebuilds the object in that order, using an identity map that
 * CREATOR starts empty.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdr2Data$Column$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.Column>
{

    private PrepaidCdr2Data.Column column$$0;

    public PrepaidCdr2Data$Column$$Parcelable(PrepaidCdr2Data.Column column$$2) {
        column$$0 = column$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(column$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.Column column$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        int identity$$1 = System.identityHashCode(column$$1);
        // Null has identity 0, so a missing Column is sent as 0 plus -1 the first time and as 0
        // alone afterwards.
        parcel$$1 .writeInt(identity$$1);
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (column$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // columnProperty must precede text because read takes the nested object first; a
                // null property is encoded by its own wrapper as identity 0 with -1.
                PrepaidCdr2Data$ColumnProperty$$Parcelable.write(column$$1 .columnProperty, parcel$$1, flags, identity$$0);
                parcel$$1 .writeString(column$$1 .text);
            }
        }
    }

    public PrepaidCdr2Data.Column getParcel() {
        return column$$0;
    }

    public static PrepaidCdr2Data.Column read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.Column column$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A known identity returns the earlier Column, so a Column referenced twice stays one
        // object; null under a nonzero identity fails as a loop.
        if (identity$$2 .containsKey(identity$$3)) {
            column$$3 = ((PrepaidCdr2Data.Column) identity$$2 .get(identity$$3));
            if (column$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The -1 marker stands for a null Column, and that identity is remembered as null.
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            column$$3 = new PrepaidCdr2Data.Column();
            // Registering the Column before the nested property is read lets references back to it
            // resolve to this object.
            identity$$2 .put(identity$$3, column$$3);
            PrepaidCdr2Data.Column column$$1$$2 = column$$3;
            column$$1$$2 .columnProperty = PrepaidCdr2Data$ColumnProperty$$Parcelable.read(parcel$$2, identity$$2);
            column$$1$$2 .text = parcel$$2 .readString();
        }
        return column$$3;
    }

    public final static PrepaidCdr2Data$Column$$Parcelable.Creator$$43 CREATOR = new Creator$$43();

    public static final class Creator$$43 implements Parcelable.Creator<PrepaidCdr2Data$Column$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$Column$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$Column$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$Column$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$Column$$Parcelable[size] ;
        }

    }

}
