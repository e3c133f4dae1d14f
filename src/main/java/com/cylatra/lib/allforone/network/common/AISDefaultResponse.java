/*
 * Holds the common fields of a JSON reply as Gson fills them by reflection, and exposes them
 * through getters and a few setters so callers can read the result code, status flags, subscriber
 * number and messages in English and Thai. Fields without @SerializedName take their JSON key from
 * the field name itself.
 */
package com.cylatra.lib.allforone.network.common;

import com.google.gson.annotations.SerializedName;

/**
 * Silences unused-member warnings on this class, whose fields are written by Gson through
 * reflection rather than by code here.
 */
@SuppressWarnings("unused")
public class AISDefaultResponse {
    String resultCode;
    /**
     * The JSON key resultDesc lands in resultDescription, so the field can be renamed only while
     * this annotation keeps the key.
     */
    @SerializedName("resultDesc")
    String resultDescription;

    boolean success;
    boolean sessionTimeout;
    String status;
    String msisdn;
    @SerializedName("detailEN")
    String detailEn;
    @SerializedName("detailTH")
    String detailTh;
    String detail;
    @SerializedName("enMsg")
    String messageEn;
    @SerializedName("thMsg")
    String messageTh;
    String description;
    String developerMessage;
    String sid;
    String portalId;
    @SerializedName("nwtype")
    String networkType;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Unlike the other setters it returns this, so a call can be chained, as in
     * setSuccess(false).setResultDescription(text); the chain ends there because
     * setResultDescription returns void.
     */
    public AISDefaultResponse setSuccess(boolean success) {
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
