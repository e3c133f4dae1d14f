/*
 * Carries a ConfirmCancelPackage.Result through an Android Parcel as its identity key, a null
 * marker and three strings, and rebuilds it in the same order. It runs on its own through CREATOR
 * and writeToParcel, or nested inside the ConfirmCancelPackage wrapper. When nested, the wrapper
 * passes in its own visited set and key map, so identities stay consistent across both objects.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmCancelPackage$Result$$Parcelable implements Parcelable, ParcelWrapper<ConfirmCancelPackage.Result> {
    /**
     * The wrapped result may be null.
     */
    private ConfirmCancelPackage.Result result;

    public ConfirmCancelPackage$Result$$Parcelable(ConfirmCancelPackage.Result result) {
        this.result = result;
    }

    public static final Creator$$184 CREATOR = new Creator$$184();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(result, dest, flags, new HashSet<Integer>());
    }

    public static void write(final ConfirmCancelPackage.Result object, final Parcel dest, final int flags, final Set<Integer> visited) {
        // Instances already written are referenced only by their identity hash
        int hashCode = System.identityHashCode(object);
        dest.writeInt(hashCode);
        // A Result already written, such as the same instance reached twice in one parcel, costs
        // only its key, and read returns the instance stored under that key.
        if (visited.contains(hashCode)) {
            return;
        }
        visited.add(hashCode);
        if (object == null) {
            // A null result is written as key 0 followed by -1, and read then stores null under
            // key 0.
            dest.writeInt(-1);
            return;
        } else {
            dest.writeInt(1);
        }
        // Field order is detailTh, status, detailEn, and read must match it exactly or the strings
        // land in the wrong fields.
        dest.writeString(object.getDetailTh());
        dest.writeString(object.getStatus());
        dest.writeString(object.getDetailEn());
    }

    @Override
    public ConfirmCancelPackage.Result getParcel() {
        return result;
    }

    public static ConfirmCancelPackage.Result read(Parcel source, Map<Integer, Object> aMap) {
        int flags = source.readInt();
        ConfirmCancelPackage.Result object = null;
        if (aMap.containsKey(flags)) {
            object = (ConfirmCancelPackage.Result) aMap.get(flags);
            // A null entry under a nonzero key means the instance was registered but never
            // finished, so decoding throws rather than return a half-built object.
            if (object == null && flags != 0){
                ParcelerRuntimeException exception = new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                throw exception;
            }
        } else if (source.readInt() == -1) {
            object = null;
            aMap.put(flags, object);
        } else {
            // The placeholder goes in first and is then replaced by the real instance, so later
            // lookups of this key find the object.
            aMap.put(flags, null);
            object = new ConfirmCancelPackage.Result();
            aMap.put(flags, object);
            object.setDetailTh(source.readString());
            object.setStatus(source.readString());
            object.setDetailEn(source.readString());
        }
        return object;
    }

    public static final class Creator$$184 implements Parcelable.Creator<ConfirmCancelPackage$Result$$Parcelable> {
        @Override
        public ConfirmCancelPackage$Result$$Parcelable createFromParcel(Parcel source) {
            // Each call starts with an empty key map, so keys only resolve within this one parcel.
            return new ConfirmCancelPackage$Result$$Parcelable(ConfirmCancelPackage$Result$$Parcelable.read(source, new HashMap<Integer, Object>()));
        }

        @Override
        public ConfirmCancelPackage$Result$$Parcelable[] newArray(int size) {
            return new ConfirmCancelPackage$Result$$Parcelable[size];
        }
    }
}
