/*
 * Holds one fee record of four strings, which Gson fills from JSON. PrepaidCdrFeeData$$Parcelable
 * reads and writes these package-private fields directly to carry the record across a Parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrFeeData {

    String date;
    String charge;
    @SerializedName("descEn")
    String descriptionEn;
    @SerializedName("descTh")
    String descriptionTh;

    public String getDate() {
        return date;
    }

    public String getCharge() {
        return charge;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionTh() {
        return descriptionTh;
    }
}
