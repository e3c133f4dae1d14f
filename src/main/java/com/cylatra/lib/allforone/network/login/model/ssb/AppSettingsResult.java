/*
 * Holds app settings that Gson fills from a JSON response. Every field has a getter, but only
 * apiKey has a setter, so callers can replace it after parsing.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

import com.google.gson.annotations.SerializedName;

public class AppSettingsResult {
    String apiKey;
    String mobileNumber;
    /**
     * Gson maps the JSON key "lang" here; auditLogId below is read from "auditLogID".
     */
    @SerializedName("lang")
    String language;
    @SerializedName("auditLogID")
    String auditLogId;
    String nType;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getLanguage() {
        return language;
    }

    public String getAuditLogId() {
        return auditLogId;
    }

    public String getnType() {
        return nType;
    }
}
