/*
 * Response model for a package-cancel confirmation, which inherits the shared DefaultResponse
 * fields and adds a Result whose status and English and Thai details Gson fills from JSON. The
 * @Parcel annotation on both classes lets the parcel wrappers rebuild them through their
 * no-argument constructors and setters.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ConfirmCancelPackage extends DefaultResponse{
    /**
     * Gson reads this field from the JSON key cancelPackage and leaves it null when that key is
     * absent.
     */
    @SerializedName("cancelPackage")
    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Parcel
    public static class Result {
        String status;
        /**
         * The JSON keys use upper-case EN and TH, so this mapping is needed to match the
         * camel-case field names.
         */
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDetailEn(String detailEn) {
            this.detailEn = detailEn;
        }

        public void setDetailTh(String detailTh) {
            this.detailTh = detailTh;
        }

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
