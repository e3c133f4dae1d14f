/*
 * Parcels a PrepaidBosCdrFee.Detail, whose only content is its list of fee data records, in the
 * same identity-then-marker layout the other wrappers use. The list is written as a size, or -1
 * for null, followed by each element through PrepaidCdrFeeData's wrapper. That wrapper receives
 * the same identity set and map, so an element already written elsewhere in the parcel appears as
 * a back-reference. read must mirror write exactly.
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

public class PrepaidBosCdrFee$Detail$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrFee.Detail>
{
    public static final Creator$$25 CREATOR;
    private PrepaidBosCdrFee.Detail detail;
    
    public PrepaidBosCdrFee$Detail$$Parcelable(final PrepaidBosCdrFee.Detail detail) {
        this.detail = detail;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public PrepaidBosCdrFee.Detail getParcel() {
        return this.detail;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(this.detail, parcel, flags, new HashSet<Integer>());
    }
    
    /**
     * The outer identity and marker cover the Detail itself, while the size covers its list; a
     * null Detail writes -1 after its identity, and a null list inside a present Detail writes a
     * second -1.
     */
    public static void write(final PrepaidBosCdrFee.Detail detail, final Parcel parcel, final int flags, final Set<Integer> set) {
        final int identityHashCode = System.identityHashCode(detail);
        parcel.writeInt(identityHashCode);
        if (!set.contains(identityHashCode)) {
            set.add(identityHashCode);
            if (detail == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                if (detail.dataList == null) {
                    parcel.writeInt(-1);
                }
                else {
                    // An empty list writes size 0 and no elements, so it reads back as an empty
                    // list rather than null.
                    parcel.writeInt(detail.dataList.size());
                    final Iterator<PrepaidCdrFeeData> iterator = detail.dataList.iterator();
                    while (iterator.hasNext()) {
                        // Each element shares the identity set, so a record held in two lists is
                        // written in full only the first time.
                        PrepaidCdrFeeData$$Parcelable.write(iterator.next(), parcel, flags, set);
                    }
                }
            }
        }
    }
    
    public static PrepaidBosCdrFee.Detail read(final Parcel parcel, final Map<Integer, Object> map) {
        final int identity = parcel.readInt();
        PrepaidBosCdrFee.Detail detail;
        if (map.containsKey(identity)) {
            detail = (PrepaidBosCdrFee.Detail)map.get(identity);
            if (detail == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }
        else if (parcel.readInt() == -1) {
            detail = null;
            map.put(identity, null);
        }
        else {
            map.put(identity, null);
            detail = new PrepaidBosCdrFee.Detail();
            map.put(identity, detail);
            // A negative size can only come from the -1 written for a null list, so the list is
            // restored as null.
            final int size = parcel.readInt();
            ArrayList<PrepaidCdrFeeData> dataList;
            if (size < 0) {
                dataList = null;
            }
            else {
                // The list is presized to the stored count, and exactly that many elements are
                // read, keeping the parcel position aligned for whatever follows.
                dataList = new ArrayList<PrepaidCdrFeeData>(size);
                for (int i = 0; i < size; ++i) {
                    // Records seen earlier in this parcel come back as the same object, not a
                    // copy.
                    final PrepaidCdrFeeData feeData = PrepaidCdrFeeData$$Parcelable.read(parcel, map);
                    dataList.add(feeData);
                }
            }
            detail.dataList = dataList;
        }
        return detail;
    }
    
    static {
        CREATOR = new Creator$$25();
    }
    
    public static final class Creator$$25 implements Parcelable.Creator<PrepaidBosCdrFee$Detail$$Parcelable>
    {
        @Override
        public PrepaidBosCdrFee$Detail$$Parcelable createFromParcel(final Parcel parcel) {
            return new PrepaidBosCdrFee$Detail$$Parcelable(PrepaidBosCdrFee$Detail$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }
        
        @Override
        public PrepaidBosCdrFee$Detail$$Parcelable[] newArray(final int size) {
            return new PrepaidBosCdrFee$Detail$$Parcelable[size];
        }
    }
}
