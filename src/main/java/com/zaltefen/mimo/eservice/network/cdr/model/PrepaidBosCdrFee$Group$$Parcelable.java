/*
 * Parcels a PrepaidBosCdrFee.Group, which holds one Type reference, using the identity-then-marker
 * layout shared by these wrappers. A present group writes marker 1 and then hands its Type to the
 * Type wrapper with the same identity set. On reading, the group is registered in the map before
 * its Type is read and then has it assigned. A group repeated within one parcel is written only as
 * its identity.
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

public class PrepaidBosCdrFee$Group$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrFee.Group>
{
    public static final Creator$$23 CREATOR;
    private PrepaidBosCdrFee.Group group;
    
    public PrepaidBosCdrFee$Group$$Parcelable(final PrepaidBosCdrFee.Group group) {
        this.group = group;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public PrepaidBosCdrFee.Group getParcel() {
        return this.group;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(this.group, parcel, flags, new HashSet<Integer>());
    }
    
    /**
     * If the identity was already written, only the int goes out; otherwise a null group writes
     * -1, and a present one writes 1 then its nested Type.
     */
    public static void write(final PrepaidBosCdrFee.Group group, final Parcel parcel, final int flags, final Set<Integer> set) {
        final int identityHashCode = System.identityHashCode(group);
        parcel.writeInt(identityHashCode);
        if (!set.contains(identityHashCode)) {
            set.add(identityHashCode);
            if (group == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                // The nested Type brings its own identity and marker, so a null feeList is written
                // as its identity 0 plus -1 and read back as null.
                PrepaidBosCdrFee$Type$$Parcelable.write(group.feeList, parcel, flags, set);
            }
        }
    }
    
    /**
     * The identity read first decides the branch: a known identity returns the mapped object, and
     * an unknown one is followed by the marker int.
     */
    public static PrepaidBosCdrFee.Group read(final Parcel parcel, final Map<Integer, Object> map) {
        final int identity = parcel.readInt();
        PrepaidBosCdrFee.Group group;
        if (map.containsKey(identity)) {
            group = (PrepaidBosCdrFee.Group)map.get(identity);
            // Identity 0 belongs to a null already read and returns null; a null under a nonzero
            // identity means a loop and throws.
            if (group == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }
        else if (parcel.readInt() == -1) {
            group = null;
            map.put(identity, null);
        }
        else {
            // The group enters the map before its Type is read, so references back to it from
            // deeper objects resolve to this instance.
            map.put(identity, null);
            group = new PrepaidBosCdrFee.Group();
            map.put(identity, group);
            final PrepaidBosCdrFee.Type type = PrepaidBosCdrFee$Type$$Parcelable.read(parcel, map);
            group.feeList = type;
        }
        return group;
    }
    
    static {
        CREATOR = new Creator$$23();
    }
    
    public static final class Creator$$23 implements Parcelable.Creator<PrepaidBosCdrFee$Group$$Parcelable>
    {
        @Override
        public PrepaidBosCdrFee$Group$$Parcelable createFromParcel(final Parcel parcel) {
            return new PrepaidBosCdrFee$Group$$Parcelable(PrepaidBosCdrFee$Group$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }
        
        @Override
        public PrepaidBosCdrFee$Group$$Parcelable[] newArray(final int size) {
            return new PrepaidBosCdrFee$Group$$Parcelable[size];
        }
    }
}
