package com.cylatra.lib.allforone.network.common;

/**
 * Common part of the SSB responses: a result code ("20000" on success), its description and a
 * developer message.
 */
public class AISDefaultSSBResponse {
    String resultCode;
    String resultDescription;
    String developerMessage;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }
}
