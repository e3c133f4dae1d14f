/*
 * Holds a prepaid voice usage response: the DefaultResponse status fields plus a Group of four
 * PrepaidCdrDetail entries. Gson fills it from JSON, and the companion Parcelable classes copy it
 * through Parcels.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrVoice extends DefaultResponse {

    /**
     * Gson maps the JSON key voiceList onto this field. It is package-private so the Parcelable
     * class in this package can read and assign it directly.
     */
    @SerializedName("voiceList")
    Group data;


    public PrepaidCdrDetail getInLocal() {
        // Returns null when data is null; otherwise it returns the group's slot, which may itself
        // be null. The three getters below work the same way.
        return (data != null && data.getInLocal() != null) ? data.getInLocal() : null;
    }

    public PrepaidCdrDetail getOutLocal() {
        return (data != null && data.getOutLocal() != null) ? data.getOutLocal() : null;
    }

    public PrepaidCdrDetail getInInter() {
        return (data != null && data.getInInter() != null) ? data.getInInter() : null;
    }

    public PrepaidCdrDetail getOutInter() {
        return (data != null && data.getOutInter() != null) ? data.getOutInter() : null;
    }

    @Parcel
    public static class Group {
        PrepaidCdrDetail inLocal;
        PrepaidCdrDetail outLocal;
        PrepaidCdrDetail inInter;
        PrepaidCdrDetail outInter;

        public PrepaidCdrDetail getInLocal() {
            return inLocal;
        }

        public PrepaidCdrDetail getOutLocal() {
            return outLocal;
        }

        public PrepaidCdrDetail getInInter() {
            return inInter;
        }

        public PrepaidCdrDetail getOutInter() {
            return outInter;
        }
    }
}
