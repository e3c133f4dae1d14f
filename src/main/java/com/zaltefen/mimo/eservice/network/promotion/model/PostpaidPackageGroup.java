/*
 * Model for one postpaid package group, combining the response fields inherited from
 * DefaultResponse with a category name and a list of PackageGroupDetail entries. Gson fills the
 * list from the JSON key listSubTab, and PostpaidPackageGroup$$Parcelable, in the same package,
 * reads and assigns the package-private fields directly. Every getter except getCategoryName
 * returns a value taken from the first list entry, or null.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler, which pairs it with PostpaidPackageGroup$$Parcelable; that class
 * relies on the no-argument constructor and on direct field access.
 */
@Parcel
public class PostpaidPackageGroup extends DefaultResponse {

    /**
     * Package-private rather than private, so the Parcelable class can read and assign it without
     * accessors.
     */
    String categoryName;
    @SerializedName("listSubTab")
    List<PackageGroupDetail> packageGroupDetailList;

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns this so that setters can be chained.
     */
    public PostpaidPackageGroup setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    /**
     * The checks short-circuit in order: a null list, an empty list, a null first entry or a null
     * name each yield null. Later entries are never consulted, even when the first entry lacks the
     * name.
     */
    public String getPackageGroupNameEn() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getPackageGroupNameEn() != null
                ? packageGroupDetailList.get(0).getPackageGroupNameEn() : null;
    }

    public String getPackageGroupNameTh() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getPackageGroupNameTh() != null
                ? packageGroupDetailList.get(0).getPackageGroupNameTh() : null;
    }

    public String getBillEndDateEn() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getBillEndDateEn() != null
                ? packageGroupDetailList.get(0).getBillEndDateEn() : null;
    }

    public String getBillEndDateTh() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getBillEndDateTh() != null
                ? packageGroupDetailList.get(0).getBillEndDateTh() : null;
    }

    public String getHeaderMessageEn() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getHeaderMessageEn() != null
                ? packageGroupDetailList.get(0).getHeaderMessageEn() : null;
    }

    public String getHeaderMessageTh() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getHeaderMessageTh() != null
                ? packageGroupDetailList.get(0).getHeaderMessageTh() : null;
    }

    public String getRemarkEn() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getRemarkEn() != null
                ? packageGroupDetailList.get(0).getRemarkEn() : null;
    }

    public String getRemarkTh() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getRemarkTh() != null
                ? packageGroupDetailList.get(0).getRemarkTh() : null;
    }

    /**
     * Returns null under the same four conditions as the getters above, so callers must check for
     * null rather than expect an empty list.
     */
    public List<PackageDetail> getPackageDetailList() {
        return packageGroupDetailList != null && packageGroupDetailList.size() > 0
                && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getPackageDetailList() != null
                ? packageGroupDetailList.get(0).getPackageDetailList() : null;
    }
}
