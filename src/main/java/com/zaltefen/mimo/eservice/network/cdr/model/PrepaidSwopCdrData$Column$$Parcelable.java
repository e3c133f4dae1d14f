/*
 * Carries a Column through a Parcel. After the identity int and null marker, write sends the
 * nested ColumnProperty through PrepaidSwopCdrData$ColumnProperty$$Parcelable and then the text.
 * read takes them in that order. Both levels share one identity set on the way out and one
 * identity map on the way in, so a ColumnProperty object used by several columns is written once
 * and restored as a single shared instance.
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

public class PrepaidSwopCdrData$Column$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.Column>
{

    /**
     * Android finds the creator through this public static field named CREATOR.
     */
    public static final PrepaidSwopCdrData$Column$$Parcelable.Creator$$68 CREATOR = new PrepaidSwopCdrData$Column$$Parcelable.Creator$$68();
    /**
     * The wrapped Column; getParcel returns it as is.
     */
    private PrepaidSwopCdrData.Column column$$0;

    public PrepaidSwopCdrData$Column$$Parcelable(PrepaidSwopCdrData.Column column$$2) {
        column$$0 = column$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.Column getParcel() {
        return column$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(column$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.Column column$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // A null Column gets identity 0 from identityHashCode.
        int identity$$0 = System.identityHashCode(column$$1);
        parcel$$3.writeInt(identity$$0);
        // An identity already written in this pass is sent alone, as a reference the reader
        // resolves from its map.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (column$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // The property goes out before the text and carries its own identity and marker.
                // The first null property in a pass writes identity 0 and -1, and later ones write
                // only identity 0.
                PrepaidSwopCdrData.ColumnProperty columnProperty$$1 = column$$1 .columnProperty;
                PrepaidSwopCdrData$ColumnProperty$$Parcelable.write(columnProperty$$1, parcel$$3, flags, identitySet$$0);
                parcel$$3.writeString(column$$1 .text);
            }
        }
    }

    /**
     * Reads the identity, returns any instance already mapped to it, and otherwise reads the
     * marker, the property and the text in write's order.
     */
    public static PrepaidSwopCdrData.Column read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.Column column$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // Null under a nonzero identity means an unfinished object and is refused as a loop.
            // Identity 0 yields null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                column$$4 = null;
            } else {
                column$$4 = ((PrepaidSwopCdrData.Column)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                column$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The Column enters the map before its property is read, so a reference back to it
                // from inside resolves.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.Column column$$3 = new PrepaidSwopCdrData.Column();
                identityMap$$0.put(Integer.valueOf(identity$$1), column$$3);
                // The nested read uses the same map, so a property that was sent as a bare
                // identity comes back as the same object already built.
                PrepaidSwopCdrData.ColumnProperty columnProperty$$2 = PrepaidSwopCdrData$ColumnProperty$$Parcelable.read(parcel$$4, identityMap$$0);
                PrepaidSwopCdrData.Column column$$1 = column$$3;
                column$$1.columnProperty = columnProperty$$2;
                PrepaidSwopCdrData.Column column$$0 = column$$3;
                column$$0.text = parcel$$4.readString();
                column$$4 = column$$3;
            }
        }
        return column$$4;
    }

    public static final class Creator$$68
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$Column$$Parcelable>
    {

        public PrepaidSwopCdrData$Column$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Builds the wrapper from a read that starts with an empty map.
            return new PrepaidSwopCdrData$Column$$Parcelable(PrepaidSwopCdrData$Column$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$Column$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$Column$$Parcelable[size];
        }
    }

}
