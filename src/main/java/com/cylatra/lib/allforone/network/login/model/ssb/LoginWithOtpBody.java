/*
 * Request payload that pairs a reference id with the one-time password being submitted. Both
 * values are fixed in the constructor and exposed only through getters.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

public class LoginWithOtpBody {
    String referenceId;
    String otp;

    public LoginWithOtpBody(String referenceId, String otp) {
        this.referenceId = referenceId;
        this.otp = otp;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getOtp() {
        return otp;
    }
}
