/*
 * Holds a top-up response decoded by Gson, adding the nested returnData payload to the common
 * DefaultResponse fields; TopUpHtml$$Parcelable carries it through Parcels.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TopUpHtml extends DefaultResponse {

    @SerializedName("returnData")
    Data data;

    @Parcel
    public static class Data {

        String htmlBody;
        String status;

        @SerializedName("detailTH")
        String detailTh;
        @SerializedName("detailEN")
        String detailEn;

        public String getHtmlBody() {
            return htmlBody;
        }
    }

    /**
     * Returns null when either the payload or its body is missing, so callers need only one null
     * check.
     */
    public String getHtmlBody() {

        if (data != null && data.getHtmlBody() != null) {
            return data.getHtmlBody();
        }
        return null;
    }

}
