/*
 * Holds a group of promotion packages, filled from JSON by Gson under the @SerializedName keys and
 * parcelled through PackageGroupDetail$$Parcelable. The group carries Thai and English names, bill
 * end date messages, remarks and header and confirmation texts. packageDetailList holds the
 * group's PackageDetail entries.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Fields stay package-private, and the class keeps its no-argument constructor, because
 * PackageGroupDetail$$Parcelable creates instances and assigns fields directly.
 */
@Parcel
public class PackageGroupDetail {
    @SerializedName("nameTh")
    String packageGroupNameTh;
    @SerializedName("nameEn")
    String packageGroupNameEn;
    @SerializedName("msgBillEndDateTh")
    String billEndDateTh;
    @SerializedName("remarkTH")
    String remarkTh;
    @SerializedName("remarkEN")
    String remarkEn;
    @SerializedName("headTitleBlindTh")
    String headerMessageTh;
    @SerializedName("headTitleBlindEn")
    String headerMessageEn;
    @SerializedName("confirmHeadTitleTh")
    String confirmMessageTh;
    @SerializedName("confirmHeadTitleEn")
    String confirmMessageEn;
    @SerializedName("msgBillEndDateEn")
    String billEndDateEn;
    @SerializedName("listPackage")
    List<PackageDetail> packageDetailList;

    public String getPackageGroupNameEn() {
        return packageGroupNameEn;
    }

    public String getPackageGroupNameTh() {
        return packageGroupNameTh;
    }

    public String getBillEndDateEn() {
        return billEndDateEn;
    }

    public String getBillEndDateTh() {
        return billEndDateTh;
    }

    public String getRemarkEn() {
        return remarkEn;
    }

    public String getRemarkTh() {
        return remarkTh;
    }

    public String getHeaderMessageEn() {
        return headerMessageEn;
    }

    public String getHeaderMessageTh() {
        return headerMessageTh;
    }

    /**
     * Returns the stored list itself rather than a copy, which is null when listPackage was
     * missing from the JSON.
     */
    public List<PackageDetail> getPackageDetailList() {
        return packageDetailList;
    }
}
