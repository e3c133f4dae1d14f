/*
 * Builds the Retrofit client for the balance interface once and caches it. getConnection creates
 * the service on first use from the shared DynamicEndpoint, the header interceptor and the
 * configured HTTP client, and later calls reuse it. Because the endpoint object itself is handed
 * to the service, setEndpoint can change the target URL after the service exists. A non-null
 * interface passed to getConnection replaces the cached service.
 */
package com.zaltefen.mimo.eservice.network.balance;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class BalanceNetworkService {

    public static BalanceNetworkService networkService;

    /**
     * Computed once when the class loads, so a later change to ApiConfig's base URL does not reach
     * it; callers can still override the URL through setEndpoint.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    private DynamicEndpoint endpoint;
    private BalanceNetworkInterface service;
    private RequestInterceptor interceptor;

    public static BalanceNetworkService getInstance() {
        if (networkService == null) {
            networkService = new BalanceNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    public void setEndpoint(String endpointUrl) {
        if (endpoint == null)
            createEndpoint();

        endpoint.setUrl(endpointUrl);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null)
            createEndpoint();

        return endpoint;
    }

    public BalanceNetworkInterface getConnection() {
        if (service == null)
            service = getServiceInstance();
        return service;
    }

    /**
     * Passing null falls back to the cached or newly built service. Any other value is stored as
     * the cached service, so later no-argument calls return it too.
     */
    public BalanceNetworkInterface getConnection(BalanceNetworkInterface networkInterface) {
        return networkInterface == null ? getConnection() : (service = networkInterface);
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            // Retrofit calls intercept for each request, so changes to the API key, mobile number
            // or language take effect without rebuilding the service.
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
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

    private BalanceNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(BalanceNetworkInterface.class, getEndpoint(), getInterceptor(), NetworkConfiguration.getClient());
    }
}
