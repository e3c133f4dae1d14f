/*
 * Converts a PrepaidCdr2Data response to and from an Android Parcel. writeToParcel starts an empty
 * identity set and calls the static write. write emits the identity hash, a presence marker, the
 * nested Data, and then three inherited response strings. CREATOR.createFromParcel runs read with
 * an empty identity map, and read must consume values in exactly the order write produced them, or
 * every later field is misread.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdr2Data$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data>
{

    private PrepaidCdr2Data prepaidCdr2Data$$0;

    public PrepaidCdr2Data$$Parcelable(PrepaidCdr2Data prepaidCdr2Data$$2) {
        prepaidCdr2Data$$0 = prepaidCdr2Data$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(prepaidCdr2Data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data prepaidCdr2Data$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // System.identityHashCode gives 0 for null, so a null response is written as identity 0
        // followed by the -1 marker.
        int identity$$1 = System.identityHashCode(prepaidCdr2Data$$1);
        parcel$$1 .writeInt(identity$$1);
        // Only the first appearance of an identity writes a body; a later reference to the same
        // object writes only the identity, and read returns the instance it already built.
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (prepaidCdr2Data$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // Data is written before the inherited strings and shares this identity set, so
                // objects reachable from it are deduplicated across the whole tree.
                PrepaidCdr2Data$Data$$Parcelable.write(prepaidCdr2Data$$1 .data, parcel$$1, flags, identity$$0);
                // The inherited developerMessage, resultCode and resultDescription are reached
                // through the helper's accessors; read restores them in this same order.
                parcel$$1 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(prepaidCdr2Data$$1));
                parcel$$1 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(prepaidCdr2Data$$1));
                parcel$$1 .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(prepaidCdr2Data$$1));
            }
        }
    }

    public PrepaidCdr2Data getParcel() {
        return prepaidCdr2Data$$0;
    }

    public static PrepaidCdr2Data read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data prepaidCdr2Data$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A known identity returns its stored instance; a null entry under a nonzero identity
        // marks an object still under construction, which is reported as an instance loop.
        if (identity$$2 .containsKey(identity$$3)) {
            prepaidCdr2Data$$3 = ((PrepaidCdr2Data) identity$$2 .get(identity$$3));
            if (prepaidCdr2Data$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The -1 marker means null was written; recording the identity as null lets later
            // references to it also come back null.
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            prepaidCdr2Data$$3 = new PrepaidCdr2Data();
            // The new instance is registered before its fields are read, so nested references back
            // to it resolve to this object instead of the loop error.
            identity$$2 .put(identity$$3, prepaidCdr2Data$$3);
            PrepaidCdr2Data prepaidCdr2Data$$1$$2 = prepaidCdr2Data$$3;
            prepaidCdr2Data$$1$$2 .data = PrepaidCdr2Data$Data$$Parcelable.read(parcel$$2, identity$$2);
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(prepaidCdr2Data$$3, parcel$$2 .readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(prepaidCdr2Data$$3, parcel$$2 .readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(prepaidCdr2Data$$3, parcel$$2 .readString());
        }
        return prepaidCdr2Data$$3;
    }

    public final static PrepaidCdr2Data$$Parcelable.Creator$$38 CREATOR = new Creator$$38();

    public static final class Creator$$38 implements Parcelable.Creator<PrepaidCdr2Data$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$$Parcelable[size] ;
        }

    }

}
