/*
 * Models a prepaid voice call-record response: the DefaultResponse fields plus a Data wrapper that
 * Gson fills from the JSON "cdr" key and Parceler can put into a Parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidBosCdrVoice extends DefaultResponse {

    @SerializedName("cdr")
    Data data;

    public List<PrepaidBosCdrDetail> getVoiceList() {
        // Returns null when either the wrapper or its list is absent, so callers check a single
        // null instead of two.
        return (data != null && data.getVoiceList() != null) ? data.getVoiceList() : null;
    }


    @Parcel
    public static class Data {
        List<PrepaidBosCdrDetail> voiceList;

        public List<PrepaidBosCdrDetail> getVoiceList() {
            return voiceList;
        }
    }
}
