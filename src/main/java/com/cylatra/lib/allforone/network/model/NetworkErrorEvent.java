/*
 * Holds the details of a failed network call: a Thai and English message pair, a plain message, a
 * status code and message, and the name of the service that failed. The setters return the event
 * so calls can be chained, and getMessage(language) chooses the message for a language code and
 * falls back to the plain message.
 */
package com.cylatra.lib.allforone.network.model;

public class NetworkErrorEvent {

    String messageTh;

    String messageEn;

    String message;

    String statusCode;

    String statusMessage;

    String serviceName;

    public NetworkErrorEvent() {

    }

    public NetworkErrorEvent(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        // Null becomes an empty string, so callers can compare or print the name without checking
        // for null.
        return serviceName != null ? serviceName : "";
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public NetworkErrorEvent setStatusCode(String statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public NetworkErrorEvent setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    public NetworkErrorEvent setMessage(String messageTh, String messageEn) {
        this.messageTh = messageTh;
        this.messageEn = messageEn;
        return this;
    }

    public NetworkErrorEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The language code is matched without regard to case. With language "TH" and only messageEn
     * set, the first two tests fail and the plain message is returned; if that is also null, the
     * result is "".
     */
    public String getMessage(String language) {
        if (messageTh != null && "th".equalsIgnoreCase(language))
            return messageTh;
        else if (messageEn != null && "en".equalsIgnoreCase(language))
            return messageEn;
        else if (message != null)
            return message;
        return "";
    }
}
