/*
 * Response model for prepaid top-up history that extends the common response. The JSON object
 * "cdr" maps into Detail, whose "reChargeList" holds Data records, and @Parcel marks each class
 * for Parceler's wrappers.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidBosCdrTopUp extends DefaultResponse {
    @SerializedName("cdr")
    Detail data;

    public List<Data> getTopUpList() {
        // Returns null when either the detail object or its list is missing, so callers check for
        // null only once.
        return data != null && data.getTopUpList() != null ? data.getTopUpList() : null;
    }

    @Parcel
    public static class Detail {

        @SerializedName("reChargeList")
        List<Data> topUpList;

        public List<Data> getTopUpList() {
            return topUpList;
        }
    }

    @Parcel
    public static class Data {
        String date;
        String amount;
        /**
         * The JSON key "desc" fills description.
         */
        @SerializedName("desc")
        String description;
        String time;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getAmount() {
            return amount;
        }
    }

}
