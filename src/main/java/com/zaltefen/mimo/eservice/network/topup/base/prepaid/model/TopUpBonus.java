/*
 * Response model for a prepaid top-up bonus: Gson fills data from the JSON key returnData, and the
 * status and detail getters inherited from DefaultResponse are overridden to read from that nested
 * object instead.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

@org.parceler.Parcel
public class TopUpBonus extends DefaultResponse {
    
    @SerializedName("returnData")
    Data data;

    @Override
    public String getStatus() {
        // Returns null when data is absent; otherwise it returns the nested value, which may
        // itself be null.
        return data == null || data.getStatus() == null ? null : data.getStatus();
    }

    @Override
    public String getDetailEn() {
        return data == null || data.getDetailEn() == null ? null : data.getDetailEn();
    }

    @Override
    public String getDetailTh() {
        return data == null || data.getDetailTh() == null ? null : data.getDetailTh();
    }


    public String getExcludeAddBonusFlag() {
        return data == null || data.getExcludeAddBonusFlag() == null ? null : data.getExcludeAddBonusFlag();
    }

    public int getBonusLogId() {
        // -1 stands in for a missing data object because an int cannot be null; a present data
        // with no JSON value yields the Java default 0.
        return data == null ? -1 : data.getBonusLogId();
    }


    /**
     * Fields are package-private so that TopUpBonus$Data$$Parcelable can read and assign them
     * directly.
     */
    @org.parceler.Parcel
    public static class Data {
        String status;
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        String excludeAddBonusFlag;
        @SerializedName("topupGetBonusLogId")
        int bonusLogId;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public String getExcludeAddBonusFlag() {
            return excludeAddBonusFlag;
        }

        public int getBonusLogId() {
            return bonusLogId;
        }

    }
}
