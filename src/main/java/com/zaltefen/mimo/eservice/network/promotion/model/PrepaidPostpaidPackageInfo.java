/*
 * Holds a package-information response as a tree of plain objects. Gson fills each field from the
 * JSON key named in @SerializedName, and @Parcel marks the types that the matching $$Parcelable
 * wrappers write and read field by field. The root carries detailTh, detailEn and data. Data holds
 * the current and next PackageGroup lists, TotalRemaining and ServiceName lists. Groups nest
 * ChildGroup, then ChildGroupSmall, then Package, and packages and totals both lead to
 * RemainingDetailGroup and then RemainingItem. The ...ItemType getters return fixed ints that do
 * not depend on any field.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Extends DefaultSSBResponse. The root wrapper carries three extra strings through
 * DefaultSSBResponse$$PackageHelper after detailEn.
 */
@Parcel
public class PrepaidPostpaidPackageInfo extends DefaultSSBResponse{

    /**
     * detailTh and detailEn are package-private, so the wrappers in this package assign them
     * directly. Gson reads them from the upper-case keys detailTH and detailEN.
     */
    @SerializedName("detailTH")
    String detailTh;

    @SerializedName("detailEN")
    String detailEn;

    @SerializedName("data")
    public Data data;

    public PrepaidPostpaidPackageInfo() {
    }

    public Data getData() {
        return data;
    }

    public String getDetailEn() {
        return detailEn;
    }

    public String getDetailTh() {
        return detailTh;
    }

    /**
     * Gson leaves any of these lists null when its key is absent. The wrapper writes -1 for such a
     * list and restores null, keeping null distinct from empty.
     */
    @Parcel
    public static class Data {

        /**
         * Declaration order has no effect on the parcel layout. The wrapper writes
         * myNextPackageGroupList first and this list last.
         */
        @SerializedName("myCurrentPackageGroups")
        public List<PackageGroup> myCurrentPackageGroupList;

        @SerializedName("myNextPackageGroups")
        public List<PackageGroup> myNextPackageGroupList;

        @SerializedName("object")
        public String object;

        @SerializedName("totalRemaining")
        public List<TotalRemaining> totalRemainingList;

        /**
         * Each element wraps one string taken from the serviceName key.
         */
        @SerializedName("vasList")
        public List<ServiceName> vasList;

        public Data() {
        }

        public List<TotalRemaining> getTotalRemainingList() {
            return totalRemainingList;
        }

        public List<PackageGroup> getMyCurrentPackageGroupList() {
            return myCurrentPackageGroupList;
        }

        public List<PackageGroup> getMyNextPackageGroupList() {
            return myNextPackageGroupList;
        }

        public String getObject() {
            return object;
        }

        public List<ServiceName> getVasList() {
            return vasList;
        }
    }

    /**
     * A group can carry packages directly and also through childGroups. Both lists are parcelled,
     * child groups first.
     */
    @Parcel
    public static class PackageGroup {

        @SerializedName("title")
        public String title;

        @SerializedName("object")
        public String object;

        /**
         * Kept as a String, like the is* flags in Package, so any check against it compares text.
         */
        @SerializedName("isChangeSpecialNumber")
        public String isChangeSpecialNumber;

        @SerializedName("packages")
        public List<Package> packageList;

        @SerializedName("childGroups")
        public List<ChildGroup> packageChildGroupList;

        public PackageGroup() {
        }

        public String getTitle() {
            return title;
        }

        /**
         * Always returns 1, whatever title holds. ChildGroupGeneric.getTitleItemType returns the
         * same value.
         */
        public int getTitleItemType() {
            return 1;
        }

        public String getObject() {
            return object;
        }

        public String getIsChangeSpecialNumber() {
            return isChangeSpecialNumber;
        }

        public List<Package> getPackageList() {
            return packageList;
        }

        public List<ChildGroup> getPackageChildGroupList() {
            return packageChildGroupList;
        }

        /**
         * Replaces the list by reference. The wrapper writes whatever list is held at parcel time.
         */
        public void setPackageChildGroupList(List<ChildGroup> packageChildGroupList) {
            this.packageChildGroupList = packageChildGroupList;
        }
    }

    private static abstract class ChildGroupGeneric {

        @SerializedName("title")
        String title;

        @SerializedName("packages")
        List<Package> packageList;

        @SerializedName("object")
        String object;

        public ChildGroupGeneric() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Package> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<Package> packageList) {
            this.packageList = packageList;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        /**
         * Always returns 1, the same value as PackageGroup.getTitleItemType.
         */
        public int getTitleItemType() {
            return 1;
        }
    }

    /**
     * Adds a childGroups list of ChildGroupSmall to the inherited title, packages and object,
     * giving a second level of nesting under a PackageGroup.
     */
    @Parcel
    public static class ChildGroup extends ChildGroupGeneric {

        @SerializedName("childGroups")
        List<ChildGroupSmall> childGroupSmallList;

        public ChildGroup() {
        }

