/*
 * Converts a CqsBillProfile2 response to and from an Android Parcel by wrapping one instance and
 * handing its nested data to CqsBillProfile2$Data$$Parcelable. Writing starts in writeToParcel
 * with an empty identity set, and every nested write shares that set. Reading starts in
 * CREATOR.createFromParcel with an empty identity map, and every nested read shares that map. Both
 * walks follow the same field order.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile2$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2>
{

    private CqsBillProfile2 cqsBillProfile2$$0;
    public final static CqsBillProfile2$$Parcelable.Creator$$81 CREATOR = new CqsBillProfile2$$Parcelable.Creator$$81();

    public CqsBillProfile2$$Parcelable(CqsBillProfile2 cqsBillProfile2$$3) {
        super();
        cqsBillProfile2$$0 = cqsBillProfile2$$3;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cqsBillProfile2$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Each object is written as its identity hash, then either -1 for null or 1 followed by its
     * fields. When the identity is already in the set, only the hash is written, and read answers
     * it with the instance it has already built.
     */
    public static void write(CqsBillProfile2 cqsBillProfile$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(cqsBillProfile$$1);
        parcel$$1 .writeInt(identity$$0);
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        // System.identityHashCode(null) is 0, so the first null in a pass writes 0 then -1 and
        // records 0. Any later null writes only 0, which read maps back to null.
        if (cqsBillProfile$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            CqsBillProfile2$Data$$Parcelable.write(cqsBillProfile$$1 .data, parcel$$1 , flags$$0, identitySet$$0);
            // The three inherited response strings go through DefaultSSBResponse$$PackageHelper
            // accessors. Read takes them back in this order: developer message, result code,
            // result description.
            parcel$$1 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(cqsBillProfile$$1));
            parcel$$1 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(cqsBillProfile$$1));
            parcel$$1 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(cqsBillProfile$$1));
        }
    }

    public CqsBillProfile2 getParcel() {
        return cqsBillProfile2$$0;
    }

    public static CqsBillProfile2 read(Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
        CqsBillProfile2 cqsBillProfile$$2;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            cqsBillProfile$$2 = ((CqsBillProfile2) identityMap$$0 .get(identity$$1));
            // A null stored under a non-zero identity is the placeholder of an object still being
            // built, so reading stops with ParcelerRuntimeException. Identity 0 is the recorded
            // null and passes.
            if ((cqsBillProfile$$2 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                cqsBillProfile$$2 = null;
                identityMap$$0 .put(identity$$1, cqsBillProfile$$2);
            } else {
                // The placeholder reserves the identity, and the real instance replaces it before
                // any field is read, so a nested reference back to this object gets the instance
                // being filled.
                identityMap$$0 .put(identity$$1, null);
                cqsBillProfile$$2 = new CqsBillProfile2();
                identityMap$$0 .put(identity$$1, cqsBillProfile$$2);
                cqsBillProfile$$2.data  = CqsBillProfile2$Data$$Parcelable.read(parcel$$2 , identityMap$$0);
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(cqsBillProfile$$2, parcel$$2 .readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(cqsBillProfile$$2, parcel$$2 .readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(cqsBillProfile$$2, parcel$$2 .readString());
            }
        }
        return cqsBillProfile$$2;
    }

    public final static class Creator$$81
        implements Parcelable.Creator<CqsBillProfile2$$Parcelable>
    {


        public CqsBillProfile2$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new CqsBillProfile2$$Parcelable(CqsBillProfile2$$Parcelable.read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$$Parcelable[size] ;
        }

    }

}
