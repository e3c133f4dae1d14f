/*
 * Response model for a top-up request: extends DefaultResponse with a nested Data and GsmTopup
 * that Gson fills from JSON and the Parcelable wrappers copy field by field.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RequestAisTopUpResult extends DefaultResponse {

    /**
     * The JSON key is returnData; package access lets the wrapper in this package assign it
     * directly.
     */
    @SerializedName("returnData")
    Data data;

    public String getReasonCode() {
        // Returns null if data, its gsmTopup or the reason code is missing, so callers need not
        // check each level.
        if(data != null && data.getGsmTopup() != null && data.getGsmTopup().getReasonCode() != null) {
            return data.getGsmTopup().getReasonCode();
        }
        return null;
    }

    @Parcel
    public static class Data {

        @SerializedName("detailEN")
        String detailEn;

        @SerializedName("detailTH")
        String detailTh;

        GsmTopup gsmTopup;
        String status;

        public GsmTopup getGsmTopup() {
            return gsmTopup;
        }
    }

    @Parcel
    public static class GsmTopup {

        String reasonCode;

        public String getReasonCode() {
            return reasonCode;
        }
    }
}
