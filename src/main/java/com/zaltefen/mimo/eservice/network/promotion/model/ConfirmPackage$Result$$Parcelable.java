/*
 * Converts a ConfirmPackage.Result to and from an Android Parcel using the same identity scheme as
 * the ConfirmPackage wrapper. That wrapper calls the static write and read directly with its own
 * set and map. Each object is written as its identity hash, then either a -1 null marker or 1
 * followed by detailTh, status and detailEn. read takes these back in the same order and registers
 * the instance under its identity.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmPackage$Result$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result>
{

    private com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result result$$0;
    /**
     * Android looks up this static field by name to rebuild the wrapper.
     */
    public static final Creator$$188 CREATOR = new Creator$$188();

    public ConfirmPackage$Result$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result result$$2)
    {
        result$$0 = result$$2;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(result$$0, parcel, flags, new HashSet<>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result result$$1, android.os.Parcel parcel, int flags, Set<Integer> set)
    {
        // System.identityHashCode gives 0 for null, so a null Result writes 0 and then -1.
        int identity = System.identityHashCode(result$$1);
        parcel.writeInt(identity);
        // An identity already in set means the object was written earlier in this graph. Only the
        // identity is written, and read resolves it from its map.
        if(!set.contains(identity)) {
            set.add(identity);
            if(result$$1 == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // This order fixes the read order below, so changing one requires changing the
                // other.
                parcel.writeString(result$$1.detailTh);
                parcel.writeString(result$$1.status);
                parcel.writeString(result$$1.detailEn);
            }
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result getParcel()
    {
        return result$$0;
    }

    public static com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result read(android.os.Parcel parcel, Map<Integer, Object> map)
    {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result result$$3;
        // A known identity returns the instance recorded earlier and reads nothing further from
        // the parcel.
        if(map.containsKey(identity)) {
            result$$3 = (com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result)map.get(identity);
            // A null entry is accepted only for identity 0, the null object. Any other identity
            // with no recorded instance aborts the read.
            if(result$$3 == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if(parcel.readInt() == -1) {
                result$$3 = null;
                map.put(identity, null);
            } else {
                // The instance is registered before its strings are read, so repeated identities
                // resolve to this same object.
                map.put(identity, null);
                com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result result$$1 = new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage.Result();
                map.put(identity, result$$1);
                result$$1.detailTh = parcel.readString();
                result$$1.status = parcel.readString();
                result$$1.detailEn = parcel.readString();
                result$$3 = result$$1;
            }
        }
        return result$$3;
    }

    public static final class Creator$$188
        implements Parcelable.Creator<ConfirmPackage$Result$$Parcelable>
    {

        public ConfirmPackage$Result$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // Uses a fresh identity map, so this read shares no state with other parcels.
            return new ConfirmPackage$Result$$Parcelable(ConfirmPackage$Result$$Parcelable.read(parcel, new HashMap<>()));
        }

        public ConfirmPackage$Result$$Parcelable[] newArray(int size)
        {
            return new ConfirmPackage$Result$$Parcelable[size];
        }
    }
}
