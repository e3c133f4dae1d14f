/*
 * Lazily builds and caches two Retrofit OkClient instances. One stores cookies through a supplied
 * CookieHandler, and the other has no cookie handling. Both use 120-second connect, read and write
 * timeouts and a CertificatePinner from getCertificatePinner.
 */
package com.cylatra.lib.allforone.network;

import com.squareup.okhttp.CertificatePinner;
import com.squareup.okhttp.OkHttpClient;

import java.net.CookieHandler;
import java.util.concurrent.TimeUnit;

import retrofit.client.OkClient;

public class DefaultOkHttpClient {

    /**
     * Applied in seconds to all three timeouts of both clients.
     */
    private static final long DEFAULT_TIMEOUT = 120; // second

    private static OkClient client;
    /**
     * The cookieHandler argument takes effect only on the first call. After that the cached client
     * is returned and the argument is ignored.
     */
    public static OkClient getClient(CookieHandler cookieHandler) {
        if(client == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setWriteTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setCookieHandler(cookieHandler);
            okHttpClient.setCertificatePinner(getCertificatePinner());

            client = new OkClient(okHttpClient);
        }
        return client;
    }

    private static OkClient clientNoCookie;
    public static OkClient getClientNoCookie() {
        if(clientNoCookie == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setWriteTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setCertificatePinner(getCertificatePinner());

            clientNoCookie = new OkClient(okHttpClient);
        }
        return clientNoCookie;
    }

    private static CertificatePinner getCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        return builder.build();
    }

}
