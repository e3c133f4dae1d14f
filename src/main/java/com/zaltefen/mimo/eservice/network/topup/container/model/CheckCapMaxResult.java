/*
 * Response model for a cap-max check that adds an optional Data to the inherited
 * DefaultSSBResponse fields. Data holds the strings Gson maps from the JSON key "limits". @Parcel
 * marks both classes for the parcel wrappers.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CheckCapMaxResult extends DefaultSSBResponse {

    @Parcel
    public static class Data {

        @SerializedName("limits")
        List<String> limitList;

        public List<String> getLimitList() {
            return limitList;
        }
    }

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Lets callers check for null before using getData.
     */
    public boolean isDataAvailable() {
        return data != null;
    }

}
