/*
 * Builds and caches the Retrofit client for the top-up interface. A single shared instance lazily
 * creates a DynamicEndpoint from the configured base URL and an interceptor that stamps identity
 * and language headers. It then passes both, together with the shared HTTP client, to
 * NetworkConnection to get the service. The service is built on the first getConnection call and
 * reused after that, unless a caller supplies its own implementation.
 */
package com.zaltefen.mimo.eservice.network.topup.container;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class TopUpSSBNetworkService {
    /**
     * The value is read once, when the class loads, and every endpoint created by createEndpoint
     * starts from it.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl();
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;
    private TopUpSSBNetworkInterface service;
    public static TopUpSSBNetworkService networkService;

    public static TopUpSSBNetworkService getInstance() {
        if (networkService == null) {
            networkService = new TopUpSSBNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Changes the URL on the same endpoint object that getServiceInstance hands to the service, so
     * this method does not rebuild the service.
     */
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

    public TopUpSSBNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A non-null argument replaces the cached service permanently. A later call with null returns
     * that replacement rather than building a new service.
     */
    public TopUpSSBNetworkInterface getConnection(TopUpSSBNetworkInterface networkInterface) {
        if (networkInterface == null) {
            return getConnection();
        }
        service = networkInterface;
        return service;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // The values are read inside intercept, which Retrofit runs for each request,
                    // so every request carries the key, number and language current at that
                    // moment.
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

    /**
     * Called only when no service is cached yet. It reuses the lazily created endpoint and
     * interceptor, so headers and URL changes apply to the built service.
     */
    private TopUpSSBNetworkInterface getServiceInstance() {
        Class<TopUpSSBNetworkInterface> serviceClass = TopUpSSBNetworkInterface.class;
        DynamicEndpoint endpoint = getEndpoint();
        RequestInterceptor interceptor = getInterceptor();
        return NetworkConnection.createJsonService(serviceClass, endpoint, interceptor, NetworkConfiguration.getClient());
    }
}
