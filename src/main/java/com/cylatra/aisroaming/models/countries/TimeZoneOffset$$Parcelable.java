/*
 * Wraps a TimeZoneOffset as a Parcelable using Parceler's identity scheme: an identity hash, then
 * -1 for null or 1 followed by four ints. writeToParcel and CREATOR call the static write and read
 * with a fresh identity set or map. The four hour and minute fields are written in a fixed order
 * that read must follow exactly, because ints carry no field names.
 */
package com.cylatra.aisroaming.models.countries;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class TimeZoneOffset$$Parcelable
        implements Parcelable, ParcelWrapper<TimeZoneOffset>
{

    private TimeZoneOffset timeZoneOffset;

    public static final TimeZoneOffset$$Parcelable$Creator$$0 CREATOR = new TimeZoneOffset$$Parcelable$Creator$$0();

    public TimeZoneOffset$$Parcelable(TimeZoneOffset timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    @Override
    public TimeZoneOffset getParcel() {
        return timeZoneOffset;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(timeZoneOffset, parcel, flags, new HashSet<Integer>());
    }

    /**
     * A repeated instance writes only its identity. A null offset has identity 0 and writes 0 and
     * -1 the first time, then just 0.
     */
    public static void write(TimeZoneOffset offset, Parcel parcel, int flags, Set<Integer> identitySet) {
        int identity = System.identityHashCode(offset);
        parcel.writeInt(identity);
        // An instance already written is referenced by its identity only
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (offset == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Order is foreignHour, localMinute, localHour, foreignMinute, not declaration
                // order. An offset built as (7, 0, 9, 30) writes 9, 0, 7, 30.
                parcel.writeInt(offset.foreignHour);
                parcel.writeInt(offset.localMinute);
                parcel.writeInt(offset.localHour);
                parcel.writeInt(offset.foreignMinute);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the earlier instance for a known identity, null for the -1 marker, or a new offset
     * filled from four ints.
     */
    public static TimeZoneOffset read(Parcel parcel, Map<Integer, Object> identityMap) {
        TimeZoneOffset offset = null;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            offset = (TimeZoneOffset) identityMap.get(identity);
            // A null entry marks an instance that is still being built
            if (offset == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int marker = parcel.readInt();
            if (marker == -1) {
                identityMap.put(identity, null);
            } else {
                identityMap.put(identity, null);
                offset = new TimeZoneOffset();
                // Registering before the reads lets a back reference to this identity find the
                // object.
                identityMap.put(identity, offset);
                offset.foreignHour = parcel.readInt();
                offset.localMinute = parcel.readInt();
                offset.localHour = parcel.readInt();
                offset.foreignMinute = parcel.readInt();
            }
        }
        return offset;
    }

}
