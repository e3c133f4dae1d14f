package com.cylatra.lib.allforone.network.model;

/**
 * Posted on the bus when the server could not be reached or answered with an error; the service name tells which call it was for.
 */
public class ServiceUnavailableEvent {

    private String serviceName;

    public ServiceUnavailableEvent() {
    }

    public ServiceUnavailableEvent(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName != null ? serviceName : "";
    }
}
