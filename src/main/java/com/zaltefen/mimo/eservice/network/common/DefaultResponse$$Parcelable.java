/*
 * Flattens a DefaultResponse into an Android Parcel and rebuilds it, wrapping the instance so it
 * can travel wherever a Parcelable is accepted. write emits an identity int, then a presence flag
 * (-1 for null, 1 otherwise), then sixteen values in a fixed order, and read consumes exactly that
 * sequence. The two sequences must stay in lockstep, so adding, removing or reordering a field in
 * one without the other shifts every later read. The seen set on write and the map on read track
 * identities, so an instance already written is emitted again as its identity alone.
 */
package com.zaltefen.mimo.eservice.network.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DefaultResponse$$Parcelable implements Parcelable, ParcelWrapper<DefaultResponse> {
    /**
     * Android finds this static field by the name CREATOR when rebuilding the wrapper from a
     * parcel.
     */
    public static final Creator$$72 CREATOR = new Creator$$72();
    private DefaultResponse response;

    public static final class Creator$$72 implements Parcelable.Creator<DefaultResponse$$Parcelable> {

        @Override
        public DefaultResponse$$Parcelable createFromParcel(Parcel input) {
            // A fresh map for each top-level read keeps identities from one parcel separate from
            // those of another.
            return new DefaultResponse$$Parcelable(DefaultResponse$$Parcelable.read(input, new HashMap<Integer, Object>()));
        }

        @Override
        public DefaultResponse$$Parcelable[] newArray(int size) {
            return new DefaultResponse$$Parcelable[size];
        }
    }

    public DefaultResponse$$Parcelable(DefaultResponse response) {
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.response, parcel, flags, new HashSet<Integer>());
    }

    public static void write(DefaultResponse response, Parcel parcel, int flags, Set<Integer> seen) {
        // System.identityHashCode(null) is 0, so a null response writes 0 followed by -1.
        int identity = System.identityHashCode(response);
        parcel.writeInt(identity);
        // For an identity already in seen, only that int is written, with no flag and no fields.
        // read then finds the identity in its map and returns the earlier instance.
        if (!seen.contains(Integer.valueOf(identity))) {
            seen.add(Integer.valueOf(identity));
            if (response == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(1);
            parcel.writeString(response.detailTh);
            parcel.writeString(response.developerMessage);
            parcel.writeString(response.resultCode);
            parcel.writeString(response.description);
            parcel.writeString(response.sid);
            parcel.writeString(response.messageTh);
            // Booleans travel as 1 or 0 and are restored by comparing with 1.
            parcel.writeInt(response.success ? 1 : 0);
            parcel.writeString(response.portalId);
            parcel.writeInt(response.sessionTimeout ? 1 : 0);
            parcel.writeString(response.detail);
            parcel.writeString(response.resultDescription);
            parcel.writeString(response.messageEn);
            parcel.writeString(response.msisdn);
            parcel.writeString(response.networkType);
            parcel.writeString(response.status);
            parcel.writeString(response.detailEn);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DefaultResponse getParcel() {
        return this.response;
    }

    public static DefaultResponse read(Parcel parcel, Map<Integer, Object> map) {
        DefaultResponse response;
        int identity = parcel.readInt();
        if (map.containsKey(Integer.valueOf(identity))) {
            response = (DefaultResponse) map.get(Integer.valueOf(identity));
            // A stored null is valid only under identity 0, which is a repeated null. A nonzero
            // identity mapped to null means an instance is still being built, so the reader throws
            // instead of returning an incomplete object.
            if (response != null || identity == 0) {
                return response;
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else if (parcel.readInt() == -1) {
            map.put(Integer.valueOf(identity), null);
            return null;
        } else {
            // The identity is registered before the fields are read, so a repeat of it during
            // reading resolves to this instance.
            map.put(Integer.valueOf(identity), null);
            response = new DefaultResponse();
            map.put(Integer.valueOf(identity), response);
            response.detailTh = parcel.readString();
            response.developerMessage = parcel.readString();
            response.resultCode = parcel.readString();
            response.description = parcel.readString();
            response.sid = parcel.readString();
            response.messageTh = parcel.readString();
            response.success = parcel.readInt() == 1;
            response.portalId = parcel.readString();
            response.sessionTimeout = parcel.readInt() == 1;
            response.detail = parcel.readString();
            response.resultDescription = parcel.readString();
            response.messageEn = parcel.readString();
            response.msisdn = parcel.readString();
            response.networkType = parcel.readString();
            response.status = parcel.readString();
            response.detailEn = parcel.readString();
            return response;
        }
    }
}
