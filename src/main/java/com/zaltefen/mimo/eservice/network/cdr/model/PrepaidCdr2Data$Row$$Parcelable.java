/*
 * Converts a PrepaidCdr2Data.Row to and from a Parcel. write emits the identity hash and a
 * presence marker, then the nested RowProperty through its own wrapper. It then writes the column
 * list as a count followed by each Column through PrepaidCdr2Data$Column$$Parcelable, passing one
 * identity set down the tree. read rebuilds the Row with a matching identity map. The UsageDetail
 * wrapper writes Rows, and CREATOR handles a Row parceled on its own.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdr2Data$Row$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.Row>
{

    private PrepaidCdr2Data.Row row$$0;

    public PrepaidCdr2Data$Row$$Parcelable(PrepaidCdr2Data.Row row$$2) {
        row$$0 = row$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(row$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.Row row$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        int identity$$1 = System.identityHashCode(row$$1);
        // A null Row gets identity 0 and is marked with -1 the first time it appears.
        parcel$$1 .writeInt(identity$$1);
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (row$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The property precedes the columns, and read depends on that order.
                PrepaidCdr2Data$RowProperty$$Parcelable.write(row$$1 .rowProperty, parcel$$1, flags, identity$$0);
                // A null column list is sent as -1 and an empty one as 0.
                if (row$$1 .columnList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(row$$1 .columnList .size());
                    Iterator<PrepaidCdr2Data.Column> iterator$$0 = row$$1 .columnList .iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidCdr2Data.Column column$$0 = iterator$$0 .next();
                        // Each Column shares the identity set, so a column object used twice is
                        // written once and then only referenced.
                        PrepaidCdr2Data$Column$$Parcelable.write(column$$0, parcel$$1, flags, identity$$0);
                    }
                }
            }
        }
    }

    public PrepaidCdr2Data.Row getParcel() {
        return row$$0;
    }

    public static PrepaidCdr2Data.Row read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.Row row$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A repeated identity returns the earlier Row; null under a nonzero identity means an
        // unfinished Row and raises an error.
        if (identity$$2 .containsKey(identity$$3)) {
            row$$3 = ((PrepaidCdr2Data.Row) identity$$2 .get(identity$$3));
            if (row$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            row$$3 = new PrepaidCdr2Data.Row();
            // Registering the Row before its children are read lets a nested back reference
            // resolve to it.
            identity$$2 .put(identity$$3, row$$3);
            PrepaidCdr2Data.Row row$$1$$2 = row$$3;
            row$$1$$2 .rowProperty = PrepaidCdr2Data$RowProperty$$Parcelable.read(parcel$$2, identity$$2);
            int int$$0 = parcel$$2 .readInt();
            ArrayList<PrepaidCdr2Data.Column> list$$0;
            // A negative count restores null; a count of 4 reads four Column entries in the
            // written order.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<PrepaidCdr2Data.Column>(int$$0);
                for (int i$$0 = 0; (i$$0 < int$$0); i$$0 ++) {
                    PrepaidCdr2Data.Column column$$1 = PrepaidCdr2Data$Column$$Parcelable.read(parcel$$2, identity$$2);
                    list$$0 .add(column$$1);
                }
            }
            row$$1$$2 .columnList = list$$0;
        }
        return row$$3;
    }

    /**
     * Android reads this static CREATOR to rebuild the wrapper.
     */
    public final static PrepaidCdr2Data$Row$$Parcelable.Creator$$41 CREATOR = new Creator$$41();

    public static final class Creator$$41 implements Parcelable.Creator<PrepaidCdr2Data$Row$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$Row$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$Row$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$Row$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$Row$$Parcelable[size] ;
        }

    }

}
