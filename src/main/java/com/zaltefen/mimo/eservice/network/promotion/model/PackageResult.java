/*
 * Holds a package listing on top of the DefaultSSBResponse fields. Its optional Data carries a
 * flat PackageDetail list and a tree of Group, then SubGroup, then PackageDetail, then
 * SpecialNumber. Alongside Data sit a ChildGroup, a tab code, an index and an empty flag.
 * @SerializedName gives the JSON keys Gson uses where they differ from field names. Every class is
 * marked @Parcel, and the matching $$Parcelable wrappers in this package read and write their
 * package-private fields directly. The data accessors return null when data or the list is absent,
 * and the setters return this so calls can be chained.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PackageResult extends DefaultSSBResponse {

    /**
     * Null when no data is present; the accessors below guard against that.
     */
    Data data;
    PackageGroupResult.ChildGroup packageChildGroup;
    /**
     * A stored flag set only by setEmpty or a parcel read; it is not computed from the lists.
     */
    boolean isEmpty;
    int index;
    String tabCode;

    public int getIndex() {
        return index;
    }

    /**
     * Returns this so it can be chained with the other setters.
     */
    public PackageResult setIndex(int index) {
        this.index = index;
        return this;
    }


    @Parcel
    public static class PackageDetail {
        /**
         * Filled from the JSON key productId.
         */
        @SerializedName("productId")
        String bosProdId;
        @SerializedName("productPkg")
        String productPackage;
        String name;
        String description;
        String fee;
        String id;
        @SerializedName("accessNum")
        String accessNumber;
        String productGroup;
        String productClass;
        String promotionName;

        /**
         * Declared as ArrayList, so the parcel wrapper rebuilds it as an ArrayList.
         */
        @SerializedName("specialNumbers")
        ArrayList<SpecialNumber> specialNumberList;
        List<String> tags;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getFee() {
            return fee;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getProductClass() {
            return productClass;
        }

        public String getProductGroup() {
            return productGroup;
        }

        public String getProductPackage() {
            return productPackage;
        }

        public String getBosProdId() {
            return bosProdId;
        }

        public String getTag() {
            // Returns the first tag only, or null when tags is null or empty.
            return tags != null && tags.size() > 0 ? tags.get(0) : null;
        }

        public ArrayList<SpecialNumber> getSpecialNumberList() {
            return specialNumberList;
        }

        public String getAccessNumber() {
            return accessNumber;
        }
    }

    @Parcel
    public static class SpecialNumber {
        String number;
        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    @Parcel
    public static class SubGroup {
        String title;

        @SerializedName("packages")
        List<PackageDetail> packageDetailList;

        public String getTitle() {
            return title;
        }


        /**
         * True for an empty list too; only null counts as unavailable.
         */
        public boolean isPackageDetailListAvailable() {
            return packageDetailList != null;
        }
    }


    @Parcel
    public static class Group {
        String title;

        @SerializedName("packages")
        List<PackageDetail> packageDetailList;

        @SerializedName("childGroups")
        List<SubGroup> subGroupList;

        public String getTitle() {
            return title;
        }

        public List<SubGroup> getSubGroupList() {
            return subGroupList;
        }


        /**
         * Returns the list itself, possibly null. isPackageListAvailable below gives the null
         * check as a boolean.
         */
        public List<PackageDetail> isPackageDetailListAvailable() {
            return packageDetailList;
        }

        public boolean isPackageListAvailable() {
            return packageDetailList != null;
        }


        public boolean isSubPackageGroupAvailable() {
            return subGroupList != null;
        }


        public List<PackageDetail> getPackageDetailList() {
            return packageDetailList;
        }
    }

    @Parcel
    public static class Data {
        /**
         * Uses the JSON keys packages and childGroups, the same keys as Group's fields.
         */
        @SerializedName("packages")
        List<PackageDetail> packageDetailList;

        @SerializedName("childGroups")
        List<Group> groupList;

        public List<PackageDetail> getPackageDetailList() {
            return packageDetailList;
        }

        public List<Group> getGroupList() {
            return groupList;
        }


    }

    public List<PackageDetail> getPackageDetailList() {
        // Returns null when data is null or has no detail list; otherwise returns that list.
        return data != null && data.getPackageDetailList() != null ? data.getPackageDetailList() : null;
    }

    public List<Group> getPackageGroupList() {
        return data != null && data.getGroupList() != null ? data.getGroupList() : null;
    }

    public boolean isPackageAvailable() {
        return data != null && data.getPackageDetailList() != null;
    }

    /**
     * True when data holds a group list, even an empty one.
     */
    public boolean isContainBaseType() {
        return data != null && data.getGroupList() != null;
    }

    public PackageGroupResult.ChildGroup getPackageChildGroup() {
        return packageChildGroup;
    }

    public String getTabCode() {
        return tabCode;
    }

    public PackageResult setPackageChildGroup(PackageGroupResult.ChildGroup packageChildGroup) {
        this.packageChildGroup = packageChildGroup;
        return this;
    }

    public PackageResult setTabCode(String tabCode) {
        this.tabCode = tabCode;
        return this;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Only records the flag and returns this; it does not touch data.
     */
    public PackageResult setEmpty(boolean empty) {
        isEmpty = empty;
        return this;


    }
}
