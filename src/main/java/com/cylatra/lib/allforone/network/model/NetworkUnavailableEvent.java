package com.cylatra.lib.allforone.network.model;

/**
 * Posted on the bus when the device has no network connection; the service name tells which call it was for.
 */
public class NetworkUnavailableEvent {

    private String serviceName;

    public NetworkUnavailableEvent() {
    }

    public NetworkUnavailableEvent(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName != null ? serviceName : "";
    }
}
