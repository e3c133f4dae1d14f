/*
 * Response of the per-number terms calls: a result code, a description read from JSON
 * "resultDesc", a developer message and a nested Data holding the terms text. The class has no
 * getter for success; TermServiceManager sets it from the result code, or to false on error,
 * before posting the object.
 */
package com.cylatra.lib.allforone.network.term;

import com.google.gson.annotations.SerializedName;

public class TermSSBResult {

    String resultCode;

    @SerializedName("resultDesc")
    String resultDescription;

    Data data;

    String developerMessage;

    boolean success;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    /**
     * Returns null when either data or its term is missing, so callers need only one null check.
     */
    public String getTerm() {

        if (getData() != null && getData().getTerm() != null)
            return getData().getTerm();

        return null;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public TermSSBResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public class Data {

        String term;

        public String getTerm() {
            return term;
        }

    }

}
