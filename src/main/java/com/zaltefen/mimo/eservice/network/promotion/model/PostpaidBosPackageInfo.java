/*
 * Models a package-information response that Gson fills from JSON and Parceler can pass between
 * Android components. The response's own content sits in a nested Promotion, which holds a list of
 * PromotionGroup entries (each a list of PromotionInfo) and a list of ISwopInfo entries (each with
 * an optional Remaining). The top-level getters read through to the Promotion. getStatus,
 * getDetailEn and getDetailTh fall back to the inherited DefaultResponse values when the Promotion
 * or its field is null.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Marked for Parceler; the companion wrapper reads and writes promotion and the inherited fields
 * directly.
 */
@Parcel
public class PostpaidBosPackageInfo extends DefaultResponse {
    /**
     * Gson fills this from the JSON key checkPackages. The field is left package-private so the
     * wrapper in the same package can assign it.
     */
    @SerializedName("checkPackages")
    Promotion promotion;

    /**
     * Returns null when there is no Promotion. Otherwise it returns the Promotion's own list,
     * which may itself be null.
     */
    public List<PromotionGroup> getPromotionGroupList() {
        if (promotion == null || promotion.getPromotionList() == null) {
            return null;
        }

        return promotion.getPromotionList();
    }

    public List<ISwopInfo> getISwopInfoList() {
        if (promotion == null || promotion.getISwopInfoList() == null) {
            return null;
        }

        return promotion.getISwopInfoList();
    }

    /**
     * Prefers the nested status. For example, with promotion.status null and an inherited status
     * set, the inherited value is returned.
     */
    @Override
    public String getStatus() {
        if (promotion == null || promotion.getStatus() == null) {
            return super.getStatus();
        }

        return promotion.getStatus();
    }

    @Override
    public String getDetailEn() {
        if (promotion == null || promotion.getDetailEn() == null) {
            return super.getDetailEn();
        }

        return promotion.getDetailEn();
    }

    @Override
    public String getDetailTh() {
        if (promotion == null || promotion.getDetailTh() == null) {
            return super.getDetailTh();
        }

        return promotion.getDetailTh();
    }

    /**
     * Unlike the overrides above, this has no inherited fallback, so a missing Promotion or
     * missing summaryInternet gives null.
     */
    public String getSummaryInternet() {
        if (promotion == null || promotion.getSummaryInternet() == null) {
            return null;
        }

        return promotion.getSummaryInternet();
    }

    @Parcel
    public static class Promotion {
        /**
         * Gson maps the JSON key yourPackages to this list and totalRemaining to the next one.
         */
        @SerializedName("yourPackages")
        List<PromotionGroup> promotionList;
        @SerializedName("totalRemaining")
        List<ISwopInfo> iSwopInfoList;
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        String summaryInternet;
        String status;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public String getSummaryInternet() {
            return summaryInternet;
        }

        public List<PromotionGroup> getPromotionList() {
            return promotionList;
        }

        public List<ISwopInfo> getISwopInfoList() {
            return iSwopInfoList;
        }
    }

    /**
     * One group of packages with a type string; Gson fills the list from the JSON key packages.
     */
    @Parcel
    public static class PromotionGroup {
        String type;
        @SerializedName("packages")
        List<PromotionInfo> promotionList;

        public String getType() {
            return type;
        }

        public List<PromotionInfo> getPromotionList() {
            return promotionList;
        }
    }

    @Parcel
    public static class PromotionInfo {
        String serviceDate;
        String packageName;
        String endDate;
        String remain;
        String billCycle;

        public String getPackageName() {
            return packageName;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public String getBillCycle() {
            return billCycle;
        }

        public String getRemain() {
            return remain;
        }
    }

    /**
     * One remaining-balance entry: header strings from remainingHeaderEN and remainingHeaderTH,
     * plus an optional Remaining.
     */
    @Parcel
    public static class ISwopInfo {
        @SerializedName("remainingHeaderEN")
        String headerEn;
        @SerializedName("remainingHeaderTH")
        String headerTh;
        Remaining remaining;

        public String getHeaderEn() {
            return headerEn;
        }

        public String getHeaderTh() {
            return headerTh;
        }

        /**
         * Returns null when remaining is null; otherwise it returns remaining's detailEn, which
         * may itself be null.
         */
        public String getDetailEn() {
            return remaining == null || remaining.getDetailEn() == null ? null: remaining.getDetailEn();
        }

        public String getDetailTh() {
            return remaining == null || remaining.getDetailTh() == null ? null: remaining.getDetailTh();
        }
    }

    /**
     * Leaf holding two detail strings, read from the JSON keys detailEN and detailTH.
     */
    @Parcel
    public static class Remaining {
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }
    }
}
