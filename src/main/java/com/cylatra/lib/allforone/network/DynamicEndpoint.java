package com.cylatra.lib.allforone.network;

import retrofit.Endpoint;

/**
 * A Retrofit endpoint whose URL can be changed after the service is built; each request reads the
 * current URL.
 */
public class DynamicEndpoint implements Endpoint {

    private String url;

    public DynamicEndpoint(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getName() {
        return "default";
    }
}
