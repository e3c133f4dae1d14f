/*
 * Writes an ISwopParameterResult into an Android Parcel and rebuilds it for the Parceler library,
 * covering its nested Data and the three response strings it inherits. writeToParcel and CREATOR
 * are the entry points. Each starts a fresh seen-id set or id-to-object map and hands it to the
 * static write or read. Those pass the same set or map on to the Data wrapper, so an instance
 * reached twice is written in full only once.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ISwopParameterResult$$Parcelable implements Parcelable, ParcelWrapper<ISwopParameterResult> {

    /**
     * Wrapped model; a null value is written as a null marker and read back as null.
     */
    private ISwopParameterResult result;
    public ISwopParameterResult$$Parcelable(ISwopParameterResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(result, parcel, i, new HashSet<Integer>());
    }

    /**
     * Writes the identity hash as an id. The first time that id is added to vs, it then writes a
     * flag of -1 for null, or 1 followed by the fields; a repeat writes the id alone. A null
     * result writes 0 then -1.
     */
    public static void write(ISwopParameterResult result, Parcel parcel, int i, Set<Integer> vs) {
        int _id = System.identityHashCode(result);
        parcel.writeInt(_id);
        if (!vs.contains(_id)) {
            vs.add(_id);
            if (result == null ) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            // Data, developer message, result code and description go out in this order, and read
            // consumes them in the same order, so reordering either side shifts every later value.
            ISwopParameterResult$Data$$Parcelable.write(result.data, parcel, i, vs);
            parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(result));
            parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(result));
            parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(result));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ISwopParameterResult getParcel() {
        return result;
    }

    public static final Creator$$94 CREATOR = new Creator$$94();
    /**
     * Mirrors write: an id already in objectMap returns the stored instance, a -1 flag returns
     * null, and anything else builds a new object.
     */
    public static ISwopParameterResult read(Parcel parcel, Map<Integer, Object> objectMap) {
        ISwopParameterResult value1 = null;
        int _id1 = parcel.readInt();
        if (objectMap.containsKey(_id1)) {
            value1 = (ISwopParameterResult) objectMap.get(_id1);
            // A null entry under a nonzero id is the placeholder set below while that object is
            // still being filled, so it cannot be returned; id 0 mapped to null is just an earlier
            // null.
            if (value1 == null && _id1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return value1;
        }
        if (parcel.readInt() == -1) {
            objectMap.put(_id1, null);
            return null;
        }
        // The new instance is registered before its fields are read, so nested reads that meet
        // this id get it back.
        objectMap.put(_id1, null);
        ISwopParameterResult data = new ISwopParameterResult();
        objectMap.put(_id1, data);
        ISwopParameterResult.Data value2 = ISwopParameterResult$Data$$Parcelable.read(parcel, objectMap);
        data.data = value2;
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(data, parcel.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(data, parcel.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(data, parcel.readString());
        return data;
    }


    public static final class Creator$$94 implements Parcelable.Creator<ISwopParameterResult$$Parcelable> {
        @Override
        public ISwopParameterResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel uses its own empty map, so ids from other parcels never
            // match.
            return new ISwopParameterResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public ISwopParameterResult$$Parcelable[] newArray(int i) {
            return new ISwopParameterResult$$Parcelable[i];
        }
    }
}
