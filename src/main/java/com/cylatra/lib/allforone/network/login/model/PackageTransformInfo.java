/*
 * Holds the response to a package transform request. Gson builds it from JSON, and the matching
 * Parceler wrappers in this package let it travel through an Android Parcel. The top-level object
 * carries account fields and a nested Data. Data holds a PackageTransform, which in turn holds a
 * Remark and a list of Package entries. Most top-level getters walk down that chain and return
 * null, or 0 for numbers, at the first missing link, so callers need no checks level by level. The
 * fields are package-private so the wrappers can read and assign them directly.
 */
package com.cylatra.lib.allforone.network.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * The wrapper's read creates instances with the no-argument constructor, so one must stay
 * available.
 */
@Parcel
public class PackageTransformInfo {

    boolean success;
    String msisdn;
    String sid;
    /**
     * Filled from the JSON key detailEN. getDetailEn returns the value nested in Data, not this
     * field.
     */
    @SerializedName("detailEN")
    String detailEn;
    @SerializedName("detailTH")
    String detailTh;
    /**
     * The JSON object under returnData becomes the Data that the delegating getters walk.
     */
    @SerializedName("returnData")
    Data data;
    String portalId;
    /**
     * Filled from the JSON key nwtype.
     */
    @SerializedName("nwtype")
    String networkType;
    String status;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns this so calls can be chained.
     */
    public PackageTransformInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Reads status from the nested Data, not from the top-level status field, and gives null when
     * data is absent.
     */
    public String getStatus() {
        return data != null && data.getStatus() != null ? data.getStatus() : null;
    }

    public String getDetailEn() {
        return data != null && data.getDetailEn() != null ? data.getDetailEn() : null;
    }

    public String getDetailTh() {
        return data != null && data.getDetailTh() != null ? data.getDetailTh() : null;
    }

    /**
     * Null when data or its packageTransform is missing.
     */
    public Remark getRemark() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getRemark() != null ? data.getPackageTransform().getRemark() : null;
    }

    public String getRemarkHeaderEn() {
        // Walks data, then packageTransform, then remark, and yields null at the first missing
        // link. For example, a response with returnData but no packageTransform gives null.
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getRemark() != null && data.getPackageTransform().getRemark().getRemarkHeaderEn() != null ? data.getPackageTransform().getRemark().getRemarkHeaderEn() : null;
    }

    public String getRemarkHeaderTh() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getRemark() != null && data.getPackageTransform().getRemark().getRemarkHeaderTh() != null ? data.getPackageTransform().getRemark().getRemarkHeaderTh() : null;
    }

    public String getRemarkDisplayEn() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getRemark() != null && data.getPackageTransform().getRemark().getRemarkDisplayEn() != null ? data.getPackageTransform().getRemark().getRemarkDisplayEn() : null;
    }

    public String getRemarkDisplayTh() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getRemark() != null && data.getPackageTransform().getRemark().getRemarkDisplayTh() != null ? data.getPackageTransform().getRemark().getRemarkDisplayTh() : null;
    }

    public List<Package> getPackageList() {
        // Returns the nested list itself. Null here can mean a missing link or a missing list, and
        // a parcel round trip keeps null apart from an empty list.
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getPackageList() != null ? data.getPackageTransform().getPackageList() : null;
    }

    public String getConfigNet2Voice() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getConfigN2V() != null ? data.getPackageTransform().getConfigN2V() : null;
    }

    public String getConfigVoice2Net() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getConfigV2N() != null ? data.getPackageTransform().getConfigV2N() : null;
    }

    public String getMaxNet2Voice() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getMaxN2V() != null ? data.getPackageTransform().getMaxN2V() : null;
    }

    public double getSummaryInternet() {
        // Falls back to 0 when data or packageTransform is missing, so a missing value looks the
        // same as a real zero.
        return data != null && data.getPackageTransform() != null ? data.getPackageTransform().getSummaryInternet() : 0;
    }

    public int getSummaryVoice() {
        // Same fallback as getSummaryInternet: 0 when any link is missing.
        return data != null && data.getPackageTransform() != null ? data.getPackageTransform().getSummaryVoice() : 0;
    }


    /**
     * Built by Gson from the returnData object. The keys detailEN and detailTH fill detailEn and
     * detailTh.
     */
    @Parcel
    public static class Data {

        String status;
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        PackageTransform packageTransform;

        public String getStatus() {
            return status;
        }

        public String getDetailEn() {
            return detailEn;
        }

        public String getDetailTh() {
            return detailTh;
        }

        public PackageTransform getPackageTransform() {
            return packageTransform;
        }
    }

    @Parcel
    public static class PackageTransform {

        String maxN2V;
        /**
         * Filled from sumVoice. If the key is missing, Gson leaves the field at 0, and the getters
         * above return the same 0.
         */
        @SerializedName("sumVoice")
        int summaryVoice;
        /**
         * Filled from sumInternet, and it stays 0.0 when the key is absent.
         */
        @SerializedName("sumInternet")
        double summaryInternet;
        Remark remark;
        String configN2V;
        String configV2N;
        /**
         * Stays null when the JSON has no list. The wrapper writes that as the count -1 and reads
         * it back as null.
         */
        List<Package> packageList;

        public String getConfigN2V() {
            return configN2V;
        }

        public String getConfigV2N() {
            return configV2N;
        }

        public String getMaxN2V() {
            return maxN2V;
        }

        public double getSummaryInternet() {
            return summaryInternet;
        }

        public int getSummaryVoice() {
            return summaryVoice;
        }

        public Remark getRemark() {
            return remark;
        }

        public List<Package> getPackageList() {
            return packageList;
        }
    }

    /**
     * Holds header and display text as Th and En pairs.
     */
    @Parcel
    public static class Remark {

        String remarkHeaderTh;
        String remarkHeaderEn;
        String remarkDisplayEn;
        String remarkDisplayTh;

        public String getRemarkHeaderEn() {
            return remarkHeaderEn;
        }

        public String getRemarkHeaderTh() {
            return remarkHeaderTh;
        }

        public String getRemarkDisplayEn() {
            return remarkDisplayEn;
        }

        public String getRemarkDisplayTh() {
            return remarkDisplayTh;
        }

    }

    /**
     * One entry of packageList. internet and voice are kept as strings, not numbers.
     */
    @Parcel
    public static class Package {
        String productId;
        String resourceGroupId;
        String productNameTh;
        String productNameEn;
        String internet;
        String voice;
        String productSequenceId;
        String expireDateEn;
        String expireDateTh;

        public String getProductId() {
            return productId;
        }

        public String getResourceGroupId() {
            return resourceGroupId;
        }

        public String getProductNameTh() {
            return productNameTh;
        }

        public String getProductNameEn() {
            return productNameEn;
        }

        public String getInternet() {
            return internet;
        }

        public String getVoice() {
            return voice;
        }

        public String getProductSequenceId() {
            return productSequenceId;
        }

        public String getExpireDateEn() {
            return expireDateEn;
        }

        public String getExpireDateTh() {
            return expireDateTh;
        }

    }
}
