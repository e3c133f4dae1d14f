/*
 * Response model extending DefaultResponse that carries an optional Data block, filled by Gson and
 * marked for Parceler; isISwop reports the flag inside that block.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class IsISwop extends DefaultResponse {

    Data returnData;

    /**
     * Returns false when returnData is absent, so callers need no null check.
     */
    public boolean isISwop(){
        return returnData != null ? returnData.isISwop() : false;
    }

    @Parcel
    public static class Data {

        String status;

        /**
         * Gson maps the JSON keys detailEN and detailTH onto these differently cased fields.
         */
        @SerializedName("detailEN")
        String detailEn;

        @SerializedName("detailTH")
        String detailTh;

        boolean isISwop;

        public String getStatus() {
            return status;
        }

        public boolean isISwop() {
            return isISwop;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }
    }
}
