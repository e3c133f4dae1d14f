/*
 * Moves a CheckCapMaxResult.Data, whose only field is a list of strings, into and out of an
 * Android Parcel. It uses the same identity-then-flag scheme as the outer wrapper. After the flag
 * it writes the list size, or -1 for a null list, followed by each string in iteration order. It
 * runs standalone through writeToParcel and CREATOR, or nested from CheckCapMaxResult$$Parcelable
 * with that wrapper's shared set and map.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckCapMaxResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<CheckCapMaxResult.Data>
{

    private CheckCapMaxResult.Data data;
    public final static CheckCapMaxResult$Data$$Parcelable.CheckCapMaxResultDataCreator CREATOR = new CheckCapMaxResult$Data$$Parcelable.CheckCapMaxResultDataCreator();

    public CheckCapMaxResult$Data$$Parcelable(CheckCapMaxResult.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(data, parcel, i, new HashSet<Integer>());
    }

    /**
     * Example: a first-seen Data with limitList ["A","B"] writes identity, 1, 2, "A", "B". An
     * empty list writes identity, 1, 0 and reads back as an empty ArrayList, kept distinct from a
     * null list.
     */
    public static void write(CheckCapMaxResult.Data data, Parcel parcel, int i, Set<Integer> identitySet) {
        int identity = System.identityHashCode(data);
        parcel .writeInt(identity);
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (data == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // -1 keeps a null list apart from an empty one; read turns any negative size back
                // into null.
                if (data.limitList == null) {
                    parcel .writeInt(-1);
                } else {
                    // The count goes first so read knows how many strings follow and can size the
                    // list up front.
                    parcel .writeInt(data .limitList.size());
                    {
                        Iterator<String> iterator = data .limitList.iterator();
                        while (iterator .hasNext()) {
                            // Strings are written whole with no identity tracking, so equal
                            // strings are stored again each time they occur.
                            parcel .writeString(iterator .next());
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CheckCapMaxResult.Data getParcel() {
        return data;
    }

    /**
     * Reads back exactly the values write emitted. Seen identities resolve from the map, and a
     * null under a non-zero identity throws as an unfinished instance.
     */
    public static CheckCapMaxResult.Data read(Parcel parcel, Map<Integer, Object> identityMap) {
        CheckCapMaxResult.Data result;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            result = ((CheckCapMaxResult.Data) identityMap .get(identity));
            if ((result == null)&&(identity!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel .readInt() == -1) {
                result = null;
                identityMap .put(identity, null);
            } else {
                // The instance is registered under its identity before the list is read, matching
                // the outer wrapper's order.
                identityMap .put(identity, null);
                CheckCapMaxResult.Data data = new CheckCapMaxResult.Data();
                identityMap .put(identity, data);
                List<String> limitList;
                int size = parcel .readInt();
                // Only -1 is ever written, but every negative size is treated as a null list.
                if (size <0) {
                    limitList = null;
                } else {
                    // Preallocated with the exact count; the loop then reads exactly size strings
                    // so the parcel position stays aligned for the caller's next read.
                    limitList = new ArrayList<String>(size);
                    for (int index = 0; (index <size); index ++) {
                        limitList .add(parcel .readString());
                    }
                }
                data .limitList = limitList;
                result = data;
            }
        }
        return result;
    }

    public static final class CheckCapMaxResultDataCreator
        implements Parcelable.Creator<CheckCapMaxResult$Data$$Parcelable>
    {

        @Override
        public CheckCapMaxResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh map per standalone read keeps identities from other parcels out.
            return new CheckCapMaxResult$Data$$Parcelable(CheckCapMaxResult$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CheckCapMaxResult$Data$$Parcelable[] newArray(int size) {
            return new CheckCapMaxResult$Data$$Parcelable[size] ;
        }

    }

}
