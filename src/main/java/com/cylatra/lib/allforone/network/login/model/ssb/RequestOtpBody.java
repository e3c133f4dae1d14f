/*
 * Request payload carrying only the chosen OTP method, which is set in the constructor.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

public class RequestOtpBody {
    String method;

    public RequestOtpBody(String method) {
        this.method = method;
    }
}
