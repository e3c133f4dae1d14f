/*
 * Holds a response made of the inherited fields plus Data, a list of Results that each carry a
 * package id, a description and a status. Gson fills it from JSON, and Parceler carries it through
 * Parcels.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ApplyPackageResult extends DefaultSSBResponse {

    Data data;

    /**
     * Returns the first Result's description, or null when data, the list or its first element is
     * null, or when the list is empty; later Results are ignored.
     */
    public String getResult() {
        if(data!=null&&data.getApplicationResults()!=null&&!data.getApplicationResults().isEmpty()&&data.getApplicationResults().get(0)!=null)
            return data.getApplicationResults().get(0).getResultDescription();

        return  null;
    }

    @Parcel
    public static class Result {

        String packageId;


        /**
         * Gson maps the JSON key resultDesc onto this field.
         */
        @SerializedName("resultDesc")
        String resultDescription;
        String status;

        public String getPackageId() {
            return packageId;
        }

        public String getStatus() {
            return status;
        }

        public String getResultDescription() {
            return resultDescription;
        }
    }

    @Parcel
    public static class Data {
        List<Result> applicationResults;

        public List<Result> getApplicationResults() {
            return applicationResults;
        }
    }
}
