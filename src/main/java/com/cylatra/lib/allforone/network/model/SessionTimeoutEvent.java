package com.cylatra.lib.allforone.network.model;

/**
 * Posted on the bus when the server ended the session; the service name tells which call it was for.
 */
public class SessionTimeoutEvent {

    private String serviceName;

    public SessionTimeoutEvent() {
    }

    public SessionTimeoutEvent(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName != null ? serviceName : "";
    }
}
