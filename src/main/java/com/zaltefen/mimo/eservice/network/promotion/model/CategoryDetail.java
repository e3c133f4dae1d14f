/*
 * Holds a promotion category response: the inherited DefaultResponse fields plus a list of
 * categories, each of which can nest further categories in its own list. Gson fills the fields
 * from the JSON keys named in @SerializedName, and @Parcel marks both classes for Parceler. The
 * fields are package-private, so the Parcelable wrappers in this package set them directly.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CategoryDetail  extends DefaultResponse {

    @SerializedName("promotionCategories")
    List<Category> category;

    public List<Category> getCategory() {
        return category;
    }

    @Parcel
    public static class Category {

        @SerializedName("titleTextTh")
        String categoryNameTh;

        @SerializedName("titleTextEn")
        String categoryNameEn;

        String level;

        String key;

        @SerializedName("subClass")
        List<Category> packageItemList;

        public String getCategoryNameEn() {
            return categoryNameEn;
        }

        public String getCategoryNameTh() {
            return categoryNameTh;
        }

        public String getLevel() {
            return level;
        }

        public String getKey() {
            return key;
        }

        /**
         * Returns the nested subClass list, which is null when none was supplied.
         */
        public List<Category> getPackageList() {
            return packageItemList;
        }
    }
}
