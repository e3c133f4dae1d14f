/*
 * Holds the result of an OTP request. Top-level status fields sit directly on the object, and a
 * nested Data held in callOTPResponse carries success, transaction id, business type, code,
 * description, bos and secret. Gson can fill both levels, reading Data's transactionId from the
 * JSON key "transactionid" and other keys by field name. The accessors from getSuccess through
 * setSecret delegate to callOTPResponse, so it must be set first, by setCallOTPResponse,
 * setResponse or deserialisation. The get, confirm, bypass and secondary OTP result classes extend
 * this one and add no fields.
 */
package com.cylatra.lib.allforone.network.login.model;

import com.google.gson.annotations.SerializedName;

public class BaseOTPResult {

    /**
     * Pass flag, false until setPass is called or the JSON key "isPass" fills it; setPass and
     * setMessage return this, so a result can be built in one chain such as new
     * BaseOTPResult().setPass(false).setMessage(msg).
     */
    boolean isPass;
    String message;
    String status;
    String detail;
    String msisdn;
    String nwtype;
    String portalId;
    String segment;
    String sid;
    /**
     * Top-level Thai and English messages, returned by getThMsg and getEnMsg; getMessageTh and
     * getMessageEn instead read the separate copies inside callOTPResponse.
     */
    String thMsg;
    String enMsg ;

    public boolean isPass() {
        return isPass;
    }

    public BaseOTPResult setPass(boolean isPass) {
        this.isPass = isPass;
        return this;
    }

    /**
     * Nested response, null until assigned; every delegating accessor below dereferences it
     * without a null check.
     */
    Data callOTPResponse;

    /**
     * Assigns the same field as setResponse, so either can be used to attach the nested response.
     */
    public void setCallOTPResponse(Data callOTPResponse){
        this.callOTPResponse = callOTPResponse;
    }


    public String getMessage() {
        return message;
    }

    public BaseOTPResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getNwtype() {
        return nwtype;
    }

    public void setNwtype(String nwtype) {
        this.nwtype = nwtype;
    }

    public String getPortalId() {
        return portalId;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


    /**
     * Reads through callOTPResponse and throws NullPointerException while it is null, as do all
     * the delegating getters and setters down to setSecret.
     */
    public boolean getSuccess() {
        return callOTPResponse.getSuccess();
    }

    public void setSuccess(boolean success) {
        callOTPResponse.setSuccess(success);
    }

    public String getTransactionId() {
        return callOTPResponse.getTransactionId();
    }

    public void setTransactionId(String transactionId) {
        callOTPResponse.setTransactionId(transactionId);
    }

    public String getBusinessType() {
        return callOTPResponse.getBusinessType();
    }

    /**
     * Reads the English message from the nested response, which can differ from the top-level
     * enMsg that getEnMsg returns.
     */
    public String getMessageEn() {

        return callOTPResponse.getEnMsg();
    }


    public String getMessageTh() {
        return callOTPResponse.getThMsg();
    }

    public void setBusinessType(String businessType) {
        callOTPResponse.setBusinessType(businessType);
    }

    public String getCode() {
        return callOTPResponse.getCode();
    }

    public void setCode(String code) {
        callOTPResponse.setCode(code);
    }

    public String getDescription() {
        return callOTPResponse.getDescription();
    }

    public void setDescription(String description) {
        callOTPResponse.setDescription(description);
    }

    public boolean getBos() {
        return callOTPResponse.getBos();
    }

    public void setBos(boolean isBos) {
        callOTPResponse.setBos(isBos);
    }

    public String getSecret() {
        return callOTPResponse.getSecret();
    }

    public void setSecret(String secret) {
        callOTPResponse.setSecret(secret);
    }

    /**
     * Returns the nested response itself, possibly null; changes made through it show up in the
     * delegating accessors, since both touch the same object.
     */
    public Data getResponse() {
        return this.callOTPResponse;
    }

    public void setResponse(Data response) {
        this.callOTPResponse = response;

    }

    public String getThMsg() {
        return thMsg;
    }

    public void setThMsg(String thMsg) {
        this.thMsg = thMsg;
    }

    public String getEnMsg() {
        return enMsg;
    }

    public void setEnMsg(String enMsg) {
        this.enMsg = enMsg;
    }

    /**
     * Body of the OTP response; success and bos are primitives, so a key that is missing from the
     * JSON leaves them false.
     */
    public static class Data {

        boolean success;
        @SerializedName("transactionid")
        String transactionId;
        String businessType;
        String code;
        /**
         * currentCorporateType and cosId are reachable only through Data, because BaseOTPResult
         * has no delegating accessors for them.
         */
        String currentCorporateType;
        String cosId;
        String description;
        String thMsg;
        String enMsg ;
        boolean bos = false;
        String secret;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCurrentCorporateType() {
            return currentCorporateType;
        }

        public void setCurrentCorporateType(String currentCorporateType) {
            this.currentCorporateType = currentCorporateType;
        }

        public String getCosId() {
            return cosId;
        }

        public void setCosId(String cosId) {
            this.cosId = cosId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getThMsg() {
            return thMsg;
        }

        public void setThMsg(String thMsg) {
            this.thMsg = thMsg;
        }

        public String getEnMsg() {
            return enMsg;
        }

        public void setEnMsg(String enMsg) {
            this.enMsg = enMsg;
        }

        public boolean getBos() {
            return bos;
        }

        public void setBos(boolean bos) {
            this.bos = bos;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }
}
