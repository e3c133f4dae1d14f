/*
 * Holds an e-statement response in which Gson fills the nested Data from the JSON key
 * "chkestatement". The status and detail getters inherited from DefaultResponse are overridden to
 * read from that Data and return null when Data is absent. Parceler annotations let both classes
 * pass through Android parcels.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EStatement extends DefaultResponse {

    @Parcel
    public static class Data {
        String status;

        @SerializedName("detailEN")
        String detailEn;

        @SerializedName("detailTH")
        String detailTh;

        @SerializedName("billaccountid")
        String billAccountId;

        @SerializedName("billmedia")
        String billMedia;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public String getBillAccountId() {
            return billAccountId;
        }

        public String getBillMedia() {
            return billMedia;
        }
    }

    /**
     * This is separate from DefaultResponse's own success flag, and isSuccess and setSuccess use
     * only this field.
     */
    boolean isSuccess;

    @SerializedName("chkestatement")
    Data data;

    @Override
    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public EStatement setSuccess(boolean success) {
        this.isSuccess = success;
        return this;
    }

    @Override
    public String getStatus() {
        // Gives null when data is absent, otherwise the Data value unchanged, null included.
        return data != null && data.getStatus() != null ?
            data.getStatus() : null;
    }

    @Override
    public String getDetailEn() {
        return data != null && data.getDetailEn() != null ?
            data.getDetailEn() : null;
    }

    @Override
    public String getDetailTh() {
        return data != null && data.getDetailTh() != null ?
            data.getDetailTh() : null;
    }

    public String getBillAccountId() {
        return data != null && data.getBillAccountId() != null ?
            data.getBillAccountId() : null;
    }

    public String getBillMedia() {
        return data != null && data.getBillMedia() != null ?
            data.getBillMedia() : null;
    }
}
