/*
 * Lazily builds and caches one ProfileNetworkInterface implementation, bound to a DynamicEndpoint
 * and a header interceptor that are also created on first use. setEndpoint changes the URL on that
 * same endpoint object instead of rebuilding the service. getConnection(input) lets a caller
 * substitute its own implementation, which then stays cached for later calls.
 */
package com.zaltefen.mimo.eservice.network.profile;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class ProfileNetworkService {

    /**
     * Computed once when the class loads; later base URLs arrive only through setEndpoint.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "ServiceWS";
    public static ProfileNetworkService networkService;

    /**
     * Get singleton instance of the profile network service.
     * @return ProfileNetworkService
     */
    public static ProfileNetworkService getInstance() {
        if (networkService == null) {
            networkService = new ProfileNetworkService();
        }

        return networkService;
    }

    private ProfileNetworkInterface service;
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;

    private void createEndpoint() {
        this.endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * If no endpoint exists yet, one is created with the default URL and then immediately
     * overwritten with baseUrl.
     */
    public void setEndpoint(String baseUrl) {
        if (endpoint == null) {
            createEndpoint();
        }
        endpoint.setUrl(baseUrl);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) {
            createEndpoint();
        }
        return endpoint;
    }

    public ProfileNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }

        return service;
    }

    public ProfileNetworkInterface getConnection(ProfileNetworkInterface input) {
        // A non-null input replaces the cached service and is returned, so later no-argument calls
        // also get it; null falls back to the cached or newly built service.
        return input == null ? getConnection() : (service = input);
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // The header values are read on each request, so a changed API key, number or
                    // language takes effect without rebuilding the service.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // The language code is upper-cased using the root locale.
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private ProfileNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                ProfileNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient()
        );
    }
}
