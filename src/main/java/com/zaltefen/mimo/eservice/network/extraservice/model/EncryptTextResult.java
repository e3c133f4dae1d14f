/*
 * Response model for an encrypted-text call. Gson fills the nested data object, and the outer
 * getters forward to it, so callers can read the object, the URL and the encrypted text without
 * going through getData.
 */
package com.zaltefen.mimo.eservice.network.extraservice.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

public class EncryptTextResult extends DefaultResponse {

    public Data getData() {
        return data;
    }

    /**
     * The forwarding getters throw NullPointerException when the response had no data object,
     * because Gson leaves that field null.
     */
    public String getObject() {
        return getData().getObject();
    }

    public String getUrl() {

        return getData().getUrl();
    }

    public String getEncryptText() {
        return getData().getEncryptText();
    }

    public class Data {
        String object;
        String url;

        @SerializedName("EncryptText")
        String encryptText;

        public String getObject() {
            return object;
        }

        public String getUrl() {
            return url;
        }

        public String getEncryptText() {
            return encryptText;
        }


    }
    public Data data;
}
