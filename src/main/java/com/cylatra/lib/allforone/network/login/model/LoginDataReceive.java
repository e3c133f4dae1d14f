/*
 * Holds a login response that extends AISDefaultSSBResponse with a local success flag and a nested
 * Data carrying mobile number, API key, audit log ID and nType. Each getter and setter for those
 * four values delegates to data, and no method here assigns data. It must already be filled, for
 * example by deserialisation, or these calls throw NullPointerException. setSuccess returns this
 * for chaining.
 */
package com.cylatra.lib.allforone.network.login.model;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

public class LoginDataReceive extends AISDefaultSSBResponse {

    Data data;
    /**
     * Local success flag, false until setSuccess is called or deserialisation fills it.
     */
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public LoginDataReceive setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMobileNumber() {
        return data.getMobileNumber();
    }

    public void setMobileNumber(String mobileNumber) {
        data.setMobileNumber(mobileNumber);
    }

    public String getApiKey() {
        return data.getApiKey();
    }

    public void setApiKey(String apiKey) {
        data.setApiKey(apiKey);
    }

    public String getAuditLogID() {
        return data.getAuditLogID();
    }

    public void setAuditLogID(String auditLogID) {
        data.setAuditLogID(auditLogID);
    }

    public String getNType() {
        return data.getNType();
    }

    /**
     * Writes Data.nType, the same value getNType reads, despite the differing capitalisation of
     * the two method names.
     */
    public void setnType(String nType) {
        data.setNType(nType);
    }

    public static class Data {
        String mobileNumber;
        String apiKey;
        String auditLogID;
        String nType;

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getAuditLogID() {
            return auditLogID;
        }

        public void setAuditLogID(String auditLogID) {
            this.auditLogID = auditLogID;
        }

        public String getNType() {
            return nType;
        }

        public void setNType(String nType) {
            this.nType = nType;
        }
    }
}
