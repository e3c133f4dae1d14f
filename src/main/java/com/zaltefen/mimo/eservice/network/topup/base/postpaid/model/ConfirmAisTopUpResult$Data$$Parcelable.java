/*
 * Writes a top-up result's Data object to a Parcel and reads it back with the same identity scheme
 * as the outer result. The record is an identity hash, then a 1 or -1 marker, then detailTh, the
 * nested GsmTopup record, status and detailEn in that order. The outer result's wrapper calls the
 * static write and read with its shared set or map, and they pass those on to
 * ConfirmAisTopUpResult$GsmTopup$$Parcelable.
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

public class ConfirmAisTopUpResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<ConfirmAisTopUpResult.Data>
{

    private ConfirmAisTopUpResult.Data data$$0;
    /**
     * This is the Parcelable lookup point; its createFromParcel starts a standalone read with an
     * empty map.
     */
    public final static ConfirmAisTopUpResult$Data$$Parcelable.Creator$$238 CREATOR = new Creator$$238();

    public ConfirmAisTopUpResult$Data$$Parcelable(ConfirmAisTopUpResult.Data data$$2) {
        data$$0 = data$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh set here means identities are tracked only within this call, not across separate
        // writes to the parcel.
        write(data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(ConfirmAisTopUpResult.Data data$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        int identity$$0 = System.identityHashCode(data$$1);
        parcel$$1 .writeInt(identity$$0);
        // If the object was already written in this pass, only its identity is emitted, and read
        // returns the instance it built the first time.
        if (set$$0 .contains(identity$$0)) {
            return ;
        }
        set$$0 .add(identity$$0);
        if (data$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeString(data$$1 .detailTh);
            // The GsmTopup record sits between detailTh and status, so read must call into it at
            // the same point.
            ConfirmAisTopUpResult$GsmTopup$$Parcelable.write(data$$1 .gsmTopup, parcel$$1, flags$$0, set$$0);
            parcel$$1 .writeString(data$$1 .status);
            parcel$$1 .writeString(data$$1 .detailEn);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ConfirmAisTopUpResult.Data getParcel() {
        return data$$0;
    }

    public static ConfirmAisTopUpResult.Data read(Parcel parcel$$3, Map<Integer, Object> map$$0) {
        int identity$$1 = parcel$$3 .readInt();
        Object object$$0$$ = map$$0 .get(identity$$1);
        if (object$$0$$ != null || map$$0 .containsKey(identity$$1)) {
            // Only identity 0, which is what a null writes, may map to null; any other null entry
            // aborts with ParcelerRuntimeException.
            if (object$$0$$ == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ConfirmAisTopUpResult.Data) object$$0$$);
        } else {
            if ((parcel$$3 .readInt()) == (-1)) {
                map$$0 .put(identity$$1, null);
                return null;
            } else {
                ConfirmAisTopUpResult.Data data$$3 = new ConfirmAisTopUpResult.Data();
                // The instance is registered before its children are read, so a repeated identity
                // met while reading GsmTopup resolves to this object.
                map$$0 .put(identity$$1, data$$3);
                data$$3 .detailTh = parcel$$3 .readString();
                ConfirmAisTopUpResult.GsmTopup gsmTopup$$0 = ConfirmAisTopUpResult$GsmTopup$$Parcelable.read(parcel$$3, map$$0);
                data$$3 .gsmTopup = gsmTopup$$0;
                data$$3 .status = parcel$$3 .readString();
                data$$3 .detailEn = parcel$$3 .readString();
                return data$$3;
            }
        }
    }

    public final static class Creator$$238
        implements Parcelable.Creator<ConfirmAisTopUpResult$Data$$Parcelable>
    {


        public ConfirmAisTopUpResult$Data$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new ConfirmAisTopUpResult$Data$$Parcelable(read(parcel$$5, (new HashMap<Integer, Object>())));
        }

        public ConfirmAisTopUpResult$Data$$Parcelable[] newArray(int size) {
            return new ConfirmAisTopUpResult$Data$$Parcelable[size] ;
        }

    }

}
