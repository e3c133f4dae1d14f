/*
 * Models a prepaid cash-card top-up response whose status, detail and message texts arrive nested
 * under the JSON key returnData, which Gson binds to data. The class points the matching
 * DefaultResponse getters at that nested record. The @Parcel annotation lets Parceler carry it
 * through the wrapper classes beside it.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TopUpCashCard extends DefaultResponse {

    @SerializedName("returnData")
    Data data;

    /**
     * Each override returns the nested value, or null when data or that value is absent; the value
     * held by DefaultResponse itself is not consulted.
     */
    @Override
    public String getStatus() {
        if (data != null && data.getStatus() != null)
            return data.getStatus();
        return null;
    }

    @Override
    public String getDetailEn() {
        if (data != null && data.getDetailEn() != null)
            return data.getDetailEn();
        return null;
    }

    @Override
    public String getDetailTh() {
        if (data != null && data.getDetailTh() != null)
            return data.getDetailTh();
        return null;
    }

    @Override
    public String getMessageEn() {
        if (data != null && data.getMessageEn() != null)
            return data.getMessageEn();
        return null;
    }

    @Override
    public String getMessageTh() {
        if (data != null && data.getMessageTh() != null)
            return data.getMessageTh();
        return null;
    }

    @Parcel
    public static class Data {
        String status;

        @SerializedName("detailEN")
        String detailEn;

        @SerializedName("detailTH")
        String detailTh;

        @SerializedName("MsgEN")
        String messageEn;

        @SerializedName("MsgTH")
        String messageTh;


        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public String getMessageEn() {
            return messageEn;
        }

        public String getMessageTh() {
            return messageTh;
        }
    }
}
