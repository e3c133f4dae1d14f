/*
 * A top-up limit response: the DefaultSSBResponse fields plus an optional Data holding limit
 * strings, which Gson fills from the JSON key "limits".
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TopUpLimitResult extends DefaultSSBResponse {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Lets callers check for the optional payload before calling getData, which may return null.
     */
    public boolean isDataAvailable() {
        return data != null;
    }

    @Parcel
    public static class Data {

        @SerializedName("limits")
        List<String> limitList;

        public List<String> getLimitList() {
            return limitList;
        }
    }
}
