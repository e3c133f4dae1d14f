/*
 * Parcels a CqsBillProfile2.RowProperty, a flat record of strings, an int and three flags, and
 * rebuilds it. CqsBillProfile2$Row$$Parcelable calls the static write and read with its shared
 * identity set or map.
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

public class CqsBillProfile2$RowProperty$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .RowProperty>
{

    private CqsBillProfile2 .RowProperty rowProperty$$2;
    public final static CqsBillProfile2$RowProperty$$Parcelable.Creator$$88 CREATOR = new CqsBillProfile2$RowProperty$$Parcelable.Creator$$88();

    public CqsBillProfile2$RowProperty$$Parcelable(CqsBillProfile2 .RowProperty rowProperty$$5) {
        super();
        rowProperty$$2 = rowProperty$$5;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$12, int flags) {
        write(rowProperty$$2, parcel$$12, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash first and returns early when the set already has it. Otherwise -1
     * marks null, or 1 precedes the seven fields.
     */
    public static void write(CqsBillProfile2 .RowProperty rowProperty$$3, Parcel parcel$$13, int flags$$3, Set<Integer> identitySet$$4) {
        int identity$$5 = System.identityHashCode(rowProperty$$3);
        parcel$$13 .writeInt(identity$$5);
        if (identitySet$$4 .contains(identity$$5)) {
            return ;
        }
        identitySet$$4 .add(identity$$5);
        if (rowProperty$$3 == null) {
            parcel$$13 .writeInt(-1);
        } else {
            parcel$$13 .writeInt(1);
            // The field order on the parcel is eventSequence, usageCode, level, isSummaryRow,
            // iconUrl, isInternet, canViewDetail, which differs from the declaration order. Read
            // follows exactly this order, so any change must be made on both sides.
            parcel$$13 .writeString(rowProperty$$3 .eventSequence);
            parcel$$13 .writeString(rowProperty$$3 .usageCode);
            parcel$$13 .writeInt(rowProperty$$3 .level);
            // Flags go out as ints: 1 for true and 0 for false.
            parcel$$13 .writeInt(rowProperty$$3 .isSummaryRow?1 : 0);
            parcel$$13 .writeString(rowProperty$$3 .iconUrl);
            parcel$$13 .writeInt(rowProperty$$3 .isInternet?1 : 0);
            parcel$$13 .writeInt(rowProperty$$3 .canViewDetail?1 : 0);
        }
    }

    public CqsBillProfile2 .RowProperty getParcel() {
        return rowProperty$$2;
    }

    public static CqsBillProfile2 .RowProperty read(Parcel parcel$$14, Map<Integer, Object> identityMap$$1) {
        CqsBillProfile2 .RowProperty rowProperty$$4;
        int identity$$6 = parcel$$14 .readInt();
        if (identityMap$$1 .containsKey(identity$$6)) {
            rowProperty$$4 = ((CqsBillProfile2 .RowProperty) identityMap$$1 .get(identity$$6));
            // A non-zero identity mapped to null is a RowProperty still being built, which ends
            // reading with ParcelerRuntimeException; identity 0 returns null.
            if ((rowProperty$$4 == null)&&(identity$$6 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$14 .readInt() == -1) {
                rowProperty$$4 = null;
                identityMap$$1 .put(identity$$6, rowProperty$$4);
            } else {
                // The placeholder is replaced by the new instance before any field is read.
                identityMap$$1 .put(identity$$6, null);
                rowProperty$$4 = new CqsBillProfile2 .RowProperty();
                identityMap$$1 .put(identity$$6, rowProperty$$4);
                rowProperty$$4.eventSequence  = parcel$$14 .readString();
                rowProperty$$4.usageCode  = parcel$$14 .readString();
                rowProperty$$4.level  = parcel$$14 .readInt();
                // Only a stored 1 reads back as true; any other int gives false.
                rowProperty$$4.isSummaryRow  =(parcel$$14 .readInt() == 1);
                rowProperty$$4.iconUrl  = parcel$$14 .readString();
                rowProperty$$4.isInternet  =(parcel$$14 .readInt() == 1);
                rowProperty$$4.canViewDetail  =(parcel$$14 .readInt() == 1);
            }
        }
        return rowProperty$$4;
    }

    public final static class Creator$$88
        implements Parcelable.Creator<CqsBillProfile2$RowProperty$$Parcelable>
    {


        public CqsBillProfile2$RowProperty$$Parcelable createFromParcel(Parcel parcel$$15) {
            // Each rebuild starts with its own empty identity map.
            return new CqsBillProfile2$RowProperty$$Parcelable(CqsBillProfile2$RowProperty$$Parcelable.read(parcel$$15, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$RowProperty$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$RowProperty$$Parcelable[size] ;
        }

    }

}
