/*
 * A response model extending DefaultResponse whose fee records sit three levels deep: Group, then
 * Type, then Detail holding the list. Gson fills data from the JSON key cdr and each Detail's list
 * from listData; the other fields map by their own names. The fields are package-private so the
 * Parceler wrappers in this package can read and assign them directly. getFee and getFeeG2G walk
 * the chain and return null as soon as any link is missing.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidBosCdrFee extends DefaultResponse {

    @SerializedName("cdr")
    Group data;

    @Parcel
    public static class Type {
        Detail fee;
        Detail feeG2G;

        public Detail getFee() {
            return fee;
        }

        public Detail getFeeG2G() {
            return feeG2G;
        }
    }

    @Parcel
    public static class Group {

        Type feeList;

        public Type getFeeList() {
            return feeList;
        }
    }

    public List<PrepaidCdrFeeData> getFee() {
        // Each link is checked before the next getter is called; for example, a response with data
        // set but a null feeList returns null instead of throwing.
        return this.data != null && this.data.getFeeList() != null && this.data.getFeeList().getFee() != null && this.data.getFeeList().getFee().getDataList() != null ? this.data.getFeeList().getFee().getDataList() : null;
    }

    public List<PrepaidCdrFeeData> getFeeG2G() {
        // Same walk as getFee but through feeG2G; a present Detail whose list is null also yields
        // null.
        return this.data != null && this.data.getFeeList() != null && this.data.getFeeList().getFeeG2G() != null && this.data.getFeeList().getFeeG2G().getDataList() != null ? this.data.getFeeList().getFeeG2G().getDataList() : null;
    }

    @Parcel
    public static class Detail {

        @SerializedName("listData")
        List<PrepaidCdrFeeData> dataList;

        public List<PrepaidCdrFeeData> getDataList() {
            return dataList;
        }
    }
}
