/*
 * Writes ISwopParameterResult.Data into a Parcel as four nullable strings and rebuilds it, using
 * the same id, null-flag and seen-set scheme as the outer result wrapper. That wrapper calls write
 * and read directly with its shared set and map. writeToParcel and CREATOR are used when a Data
 * instance is parcelled on its own.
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

public class ISwopParameterResult$Data$$Parcelable implements Parcelable, ParcelWrapper<ISwopParameterResult.Data> {

    private ISwopParameterResult.Data data;
    public ISwopParameterResult$Data$$Parcelable(ISwopParameterResult.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(data, parcel, i, new HashSet<Integer>());
    }

    /**
     * A null Data writes id 0 and flag -1. A Data whose id is already in vs writes only the id,
     * and read returns the object it built earlier.
     */
    public static void write(ISwopParameterResult.Data data, Parcel parcel, int i, Set<Integer> vs) {
        int _id = System.identityHashCode(data);
        parcel.writeInt(_id);
        if (!vs.contains(_id)) {
            vs.add(_id);
            if (data == null ) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            // The order is key, value, object, module, which is not the declaration order in the
            // model; read must follow this order exactly.
            parcel.writeString(data.parameterKey);
            parcel.writeString(data.parameterValue);
            parcel.writeString(data.object);
            parcel.writeString(data.parameterModule);
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ISwopParameterResult.Data getParcel() {
        return data;
    }

    public static final Creator$$95 CREATOR = new Creator$$95();
    public static ISwopParameterResult.Data read(Parcel parcel, Map<Integer, Object> objectMap) {
        ISwopParameterResult.Data value1 = null;
        int _id1 = parcel.readInt();
        if (objectMap.containsKey(_id1)) {
            value1 = (ISwopParameterResult.Data) objectMap.get(_id1);
            // A null under a nonzero id is the placeholder of an object still being built, so
            // returning it would hand back an unfinished reference.
            if (value1 == null && _id1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return value1;
        }
        if (parcel.readInt() == -1) {
            objectMap.put(_id1, null);
            return null;
        }
        // A null placeholder is stored first, then replaced by the real instance before its
        // strings are read.
        objectMap.put(_id1, null);
        ISwopParameterResult.Data data = new ISwopParameterResult.Data();
        objectMap.put(_id1, data);
        data.parameterKey = parcel.readString();
        data.parameterValue = parcel.readString();
        data.object = parcel.readString();
        data.parameterModule = parcel.readString();
        return data;
    }


    public static final class Creator$$95 implements Parcelable.Creator<ISwopParameterResult$Data$$Parcelable> {
        @Override
        public ISwopParameterResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh map per call keeps ids from separate parcels apart.
            return new ISwopParameterResult$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public ISwopParameterResult$Data$$Parcelable[] newArray(int i) {
            return new ISwopParameterResult$Data$$Parcelable[i];
        }
    }
}
