package com.zaltefen.mimo.eservice.network.cdr.model;

import org.parceler.Parcel;

/**
 * One usage record of a BOS prepaid number: when, what, how long and what it cost. Fields are
 * package-private so the Parcelable wrapper in this package can reach them.
 */
@Parcel
public class PrepaidBosCdrData {
    String date;
    String time;
    String description;
    String duration;
    String cost;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getCost() {
        return cost;
    }
}
