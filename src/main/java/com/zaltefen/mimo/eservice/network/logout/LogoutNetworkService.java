/*
 * Builds one Retrofit client for the logout calls and keeps it in a shared instance. The endpoint,
 * the header interceptor and the JSON service are each created lazily, once. The same endpoint
 * object is handed to the service, so later setUrl calls change the object the service already
 * holds. A caller can inject a replacement service through getConnection, and that replacement
 * then stays cached for later calls.
 */
package com.zaltefen.mimo.eservice.network.logout;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class LogoutNetworkService {

    /**
     * Used only as the first URL of a newly created endpoint; setEndpoint replaces it right after
     * creating one.
     */
    private final static String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "ws";
    public static LogoutNetworkService networkService;
    private DynamicEndpoint endpoint;
    private LogoutNetworkInterface service;
    private RequestInterceptor interceptor;

    public static LogoutNetworkService getInstance() {
        if (networkService == null)
            networkService = new LogoutNetworkService();
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Creates the endpoint if needed before setting its URL, and returns this so the call can
     * chain into getConnection.
     */
    public LogoutNetworkService setEndpoint(String endpointUrl) {
        if (endpoint == null)
            createEndpoint();
        endpoint.setUrl(endpointUrl);
        return this;
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null)
            createEndpoint();
        return endpoint;
    }

    public LogoutNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A non-null argument replaces the cached service for all later getConnection calls; null
     * falls back to the lazily built service.
     */
    public LogoutNetworkInterface getConnection(LogoutNetworkInterface customService) {
        LogoutNetworkInterface result;
        if (customService == null) {
            result = getConnection();
        } else {
            service = customService;
            result = service;
        }
        return result;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // intercept runs for each request, so these header values are read when a call
                    // is sent, not when the interceptor is built.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private LogoutNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(LogoutNetworkInterface.class, getEndpoint(), getInterceptor(), NetworkConfiguration.getClient());
    }
}
