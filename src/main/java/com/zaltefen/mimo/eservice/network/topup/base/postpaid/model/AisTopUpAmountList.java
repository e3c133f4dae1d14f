/*
 * Holds the top-up amounts response, which Gson fills from JSON and which can also be put into a
 * Parcel. The nested Data carries the status, the English and Thai detail texts and the GsmTopup
 * amounts. The getters here read through Data and override the inherited DefaultResponse values
 * for status and the detail texts.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/***
 * Response for get top up amount postpaid service
 */

@Parcel
public class AisTopUpAmountList extends DefaultResponse {
    /**
     * Filled from the JSON key returnData; it stays null when that key is missing.
     */
    @SerializedName("returnData")
    Data data;

    @Parcel
    public static class GsmTopup{
        @SerializedName("topupAmount")
        List<String> topupAmountList;

        public List<String> getTopupAmountList() {
            return topupAmountList;
        }
    }

    @Parcel
    public static class Data{
        /**
         * Without SerializedName, Gson maps this field from a JSON key with the same name, status.
         */
        String status;
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        @SerializedName("gsmTopup")
        GsmTopup gsmTopup;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public GsmTopup getGsmTopup() {
            return gsmTopup;
        }
    }

    /**
     * Returns null when data, its gsmTopup or the amount list is missing, so callers must check
     * for null before they iterate.
     */
    public List<String> getTopupAmountList() {
        return data!= null && data.getGsmTopup()!=null && data.getGsmTopup().getTopupAmountList()!=null ? data.getGsmTopup().getTopupAmountList() : null;
    }

    /**
     * Takes the value from the nested Data, not from the inherited field, and returns null when
     * data is missing.
     */
    @Override
    public String getStatus() {
        return data!= null && data.getStatus() !=null ? data.getStatus() : null;
    }

    @Override
    public String getDetailEn() {
        return data!= null && data.getDetailEn() !=null ? data.getDetailEn() : null;
    }

    @Override
    public String getDetailTh() {
        return data!= null && data.getDetailTh() !=null ? data.getDetailTh() : null;
    }
}
