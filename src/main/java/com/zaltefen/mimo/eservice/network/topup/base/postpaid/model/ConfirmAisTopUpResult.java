/*
 * Models a top-up confirmation response: Gson fills it from JSON using the @SerializedName keys,
 * and @Parcel lets Parceler pass it and its nested types through Android parcels.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ConfirmAisTopUpResult extends DefaultResponse {

    @SerializedName("returnData")
    Data data;

    @Parcel
    public static class Data {
        @SerializedName("detailTH")
        String detailTh;

        @SerializedName("detailEN")
        String detailEn;

        /**
         * Fields without an annotation, such as gsmTopup and status, use their own names as JSON
         * keys.
         */
        GsmTopup gsmTopup;

        String status;

        public GsmTopup getGsmTopup() {
            return this.gsmTopup;
        }
    }

    @Parcel
    public static class GsmTopup {
        @SerializedName("displayMsgTh")
        String messageTh;

        @SerializedName("displayMsgEn")
        String messageEn;

        public String getMessageEn() {
            return messageEn;
        }

        public String getMessageTh() {
            return messageTh;
        }
    }

    /**
     * Overrides the DefaultResponse getter and takes the text from the nested GsmTopup instead,
     * returning null when data or gsmTopup is missing; for example, returnData present but
     * gsmTopup absent gives null.
     */
    @Override
    public String getMessageEn() {
        if (this.data != null && this.data.getGsmTopup() != null && this.data.getGsmTopup().getMessageEn() != null)
            return this.data.getGsmTopup().getMessageEn();
        else
            return null;
    }

    /**
     * Uses the same lookup as getMessageEn, for the Thai text.
     */
    @Override
    public String getMessageTh() {
        if (this.data != null && this.data.getGsmTopup() != null && this.data.getGsmTopup().getMessageTh() != null)
            return this.data.getGsmTopup().getMessageTh();
        else
            return null;
    }
}
