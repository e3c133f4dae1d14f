package com.cylatra.aisroaming;

public class RoamingConstant {
    /**
     * Single place for the roaming service endpoint address.
     */
    public static final String endPointUrl = "https://roaming-service.example/apps/esr4";
}
