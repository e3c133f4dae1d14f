/*
 * Holds the single logout field; timeoutFlg is package-visible so the parcel wrapper accesses it
 * directly.
 */
package com.zaltefen.mimo.eservice.network.logout.model;

import org.parceler.Parcel;

@Parcel
public class LogoutRequest {
    String timeoutFlg;

    public String getTimeoutFlg() {
        return timeoutFlg;
    }

    public void setTimeoutFlg(String timeoutFlg) {
        this.timeoutFlg = timeoutFlg;
    }

}
