/*
 * Response model whose JSON "cdr" object fills a Data holder of detail records, and which the
 * companion wrappers can parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidBosCdrNonVoice extends DefaultResponse {

    /**
     * Package-private, so the wrapper in this package can read and assign it directly.
     */
    @SerializedName(value = "cdr") Data data;

    /**
     * Returns null when data or its list is null; otherwise it returns the Data's own list.
     */
    public List<PrepaidBosCdrDetail> getNonVoiceList() {
        if (data != null) {
            if (data.getVoiceList() != null)
                return data.getVoiceList();
            else
                return null;
        } else {
            return null;
        }
    }

    @Parcel
    public static class Data{
        List<PrepaidBosCdrDetail> nonVoiceList;

        public List<PrepaidBosCdrDetail> getVoiceList() {
            return nonVoiceList;
        }
    }
}
