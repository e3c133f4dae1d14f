/*
 * Response model describing which OTP delivery channels are available: primary mobile, secondary
 * mobile and email. data stays null until build(), setData or parsing assigns it. isSecondary and
 * isEmail guard against that null, but setPrimaryMobile does not. build() gives a default of
 * primary mobile only, and setSuccess returns this, so a default can be built in one chain.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

public class OtpMethodResult extends AISDefaultSSBResponse {
    boolean success;
    Data data;
    boolean isCorp2G;

    public boolean isSuccess() {
        return success;
    }

    public OtpMethodResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    /**
     * Sets both flags at once. The single-argument overload leaves isCorp2G unchanged.
     */
    public OtpMethodResult setSuccess(boolean success, boolean isCorp2G) {
        this.success = success;
        this.isCorp2G = isCorp2G;
        return this;
    }

    /**
     * Replaces any existing data with a new Data. For example, new
     * OtpMethodResult().setSuccess(true).build() gives isPrimaryMobile() true, isSecondary()
     * false, isEmail() false and a null redirectUrl.
     */
    public OtpMethodResult build() {
        data = new Data();
        data.setPrimaryMobile(true);
        data.setSecondaryMobile(false);
        data.setEmail(false);
        return this;
    }

    /**
     * Writes straight into data, so it throws NullPointerException when data is still null, before
     * build() or setData.
     */
    public void setPrimaryMobile(boolean isAvailable){
        data.primaryMobile = isAvailable;
    }

    public boolean isCorp2G() {
        return isCorp2G;
    }

    public Data getData() {
        return data;
    }

    /**
     * Returns false instead of throwing when no data is present. isEmail below follows the same
     * rule.
     */
    public boolean isSecondary() {
        return data != null ? data.isSecondaryMobile() : false;
    }

    public boolean isEmail() {
        return data != null ? data.isEmail() : false;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        boolean primaryMobile;
        boolean secondaryMobile;
        boolean email;
        String redirectUrl;

        public boolean isPrimaryMobile() {
            return primaryMobile;
        }

        public void setPrimaryMobile(boolean primaryMobile) {
            this.primaryMobile = primaryMobile;
        }

        public boolean isSecondaryMobile() {
            return secondaryMobile;
        }

        public void setSecondaryMobile(boolean secondaryMobile) {
            this.secondaryMobile = secondaryMobile;
        }

        public boolean isEmail() {
            return email;
        }

        public void setEmail(boolean email) {
            this.email = email;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

}
