/*
 * Carries a CdrInfo through a Parcel. After the identity int and null marker, write puts out the
 * title, then cdrUsagesList as a size followed by each entry through
 * PrepaidSwopCdrData$CdrUsage$$Parcelable. read rebuilds the fields in the same order and hands
 * its identity map to the nested CdrUsage reads, so an entry that appears twice comes back as one
 * object. writeToParcel starts with an empty set and createFromParcel starts with an empty map, so
 * a top-level pass never sees identities from another pass.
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

public class PrepaidSwopCdrData$CdrInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidSwopCdrData.CdrInfo>
{

    /**
     * Android looks this field up by name, so it must stay public static final CREATOR.
     */
    public static final PrepaidSwopCdrData$CdrInfo$$Parcelable.Creator$$70 CREATOR = new PrepaidSwopCdrData$CdrInfo$$Parcelable.Creator$$70();
    /**
     * The wrapped CdrInfo; getParcel returns it unchanged.
     */
    private PrepaidSwopCdrData.CdrInfo cdrInfo$$0;

    public PrepaidSwopCdrData$CdrInfo$$Parcelable(PrepaidSwopCdrData.CdrInfo cdrInfo$$2) {
        cdrInfo$$0 = cdrInfo$$2;
    }

    public int describeContents() {
        return  0;
    }

    public PrepaidSwopCdrData.CdrInfo getParcel() {
        return cdrInfo$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(cdrInfo$$0, parcel$$2, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidSwopCdrData.CdrInfo cdrInfo$$1, Parcel parcel$$3, int flags, Set<Integer> identitySet$$0) {
        // A null CdrInfo gets identity 0, because identityHashCode returns 0 for null.
        int identity$$0 = System.identityHashCode(cdrInfo$$1);
        parcel$$3.writeInt(identity$$0);
        // If the identity was already written in this pass, only the identity int is emitted and
        // the reader takes the instance from its map.
        if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
            identitySet$$0.add(Integer.valueOf(identity$$0));
            if (cdrInfo$$1 == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeString(cdrInfo$$1 .title);
                // A null list is written as size -1, which read tells apart from an empty list
                // (size 0 and no entries). A list of three writes 3 followed by three CdrUsage
                // records.
                if (cdrInfo$$1 .cdrUsagesList == null) {
                    parcel$$3 .writeInt(-1);
                } else {
                    parcel$$3 .writeInt(cdrInfo$$1 .cdrUsagesList.size());
                    Iterator<PrepaidSwopCdrData.CdrUsage> iterator$$0 = cdrInfo$$1 .cdrUsagesList.iterator();
                    while (iterator$$0 .hasNext()) {
                        PrepaidSwopCdrData.CdrUsage cdrUsage$$1 = iterator$$0 .next();
                        // The same identity set goes down to each entry, so a CdrUsage that occurs
                        // twice is written in full once and the second time only as its identity.
                        PrepaidSwopCdrData$CdrUsage$$Parcelable.write(cdrUsage$$1, parcel$$3, flags, identitySet$$0);
                    }
                }
            }
        }
    }

    /**
     * Reads the identity first. A known identity returns the stored instance. Otherwise it reads
     * the null marker, then the title and the list in write's order.
     */
    public static PrepaidSwopCdrData.CdrInfo read(Parcel parcel$$4, Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        PrepaidSwopCdrData.CdrInfo cdrInfo$$4;
        if (identityMap$$0.containsKey(Integer.valueOf(identity$$1))) {
            Object value$$0 = identityMap$$0.get(Integer.valueOf(identity$$1));
            // A nonzero identity mapped to null is an object still being built, and read refuses
            // it as an instance loop. Identity 0 means null.
            if (value$$0 == null) {
                if (identity$$1 != 0) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                cdrInfo$$4 = null;
            } else {
                cdrInfo$$4 = ((PrepaidSwopCdrData.CdrInfo)value$$0);
            }
        } else {
            if ( parcel$$4 .readInt() == -1) {
                cdrInfo$$4 = null;
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
            } else {
                // Registering the new CdrInfo before its list is read lets any nested reference to
                // this identity resolve to it.
                identityMap$$0.put(Integer.valueOf(identity$$1), null);
                PrepaidSwopCdrData.CdrInfo cdrInfo$$3 = new PrepaidSwopCdrData.CdrInfo();
                identityMap$$0.put(Integer.valueOf(identity$$1), cdrInfo$$3);
                cdrInfo$$3.title = parcel$$4.readString();
                ArrayList<PrepaidSwopCdrData.CdrUsage> arrayList$$0;
                // A negative size restores a null list. The CdrInfo constructor sets an empty
                // list, and the assignment below replaces it with null in that case.
                int obj_size$$0 = parcel$$4.readInt();
                if (obj_size$$0 < 0) {
                    arrayList$$0 = null;
                } else {
                    // The list is sized from the count read, and the loop reads exactly that many
                    // CdrUsage records.
                    arrayList$$0 = new ArrayList<>(obj_size$$0);
                    for (int i = 0; i < obj_size$$0; i++ ) {
                        PrepaidSwopCdrData.CdrUsage cdrUsage$$2 = PrepaidSwopCdrData$CdrUsage$$Parcelable.read(parcel$$4, identityMap$$0);
                        arrayList$$0.add(cdrUsage$$2);
                    }
                }
                PrepaidSwopCdrData.CdrInfo cdrInfo$$1 = cdrInfo$$3;
                cdrInfo$$1.cdrUsagesList = arrayList$$0;
                cdrInfo$$4 = cdrInfo$$3;
            }
        }
        return cdrInfo$$4;
    }

    public static final class Creator$$70
        implements android.os.Parcelable.Creator<PrepaidSwopCdrData$CdrInfo$$Parcelable>
    {

        public PrepaidSwopCdrData$CdrInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Creates the wrapper around a freshly read CdrInfo, using an empty identity map.
            return new PrepaidSwopCdrData$CdrInfo$$Parcelable(PrepaidSwopCdrData$CdrInfo$$Parcelable.read(parcel$$0, new HashMap<Integer, Object>()));
        }

        public PrepaidSwopCdrData$CdrInfo$$Parcelable[] newArray(int size) {
            return new PrepaidSwopCdrData$CdrInfo$$Parcelable[size];
        }
    }

}
