/*
 * Response model for a prepaid package category, filled by Gson under the JSON keys given in
 * SerializedName and marked with @Parcel so PrepaidPackageGroup$$Parcelable can copy its fields.
 * The remark and package-list getters fall back to the first entry of packageGroupDetailList when
 * the top-level value is null.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidPackageGroup extends DefaultResponse {
    String categoryName;
    @SerializedName("listSubTab")
    List<PackageGroupDetail> packageGroupDetailList;
    @SerializedName("remarkTH")
    String remarkTh;
    @SerializedName("remarkEN")
    String remarkEn;
    @SerializedName("listpack")
    List<PackageDetail> packageDetail;


    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns this so calls can be chained.
     */
    public PrepaidPackageGroup setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getPackageGroupDetailRemarkEn(){
        // Yields null when the list is null or empty, when its first entry is null, or when that
        // entry has no English remark; later entries are never consulted.
        return packageGroupDetailList!= null && packageGroupDetailList.size()>0 && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getRemarkEn() != null ? packageGroupDetailList.get(0).getRemarkEn() : null;
    }

    public String getPackageGroupDetailRemarkTh(){
        return packageGroupDetailList!= null && packageGroupDetailList.size()>0 && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getRemarkTh() != null ? packageGroupDetailList.get(0).getRemarkTh() : null;
    }

    public List<PackageDetail> getPackageGroupDetailPackageDetailList(){
        return packageGroupDetailList!= null && packageGroupDetailList.size()>0 && packageGroupDetailList.get(0) != null && packageGroupDetailList.get(0).getPackageDetailList() != null ? packageGroupDetailList.get(0).getPackageDetailList() : null;
    }

    public List<PackageDetail> getPackageDetailList() {
        // The fallback applies only to null. An empty listpack array is non-null, so it is
        // returned as is, even if the first sub-tab has packages.
        return packageDetail == null? getPackageGroupDetailPackageDetailList() : packageDetail;
    }

    public String getRemarkEn() {
        return remarkEn == null? getPackageGroupDetailRemarkEn() : remarkEn;
    }

    public String getRemarkTh() {
        return remarkTh == null? getPackageGroupDetailRemarkTh() : remarkTh;
    }
}
