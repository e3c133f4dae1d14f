/*
 * Holds an e-statement check result whose main content Gson reads from the JSON object
 * "chkestatement" into the nested Data. The getters for status, English and Thai details, bill
 * account id and bill media read that nested object and return null when it is absent. isSuccess
 * is a separate local flag set through the fluent setSuccess.
 */
package com.cylatra.lib.allforone.network.login.model;

import com.google.gson.annotations.SerializedName;

public class EStatement {
    @SerializedName("chkestatement")
    Data data;
    @SerializedName("detailEN")
    String detailEn;
    @SerializedName("detailTH")
    String detailTh;
    boolean isSuccess;
    String status;


    public boolean isSuccess() {
        return isSuccess;
    }

    public EStatement setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public String getStatus() {
        // Returns null when data is null, otherwise the nested status, which may itself be null;
        // the top-level status field is not consulted, and the four getters below follow the same
        // pattern.
        return this.data != null && data.getStatus()!= null?data.getStatus():null;
    }

    public String getDetailEn() {
        return this.data != null && data.getDetailEn() != null?data.getDetailEn():null;
    }

    public String getDetailTh() {
        return this.data != null && data.getDetailTh() != null?data.getDetailTh():null;
    }

    public String getBillAccountId() {
        return this.data != null && data.getBillAccountId() != null?data.getBillAccountId():null;
    }

    public String getBillMedia() {
        return this.data != null && data.getBillMedia() != null?data.getBillMedia():null;
    }

    public static class Data {
        String status;
        @SerializedName("billaccountid")
        String billAccountId;
        @SerializedName("billmedia")
        String billMedia;
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;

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
}
