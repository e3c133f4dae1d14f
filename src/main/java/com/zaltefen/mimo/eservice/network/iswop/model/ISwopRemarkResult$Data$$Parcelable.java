/*
 * Writes ISwopRemarkResult.Data into a Parcel as seven nullable strings and rebuilds it, using the
 * same id, null-flag and seen-set scheme as the other wrappers. The remark-result wrapper calls
 * write and read once per list element with its shared set and map. writeToParcel and CREATOR
 * serve a Data parcelled alone.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ISwopRemarkResult$Data$$Parcelable implements Parcelable, ParcelWrapper<ISwopRemarkResult.Data> {

    private ISwopRemarkResult.Data data;
    public ISwopRemarkResult$Data$$Parcelable(ISwopRemarkResult.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(data, parcel, i, new HashSet<Integer>());
    }

    /**
     * A null Data writes 0 and -1. A Data already in vs writes only its id, and read maps that id
     * back to the first copy.
     */
    public static void write(ISwopRemarkResult.Data data, Parcel parcel, int i, Set<Integer> vs) {
        int _id = System.identityHashCode(data);
        parcel.writeInt(_id);
        if (!vs.contains(_id)) {
            vs.add(_id);
            if (data == null ) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            // The strings go out in this order, which differs from the declaration order; read
            // must take them in the identical order.
            parcel.writeString(data.remarkDisplay3);
            parcel.writeString(data.module);
            parcel.writeString(data.remarkDisplay2);
            parcel.writeString(data.remarkDisplay1);
            parcel.writeString(data.id);
            parcel.writeString(data.key);
            parcel.writeString(data.remarkHeader);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ISwopRemarkResult.Data getParcel() {
        return data;
    }

    public static final Creator$$97 CREATOR = new Creator$$97();
    /**
     * Reads the id, returns an already-mapped instance or null, and otherwise reads the flag and
     * the seven strings.
     */
    public static ISwopRemarkResult.Data read(Parcel parcel, Map<Integer, Object> objectMap) {
        ISwopRemarkResult.Data value1 = null;
        int _id1 = parcel.readInt();
        if (objectMap.containsKey(_id1)) {
            value1 = (ISwopRemarkResult.Data) objectMap.get(_id1);
            // The null is the placeholder of an object still being built under this nonzero id, so
            // it cannot be returned.
            if (value1 == null && _id1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return value1;
        }
        if (parcel.readInt() == -1) {
            objectMap.put(_id1, null);
            return null;
        }
        // Placeholder, then real instance, both stored before the strings are read.
        objectMap.put(_id1, null);
        ISwopRemarkResult.Data data = new ISwopRemarkResult.Data();
        objectMap.put(_id1, data);
        data.remarkDisplay3 = parcel.readString();
        data.module = parcel.readString();
        data.remarkDisplay2 = parcel.readString();
        data.remarkDisplay1 = parcel.readString();
        data.id = parcel.readString();
        data.key = parcel.readString();
        data.remarkHeader = parcel.readString();
        return data;
    }


    public static final class Creator$$97 implements Parcelable.Creator<ISwopRemarkResult$Data$$Parcelable> {
        @Override
        public ISwopRemarkResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // Starts from an empty map, so only ids within this parcel can match.
            return new ISwopRemarkResult$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public ISwopRemarkResult$Data$$Parcelable[] newArray(int i) {
            return new ISwopRemarkResult$Data$$Parcelable[i];
        }
    }
}
