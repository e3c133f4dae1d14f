/*
 * Writes an ISwopRemarkResult into a Parcel and rebuilds it: a size-framed list of remark Data
 * records, each written through the Data wrapper, then the three inherited response strings. write
 * and read pass one seen-id set or id-to-object map across the whole list. As a result, a Data
 * instance appearing twice is written in full once and comes back as one shared object.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ISwopRemarkResult$$Parcelable implements Parcelable, ParcelWrapper<ISwopRemarkResult> {

    private ISwopRemarkResult result;
    public ISwopRemarkResult$$Parcelable(ISwopRemarkResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(result, parcel, i, new HashSet<Integer>());
    }

    /**
     * Writes the identity-hash id and, on first sight, a -1 flag for null or 1 followed by the
     * list and strings. A repeat writes only the id.
     */
    public static void write(ISwopRemarkResult result, Parcel parcel, int i, Set<Integer> vs) {
        int _id = System.identityHashCode(result);
        parcel.writeInt(_id);
        if (!vs.contains(_id)) {
            vs.add(_id);
            if (result == null ) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            // -1 marks a null list, so an empty list writes size 0 and comes back as an empty
            // list, not null.
            if (result.dataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(result.dataList.size());
                for (ISwopRemarkResult.Data data : result.dataList) {
                    // Elements share vs. For example, a list with two null entries writes 0 and -1
                    // for the first but only 0 for the second, because id 0 is then already seen.
                    ISwopRemarkResult$Data$$Parcelable.write(data, parcel, i, vs);
                }
            }
            // The response strings follow the list in this fixed order, and read consumes them
            // after the list in the same order.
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
    public ISwopRemarkResult getParcel() {
        return result;
    }

    public static final Creator$$96 CREATOR = new Creator$$96();
    public static ISwopRemarkResult read(Parcel parcel, Map<Integer, Object> objectMap) {
        ISwopRemarkResult value1 = null;
        int _id1 = parcel.readInt();
        if (objectMap.containsKey(_id1)) {
            value1 = (ISwopRemarkResult) objectMap.get(_id1);
            if (value1 == null && _id1 != 0) {
                // A null under a nonzero id is the placeholder of an object still being filled, so
                // reading cannot continue.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return value1;
        }
        if (parcel.readInt() == -1) {
            objectMap.put(_id1, null);
            return null;
        }
        // Registering the instance before the list is read lets elements that refer back to this
        // id resolve to it.
        objectMap.put(_id1, null);
        ISwopRemarkResult data = new ISwopRemarkResult();
        objectMap.put(_id1, data);
        List<ISwopRemarkResult.Data> value3 = null;
        int _e = parcel.readInt();
        // A size of -1 leaves dataList null. A size of 3 reads exactly three elements, and each
        // consumes its own id plus, when new, its flag and fields.
        if (_e >= 0) {
            List<ISwopRemarkResult.Data> list = new ArrayList<>(_e);
            for (int _i = 0; _i < _e; ++_i) {
                // A repeated id returns the instance already in objectMap, including null for id
                // 0.
                ISwopRemarkResult.Data value2 = ISwopRemarkResult$Data$$Parcelable.read(parcel, objectMap);
                list.add(value2);
            }
            value3 = list;
        }
        data.dataList = value3;
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(data, parcel.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(data, parcel.readString());
        DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(data, parcel.readString());
        return data;
    }


    public static final class Creator$$96 implements Parcelable.Creator<ISwopRemarkResult$$Parcelable> {
        @Override
        public ISwopRemarkResult$$Parcelable createFromParcel(Parcel parcel) {
            return new ISwopRemarkResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public ISwopRemarkResult$$Parcelable[] newArray(int i) {
            return new ISwopRemarkResult$$Parcelable[i];
        }
    }
}
