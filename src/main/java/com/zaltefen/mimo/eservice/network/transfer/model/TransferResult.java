/*
 * A transfer response whose success flag and messages come from the nested Result, which Gson's
 * @SerializedName maps from the JSON key validityTransfer, not from the inherited DefaultResponse
 * values.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TransferResult extends DefaultResponse {

    @SerializedName("validityTransfer")
    Result result;

    @Override
    public boolean isSuccess() {
        // A missing result counts as failure rather than falling back to the inherited flag.
        return result != null ? result.isSuccess() : false;
    }

    @Override
    public String getMessageEn() {
        // Returns null whenever result or its English message is null; getMessageTh below does the
        // same for the Thai message.
        String messageEn;
        if (result != null && result.getMessageEn() != null) {
            messageEn = result.getMessageEn();
        } else {
            messageEn = null;
        }
        return messageEn;
    }

    @Override
    public String getMessageTh() {
        String messageTh;
        if (result != null && result.getMessageTh() != null) {
            messageTh = result.getMessageTh();
        } else {
            messageTh = null;
        }
        return messageTh;
    }

    @Parcel
    public static class Result {
        boolean success;
        /**
         * Gson maps the JSON names msgEn and msgTh onto these fields.
         */
        @SerializedName("msgEn")
        String messageEn;
        @SerializedName("msgTh")
        String messageTh;

        public boolean isSuccess() {
            return success;
        }

        public String getMessageEn() {
            return messageEn;
        }

        public String getMessageTh() {
            return messageTh;
        }
    }
}
