/*
 * Holds a response whose payload Gson fills from the JSON key "returnData" and which Parceler can
 * parcel. It adds status, detail and message accessors over the nested Data and PackageTransform.
 * Each accessor walks the chain and returns null as soon as data, packageTransform or the value
 * itself is null, so callers never have to check the intermediate objects.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TransformResult extends DefaultSSBResponse {

    /**
     * Package-private, so the $$Parcelable classes in this package read and assign it directly.
     */
    @SerializedName("returnData")
    Data data;

    public String getStatus() {
        return data != null && data.getStatus() != null ? data.getStatus() : null;
    }

    public String getDetailEn() {
        return data != null && data.getDetailEn() != null ? data.getDetailEn() : null;
    }

    public String getDetailTh() {
        return data != null && data.getDetailTh()!= null ? data.getDetailTh() : null;
    }

    public String getMessageEn() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getMessageEn() != null ? data.getPackageTransform().getMessageEn() : null;
    }

    public String getMessageTh() {
        return data != null && data.getPackageTransform() != null && data.getPackageTransform().getMessageTh() != null ? data.getPackageTransform().getMessageTh() : null;
    }

    @Parcel
    public static class Data {

        @SerializedName("detailEN")
        String detailEn;

        @SerializedName("detailTH")
        String detailTh;

        PackageTransform packageTransform;

        String status;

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

        String messageEn;

        String messageTh;

        public String getMessageEn() {
            return messageEn;
        }

        public String getMessageTh() {
            return messageTh;
        }
    }
}
