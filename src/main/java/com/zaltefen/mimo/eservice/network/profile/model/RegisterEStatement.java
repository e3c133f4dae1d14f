/*
 * Holds the response to an e-statement registration call. Gson fills the nested Data from the JSON
 * key "chkestatement", and the overridden status and detail getters read from that nested object.
 * The @Parcel annotations let Parceler carry both classes through the companion wrapper classes.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RegisterEStatement extends DefaultResponse{

    @SerializedName("chkestatement")
    Data data;
    /**
     * isSuccess() and setSuccess read and write this field.
     */
    boolean isSuccess;

    @Override
    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public RegisterEStatement setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    @Override
    public String getStatus() {
        // Returns null when data is absent and otherwise Data's own value. The ternary never
        // produces anything else.
        return data != null && data.getStatus() != null
                ? data.getStatus():null;
    }

    @Override
    public String getDetailEn() {
        return data != null && data.getDetailEn() != null
                ? data.getDetailEn():null;
    }

    @Override
    public String getDetailTh() {
        return data != null && data.getDetailTh() != null
                ? data.getDetailTh():null;
    }

    /**
     * These two getters are not overrides and exist only on this subclass. They follow the same
     * null rule as getStatus.
     */
    public String getBillAccountId(){
        return data != null && data.getBillAccountId() != null
                ? data.getBillAccountId():null;
    }

    public String getBillMedia(){
        return data != null && data.getBillMedia() != null
                ? data.getBillMedia():null;
    }

    /**
     * The fields are package-private and have no setters, so values arrive only through Gson or
     * the Parcelable wrapper.
     */
    @Parcel
    public static class Data{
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
}
