/*
 * Converts a PrepaidCdr2Data.UsageDetail to and from a Parcel. write emits the identity hash and a
 * presence marker, then headerList and rowList, each as a count followed by its rows through
 * PrepaidCdr2Data$Row$$Parcelable, then the title. read consumes the same sequence. Both lists
 * share one identity set or map, so a Row object present in both lists is written once and read
 * back as one shared instance.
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

public class PrepaidCdr2Data$UsageDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.UsageDetail>
{

    private PrepaidCdr2Data.UsageDetail usageDetail$$0;

    public PrepaidCdr2Data$UsageDetail$$Parcelable(PrepaidCdr2Data.UsageDetail usageDetail$$2) {
        usageDetail$$0 = usageDetail$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(usageDetail$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.UsageDetail usageDetail$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // Null hashes to identity 0, so a null UsageDetail is written as 0 and then -1.
        int identity$$1 = System.identityHashCode(usageDetail$$1);
        parcel$$1 .writeInt(identity$$1);
        // The body is written only on the first occurrence of this identity; repeats write the
        // hash alone.
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (usageDetail$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // Each list is a count followed by its entries, with -1 for a null list; a null
                // headerList and a two-row rowList, for example, give -1, 2, two row bodies, then
                // the title.
                if (usageDetail$$1 .headerList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(usageDetail$$1 .headerList .size());
                    Iterator<PrepaidCdr2Data.Row> iterator$$0 = usageDetail$$1 .headerList .iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidCdr2Data.Row row$$0 = iterator$$0 .next();
                        // Header rows go through the same Row wrapper as body rows and use the
                        // same identity set.
                        PrepaidCdr2Data$Row$$Parcelable.write(row$$0, parcel$$1, flags, identity$$0);
                    }
                }
                if (usageDetail$$1 .rowList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(usageDetail$$1 .rowList .size());
                    Iterator<PrepaidCdr2Data.Row> iterator$$1 = usageDetail$$1 .rowList .iterator();
                    while (iterator$$1 .hasNext()) {
                        PrepaidCdr2Data.Row row$$1 = iterator$$1 .next();
                        PrepaidCdr2Data$Row$$Parcelable.write(row$$1, parcel$$1, flags, identity$$0);
                    }
                }
                // The title comes last, after both lists, and read takes it last.
                parcel$$1 .writeString(usageDetail$$1 .title);
            }
        }
    }

    public PrepaidCdr2Data.UsageDetail getParcel() {
        return usageDetail$$0;
    }

    public static PrepaidCdr2Data.UsageDetail read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.UsageDetail usageDetail$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A repeated identity returns the UsageDetail read earlier; null under a nonzero identity
        // is an unfinished object and throws.
        if (identity$$2 .containsKey(identity$$3)) {
            usageDetail$$3 = ((PrepaidCdr2Data.UsageDetail) identity$$2 .get(identity$$3));
            if (usageDetail$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 stands for a null UsageDetail, remembered so that later references read as null.
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            usageDetail$$3 = new PrepaidCdr2Data.UsageDetail();
            // Registering the object before its rows are read lets a nested back reference resolve
            // to it.
            identity$$2 .put(identity$$3, usageDetail$$3);
            PrepaidCdr2Data.UsageDetail usageDetail$$1$$2 = usageDetail$$3;
            int int$$0 = parcel$$2 .readInt();
            ArrayList<PrepaidCdr2Data.Row> list$$0;
            // A negative count gives a null headerList; otherwise that many rows are read in
            // order.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<PrepaidCdr2Data.Row>(int$$0);
                for (int i$$0 = 0; (i$$0 < int$$0); i$$0 ++) {
                    PrepaidCdr2Data.Row row$$2 = PrepaidCdr2Data$Row$$Parcelable.read(parcel$$2, identity$$2);
                    list$$0 .add(row$$2);
                }
            }
            usageDetail$$1$$2 .headerList = list$$0;
            // The second count belongs to rowList and is read only after every header row has been
            // consumed.
            int int$$1 = parcel$$2 .readInt();
            ArrayList<PrepaidCdr2Data.Row> list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<PrepaidCdr2Data.Row>(int$$1);
                for (int i$$1 = 0; (i$$1 < int$$1); i$$1 ++) {
                    PrepaidCdr2Data.Row row$$3 = PrepaidCdr2Data$Row$$Parcelable.read(parcel$$2, identity$$2);
                    list$$1 .add(row$$3);
                }
            }
            usageDetail$$1$$2 .rowList = list$$1;
            usageDetail$$1$$2 .title = parcel$$2 .readString();
        }
        return usageDetail$$3;
    }

    /**
     * Android reads this static CREATOR to rebuild the wrapper, and each read starts a new
     * identity map.
     */
    public final static PrepaidCdr2Data$UsageDetail$$Parcelable.Creator$$40 CREATOR = new Creator$$40();

    public static final class Creator$$40 implements Parcelable.Creator<PrepaidCdr2Data$UsageDetail$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$UsageDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$UsageDetail$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$UsageDetail$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$UsageDetail$$Parcelable[size] ;
        }

    }

}
