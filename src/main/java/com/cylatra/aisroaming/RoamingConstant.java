/*
 * Builds the roaming endpoint URL once, when the class loads, from ApiConfig's base URL.
 */
package com.cylatra.aisroaming;

import norterio.ApiConfig;

public class RoamingConstant {
    public static final String endPointUrl = ApiConfig.getBaseUrl() + "apps/esr4";
}
