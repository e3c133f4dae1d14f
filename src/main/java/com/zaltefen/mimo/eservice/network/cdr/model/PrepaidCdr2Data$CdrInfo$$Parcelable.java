/*
 * Converts a PrepaidCdr2Data.CdrInfo to and from a Parcel. write emits the identity hash, a
 * presence marker and the title, then the usage list as a count followed by each CdrUsage, written
 * through PrepaidCdr2Data$CdrUsage$$Parcelable with the shared identity set. read mirrors that
 * sequence with an identity map, so the two orders must stay in step; CREATOR starts each
 * standalone read with an empty map.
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

public class PrepaidCdr2Data$CdrInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.CdrInfo>
{

    private PrepaidCdr2Data.CdrInfo cdrInfo$$0;

    public PrepaidCdr2Data$CdrInfo$$Parcelable(PrepaidCdr2Data.CdrInfo cdrInfo$$2) {
        cdrInfo$$0 = cdrInfo$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cdrInfo$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.CdrInfo cdrInfo$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // A null CdrInfo has identity 0, so it is written as 0 and -1 the first time and as 0
        // alone afterwards.
        int identity$$1 = System.identityHashCode(cdrInfo$$1);
        parcel$$1 .writeInt(identity$$1);
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (cdrInfo$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(cdrInfo$$1 .title);
                // A null list is written as count -1, while an empty list is written as 0; read
                // tells them apart by the sign.
                if (cdrInfo$$1 .cdrUsagesList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(cdrInfo$$1 .cdrUsagesList .size());
                    Iterator<PrepaidCdr2Data.CdrUsage> iterator$$0 = cdrInfo$$1 .cdrUsagesList .iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidCdr2Data.CdrUsage cdrUsage$$0 = iterator$$0 .next();
                        // Each usage shares the identity set, so a CdrUsage that appears twice in
                        // the list is written once and afterwards referenced by identity.
                        PrepaidCdr2Data$CdrUsage$$Parcelable.write(cdrUsage$$0, parcel$$1, flags, identity$$0);
                    }
                }
            }
        }
    }

    public PrepaidCdr2Data.CdrInfo getParcel() {
        return cdrInfo$$0;
    }

    public static PrepaidCdr2Data.CdrInfo read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.CdrInfo cdrInfo$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A repeated identity yields the instance already read; a null stored under a nonzero
        // identity means that object was never finished, and the read stops.
        if (identity$$2 .containsKey(identity$$3)) {
            cdrInfo$$3 = ((PrepaidCdr2Data.CdrInfo) identity$$2 .get(identity$$3));
            if (cdrInfo$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            cdrInfo$$3 = new PrepaidCdr2Data.CdrInfo();
            // Registering the instance before its list is read lets any nested reference back to
            // this CdrInfo resolve to it.
            identity$$2 .put(identity$$3, cdrInfo$$3);
            PrepaidCdr2Data.CdrInfo cdrInfo$$1$$2 = cdrInfo$$3;
            cdrInfo$$1$$2 .title = parcel$$2 .readString();
            int int$$0 = parcel$$2 .readInt();
            ArrayList<PrepaidCdr2Data.CdrUsage> list$$0;
            // A negative count restores a null list, replacing the empty list the class starts
            // with, so a list written as null comes back null.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<PrepaidCdr2Data.CdrUsage>(int$$0);
                // For a count of 3 the loop reads three CdrUsage entries in order, and each may
                // itself be null or a repeat reference.
                for (int i$$0 = 0; (i$$0 < int$$0); i$$0 ++) {
                    PrepaidCdr2Data.CdrUsage cdrUsage$$1 = PrepaidCdr2Data$CdrUsage$$Parcelable.read(parcel$$2, identity$$2);
                    list$$0 .add(cdrUsage$$1);
                }
            }
            cdrInfo$$1$$2 .cdrUsagesList = list$$0;
        }
        return cdrInfo$$3;
    }

    public final static PrepaidCdr2Data$CdrInfo$$Parcelable.Creator$$45 CREATOR = new Creator$$45();

    public static final class Creator$$45 implements Parcelable.Creator<PrepaidCdr2Data$CdrInfo$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$CdrInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$CdrInfo$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$CdrInfo$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$CdrInfo$$Parcelable[size] ;
        }

    }

}
