/*
 * Models a non-voice usage response. It extends DefaultResponse and holds one Group, read by Gson
 * from the outer key nonVoiceList, whose nine PrepaidCdrDetail fields are filled from the JSON
 * keys named in @SerializedName. Each outer getter forwards to the matching Group getter and
 * returns null when the Group is absent, so callers only need to check the detail itself.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrNonVoice extends DefaultResponse {

    @SerializedName("nonVoiceList")
    Group data;

    public PrepaidCdrDetail getSms() {
        // The ternary gives the same result as data == null ? null : data.getSms(), calling getSms
        // twice when data is non-null.
        return (data != null && data.getSms() != null) ? data.getSms() : null;
    }

    public PrepaidCdrDetail getFutureSms() {
        return (data != null && data.getFutureSms() != null) ? data.getFutureSms() : null;
    }

    public PrepaidCdrDetail getMms() {
        return (data != null && data.getMms() != null) ? data.getMms() : null;
    }

    public PrepaidCdrDetail getGprs() {
        return (data != null && data.getGprs() != null) ? data.getGprs() : null;
    }

    public PrepaidCdrDetail getGprsVolume() {
        // Maps to gprsVol, which Gson reads from listGPRSVol.
        return (data != null && data.getGprsVolume() != null) ? data.getGprsVolume() : null;
    }

    /**
     * The 3G values come from threeG and threeGVol, since a Java name cannot start with a digit.
     */
    public PrepaidCdrDetail get3G() {
        return (data != null && data.get3G() != null) ? data.get3G() : null;
    }

    public PrepaidCdrDetail get3GVolume() {
        return (data != null && data.get3GVolume() != null) ? data.get3GVolume() : null;
    }

    public PrepaidCdrDetail getVideo() {
        return (data != null && data.getVideo() != null) ? data.getVideo() : null;
    }

    public PrepaidCdrDetail getMEntertain() {
        return (data != null && data.getMEntertain() != null) ? data.getMEntertain() : null;
    }

    @Parcel
    public static class Group {

        @SerializedName("listMMS")
        PrepaidCdrDetail mms;

        @SerializedName("listGPRSVol")
        PrepaidCdrDetail gprsVol;

        @SerializedName("list3GVol")
        PrepaidCdrDetail threeGVol;

        @SerializedName("listSMS")
        PrepaidCdrDetail sms;

        @SerializedName("list3G")
        PrepaidCdrDetail threeG;

        @SerializedName("listGPRS")
        PrepaidCdrDetail gprs;

        @SerializedName("listFutureSMS")
        PrepaidCdrDetail futureSms;

        @SerializedName("listVideo")
        PrepaidCdrDetail video;

        @SerializedName("listMentertain")
        PrepaidCdrDetail mEntertain;

        public PrepaidCdrDetail getSms() {
            return sms;
        }

        public PrepaidCdrDetail getFutureSms() {
            return futureSms;
        }

        public PrepaidCdrDetail getMms() {
            return mms;
        }

        public PrepaidCdrDetail getGprs() {
            return gprs;
        }

        public PrepaidCdrDetail getGprsVolume() {
            return gprsVol;
        }

        public PrepaidCdrDetail get3G() {
            return threeG;
        }

        public PrepaidCdrDetail get3GVolume() {
            return threeGVol;
        }

        public PrepaidCdrDetail getVideo() {
            return video;
        }

        public PrepaidCdrDetail getMEntertain() {
            return mEntertain;
        }
    }
}
