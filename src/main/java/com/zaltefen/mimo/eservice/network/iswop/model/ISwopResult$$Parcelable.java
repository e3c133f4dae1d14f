/*
 * Wraps an ISwopResult so Android can pass it through a Parcel, writing and reading it field by
 * field with the Parceler runtime's identity scheme. writeToParcel and CREATOR.createFromParcel
 * are the entry points. Each starts a fresh identity set or map and hands it to the static write
 * or read, which pass it on to ISwopResult$Data$$Parcelable so that nested objects share one
 * identity space. read must take values in exactly the order write emits them: identity int,
 * presence flag, Data, then three strings.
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

public class ISwopResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult>
{

    private com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult result;
    public final static Creator$$98 CREATOR = new Creator$$98();

    public ISwopResult$$Parcelable(com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult object$0)
    {
        result = object$0;
    }

    public void writeToParcel(Parcel parcel$0, int flags)
    {
        write(result, parcel$0, flags, new HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult object$0, Parcel parcel$0, int flags$1, Set<Integer> output$0)
    {
        // Every object, null included, is prefixed by its identity hash;
        // System.identityHashCode(null) is 0, so a null result writes 0 then -1.
        int hashCode = System.identityHashCode(object$0);
        parcel$0 .writeInt(hashCode);
        // An instance already written in this pass is emitted as its id alone; read then finds
        // that id in its map and returns the same object.
        if (output$0 .contains(hashCode))
            return;
        output$0 .add(hashCode);
        if (object$0 == null) {
            parcel$0 .writeInt(-1);
            return;
        } else {
            parcel$0 .writeInt(1);
        }
        ISwopResult$Data$$Parcelable.write(object$0.data, parcel$0, flags$1, output$0);
        // The three strings go through DefaultSSBResponse$$PackageHelper accessors; read sets them
        // back through the matching FS accessors in this same order, so reordering either side
        // misaligns the parcel.
        parcel$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(object$0));
        parcel$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(object$0));
        parcel$0 .writeString(com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(object$0));
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult getParcel() {
        return result;
    }

    public static com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult read(Parcel parcel$0, Map<Integer, Object> identityMap$0)
    {
        com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult object$1;
        int nextId = parcel$0 .readInt();
        // Id 0 mapped to null is a repeated null and returns null; a non-zero id mapped to null
        // marks an instance still being built and raises the exception.
        if (identityMap$0 .containsKey(nextId)) {
            object$1 = ((com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult) identityMap$0 .get(nextId));
            if ((object$1 == null)&&(nextId!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$0 .readInt() == -1) {
                identityMap$0 .put(nextId, null);
                return null;
            }
            identityMap$0 .put(nextId, null);
            object$1 = new com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult();
            // The instance is registered before its fields are read, so a nested reference to this
            // id resolves to it.
            identityMap$0 .put(nextId, object$1);
            com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult.Data data = ISwopResult$Data$$Parcelable.read(parcel$0, identityMap$0);
            object$1.data = data;
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(object$1, parcel$0 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(object$1, parcel$0 .readString());
            com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(object$1, parcel$0 .readString());
        }
        return object$1;
    }

    public final static class Creator$$98
        implements Parcelable.Creator<ISwopResult$$Parcelable>
    {


        public ISwopResult$$Parcelable createFromParcel(Parcel parcel$0) {
            // Each top-level read starts an empty map, matching the fresh set in writeToParcel.
            return new ISwopResult$$Parcelable(ISwopResult$$Parcelable.read(parcel$0, new HashMap<Integer, Object>()));
        }

        public ISwopResult$$Parcelable[] newArray(int size) {
            return new ISwopResult$$Parcelable[size] ;
        }

    }
}
