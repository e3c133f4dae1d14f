/*
 * Holds a response with a suspended flag and internet and voice Remaining entries, each a unit
 * string and a remaining string, on top of what DefaultSSBResponse holds. The outer getters read
 * through the optional Data, treating a missing Data as no entries and not suspended. The fields
 * are package-private, so the Parcelable wrappers in this package can set them directly.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class ISwopResult extends DefaultSSBResponse {

    Data data;


    /**
     * True only when data and its internetRemaining are both non-null; the Remaining's strings are
     * not checked.
     */
    public boolean isInternetAvailable() {
        return getInternetRemaining() != null;
    }

    public boolean isVoiceAvailable() {
        return getVoiceRemaining() != null;
    }

    public Remaining getInternetRemaining() {
        return data != null ? data.getInternetRemaining() : null;
    }

    public Remaining getVoiceRemaining() {
        return data != null ? data.getVoiceRemaining() : null;
    }

    public boolean isSuspended(){
        // A missing Data counts as not suspended.
        return data != null ? data.isSuspended() : false;
    }

    @Parcel
    public static class Data {
        boolean isSuspended;
        Remaining internetRemaining;

        public Remaining getInternetRemaining() {
            return internetRemaining;
        }

        public Remaining getVoiceRemaining() {
            return voiceRemaining;
        }

        Remaining voiceRemaining;

        public boolean isSuspended(){
            return isSuspended;
        }
    }

    @Parcel
    public static class Remaining {
        public String getRemaining() {
            return remaining;
        }

        String remaining;

        public String getUnit() {
            return unit;
        }

        String unit;
    }

}
