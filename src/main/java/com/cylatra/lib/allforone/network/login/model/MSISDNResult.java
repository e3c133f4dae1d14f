package com.cylatra.lib.allforone.network.login.model;

/**
 * Answer of the number check: the status, the caller's number (or the "!!MSISDN!!" marker when the
 * network can't tell it) and the key for the OTP bypass. success and canGetMsisdn are set by
 * LoginServiceManager.
 */
public class MSISDNResult {
    String status;
    String msisdn;
    String key;

    boolean success;
    boolean canGetMsisdn;

    public String getStatus() {
        return status;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getKey() {
        return key;
    }

    public boolean isSuccess() {
        return success;
    }

    public MSISDNResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean canGetMsisdn() {
        return canGetMsisdn;
    }

    public MSISDNResult setCanGetMsisdn(boolean canGetMsisdn) {
        this.canGetMsisdn = canGetMsisdn;
        return this;
    }
}
