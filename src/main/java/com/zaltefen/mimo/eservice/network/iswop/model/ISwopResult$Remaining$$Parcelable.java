/*
 * Parcels ISwopResult.Remaining, the leaf of the ISwopResult tree. After the identity int and
 * presence flag it holds only two strings, unit then remaining. The Data wrapper calls its static
 * write and read for both Remaining fields with a shared identity set or map. Its own
 * writeToParcel and CREATOR start a fresh set or map when a Remaining is parcelled on its own.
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

public class ISwopResult$Remaining$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining>
{

    private com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining remaining;
    public final static Creator$$100 CREATOR = new Creator$$100();

    public ISwopResult$Remaining$$Parcelable(com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining object$0)
    {
        remaining = object$0;
    }

    public void writeToParcel(Parcel parcel$0, int flags)
    {
        write(remaining, parcel$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining object$0, Parcel parcel$0, int flags$1, Set<Integer> output$0)
    {
        // A null Remaining writes 0 then -1. A second null in the same pass writes only 0, because
        // 0 is already in the set.
        int hashCode = System.identityHashCode(object$0);
        parcel$0 .writeInt(hashCode);
        if (output$0 .contains(hashCode))
            return;
        output$0 .add(hashCode);
        if (object$0 == null) {
            parcel$0 .writeInt(-1);
            return;
        } else {
            parcel$0 .writeInt(1);
        }
        // Parcel.writeString also carries null strings. read must take unit before remaining.
        parcel$0 .writeString(object$0.unit);
        parcel$0 .writeString(object$0.remaining);
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining getParcel() {
        return remaining;
    }

    public static com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining read(Parcel parcel$0, Map<Integer, Object> identityMap$0)
    {
        com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining object$1;
        int nextId = parcel$0 .readInt();
        // A seen id returns the instance already rebuilt in this pass, so shared references stay
        // shared.
        if (identityMap$0 .containsKey(nextId)) {
            object$1 = ((com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining) identityMap$0 .get(nextId));
            // Id 0 mapped to null is an earlier null and is returned as null. A non-zero id mapped
            // to null means that instance's read has not finished, which raises the exception.
            if ((object$1 == null)&&(nextId!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 is the null marker from write; caching null under the id makes later references
            // to it return null.
            if (parcel$0 .readInt() == -1) {
                identityMap$0 .put(nextId, null);
                return null;
            }
            identityMap$0 .put(nextId, null);
            object$1 = new com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Remaining();
            identityMap$0 .put(nextId, object$1);
            object$1.unit = parcel$0 .readString();
            object$1.remaining = parcel$0 .readString();
        }
        return object$1;
    }

    public final static class Creator$$100
        implements Parcelable.Creator<ISwopResult$Remaining$$Parcelable>
    {


        public ISwopResult$Remaining$$Parcelable createFromParcel(Parcel parcel$0) {
            // Each standalone read starts an empty identity map.
            return new ISwopResult$Remaining$$Parcelable(ISwopResult$Remaining$$Parcelable.read(parcel$0, new HashMap<Integer, Object>()));
        }

        public ISwopResult$Remaining$$Parcelable[] newArray(int size) {
            return new ISwopResult$Remaining$$Parcelable[size] ;
        }

    }
}
