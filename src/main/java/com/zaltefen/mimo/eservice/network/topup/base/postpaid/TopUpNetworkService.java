/*
 * Holds one shared Retrofit service for the top-up calls, built lazily from a changeable endpoint,
 * a header-adding interceptor and the shared HTTP client. getConnection builds the service on
 * first use from getEndpoint and getInterceptor, each of which is also created on first use, and
 * later calls reuse it. setEndpoint changes the URL of that same endpoint object instead of
 * rebuilding the service. A non-null interface passed to getConnection replaces the cached service
 * for all later calls.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class TopUpNetworkService {

    /**
     * Read once when the class loads, so a base URL that changes later does not show here; callers
     * that need the current value pass it to setEndpoint.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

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
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    public void setEndpoint(String endpointUrl) {
        if (endpoint == null) {
            createEndpoint();
        }
        endpoint.setUrl(endpointUrl);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) {
            createEndpoint();
        }
        return endpoint;
    }

    public TopUpNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    public TopUpNetworkInterface getConnection(TopUpNetworkInterface networkInterface) {
        // A non-null argument is stored and returned, so it stays in use even for later calls
        // without an argument. A null argument falls back to the lazily built service.
        return networkInterface == null ? getConnection() : (service = networkInterface);
    }

    private RequestInterceptor getInterceptor() {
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

    private TopUpNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                TopUpNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient());
    }
}
