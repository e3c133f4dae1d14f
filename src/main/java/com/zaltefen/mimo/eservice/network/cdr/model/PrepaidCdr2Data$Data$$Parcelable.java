/*
 * Converts a PrepaidCdr2Data.Data to and from a Parcel. write emits the identity hash, a presence
 * marker and the two flags as ints. It then writes the usage-detail list as a count followed by
 * each entry, through PrepaidCdr2Data$UsageDetail$$Parcelable with the shared identity set, and
 * read follows the same order. PrepaidCdr2Data$$Parcelable calls it inside a larger parcel, and
 * CREATOR lets it stand alone.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdr2Data$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.Data>
{

    private PrepaidCdr2Data.Data data$$0;

    public PrepaidCdr2Data$Data$$Parcelable(PrepaidCdr2Data.Data data$$2) {
        data$$0 = data$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.Data data$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // A null Data hashes to identity 0 and is marked by -1 when first written.
        int identity$$1 = System.identityHashCode(data$$1);
        parcel$$1 .writeInt(identity$$1);
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (data$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The flags are written as 1 or 0, isNotFound before isAunjaiService.
                parcel$$1 .writeInt((data$$1 .isNotFound?1 :0));
                parcel$$1 .writeInt((data$$1 .isAunjaiService?1 :0));
                // -1 marks a null list, distinct from a size of 0 for an empty one.
                if (data$$1 .usageDetailList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(data$$1 .usageDetailList .size());
                    Iterator<PrepaidCdr2Data.UsageDetail> iterator$$0 = data$$1 .usageDetailList .iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidCdr2Data.UsageDetail usageDetail$$0 = iterator$$0 .next();
                        // Entries share the identity set, so a UsageDetail listed twice is written
                        // once and later referenced by identity alone.
                        PrepaidCdr2Data$UsageDetail$$Parcelable.write(usageDetail$$0, parcel$$1, flags, identity$$0);
                    }
                }
            }
        }
    }

    public PrepaidCdr2Data.Data getParcel() {
        return data$$0;
    }

    public static PrepaidCdr2Data.Data read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.Data data$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A repeated identity returns the Data already built; null stored under a nonzero identity
        // means construction never finished, and an error is raised.
        if (identity$$2 .containsKey(identity$$3)) {
            data$$3 = ((PrepaidCdr2Data.Data) identity$$2 .get(identity$$3));
            if (data$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            data$$3 = new PrepaidCdr2Data.Data();
            // Storing the instance before its list is read lets nested references back to it
            // resolve here.
            identity$$2 .put(identity$$3, data$$3);
            PrepaidCdr2Data.Data data$$1$$2 = data$$3;
            // Only a stored 1 becomes true.
            data$$1$$2 .isNotFound = (parcel$$2 .readInt() == 1);
            data$$1$$2 .isAunjaiService = (parcel$$2 .readInt() == 1);
            int int$$0 = parcel$$2 .readInt();
            ArrayList<PrepaidCdr2Data.UsageDetail> list$$0;
            // A negative count restores null; a count of 2, for example, reads two UsageDetail
            // entries, each of which may be null or a back reference.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                // The ArrayList is sized to the count, so the loop fills it without growing.
                list$$0 = new ArrayList<PrepaidCdr2Data.UsageDetail>(int$$0);
                for (int i$$0 = 0; (i$$0 < int$$0); i$$0 ++) {
                    PrepaidCdr2Data.UsageDetail usageDetail$$1 = PrepaidCdr2Data$UsageDetail$$Parcelable.read(parcel$$2, identity$$2);
                    list$$0 .add(usageDetail$$1);
                }
            }
            data$$1$$2 .usageDetailList = list$$0;
        }
        return data$$3;
    }

    public final static PrepaidCdr2Data$Data$$Parcelable.Creator$$39 CREATOR = new Creator$$39();

    public static final class Creator$$39 implements Parcelable.Creator<PrepaidCdr2Data$Data$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$Data$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$Data$$Parcelable[size] ;
        }

    }

}
