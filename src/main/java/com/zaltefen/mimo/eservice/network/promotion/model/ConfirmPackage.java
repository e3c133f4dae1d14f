/*
 * Holds the apply-package response. Gson fills the inherited DefaultResponse fields plus a Result
 * taken from the JSON key applyPackage. The @Parcel annotations let Parceler copy both classes
 * field by field.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ConfirmPackage extends DefaultResponse {
    @SerializedName("applyPackage")
    Result result;

    public Result getResult() {
        return result;
    }

    @Parcel
    public static class Result {
        /**
         * The JSON keys use upper-case EN and TH suffixes, while the field names use mixed case.
         */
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
