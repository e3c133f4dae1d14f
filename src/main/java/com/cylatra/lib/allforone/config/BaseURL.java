/*
 * Endpoint base addresses, each built once at class initialization by appending a path segment, or
 * nothing, to the value of ApiConfig.getBaseUrl().
 */
package com.cylatra.lib.allforone.config;

import norterio.ApiConfig;

public class BaseURL {

    public static final String URL_BASE_EJB = ApiConfig.getBaseUrl() + "serviceWS";
    public static final String URL_BASE_SECURE = ApiConfig.getBaseUrl() + "serviceWS";
    public static final String URL_BASE_SSB = ApiConfig.getBaseUrl();
    public static final String URL_SSB_LOGIN_TEST = ApiConfig.getBaseUrl() + "app";
    public static final String URL_MOCK = ApiConfig.getBaseUrl();

}
