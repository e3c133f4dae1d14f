/*
 * Holds the CDR transfer response. Gson fills data from the cdr JSON object, whose transformList
 * array becomes the Detail list. @Parcel lets the three wrapper classes carry it, with its
 * inherited DefaultResponse fields, through Android Parcels.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PostpaidCdrTransform extends DefaultResponse {

    /**
     * Package-private so the parcel reader in this package can assign it directly.
     */
    @SerializedName("cdr")
    Data data;

    /**
     * Returns null, not an empty list, when either data or its list is missing, so callers must
     * check before iterating.
     */
    public List<Detail> getTransformList() {
        if (data != null && data.getDetailList() != null) {
            return data.getDetailList();
        }
        return null;
    }

    @Parcel
    public static class Data {
        @SerializedName("transformList")
        List<Detail> detailList;

        public List<Detail> getDetailList() {
            return detailList;
        }
    }

    @Parcel
    public static class Detail {
        String date;
        String time;

        /**
         * The JSON key is form, not from; changing the annotation value would leave this field
         * null for the same responses.
         */
        @SerializedName("form")
        String from;
        String to;

        String originalAmount;
        String targetAmount;
        String transferAmount;
        String expireDate;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public String getTargetAmount() {
            return targetAmount;
        }

        public String getTransferAmount() {
            return transferAmount;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
