/*
 * Wraps a ConfirmCancelPackage so it can cross an Android Parcel. It flattens the response and its
 * nested Result into a fixed sequence of ints and strings, then rebuilds them in the same order.
 * writeToParcel starts write with an empty visited set, and write passes that same set to
 * ConfirmCancelPackage$Result$$Parcelable.write for the nested Result; CREATOR starts read with an
 * empty map, which is likewise shared with the Result reader. Each instance is prefixed by its
 * identity hash, so a repeated reference is written once and later resolved from the map.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable is used to convert custom object to make it can serialize.
 */

public class ConfirmCancelPackage$$Parcelable implements Parcelable, ParcelWrapper<ConfirmCancelPackage> {
    /**
     * The wrapped response may be null, in which case write emits only the identity key 0 and the
     * -1 null marker.
     */
    private ConfirmCancelPackage confirmCancelPackage;


    public ConfirmCancelPackage$$Parcelable(ConfirmCancelPackage result) {
        this.confirmCancelPackage = result;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper on the receiving
     * side.
     */
    public static final Creator$$183 CREATOR = new Creator$$183();

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh visited set per call means shared instances are deduplicated only within this
        // one parcel write.
        write(confirmCancelPackage, dest, flags, new HashSet<Integer>());
    }

    public static void write(final ConfirmCancelPackage object, final Parcel dest, final int flags, final Set<Integer> visited) {
        // Instances already written are referenced only by their identity hash
        int hashCode = System.identityHashCode(object);
        dest.writeInt(hashCode);
        // On a second encounter only the key is written, and read resolves it from its map without
        // consuming a marker. For null, identityHashCode gives 0, so a second null reference
        // writes just 0 and read returns the null already stored under key 0.
        if (visited.contains(hashCode)) {
            return;
        }
        visited.add(hashCode);
        if (object == null) {
            // The value -1 tells read that the slot is null, while 1 means field data follows.
            dest.writeInt(-1);
            return;
        } else {
            dest.writeInt(1);
        }
        // The nested Result goes first with its own key and marker, so read must restore it before
        // the inherited strings.
        ConfirmCancelPackage$Result$$Parcelable.write(object.getResult(), dest, flags, visited);
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(object));
        // Booleans are stored as ints, 1 for true and 0 for false, and read treats only 1 as true.
        dest.writeInt(!DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(object)?0:1);
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(object));
        dest.writeInt(!DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(object)?0:1);
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(object));
        dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(object));
    }

    @Override
    public ConfirmCancelPackage getParcel() {
        // Returns the instance given to the constructor or rebuilt by CREATOR, which may be null.
        return confirmCancelPackage;
    }

    public static ConfirmCancelPackage read(Parcel source, Map<Integer, Object> aMap) {
        // Despite its name, this value is the identity key that write emits first, not the
        // Parcelable flags.
        int flags = source.readInt();
        ConfirmCancelPackage object = null;
        if (aMap.containsKey(flags)) {
            object = (ConfirmCancelPackage) aMap.get(flags);
            // A null entry under a nonzero key means that instance was registered but not yet
            // finished, so its data can't be supplied and decoding stops. Key 0 stands for null
            // itself and is allowed.
            if (object == null && flags != 0){
                ParcelerRuntimeException exception = new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                throw exception;
            }
        } else if (source.readInt() == -1) {
            object = null;
            aMap.put(flags, object);
        } else {
            // The key is registered before construction and replaced by the instance right after,
            // so references met while reading the nested Result already resolve to this object.
            aMap.put(flags, null);
            object = new ConfirmCancelPackage();
            aMap.put(flags, object);
            ConfirmCancelPackage.Result result = ConfirmCancelPackage$Result$$Parcelable.read(source, aMap);
            object.setResult(result);
            // These reads mirror write one for one, so moving or adding a field on only one side
            // shifts every later value into the wrong field.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(object, source.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(object, source.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(object, source.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(object, source.readString());
        }
        return object;
    }

    public static final class Creator$$183 implements Parcelable.Creator<ConfirmCancelPackage$$Parcelable> {
        @Override
        public ConfirmCancelPackage$$Parcelable createFromParcel(Parcel source) {
            // Each incoming parcel gets its own key map, matching the fresh visited set used when
            // it was written.
            return new ConfirmCancelPackage$$Parcelable(ConfirmCancelPackage$$Parcelable.read(source, new HashMap<Integer, Object>()));
        }

        @Override
        public ConfirmCancelPackage$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator for array allocation, and its entries start out null.
            return new ConfirmCancelPackage$$Parcelable[size];
        }
    }
}
