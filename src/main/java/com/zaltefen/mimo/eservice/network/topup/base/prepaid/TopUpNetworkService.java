/*
 * Lazily builds one Retrofit proxy for TopUpNetworkInterface from a DynamicEndpoint and a
 * header-adding interceptor, and caches it. Callers set the endpoint URL, then ask getConnection
 * for the proxy. Passing a non-null interface to getConnection replaces the cached proxy, and
 * later no-argument calls then return that replacement.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class TopUpNetworkService {

    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "serviceWS";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static TopUpNetworkService networkService;
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;
    private TopUpNetworkInterface service;

    public static TopUpNetworkService getInstance() {
        if (networkService == null) {
            networkService = new TopUpNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        this.endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * When no endpoint exists yet, it is first built with DEFAULT_BASE_URL, and that URL is then
     * overwritten by the argument.
     */
    public void setEndpoint(String url) {
        if (this.endpoint == null) {
            createEndpoint();
        }
        this.endpoint.setUrl(url);
    }

    public DynamicEndpoint getEndpoint() {
        if (this.endpoint == null) {
            createEndpoint();
        }
        return this.endpoint;
    }

    public TopUpNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A null argument does not clear an earlier replacement: it falls through to getConnection(),
     * which returns whatever is already cached.
     */
    public TopUpNetworkInterface getConnection(TopUpNetworkInterface service) {
        if (service == null)
            return getConnection();
        else {
            this.service = service;
            return this.service;
        }
    }

    private RequestInterceptor getInterceptor() {
        if (this.interceptor == null) {
            this.interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // Retrofit 1 calls intercept for every request, so the key, mobile number and
                    // language are read per request, not fixed when the proxy is built.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // Upper-cased using the root locale.
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return this.interceptor;
    }

    private TopUpNetworkInterface getServiceInstance() {
        // getEndpoint and getInterceptor create their objects on demand, so this works even when
        // setEndpoint was never called.
        return NetworkConnection.createJsonService(TopUpNetworkInterface.class, getEndpoint(), getInterceptor(), NetworkConfiguration.getClient());
    }
}
