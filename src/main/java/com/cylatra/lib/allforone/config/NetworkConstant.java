/*
 * Retrofit request and response logging level, set to none.
 */
package com.cylatra.lib.allforone.config;

import retrofit.RestAdapter;

public class NetworkConstant {
    public static final RestAdapter.LogLevel LOG_LEVEL = RestAdapter.LogLevel.NONE;
}
