/*
 * Response model whose nested Result Gson fills from the JSON key applyPackage, with the keys
 * detailEN and detailTH mapped to the Java fields; the Parcel wrappers in this package read and
 * write these package-private fields directly.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ConfirmIFair extends DefaultResponse {

    @SerializedName("applyPackage")
    Result result;

    public Result getResult() {
        return result;
    }

    @Parcel
    public static class Result {
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        String status;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }
    }
}
