/*
 * Response model for an OTP login that extends AISDefaultSSBResponse. It adds success and
 * corporate flags and a nested Data payload, and Data can carry a SecretMap. Both nested classes
 * are inner (non-static) classes, so each instance belongs to a LoginWithOtpResult. setSuccess
 * returns this, which lets a result be built in one expression.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

public class LoginWithOtpResult extends AISDefaultSSBResponse {
    boolean success;
    /**
     * Read through isCorp() and written through setCorp(). The field name and the getter name are
     * the same, but in Java they do not clash.
     */
    boolean isCorp;

    /**
     * Starts as an empty Data, so getData() returns non-null until setData or parsing replaces it.
     */
    Data data = new Data();

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns this for chaining, for example new LoginWithOtpResult().setSuccess(false) gives a
     * failed result in one expression.
     */
    public LoginWithOtpResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean isCorp() {
        return isCorp;
    }

    public void setCorp(boolean corp) {
        isCorp = corp;
    }

    /**
     * Because Data is an inner class, code outside the class needs an outer instance to create
     * one, for example result.new Data().
     */
    public class Data {
        String auditLogId;
        String nType;
        String accountStaut;
        String assetStatus;
        String action;
        String redirectUrl;
        /**
         * Holds the two-key SecretMap. The separate secret field below is a plain string and does
         * not depend on this map.
         */
        SecretMap secretMap;
        String termAcceptFlag;
        String secret;

        public String getAuditLogId() {
            return auditLogId;
        }

        public void setAuditLogId(String auditLogId) {
            this.auditLogId = auditLogId;
        }

        public String getnType() {
            return nType;
        }

        public void setnType(String nType) {
            this.nType = nType;
        }

        public String getAccountStaut() {
            return accountStaut;
        }

        public void setAccountStaut(String accountStaut) {
            this.accountStaut = accountStaut;
        }

        public String getAssetStatus() {
            return assetStatus;
        }

        public void setAssetStatus(String assetStatus) {
            this.assetStatus = assetStatus;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public SecretMap getSecretMap() {
            return secretMap;
        }

        public void setSecretMap(SecretMap secretMap) {
            this.secretMap = secretMap;
        }

        public String getTermAcceptFlag() {
            return termAcceptFlag;
        }

        public void setTermAcceptFlag(String termAcceptFlag) {
            this.termAcceptFlag = termAcceptFlag;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }

    /**
     * Also an inner class, so creating one needs an outer instance, for example result.new
     * SecretMap().
     */
    public class SecretMap {
        String key1;
        String key2;

        public String getKey1() {
            return key1;
        }

        public void setKey1(String key1) {
            this.key1 = key1;
        }

        public String getKey2() {
            return key2;
        }

        public void setKey2(String key2) {
            this.key2 = key2;
        }
    }
}
