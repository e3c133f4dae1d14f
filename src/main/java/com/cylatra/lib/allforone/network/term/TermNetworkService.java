/*
 * Builds and caches the Retrofit client for the terms endpoints behind a lazily created shared
 * instance. The endpoint starts as the configured base URL plus "eServiceWS", and setEndpoint can
 * redirect it. The service is built once from that endpoint, a header-adding interceptor and the
 * configured client. setEndpoint changes the URL on the same endpoint object the service was built
 * with, instead of replacing that object.
 */
package com.cylatra.lib.allforone.network.term;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class TermNetworkService {

    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    public static TermNetworkService networkService;

    private DynamicEndpoint endpoint;

    private TermNetworkInterface service;

    private RequestInterceptor interceptor;

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @return TermNetworkService
     */
    public static TermNetworkService getInstance() {
        // The first call creates the instance and every later call returns it; there is no locking
        // around the check.
        if (networkService == null)
            networkService = new TermNetworkService();
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * An endpoint is created first if needed, so the URL is never set on null.
     */
    public void setEndpoint(String baseURL) {
        if (endpoint == null)
            createEndpoint();

        endpoint.setUrl(baseURL);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null)
            createEndpoint();

        return endpoint;
    }

    public TermNetworkInterface getConnection() {
        if (service == null)
            service = getServiceInstance();

        return service;
    }

    // A non-null interface replaces the current service and is used from then on
    public TermNetworkInterface getConnection(TermNetworkInterface networkInterface) {
        if (networkInterface == null)
            return getConnection();

        service = networkInterface;
        return networkInterface;
    }

    // This add header on every request !
    private RequestInterceptor getInterceptor() {
        // The interceptor is created once, but its header values are read inside intercept. Each
        // request therefore carries the API key, mobile number and language current when it is
        // sent. The language is upper-cased with Locale.ROOT, so "th" becomes "TH".
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    /**
     * Reached only when getConnection finds no service yet. It forces the endpoint and interceptor
     * into existence before the service is built.
     */
    private TermNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(TermNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient());
    }

}
