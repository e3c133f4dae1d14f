/*
 * Models a DefaultResponse that carries one nested Result, which holds a list of PackageGroup
 * entries that each hold PackageDetail items. Gson maps the annotated fields to the JSON keys
 * named by @SerializedName, and @Parcel marks each class for the $$Parcelable wrappers in this
 * package. The top-level getters read the header and confirm messages from the first group only
 * and give null when any step of that path is missing.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CancelablePackage extends DefaultResponse {
    /**
     * Read from the JSON key listcancelpack; it is package-private so
     * CancelablePackage$$Parcelable can assign it directly when rebuilding.
     */
    @SerializedName("listcancelpack")
    Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Walks result, its group list, the first group and its header, returning null if result or
     * the list is null, the list is empty, the first element is null, or the header is null;
     * groups after the first are ignored.
     */
    public String getHeaderMessageEn() {
        if (result != null && result.getPackageGroupList() != null && !result.getPackageGroupList().isEmpty()
                && result.getPackageGroupList().get(0) != null && result.getPackageGroupList().get(0).getHeaderMessageEn() != null) {
            return result.getPackageGroupList().get(0).getHeaderMessageEn();
        }
        return null;
    }

    /**
     * Same first-group rule as getHeaderMessageEn, applied to the Thai header.
     */
    public String getHeaderMessageTh() {
        if (result != null && result.getPackageGroupList() != null && !result.getPackageGroupList().isEmpty()
                && result.getPackageGroupList().get(0) != null && result.getPackageGroupList().get(0).getHeaderMessageTh() != null) {
            return result.getPackageGroupList().get(0).getHeaderMessageTh();
        }
        return null;
    }

    /**
     * Same first-group rule, applied to the English confirm message.
     */
    public String getConfirmMessageEn() {
        if (result != null && result.getPackageGroupList() != null && !result.getPackageGroupList().isEmpty()
                && result.getPackageGroupList().get(0) != null && result.getPackageGroupList().get(0).getConfirmMessageEn() != null) {
            return result.getPackageGroupList().get(0).getConfirmMessageEn();
        }
        return null;
    }

    /**
     * Same first-group rule, applied to the Thai confirm message.
     */
    public String getConfirmMessageTh() {
        if (result != null && result.getPackageGroupList() != null && !result.getPackageGroupList().isEmpty()
                && result.getPackageGroupList().get(0) != null && result.getPackageGroupList().get(0).getConfirmMessageTh() != null) {
            return result.getPackageGroupList().get(0).getConfirmMessageTh();
        }
        return null;
    }

    /**
     * Returns the result's list itself, or null when result or the list is null; an empty list
     * comes back empty rather than as null.
     */
    public List<PackageGroup> getPackageGroupList() {
        if (result != null && result.getPackageGroupList() != null) {
            return result.getPackageGroupList();
        }
        return null;
    }

    /**
     * CancelablePackage$Result$$Parcelable rebuilds this with new Result() and assigns the
     * package-private fields directly, so both the no-argument construction and the field access
     * must remain available.
     */
    @Parcel
    public static class Result {
        String status;
        @SerializedName("detailTH")
        String detailTh;
        @SerializedName("detailEN")
        String detailEn;

        /**
         * Stays null when the JSON lacks listpack; the parcel wrapper keeps null and empty lists
         * distinct, so callers may see either.
         */
        @SerializedName("listpack")
        List<PackageGroup> packageGroupList;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public List<PackageGroup> getPackageGroupList() {
            return packageGroupList;
        }

    }

    /**
     * Holds one group's English and Thai header, confirm and name texts plus its PackageDetail
     * list; CancelablePackage$PackageGroup$$Parcelable writes and reads these fields directly in a
     * fixed order.
     */
    @Parcel
    public static class PackageGroup {

        @SerializedName("headTitleBlindEn")
        String headerMessageEn;

        @SerializedName("headTitleBlindTh")
        String headerMessageTh;

        @SerializedName("confirmHeadTitleEn")
        String confirmMessageEn;

        @SerializedName("confirmHeadTitleTh")
        String confirmMessageTh;

        String nameEn;
        String nameTh;

        /**
         * Read from listPackage; this list is written as a count followed by one PackageDetail
         * record per element.
         */
        @SerializedName("listPackage")
        List<PackageDetail> packageDetailList;


        public String getNameEn() {
            return nameEn;
        }

        public String getNameTh() {
            return nameTh;
        }

        public String getHeaderMessageEn() {
            return headerMessageEn;
        }

        public String getHeaderMessageTh() {
            return headerMessageTh;
        }

        public String getConfirmMessageEn() {
            return confirmMessageEn;
        }

        public String getConfirmMessageTh() {
            return confirmMessageTh;
        }

        public List<PackageDetail> getPackageDetailList() {
            return packageDetailList;
        }
    }
}
