/*
 * Models the package transform response as it arrives from JSON through Gson and as it is carried
 * between Android components through the Parceler wrappers. PackageTransformInfo extends
 * DefaultResponse and adds one nested Data read from the returnData key. Data holds the status and
 * detail texts and a PackageTransform, which in turn holds the summary numbers, a Remark and a
 * list of Package entries. The outer getters walk that chain and return null, or 0 for numbers, as
 * soon as any link is missing, so callers need no null checks of their own. Fields are
 * package-private so the wrappers in this package can set them directly.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This annotation pairs the class with PackageTransformInfo$$Parcelable, which writes data
 * together with the inherited DefaultResponse values.
 */
@org.parceler.Parcel
public class PackageTransformInfo extends DefaultResponse {

    /**
     * Gson fills this from the returnData key; if that key is absent or null, the field stays null
     * and every getter below falls back.
     */
    @SerializedName("returnData")
    Data data;


    /**
     * Returns the status inside data instead of the inherited DefaultResponse value, which the
     * wrapper still parcels separately. The result is null when data or its status is null;
     * getDetailEn and getDetailTh follow the same rule.
     */
    @Override
    public String getStatus() {
        return (data != null && data.getStatus() != null) ? data.getStatus() : null;
    }

    @Override
    public String getDetailEn() {
        return (data != null && data.getDetailEn() != null) ? data.getDetailEn() : null;
    }

    @Override
    public String getDetailTh() {
        return (data != null && data.getDetailTh() != null) ? data.getDetailTh() : null;
    }

    /**
     * Returns the Remark object held inside the PackageTransform, or null when data,
     * packageTransform or remark is missing.
     */
    public Remark getRemark() {
        return (data != null && data.getPackageTransform() != null
                && data.getPackageTransform().getRemark() != null) ? data.getPackageTransform().getRemark() : null;
    }

    /**
     * Each remark getter walks data, packageTransform and remark in turn. For example, with data
     * present but packageTransform null, it returns null without touching remark.
     */
    public String getRemarkHeaderEn() {
        return (data != null && data.getPackageTransform() != null
                && data.getPackageTransform().getRemark() != null
                && data.getPackageTransform().getRemark().getRemarkHeaderEn() != null) ? data.getPackageTransform().getRemark().getRemarkHeaderEn() : null;
    }

    public String getRemarkHeaderTh() {
        return (data != null && data.getPackageTransform() != null
                && data.getPackageTransform().getRemark() != null
                && data.getPackageTransform().getRemark().getRemarkHeaderTh() != null) ? data.getPackageTransform().getRemark().getRemarkHeaderTh() : null;
    }

    public String getRemarkDisplayEn() {
        return (data != null && data.getPackageTransform() != null
                && data.getPackageTransform().getRemark() != null
                && data.getPackageTransform().getRemark().getRemarkDisplayEn() != null) ? data.getPackageTransform().getRemark().getRemarkDisplayEn() : null;
    }

    public String getRemarkDisplayTh() {
        return (data != null && data.getPackageTransform() != null
                && data.getPackageTransform().getRemark() != null
                && data.getPackageTransform().getRemark().getRemarkDisplayTh() != null) ? data.getPackageTransform().getRemark().getRemarkDisplayTh() : null;
    }

    /**
     * Returns the same list object that PackageTransform holds, not a copy, so changes made by the
     * caller show up in the model.
     */
    public List<Package> getPackageList() {
        return (data != null && data.getPackageTransform() != null && data.getPackageTransform().getPackageList() != null) ? data.getPackageTransform().getPackageList() : null;
    }

    /**
     * Exposes configN2V under a longer name; getConfigVoice2Net and getMaxNet2Voice do the same
     * for configV2N and maxN2V.
     */
    public String getConfigNet2Voice() {
        return (data != null && data.getPackageTransform() != null && data.getPackageTransform().getConfigN2V() != null) ? data.getPackageTransform().getConfigN2V() : null;
    }

    public String getConfigVoice2Net() {
        return (data != null && data.getPackageTransform() != null && data.getPackageTransform().getConfigV2N() != null) ? data.getPackageTransform().getConfigV2N() : null;
    }

    public String getMaxNet2Voice() {
        return (data != null && data.getPackageTransform() != null && data.getPackageTransform().getMaxN2V() != null) ? data.getPackageTransform().getMaxN2V() : null;
    }

    /**
     * Returns 0 when data or packageTransform is missing, so a missing block cannot be told apart
     * from a real zero total; getSummaryVoice behaves the same way.
     */
    public double getSummaryInternet() {
        return (data != null && data.getPackageTransform() != null) ? data.getPackageTransform().getSummaryInternet() : 0;
    }

    public int getSummaryVoice() {
        return (data != null && data.getPackageTransform() != null) ? data.getPackageTransform().getSummaryVoice() : 0;
    }

    @org.parceler.Parcel
    public static class Data {
        /**
         * The JSON keys use uppercase EN and TH, which are mapped to the camel-case fields here.
         */
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;

        String status;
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

    @org.parceler.Parcel
    public static class PackageTransform {
        /**
         * sumInternet is a double and sumVoice an int; when either key is absent, Gson leaves the
         * field at 0.
         */
        @SerializedName("sumInternet")
        double summaryInternet;
        @SerializedName("sumVoice")
        int summaryVoice;
        String maxN2V;
        Remark remark;
        String configN2V;
        String configV2N;
        /**
         * Gson fills this as a list of Package from the packageList key; it stays null when the
         * key is missing.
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

    @org.parceler.Parcel
    public static class Remark {
        /**
         * The Remark fields have no annotations, so each JSON key matches its field name.
         */
        String remarkHeaderEn;
        String remarkHeaderTh;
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

    @org.parceler.Parcel
    public static class Package {
        /**
         * All values, including internet, voice and the expiry dates, are kept as strings exactly
         * as received.
         */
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
