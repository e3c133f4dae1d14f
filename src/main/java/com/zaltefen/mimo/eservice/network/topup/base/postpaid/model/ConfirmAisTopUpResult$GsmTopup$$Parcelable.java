/*
 * Writes a GsmTopup message pair to a Parcel and reads it back, as the innermost step of the
 * top-up result's parcel chain. Its record is the identity hash, a 1 or -1 marker, then messageTh
 * and messageEn. It holds no nested objects, so write and read stop after the two strings.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmAisTopUpResult$GsmTopup$$Parcelable
    implements Parcelable, ParcelWrapper<ConfirmAisTopUpResult.GsmTopup>
{

    private ConfirmAisTopUpResult.GsmTopup gsmTopup$$0;
    /**
     * Android finds this field through its static name when the wrapper itself is read from a
     * parcel.
     */
    public final static ConfirmAisTopUpResult$GsmTopup$$Parcelable.Creator$$239 CREATOR = new Creator$$239();

    public ConfirmAisTopUpResult$GsmTopup$$Parcelable(ConfirmAisTopUpResult.GsmTopup gsmTopup$$2) {
        gsmTopup$$0 = gsmTopup$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(gsmTopup$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(ConfirmAisTopUpResult.GsmTopup gsmTopup$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(gsmTopup$$1);
        parcel$$1 .writeInt(identity$$0);
        // When the identity is already in the set, the object was written earlier in this pass and
        // only its identity is repeated.
        if (set$$0 .contains(identity$$0)) {
            return ;
        }
        set$$0 .add(identity$$0);
        // A null GsmTopup has identity 0 and writes -1, which read turns back into null.
        if (gsmTopup$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // messageTh must precede messageEn because read assigns the first string to messageTh;
            // swapping either side exchanges the two languages.
            parcel$$1 .writeString(gsmTopup$$1 .messageTh);
            parcel$$1 .writeString(gsmTopup$$1 .messageEn);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ConfirmAisTopUpResult.GsmTopup getParcel() {
        return gsmTopup$$0;
    }

    public static ConfirmAisTopUpResult.GsmTopup read(Parcel parcel$$3, Map<Integer, Object> map$$0) {
        int identity$$1 = parcel$$3 .readInt();
        // An absent key means a first sighting, and the marker is read next; a present key means a
        // back-reference, and no more data is consumed for it.
        Object object$$0$$ = map$$0 .get(identity$$1);
        if (object$$0$$ != null || map$$0 .containsKey(identity$$1)) {
            if (object$$0$$ == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ConfirmAisTopUpResult.GsmTopup) object$$0$$);
        } else {
            if ((parcel$$3 .readInt()) == (-1)) {
                map$$0 .put(identity$$1, null);
                return null;
            } else {
                ConfirmAisTopUpResult.GsmTopup gsmTopup$$3 = new ConfirmAisTopUpResult.GsmTopup();
                // The instance is stored before its strings are read, matching the order the other
                // wrappers use.
                map$$0 .put(identity$$1, gsmTopup$$3);
                gsmTopup$$3 .messageTh = parcel$$3 .readString();
                gsmTopup$$3 .messageEn = parcel$$3 .readString();
                return gsmTopup$$3;
            }
        }
    }

    public final static class Creator$$239
        implements Parcelable.Creator<ConfirmAisTopUpResult$GsmTopup$$Parcelable>
    {


        public ConfirmAisTopUpResult$GsmTopup$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new ConfirmAisTopUpResult$GsmTopup$$Parcelable(read(parcel$$5, (new HashMap<Integer, Object>())));
        }

        public ConfirmAisTopUpResult$GsmTopup$$Parcelable[] newArray(int size) {
            return new ConfirmAisTopUpResult$GsmTopup$$Parcelable[size] ;
        }

    }

}
