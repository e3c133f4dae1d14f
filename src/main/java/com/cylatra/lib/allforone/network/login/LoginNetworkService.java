/*
 * Lazily builds and caches the Retrofit client for the login service, in the same shape as the
 * event-log service. It differs in three ways: the base URL is rooted at eServiceWS, an API key
 * header is added, and the HTTP client comes from NetworkConfiguration.getClient() instead of the
 * cookie-less one. getConnection builds the service once from the endpoint and the interceptor,
 * and a service passed in replaces it.
 */
package com.cylatra.lib.allforone.network.login;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class LoginNetworkService {

    /**
     * The suffix is appended with no separator, so any slash before eServiceWS must come from
     * ApiConfig.getBaseUrl(); the value is evaluated once at class load.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    private RequestInterceptor interceptor;
    private LoginNetworkInterface service;
    private DynamicEndpoint endpoint;
    public static LoginNetworkService networkService;

    public static LoginNetworkService getInstance() {
        if (networkService == null) {
            networkService = new LoginNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Updates the endpoint object already given to a built service instead of rebuilding the
     * service.
     */
    public void setEndpoint(String url) {
        if (endpoint == null) createEndpoint();
        endpoint.setUrl(url);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) createEndpoint();
        return endpoint;
    }

    public LoginNetworkInterface getConnection() {
        if (service == null) service = getServiceInstance();
        return service;
    }

    /**
     * A non-null argument becomes the cached service for later getConnection() calls; null returns
     * the cached or newly built one.
     */
    public LoginNetworkInterface getConnection(LoginNetworkInterface service) {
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
                    // Read on each request, so the key and the number reflect Mobile at send time.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private LoginNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                LoginNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient()
        );
    }

}
