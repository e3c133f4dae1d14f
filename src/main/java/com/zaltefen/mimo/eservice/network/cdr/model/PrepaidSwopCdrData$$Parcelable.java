/*
 * Carries a PrepaidSwopCdrData through an Android Parcel and rebuilds it on the other side.
 * writeToParcel starts an empty identity set and calls the static write. write emits an identity
 * int, then a -1/1 null marker, then the nested Data through PrepaidSwopCdrData$Data$$Parcelable,
 * then three inherited response strings. read consumes exactly that sequence, using an identity
 * map shared with the nested reads, and CREATOR's createFromParcel is where reading starts. The
 * set and the map let an object reached twice in one pass be written once and come back as one
 * shared instance.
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

public class PrepaidSwopCdrData$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData>
{

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final PrepaidSwopCdrData$$Parcelable.Creator$$63 CREATOR = new PrepaidSwopCdrData$$Parcelable.Creator$$63();
    /**
     * The wrapped object; it may be null, in which case write emits identity 0 and the -1 marker.
     */
    private PrepaidSwopCdrData prepaidSwopCdrData$$0;

    public PrepaidSwopCdrData$$Parcelable(PrepaidSwopCdrData prepaidSwopCdrData$$2) {
        prepaidSwopCdrData$$0 = prepaidSwopCdrData$$2;
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    public PrepaidSwopCdrData getParcel() {
        return prepaidSwopCdrData$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(prepaidSwopCdrData$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData prepaidSwopCdrData$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // System.identityHashCode returns 0 for null, so every null in a pass shares identity 0.
        int identity$$0 = System.identityHashCode(prepaidSwopCdrData$$1);
        parcel$$3.writeInt(identity$$0);
        // An identity already in the set was written earlier in this pass. Only the identity int
        // goes out, and the reader resolves it from its map.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (prepaidSwopCdrData$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                // Data goes before the three strings, and read must take them in this same order
                // or the strings would be read from Data's bytes.
                PrepaidSwopCdrData$Data$$Parcelable.write(prepaidSwopCdrData$$1.data, parcel$$3, flags, identitySet$$0);
                // The three response fields belong to DefaultSSBResponse and are reached through
                // DefaultSSBResponse$$PackageHelper rather than directly.
                parcel$$3.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(prepaidSwopCdrData$$1));
                parcel$$3.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(prepaidSwopCdrData$$1));
                parcel$$3.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(prepaidSwopCdrData$$1));
            }
        }
    }

    /**
     * Mirrors write. It reads the identity, then either returns what the map already holds for it
     * or reads the null marker and the fields. One map must serve the whole parcel so that
     * back-references resolve.
     */
    public static PrepaidSwopCdrData read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData prepaidSwopCdrData$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // A null entry under a nonzero identity means that object was registered but not yet
            // filled, and read rejects it as a loop. Identity 0 is the null object and simply
            // yields null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                prepaidSwopCdrData$$4 = null;
            } else {
                prepaidSwopCdrData$$4 = ((PrepaidSwopCdrData)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                prepaidSwopCdrData$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // The placeholder and then the real instance are put in the map before the nested
                // Data is read, so a back-reference to this identity inside Data finds the object.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData prepaidSwopCdrData$$3 = new PrepaidSwopCdrData();
                identityMap$$0.put(Integer.valueOf(identity$$1), prepaidSwopCdrData$$3);
                PrepaidSwopCdrData.Data data$$2 = PrepaidSwopCdrData$Data$$Parcelable.read(parcel$$4, identityMap$$0);
                prepaidSwopCdrData$$3.data = data$$2;
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(prepaidSwopCdrData$$3, parcel$$4.readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(prepaidSwopCdrData$$3, parcel$$4.readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(prepaidSwopCdrData$$3, parcel$$4.readString());
                prepaidSwopCdrData$$4 = prepaidSwopCdrData$$3;
            }
        }
        return prepaidSwopCdrData$$4;
    }

    public static final class Creator$$63
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$$Parcelable>
    {

        public PrepaidSwopCdrData$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read gets its own empty map, matching the empty set that
            // writeToParcel starts with.
            return new PrepaidSwopCdrData$$Parcelable(PrepaidSwopCdrData$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$$Parcelable[size];
        }
    }

}
