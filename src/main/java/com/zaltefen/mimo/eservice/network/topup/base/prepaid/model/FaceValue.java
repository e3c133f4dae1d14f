/*
 * Describes a response that Gson fills from JSON, with its payload under the key returnData. The
 * status and the English and Thai detail getters override the inherited ones and read from that
 * payload, returning null when it is absent.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Fields stay package-visible, so FaceValue$$Parcelable can read and set data directly.
 */
@Parcel
public class FaceValue extends DefaultResponse{
    @SerializedName("returnData")
    Data data;

    @Override
    public String getStatus() {
        return data != null && data.getStatus() != null ? data.getStatus() : null;
    }

    @Override
    public String getDetailEn() {
        return data != null && data.getDetailEn() != null ? data.getDetailEn() : null;
    }

    @Override
    public String getDetailTh() {
        return data != null && data.getDetailTh() != null ? data.getDetailTh() : null;
    }

    public List<Value> getValueList() {
        return data != null && data.getValueList() != null ? data.getValueList() : null;
    }

    /**
     * Scans the list in order and returns the key of the first entry whose value matches ignoring
     * case, so a search for "50thb" matches "50THB". It returns null when no entry matches or the
     * list is missing.
     */
    public String getFaceValueKeyByValue(String value) {
        List<Value> faceValueList = getValueList();
        if (faceValueList != null) {
            for (Value faceValue : faceValueList) {
                if (faceValue.getValue().equalsIgnoreCase(value)) {
                    return faceValue.getKey();
                }
            }
        } else {
            return null;
        }

        return null;
    }

    @Parcel
    public static class Data {
        /**
         * The JSON names differ from the Java field names, so these annotations carry the mapping.
         */
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        String status;

        @SerializedName("faceValues")
        List<Value> valueList;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public List<Value> getValueList() {
            return valueList;
        }
    }

    @Parcel
    public static class Value {
        String value, key;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
