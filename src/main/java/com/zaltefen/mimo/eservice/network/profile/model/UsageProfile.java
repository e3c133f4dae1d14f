/*
 * Holds a usage response: inherited DefaultResponse fields plus a nested Usage with balance,
 * remaining-time and status strings. The @Parcel annotations let the companion wrapper classes
 * move it through Parcels. The outer getters pass through to Usage and return null when usage is
 * absent.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UsageProfile extends DefaultResponse {

    /**
     * Package-private so the Parcel wrapper can read and assign it directly; it stays null when
     * the response carried no usage object.
     */
    Usage usage;

    /**
     * Returns usage's remainBalance, or null when usage is null or its value is null.
     */
    public String getRemainBalance() {
        if (usage != null) {
            if (usage.getRemainBalance() != null) {
                return usage.getRemainBalance();
            }
        }
        return null;
    }

    /**
     * Same pass-through as getRemainBalance, for remainTimeAmount.
     */
    public String getRemainTimeAmount() {
        if (usage != null) {
            if (usage.getRemainTimeAmount() != null) {
                return usage.getRemainTimeAmount();
            }
        }
        return null;
    }

    public String getRemainTimeEn() {
        if (usage != null) {
            if (usage.getRemainTimeEn() != null) {
                return usage.getRemainTimeEn();
            }
        }
        return null;
    }

    public String getRemainTimeTh() {
        if (usage != null) {
            if (usage.getRemainTimeTh() != null) {
                return usage.getRemainTimeTh();
            }
        }
        return null;
    }

    @Parcel
    public static class Usage {
        String remainBalance;
        /**
         * JSON key "remainTimeEng" fills remainTimeEn, and "remainTimeThai" fills remainTimeTh
         * below.
         */
        @SerializedName("remainTimeEng")
        String remainTimeEn;
        @SerializedName("remainTimeThai")
        String remainTimeTh;
        String remainTimeAmount;
        String detail;
        String status;

        /**
         * The no-argument constructor is what UsageProfile$Usage$$Parcelable.read calls before
         * filling the fields.
         */
        public Usage() {

        }

        public String getRemainBalance() {
            return remainBalance;
        }

        public String getRemainTimeAmount() {
            return remainTimeAmount;
        }

        public String getDetail() {
            return detail;
        }

        public String getStatus() {
            return status;
        }

        public String getRemainTimeTh() {
            return remainTimeTh;
        }

        public String getRemainTimeEn() {
            return remainTimeEn;
        }

    }

    /**
     * Returns the nested object itself, which may be null, unlike the pass-through getters.
     */
    public Usage getUsage() {
        return usage;
    }




}
