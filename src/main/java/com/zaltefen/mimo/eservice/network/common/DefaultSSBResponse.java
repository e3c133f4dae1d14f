package com.zaltefen.mimo.eservice.network.common;

import org.parceler.Parcel;

/**
 * Common part of the SSB service answers: the result code, its description and the developer
 * message. Fields are package-private so DefaultSSBResponse$$PackageHelper can reach them for the
 * Parcelable wrappers of the subclasses in other packages.
 */
@Parcel
public class DefaultSSBResponse {
    String resultCode;
    String resultDescription;
    String developerMessage;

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

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }
}
