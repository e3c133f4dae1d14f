package com.cylatra.lib.allforone.config.network;

public class BaseUrlProvider {

    public static final String URL_BASE = "https://ws.service.example/eServiceWS";
    public static final String URL_MOCK = "http://203.0.113.10:8081";

    /**
     * Source and container URLs are the same string; changing one leaves the other as is.
     */
    public static final String URL_WEB_CONTAINER_SOURCE = "https://portal.service.example";
    public static final String URL_WEB_CONTAINER = "https://portal.service.example";

}
