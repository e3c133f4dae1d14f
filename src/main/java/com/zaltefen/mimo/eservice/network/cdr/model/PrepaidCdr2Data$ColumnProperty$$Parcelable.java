/*
 * Converts a PrepaidCdr2Data.ColumnProperty, a span and a text style, to and from a Parcel. It is
 * reached from the Column wrapper and shares that wrapper's identity set or map. write emits the
 * identity hash, a presence marker, columnSpan and then textStyle, and read consumes the same
 * sequence. CREATOR starts a standalone read with an empty map.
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

public class PrepaidCdr2Data$ColumnProperty$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.ColumnProperty>
{

    private PrepaidCdr2Data.ColumnProperty columnProperty$$0;

    public PrepaidCdr2Data$ColumnProperty$$Parcelable(PrepaidCdr2Data.ColumnProperty columnProperty$$2) {
        columnProperty$$0 = columnProperty$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(columnProperty$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.ColumnProperty columnProperty$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // The identity hash lets one property object referenced by several columns be written
        // once; null yields identity 0.
        int identity$$1 = System.identityHashCode(columnProperty$$1);
        parcel$$1 .writeInt(identity$$1);
        // For an identity already written, only the hash goes out and the body is skipped.
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (columnProperty$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The span is written as a raw int, so a default of 0 round-trips as 0.
                parcel$$1 .writeInt(columnProperty$$1 .columnSpan);
                parcel$$1 .writeString(columnProperty$$1 .textStyle);
            }
        }
    }

    public PrepaidCdr2Data.ColumnProperty getParcel() {
        return columnProperty$$0;
    }

    public static PrepaidCdr2Data.ColumnProperty read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.ColumnProperty columnProperty$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A repeated identity resolves to the property read earlier; null under a nonzero identity
        // stops the read with an instance-loop error.
        if (identity$$2 .containsKey(identity$$3)) {
            columnProperty$$3 = ((PrepaidCdr2Data.ColumnProperty) identity$$2 .get(identity$$3));
            if (columnProperty$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 means the property was null; the identity is mapped to null so further references
            // also give null.
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            columnProperty$$3 = new PrepaidCdr2Data.ColumnProperty();
            // The object is registered before its fields are read, in line with the other wrappers
            // it is nested with.
            identity$$2 .put(identity$$3, columnProperty$$3);
            PrepaidCdr2Data.ColumnProperty columnProperty$$1$$2 = columnProperty$$3;
            columnProperty$$1$$2 .columnSpan = parcel$$2 .readInt();
            columnProperty$$1$$2 .textStyle = parcel$$2 .readString();
        }
        return columnProperty$$3;
    }

    public final static PrepaidCdr2Data$ColumnProperty$$Parcelable.Creator$$44 CREATOR = new Creator$$44();

    public static final class Creator$$44 implements Parcelable.Creator<PrepaidCdr2Data$ColumnProperty$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$ColumnProperty$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$ColumnProperty$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$ColumnProperty$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$ColumnProperty$$Parcelable[size] ;
        }

    }

}
