/*
 * Builds one Retrofit client for the iSwop calls and caches it. getInstance hands out a shared
 * instance, and that instance creates its endpoint, header interceptor and service proxy lazily on
 * first use, then reuses them. Callers may change the endpoint URL in place or inject their own
 * interface implementation. An injected implementation replaces the cached proxy for every later
 * call.
 */
package com.zaltefen.mimo.eservice.network.iswop;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class ISwopNetworkService {

    /**
     * Fallback URL, used only when an endpoint is created before any URL is set. It is the API
     * base URL with eServiceWS appended directly.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";
    public static ISwopNetworkService networkService;

    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;

    private ISwopNetworkInterface service;

    /**
     * Creates the shared instance lazily on the first call, with no locking.
     */
    public static ISwopNetworkService getInstance() {
        if (networkService == null) {
            networkService = new ISwopNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Changes the URL on the existing endpoint object rather than rebuilding the service. This is
     * the same object that was passed to the cached service.
     */
    public void setEndpoint(String endpoint) {
        if (this.endpoint == null) {
            createEndpoint();
        }

        this.endpoint.setUrl(endpoint);
    }
    public DynamicEndpoint getEndpoint() {
        if (this.endpoint == null) {
            createEndpoint();
        }

        return endpoint;
    }

    public ISwopNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    // A non-null interface replaces the cached service
    public ISwopNetworkInterface getConnection(ISwopNetworkInterface networkInterface) {
        ISwopNetworkInterface returnObj;
        if(networkInterface == null) {
            returnObj = getConnection();
        }else {
            service = networkInterface;
            returnObj = service;
        }

        return returnObj;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            // The header values are read inside intercept, so each request carries the current API
            // key, number and language. They are not values captured when the interceptor was
            // created.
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

    private ISwopNetworkInterface getServiceInstance() {
        Class<ISwopNetworkInterface> nicService = ISwopNetworkInterface.class;
        DynamicEndpoint endPoint = getEndpoint();
        RequestInterceptor interceptor = getInterceptor();
        return NetworkConnection.createJsonService(nicService, endPoint, interceptor, NetworkConfiguration.getClient());
    }
}
