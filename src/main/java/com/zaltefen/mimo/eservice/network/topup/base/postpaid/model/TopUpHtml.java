/*
 * Models a top-up reply that adds a returnData object, holding HTML text and bilingual details, to
 * the common response fields. Gson maps it from JSON and Parceler makes it parcelable.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TopUpHtml extends DefaultResponse {

    /**
     * The JSON key is returnData. It may be absent, leaving data null.
     */
    @SerializedName("returnData")
    Data data;

    @Parcel
    public static class Data {
        /**
         * The JSON keys use upper-case EN and TH, unlike the field names.
         */
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        String htmlBody;
        String status;

        public String getHtmlBody() {
            return htmlBody;
        }
    }

    public String getHtmlBody() {
        // Returns null when returnData is missing, or else the body itself, which may also be
        // null.
        return data != null && data.getHtmlBody() != null ? data.getHtmlBody() : null;
    }
}
