/*
 * Models a postpaid package response: Gson fills it from JSON by way of the @SerializedName keys,
 * and Parceler's @Parcel marks the three classes that the sibling wrappers serialize. The nested
 * Profile carries a status, a detail, internet-remaining texts in two languages and a list of
 * Promotion entries. The outer getters read through myProfile: status and detail fall back to the
 * inherited DefaultResponse values, while the other accessors return null when the profile or the
 * value is missing.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PostpaidPackageInfo extends DefaultResponse {
    /**
     * Null when the "myprofile" key is absent; every getter below checks for that before reading
     * through it. It is package-private so the parcel wrappers can assign it directly.
     */
    @SerializedName(value = "myprofile")
    Profile myProfile;

    /**
     * Returns the profile's own list reference, not a copy, so changes to the result change this
     * model. Null when there is no profile or no "promo" array.
     */
    public ArrayList<Promotion> getPromotionList() {
        if (myProfile != null) {
            if (myProfile.getPromotionList() != null) {
                return myProfile.getPromotionList();
            }
        }
        return null;
    }

    /**
     * A status in the profile wins; with no profile, or a null profile status, the value inherited
     * from DefaultResponse is returned.
     */
    @Override
    public String getStatus() {
        if (myProfile != null) {
            if (myProfile.getStatus() != null) {
                return myProfile.getStatus();
            }
        }
        return super.getStatus();
    }

    /**
     * Same preference as getStatus: the profile's detail first, otherwise DefaultResponse's
     * detail.
     */
    @Override
    public String getDetail() {
        if (myProfile != null) {
            if (myProfile.getDetail() != null) {
                return myProfile.getDetail();
            }
        }
        return super.getDetail();
    }

    /**
     * Null whenever the profile or its value is missing; unlike status and detail, there is no
     * inherited fallback.
     */
    public String getInternetRemainEn() {
        if (myProfile != null) {
            if (myProfile.getInternetRemainEn() != null) {
                return myProfile.getInternetRemainEn();
            }
        }
        return null;
    }

    public String getInternetRemainTh() {
        if (myProfile != null) {
            if (myProfile.getInternetRemainTh() != null) {
                return myProfile.getInternetRemainTh();
            }
        }
        return null;
    }

    /**
     * One promotion entry, mapped from upper-case JSON keys; all fields are strings, with Thai and
     * English variants kept separately.
     */
    @Parcel
    public static class Promotion {
        @SerializedName(value = "TYPE_EN")
        String typeEn;
        @SerializedName(value = "TYPE_TH")
        String typeTh;
        @SerializedName(value = "PRODUCT_GROUP_TH")
        String productGroupTh;
        @SerializedName(value = "PRODUCT_GROUP_EN")
        String productGroupEn;
        @SerializedName(value = "PRODUCT_SUB_GROUP_EN")
        String productSubGroupEn;
        @SerializedName(value = "PRODUCT_SUB_GROUP_TH")
        String productSubGroupTh;
        @SerializedName(value = "NAME_TH")
        String nameTh;
        @SerializedName(value = "NAME_EN")
        String nameEn;
        /**
         * The plain "EXPIRE" value is kept alongside the two language-specific expiry strings.
         */
        @SerializedName(value = "EXPIRE")
        String expire;
        @SerializedName(value = "EXPIRE_TH")
        String expireTh;
        @SerializedName(value = "EXPIRE_EN")
        String expireEn;

        public String getTypeEn() {
            return this.typeEn;
        }

        public String getTypeTh() {
            return this.typeTh;
        }

        public String getProductGroupTh() {
            return this.productGroupTh;
        }

        public String getProductGroupEn() {
            return this.productGroupEn;
        }

        public String getProductSubGroupEn() {
            return this.productSubGroupEn;
        }

        public String getProductSubGroupTh() {
            return this.productSubGroupTh;
        }

        public String getNameTh() {
            return this.nameTh;
        }

        public String getNameEn() {
            return this.nameEn;
        }

        public String getExpire() {
            return this.expire;
        }

        public String getExpireTh() {
            return this.expireTh;
        }

        public String getExpireEn() {
            return this.expireEn;
        }
    }

    /**
     * The "myprofile" payload. Its detail and status fields shadow, in meaning, the inherited
     * response values that the outer getters fall back to.
     */
    @Parcel
    public static class Profile {
        String detail;
        @SerializedName(value = "promo")
        ArrayList<Promotion> promotion;
        String status;
        @SerializedName(value = "internetRemainEN")
        String internetRemainEn;
        @SerializedName(value = "internetRemainTH")
        String internetRemainTh;

        public String getDetail() {
            return this.detail;
        }

        public String getStatus() {
            return this.status;
        }

        public String getInternetRemainEn() {
            return this.internetRemainEn;
        }

        public String getInternetRemainTh() {
            return this.internetRemainTh;
        }

        /**
         * The returned list is the stored reference, and it is null when the "promo" key was
         * absent.
         */
        public ArrayList<Promotion> getPromotionList() {
            return this.promotion;
        }
    }
}
