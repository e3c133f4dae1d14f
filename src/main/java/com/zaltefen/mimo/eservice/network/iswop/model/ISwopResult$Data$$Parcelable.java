/*
 * Does for ISwopResult.Data what the ISwopResult wrapper does for the whole result: it encodes the
 * suspended flag and two Remaining references into a Parcel and rebuilds them in the same order.
 * It sits between the ISwopResult wrapper, which calls its static write and read with a shared
 * identity set or map, and ISwopResult$Remaining$$Parcelable, which it calls once for each
 * Remaining field.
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

public class ISwopResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data>
{

    private com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data data;
    public final static Creator$$99 CREATOR = new Creator$$99();

    public ISwopResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data object$0)
    {
        data = object$0;
    }

    public void writeToParcel(Parcel parcel$0, int flags)
    {
        write(data, parcel$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data object$0, Parcel parcel$0, int flags$1, Set<Integer> output$0)
    {
        int hashCode = System.identityHashCode(object$0);
        parcel$0 .writeInt(hashCode);
        if (output$0 .contains(hashCode))
            return;
        output$0 .add(hashCode);
        // A null Data writes 0 and then -1, since the identity hash of null is 0.
        if (object$0 == null) {
            parcel$0 .writeInt(-1);
            return;
        } else {
            parcel$0 .writeInt(1);
        }
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel$0 .writeInt(((object$0.isSuspended)? 1 : 0));
        // internetRemaining is written before voiceRemaining, and read assigns them in that order.
        // If both fields hold one instance with identity hash H, the parcel gets H, 1, unit,
        // remaining for the first and only H for the second, and read gives both fields the same
        // Remaining.
        ISwopResult$Remaining$$Parcelable.write(object$0.internetRemaining, parcel$0, flags$1, output$0);
        ISwopResult$Remaining$$Parcelable.write(object$0.voiceRemaining, parcel$0, flags$1, output$0);
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data getParcel() {
        return data;
    }

    public static com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data read(Parcel parcel$0, Map<Integer, Object> identityMap$0)
    {
        com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data object$1;
        int nextId = parcel$0 .readInt();
        if (identityMap$0 .containsKey(nextId)) {
            object$1 = ((com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data) identityMap$0 .get(nextId));
            // A non-zero id mapped to null is an instance whose read has not finished.
            if ((object$1 == null)&&(nextId!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$0 .readInt() == -1) {
                identityMap$0 .put(nextId, null);
                return null;
            }
            identityMap$0 .put(nextId, null);
            object$1 = new com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data();
            // Registering the instance before reading its Remaining fields lets a nested reference
            // to this id resolve to it.
            identityMap$0 .put(nextId, object$1);
            // Any int other than 1 gives false, and the Boolean is unboxed into the primitive
            // field.
            object$1.isSuspended = (parcel$0 .readInt()==1)?Boolean.valueOf(true):Boolean.valueOf(false);
            com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining remaining = ISwopResult$Remaining$$Parcelable.read(parcel$0, identityMap$0);
            object$1.internetRemaining = remaining;
            com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining remaining1 = ISwopResult$Remaining$$Parcelable.read(parcel$0, identityMap$0);
            object$1.voiceRemaining = remaining1;
        }
        return object$1;
    }

    public final static class Creator$$99
        implements Parcelable.Creator<ISwopResult$Data$$Parcelable>
    {


        public ISwopResult$Data$$Parcelable createFromParcel(Parcel parcel$0) {
            // The fresh map keeps identities from separate parcel reads apart.
            return new ISwopResult$Data$$Parcelable(ISwopResult$Data$$Parcelable.read(parcel$0, new HashMap<Integer, Object>()));
        }

        public ISwopResult$Data$$Parcelable[] newArray(int size) {
            return new ISwopResult$Data$$Parcelable[size] ;
        }

    }
}
