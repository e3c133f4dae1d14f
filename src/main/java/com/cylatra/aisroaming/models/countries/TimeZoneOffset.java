/*
 * Holds a pair of clock times, local and foreign, as separate hour and minute ints, with plain
 * getters and setters and no range checks or normalisation. The no-argument constructor is used by
 * the Parcelable wrapper, which then assigns the package-private fields directly in its own fixed
 * order.
 */
package com.cylatra.aisroaming.models.countries;

import org.parceler.Parcel;

@Parcel
public class TimeZoneOffset {
    /**
     * Package-private so TimeZoneOffset$$Parcelable can set these without setters; any int is
     * accepted, including negative values or values above 23 or 59.
     */
    int localHour;
    int localMinute;

    int foreignHour;
    int foreignMinute;

    public TimeZoneOffset() {
    }

    /**
     * Argument order is local hour, local minute, foreign hour, foreign minute, so (7, 0, 9, 30)
     * means local 07:00 and foreign 09:30.
     */
    public TimeZoneOffset(int localHour, int localMinute, int foreignHour, int foreignMinute) {
        this.localHour = localHour;
        this.localMinute = localMinute;
        this.foreignHour = foreignHour;
        this.foreignMinute = foreignMinute;
    }

    public int getForeignHour() {
        return foreignHour;
    }

    public int getForeignMinute() {
        return foreignMinute;
    }

    public int getLocalHour() {
        return localHour;
    }

    public int getLocalMinute() {
        return localMinute;
    }

    public void setForeignHour(int foreignHour) {
        this.foreignHour = foreignHour;
    }

    public void setForeignMinute(int foreignMinute) {
        this.foreignMinute = foreignMinute;
    }

    public void setLocalHour(int localHour) {
        this.localHour = localHour;
    }

    public void setLocalMinute(int localMinute) {
        this.localMinute = localMinute;
    }
}
