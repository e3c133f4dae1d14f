/*
 * Holds a response whose JSON "dataList" member is mapped by Gson to a single parameter record,
 * and which Parceler parcels through the $$Parcelable wrappers. The getters expose the record's
 * strings and return null when no record is set.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ISwopParameterResult extends DefaultSSBResponse {

    /**
     * Package-private so the wrapper in this package can read and assign it directly.
     */
    @SerializedName(value = "dataList")
    Data data;

    /**
     * Each getter checks data first, so a response without a record yields null instead of
     * throwing.
     */
    public String getObject() {
        return data != null ? data.getObject() : null;
    }

    public String getParameterKey() {
        return data != null ? data.getParameterKey() : null;
    }

    public String getParameterModule() {
        return data != null ? data.getParameterModule() : null;
    }

    public String getParameterValue() {
        return data != null ? data.getParameterValue() : null;
    }

    @Parcel
    public static class Data {

        String object;

        @SerializedName(value = "paramKey")
        String parameterKey;

        @SerializedName(value = "paramModule")
        String parameterModule;

        @SerializedName(value = "paramValue")
        String parameterValue;

        public String getObject() {
            return object;
        }

        public String getParameterKey() {
            return parameterKey;
        }

        public String getParameterModule() {
            return parameterModule;
        }

        public String getParameterValue() {
            return parameterValue;
        }
    }
}
