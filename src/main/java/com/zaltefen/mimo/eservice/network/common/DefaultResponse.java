/*
 * Response body shared by service calls. Gson maps JSON keys onto its fields, renaming several
 * through SerializedName, and the @Parcel annotation lets the Parceler wrapper copy it into a
 * Parcel. The fields are package-private so the helper and parcel classes in this package can
 * reach them directly. checkSessionTimeout reads detail and resultCode and sets success and
 * sessionTimeout.
 */
package com.zaltefen.mimo.eservice.network.common;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DefaultResponse {
    String status;
    String description;
    String detail;
    /**
     * The JSON key comes from the annotation, so renaming this field keeps the wire name detailTH,
     * while removing the annotation would make Gson use the field name instead.
     */
    @SerializedName("detailTH")
    String detailTh;
    @SerializedName("detailEN")
    String detailEn;
    String sid;
    String portalId;
    @SerializedName("thMsg")
    String messageTh;
    @SerializedName("enMsg")
    String messageEn;
    @SerializedName("nwtype")
    String networkType;
    String msisdn;
    String resultCode;
    @SerializedName("resultDesc")
    String resultDescription;
    String developerMessage;
    /**
     * Both flags stay false when the JSON does not contain them.
     */
    boolean success;
    boolean sessionTimeout;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns this, so a caller can set success and keep using the same response in one
     * expression.
     */
    public DefaultResponse setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean isSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(boolean sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public String getStatus() {
        return status;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setDetailEn(String detailEn) {
        this.detailEn = detailEn;
    }

    public String getDetailEn() {
        return detailEn;
    }

    public void setDetailTh(String detailTh) {
        this.detailTh = detailTh;
    }

    public String getDetailTh() {
        return detailTh;
    }

    public String getDetail() {
        return detail;
    }

    public String getMessageEn() {
        return messageEn;
    }

    public String getMessageTh() {
        return messageTh;
    }

    public String getDescription() {
        return description;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public String getSid() {
        return sid;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }
}
