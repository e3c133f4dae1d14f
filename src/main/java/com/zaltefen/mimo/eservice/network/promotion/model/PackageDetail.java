/*
 * Holds one promotion package as parsed from JSON by Gson and passed between Android components
 * through Parceler. The @SerializedName keys map JSON names to fields. Each package carries a list
 * of PackageDto entries, and each entry wraps a Topic with Thai and English display text. Getters
 * return the stored values unchanged, so a key missing from the JSON yields null.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Fields are package-private because PackageDetail$$Parcelable, in this package, reads and assigns
 * them directly, and it builds instances with the no-argument constructor.
 */
@Parcel
public class PackageDetail {
    @SerializedName("topicThai")
    String topicTh;
    @SerializedName("topicEng")
    String topicEn;
    @SerializedName("desc_th")
    String descriptionTh;
    @SerializedName("desc_en")
    String descriptionEn;
    /**
     * cost and displayIcon carry no annotation, so Gson matches them by their field names.
     */
    String cost;
    String displayIcon;
    @SerializedName("promotionAndPackageDto")
    List<PackageDto> packageDto;
    @SerializedName("inStatementThai")
    String packageDetailTh;
    @SerializedName("inStatementEng")
    String packageDetailEn;
    @SerializedName("no")
    String number;
    @SerializedName("promotionNameTh")
    String promotionNameTh;
    @SerializedName("promotionNameEn")
    String promotionNameEn;
    @SerializedName("endDateThai")
    String endDateTh;
    @SerializedName("endDateEng")
    String endDateEn;

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionTh() {
        return descriptionTh;
    }

    public String getPackageDetailEn() {
        return packageDetailEn;
    }

    public String getPackageDetailTh() {
        return packageDetailTh;
    }

    public String getNumber() {
        return number;
    }

    public String getCost() {
        return cost;
    }

    public String getEndDateEn() {
        return endDateEn;
    }

    public String getEndDateTh() {
        return endDateTh;
    }

    public String getPromotionNameEn() {
        return promotionNameEn;
    }

    public String getPromotionNameTh() {
        return promotionNameTh;
    }

    public String getTopicEn() {
        return topicEn;
    }

    public String getTopicTh() {
        return topicTh;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }

    public List<PackageDto> getPackageDto() {
        return packageDto;
    }

    @Parcel
    public static class PackageDto {
        @SerializedName("promotionWordingDtoMobileNoTopic")
        Topic topic;

        /**
         * Returns null when topic is absent instead of throwing, and otherwise the topic's value.
         */
        public String getDisplayEn() {
            return topic != null && topic.getDisplayEn() != null ? topic.getDisplayEn() : null;
        }

        public String getDisplayTh() {
            return topic != null && topic.getDisplayTh() != null ? topic.getDisplayTh() : null;
        }
    }

    /**
     * displayTh and displayEn are unannotated, so their JSON keys are the field names.
     */
    @Parcel
    public static class Topic {
        String displayTh;
        String displayEn;

        public String getDisplayEn() {
            return displayEn;
        }

        public String getDisplayTh() {
            return displayTh;
        }
    }
}
