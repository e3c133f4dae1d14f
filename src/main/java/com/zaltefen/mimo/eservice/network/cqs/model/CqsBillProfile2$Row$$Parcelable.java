/*
 * Parcels a CqsBillProfile2.Row, a list of columns plus one row property, and rebuilds it. It
 * calls CqsBillProfile2$Column$$Parcelable for each column and
 * CqsBillProfile2$RowProperty$$Parcelable for the property.
 * CqsBillProfile2$UsageSummary$$Parcelable calls it once per row. All of these share one identity
 * set on write and one identity map on read.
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

public class CqsBillProfile2$Row$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .Row>
{

    private CqsBillProfile2 .Row row$$2;
    public final static CqsBillProfile2$Row$$Parcelable.Creator$$87 CREATOR = new CqsBillProfile2$Row$$Parcelable.Creator$$87();

    public CqsBillProfile2$Row$$Parcelable(CqsBillProfile2 .Row row$$5) {
        super();
        row$$2 = row$$5;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$8, int flags) {
        write(row$$2, parcel$$8, flags, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash and stops if the set already has it. Otherwise -1 marks null, or 1
     * precedes the columns and the row property.
     */
    public static void write(CqsBillProfile2 .Row row$$3, Parcel parcel$$9, int flags$$2, Set<Integer> identitySet$$3) {
        int identity$$3 = System.identityHashCode(row$$3);
        parcel$$9 .writeInt(identity$$3);
        if (identitySet$$3 .contains(identity$$3)) {
            return ;
        }
        identitySet$$3 .add(identity$$3);
        if (row$$3 == null) {
            parcel$$9 .writeInt(-1);
        } else {
            parcel$$9 .writeInt(1);
            // The column list is written as -1 when null; otherwise as its size followed by each
            // column.
            if (row$$3.columns == null) {
                parcel$$9 .writeInt(-1);
            } else {
                parcel$$9 .writeInt(row$$3 .columns.size());
                for (CqsBillProfile2 .Column column$$0 : row$$3 .columns) {
                    CqsBillProfile2$Column$$Parcelable.write(column$$0, parcel$$9, flags$$2, identitySet$$3);
                }
            }
            // The row property follows the whole column list, so read must finish all the columns
            // before reading it. For example, a row with three columns writes 3, three column
            // records, then the property's record.
            CqsBillProfile2$RowProperty$$Parcelable.write(row$$3 .rowProperty, parcel$$9 , flags$$2, identitySet$$3);
        }
    }

    public CqsBillProfile2 .Row getParcel() {
        return row$$2;
    }

    public static CqsBillProfile2 .Row read(Parcel parcel$$10, Map<Integer, Object> identityMap$$1) {
        CqsBillProfile2 .Row row$$4;
        int identity$$4 = parcel$$10 .readInt();
        if (identityMap$$1 .containsKey(identity$$4)) {
            row$$4 = ((CqsBillProfile2 .Row) identityMap$$1 .get(identity$$4));
            // A non-zero identity mapped to null means an unfinished Row, so reading throws;
            // identity 0 is null.
            if ((row$$4 == null)&&(identity$$4 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$10 .readInt() == -1) {
                row$$4 = null;
                identityMap$$1 .put(identity$$4, row$$4);
            } else {
                // The placeholder reserves the identity, and the instance replaces it before the
                // columns are read, so nested references to this row get the instance.
                identityMap$$1 .put(identity$$4, null);
                row$$4 = new CqsBillProfile2 .Row();
                identityMap$$1 .put(identity$$4, row$$4);
                int count$$0 = parcel$$10 .readInt();
                ArrayList<CqsBillProfile2 .Column> list$$0;
                // A negative count restores a null column list; zero restores an empty one.
                if (count$$0 < 0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<CqsBillProfile2 .Column>(count$$0);
                    for (int i$$0 = 0; (i$$0 < count$$0); i$$0 ++) {
                        CqsBillProfile2 .Column column$$1 = CqsBillProfile2$Column$$Parcelable.read(parcel$$10, identityMap$$1);
                        list$$0 .add(column$$1);
                    }
                }
                row$$4.columns  = list$$0;
                CqsBillProfile2 .RowProperty rowProperty$$0 = CqsBillProfile2$RowProperty$$Parcelable.read(parcel$$10, identityMap$$1);
                row$$4.rowProperty  = rowProperty$$0;
            }
        }
        return row$$4;
    }

    public final static class Creator$$87
        implements Parcelable.Creator<CqsBillProfile2$Row$$Parcelable>
    {


        public CqsBillProfile2$Row$$Parcelable createFromParcel(Parcel parcel$$11) {
            // A fresh map per unparcel keeps identities from earlier parcels out.
            return new CqsBillProfile2$Row$$Parcelable(CqsBillProfile2$Row$$Parcelable.read(parcel$$11, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$Row$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$Row$$Parcelable[size] ;
        }

    }

}
