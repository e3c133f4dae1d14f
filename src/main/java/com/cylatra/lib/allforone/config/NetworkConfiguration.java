/*
 * Supplies Retrofit HTTP clients: getClient attaches the cookie handler from DefaultCookieHandler,
 * while getClientNoCookie returns one without a cookie handler.
 */
package com.cylatra.lib.allforone.config;

import com.cylatra.lib.allforone.network.DefaultCookieHandler;
import com.cylatra.lib.allforone.network.DefaultOkHttpClient;

import retrofit.client.Client;

public class NetworkConfiguration {
    public static Client getClient() {
        return DefaultOkHttpClient.getClient(DefaultCookieHandler.getCookieHandler());
    }

    public static Client getClientNoCookie(){
        return DefaultOkHttpClient.getClientNoCookie();
    }

}
