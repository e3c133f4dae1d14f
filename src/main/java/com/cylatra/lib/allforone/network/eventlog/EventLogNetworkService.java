/*
 * Lazily builds and caches the Retrofit client for event logging. The endpoint starts at the
 * configured base URL, and the interceptor adds number, language and channel headers to each
 * request. On first use, getConnection combines both with a cookie-less HTTP client, and a service
 * passed to getConnection replaces the cached one.
 */
package com.cylatra.lib.allforone.network.eventlog;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class EventLogNetworkService {

    /**
     * Read once when the class loads, so a later change in ApiConfig reaches this service only
     * through setEndpoint.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl();

    private RequestInterceptor interceptor;
    private EventLogNetworkInterface service;
    private DynamicEndpoint endpoint;
    public static EventLogNetworkService networkService;

    public static EventLogNetworkService getInstance() {
        if (networkService == null) {
            networkService = new EventLogNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Changes the URL on the endpoint object already handed to any built service, rather than
     * building a new one.
     */
    public void setEndpoint(String url) {
        if (endpoint == null) createEndpoint();
        endpoint.setUrl(url);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) createEndpoint();
        return endpoint;
    }

    public EventLogNetworkInterface getConnection() {
        if (service == null) service = getServiceInstance();
        return service;
    }

    /**
     * A non-null argument replaces the cached service and is returned, so later getConnection()
     * calls return it too; null falls back to the cached or newly built service.
     */
    public EventLogNetworkInterface getConnection(EventLogNetworkInterface service) {
        if (service == null) {
            service = getConnection();
        } else {
            this.service = service;
        }
        return service;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // These values are read inside intercept on each request, so they follow the
                    // current login and language rather than those at build time.
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private EventLogNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                EventLogNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClientNoCookie()
        );
    }

}
