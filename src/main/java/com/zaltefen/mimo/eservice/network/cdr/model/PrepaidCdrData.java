/*
 * Holds one prepaid call-detail entry that Gson fills from JSON, with the "partynumber" key mapped
 * to partyNumber, and that Parceler can put into a Parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISUtility;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrData {


    @SerializedName("partynumber")
    String partyNumber;
    String duration;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getFml() {
        // getFml and getPartyNumber pass the raw field through AISUtility's wrapBlank, while the
        // other getters return their fields unchanged.
        return AISUtility.getInstance().wrapBlank(fml);
    }

    public String getDuration() {
        return duration;
    }

    public String getCost() {
        return cost;
    }

    public String getPartyNumber() {
        return AISUtility.getInstance().wrapBlank(partyNumber);
    }

    String cost;
    String date;
    String fml;
    String time;
}
