package com.cylatra.lib.allforone.config;

/**
 * Fixed service endpoints. Plain HTTP and HTTPS forms of the same service are kept as separate
 * constants.
 */
public class BaseURL {

    public static final String URL_BASE_EJB = "http://ws.example/serviceWS";
    public static final String URL_BASE_SECURE = "https://ws.example/serviceWS";
    public static final String URL_BASE_SSB = "https://portal.example";
    public static final String URL_SSB_LOGIN_TEST = "http://login-test.example:7775/app";
    public static final String URL_MOCK = "http://203.0.113.10:8081";

}
