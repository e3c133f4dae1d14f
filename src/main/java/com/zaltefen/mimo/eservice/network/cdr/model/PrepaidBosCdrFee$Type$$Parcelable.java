/*
 * Parcels a PrepaidBosCdrFee.Type, which holds two Detail references, fee and feeG2G, in the
 * identity-then-marker layout shared by these wrappers. A present Type writes marker 1 and then
 * both details, in that fixed order, through the Detail wrapper with the same identity set. read
 * registers the new Type, then reads the two details back in the same order.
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

public class PrepaidBosCdrFee$Type$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrFee.Type>
{
    public static final Creator$$24 CREATOR;
    private PrepaidBosCdrFee.Type type;
    
    public PrepaidBosCdrFee$Type$$Parcelable(final PrepaidBosCdrFee.Type type) {
        this.type = type;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public PrepaidBosCdrFee.Type getParcel() {
        return this.type;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(this.type, parcel, flags, new HashSet<Integer>());
    }
    
    /**
     * Writing fee before feeG2G is a fixed part of the layout: read assigns the first Detail it
     * finds to fee and the second to feeG2G.
     */
    public static void write(final PrepaidBosCdrFee.Type type, final Parcel parcel, final int flags, final Set<Integer> set) {
        final int identityHashCode = System.identityHashCode(type);
        parcel.writeInt(identityHashCode);
        if (!set.contains(identityHashCode)) {
            set.add(identityHashCode);
            if (type == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                PrepaidBosCdrFee$Detail$$Parcelable.write(type.fee, parcel, flags, set);
                // If feeG2G is the same object as fee, this call writes only its identity, and
                // read hands back the instance already restored for fee, so the two fields stay
                // shared.
                PrepaidBosCdrFee$Detail$$Parcelable.write(type.feeG2G, parcel, flags, set);
            }
        }
    }
    
    /**
     * Reads the identity, then either returns a mapped object, returns null for marker -1, or
     * builds a new Type from the next two Detail records.
     */
    public static PrepaidBosCdrFee.Type read(final Parcel parcel, final Map<Integer, Object> map) {
        final int identity = parcel.readInt();
        PrepaidBosCdrFee.Type type;
        if (map.containsKey(identity)) {
            type = (PrepaidBosCdrFee.Type)map.get(identity);
            // Identity 0 with a null value is a repeated null and is returned; null under a
            // nonzero identity means a loop and throws.
            if (type == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }
        else if (parcel.readInt() == -1) {
            type = null;
            map.put(identity, null);
        }
        else {
            // The Type is registered before its details are read, so any back-reference to it
            // inside them resolves to this instance.
            map.put(identity, null);
            type = new PrepaidBosCdrFee.Type();
            map.put(identity, type);
            final PrepaidBosCdrFee.Detail fee = PrepaidBosCdrFee$Detail$$Parcelable.read(parcel, map);
            type.fee = fee;
            // Reading feeG2G second mirrors the write order; swapping the two reads would exchange
            // the lists.
            final PrepaidBosCdrFee.Detail feeG2G = PrepaidBosCdrFee$Detail$$Parcelable.read(parcel, map);
            type.feeG2G = feeG2G;
        }
        return type;
    }
    
    static {
        CREATOR = new Creator$$24();
    }
    
    public static final class Creator$$24 implements Parcelable.Creator<PrepaidBosCdrFee$Type$$Parcelable>
    {
        @Override
        public PrepaidBosCdrFee$Type$$Parcelable createFromParcel(final Parcel parcel) {
            return new PrepaidBosCdrFee$Type$$Parcelable(PrepaidBosCdrFee$Type$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }
        
        @Override
        public PrepaidBosCdrFee$Type$$Parcelable[] newArray(final int size) {
            return new PrepaidBosCdrFee$Type$$Parcelable[size];
        }
    }
}
