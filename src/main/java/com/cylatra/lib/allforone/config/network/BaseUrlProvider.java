/*
 * Derives the service URLs once, at class load, from ApiConfig's base URL: URL_BASE appends
 * "eServiceWS" and the other three equal the base.
 */
package com.cylatra.lib.allforone.config.network;

import norterio.ApiConfig;

public class BaseUrlProvider {

    public static final String URL_BASE = ApiConfig.getBaseUrl() + "eServiceWS";
    public static final String URL_MOCK = ApiConfig.getBaseUrl();

    public static final String URL_WEB_CONTAINER_SOURCE = ApiConfig.getBaseUrl();
    public static final String URL_WEB_CONTAINER = ApiConfig.getBaseUrl();

}