        public List<ChildGroupSmall> getChildGroupSmallList() {
            return childGroupSmallList;
        }
    }

    /**
     * Declares nothing beyond the inherited fields, so the nesting ends here, at packages.
     */
    @Parcel
    public static class ChildGroupSmall extends ChildGroupGeneric {

        public ChildGroupSmall() {
        }
    }

    /**
     * One entry of Data.vasList, holding a single string.
     */
    @Parcel
    public static class ServiceName {

        @SerializedName("serviceName")
        public String serviceName;

        public ServiceName() {
        }

        public String getServiceName() {
            return serviceName;
        }
    }

    /**
     * Reached both from Package.remainingDetailGroupList and from
     * TotalRemaining.remainingDetailGroupList.
     */
    @Parcel
    public static class RemainingDetailGroup {

        @SerializedName("groupName")
        public String groupName;

        @SerializedName("remainingItems")
        public List<RemainingItem> remainingItemList;

        public RemainingDetailGroup() {
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * Always returns 6, the same value as IswopRemainingSummary.getTitleItemType.
         */
        public int getGroupNameItemType() {
            return 6;
        }

        public List<RemainingItem> getRemainingItemList() {
            return remainingItemList;
        }
    }

    /**
     * Both fields are plain strings read straight from the JSON keys.
     */
    @Parcel
    public static class RemainingItem {

        @SerializedName("expiryNote")
        public String expiryNote;

        @SerializedName("description")
        public String description;

        public RemainingItem() {
        }

        public String getDescription() {
            return description;
        }

        public String getExpiryNote() {
            return expiryNote;
        }

        /**
         * Returns the fixed 11 for descriptions and 3 for expiry notes, regardless of content.
         */
        public int getDescriptionItemType() {
            return 11;
        }

        public int getExpiryNoteItemType() {
            return 3;
        }
    }

    /**
     * A titled collection of RemainingDetailGroup entries from the totalRemaining array.
     */
    @Parcel
    public static class TotalRemaining {

        @SerializedName("title")
        public String title;

        @SerializedName("remainingDetailGroups")
        public List<RemainingDetailGroup> remainingDetailGroupList;

        public TotalRemaining() {
        }

        public String getTitle() {
            return title;
        }

        /**
         * Always returns 9, independent of title.
         */
        public int getTitleItemType() {
            return 9;
        }

        public List<RemainingDetailGroup> getRemainingDetailGroupList() {
            return remainingDetailGroupList;
        }
    }

    /**
     * Every scalar here is a String, including the dates and the is* flags, and none of them is
     * parsed in this class.
     */
    @Parcel
    public static class Package {

        @SerializedName("expiryDate")
        public String expiryDate;

        @SerializedName("isDummyPackage")
        public String isDummyPackage;

        @SerializedName("registrationDate")
        public String registrationDate;

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public String description;

        @SerializedName("isHiddenRegisterTime")
        public String isHiddenRegisterTime;

        /**
         * Nested object, or null when the key is absent. Its wrapper writes it inline in the
         * Package record.
         */
        @SerializedName("iswopRemainingSummary")
        public IswopRemainingSummary iswopRemainingSummary;

        @SerializedName("id")
        public String id;

        @SerializedName("iconUrl")
        public String iconUrl;

        @SerializedName("remainingDetailGroups")
        public List<RemainingDetailGroup> remainingDetailGroupList;

        @SerializedName("startDate")
        public String startDate;

        public Package() {
        }

        public String getId() {
            return id;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        /**
         * getExpiryDateItemType, getRegistrationDateItemType, getStartDateItemType and
         * RemainingItem.getExpiryNoteItemType all return 3.
         */
        public int getExpiryDateItemType() {
            return 3;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the fixed value 5.
         */
        public int getDescriptionType() {
            return 5;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the fixed value 2.
         */
        public int getNameItemType() {
            return 2;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsDummyPackage() {
            return isDummyPackage;
        }

        public String getIsHiddenRegisterTime() {
            return isHiddenRegisterTime;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public int getRegistrationDateItemType() {
            return 3;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStartDateItemType() {
            return 3;
        }

        public List<RemainingDetailGroup> getRemainingDetailGroupList() {
            return remainingDetailGroupList;
        }

        public IswopRemainingSummary getIswopRemainingSummary() {
            return iswopRemainingSummary;
        }
    }

    /**
     * Holds a title and a list of plain strings from the items key. These strings are parcelled
     * inline, with no identity tracking per element.
     */
    @Parcel
    public static class IswopRemainingSummary {

        @SerializedName("title")
        public String title;

        @SerializedName("items")
        public List<String> itemList;

        public IswopRemainingSummary() {
        }

        public String getTitle() {
            return title;
        }

        public int getTitleItemType() {
            return 6;
        }

        public List<String> getItemList() {
            return itemList;
        }

        /**
         * Returns 11, the same value as RemainingItem.getDescriptionItemType.
         */
        public int getItemListType() {
            return 11;
        }
    }
}
