/*
 * Response model extending DefaultResponse that carries a list of top-up records. @SerializedName
 * maps its JSON keys for Gson, and @Parcel on both classes lets the Parceler wrappers copy it into
 * a Parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrTopUp extends DefaultResponse {
    public final static String TYPE_FEE = "fee";
    public final static String TYPE_FEE_G2G = "feeG2G";

    /**
     * Gson maps the JSON key reChargeList onto this field.
     */
    @SerializedName("reChargeList")
    List<Data> data;

    /**
     * Returns the list as stored, or null when the JSON had none.
     */
    public List<Data> getTopUpList() {
        if (data != null) {
            return data;
        } else {
            return null;
        }
    }

    @Parcel
    public static class Data {
        String date;
        String time;
        /**
         * Filled from the JSON key desc.
         */
        @SerializedName("desc")
        String description;
        String faceValue;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getFaceValue() {
            return faceValue;
        }
    }
}
