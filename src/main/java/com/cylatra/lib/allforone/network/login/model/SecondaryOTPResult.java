/*
 * Holds a secondary-OTP lookup result: status, msisdn, a network type read from the JSON key
 * "nwtype", a flag, and the secondary OTP read from "secondary_otp". isSuccess and hasSecondaryOtp
 * are booleans whose setters return this, so a result can be built as new
 * SecondaryOTPResult().setSuccess(true).setHasSecondaryOtp(false).
 */
package com.cylatra.lib.allforone.network.login.model;

import com.google.gson.annotations.SerializedName;

public class SecondaryOTPResult {

    boolean isSuccess;

    String status;
    String msisdn;
    @SerializedName("nwtype")
    String networkType;
    String flag;

    @SerializedName("secondary_otp")
    String secondaryOTP;

    /**
     * Not derived from secondaryOTP: it stays false unless it is set explicitly or a matching JSON
     * key fills it, even when secondaryOTP holds a value.
     */
    boolean hasSecondaryOtp;

    public boolean isSuccess() {
        return isSuccess;
    }

    public SecondaryOTPResult setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public boolean isHasSecondaryOtp() {
        return hasSecondaryOtp;
    }

    public SecondaryOTPResult setHasSecondaryOtp(boolean hasSecondaryOtp) {
        this.hasSecondaryOtp = hasSecondaryOtp;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSecondaryOTP() {
        return secondaryOTP;
    }

    public void setSecondaryOTP(String secondaryOTP) {
        this.secondaryOTP = secondaryOTP;
    }
}
