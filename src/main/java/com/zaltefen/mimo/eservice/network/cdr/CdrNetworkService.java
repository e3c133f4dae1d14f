/*
 * Hands out one lazily built Retrofit implementation of CdrNetworkInterface. On first use,
 * getConnection builds it from the shared endpoint, a header interceptor and the configured
 * client, then caches it. Calling getConnection with a non-null argument replaces that cached
 * service. The endpoint and interceptor are each created once and reused.
 */
package com.zaltefen.mimo.eservice.network.cdr;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class CdrNetworkService {

    /**
     * Evaluated once when the class loads, so later changes to ApiConfig's base URL don't reach
     * it; the suffix is appended with no separator.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";
    /**
     * Public and mutable, so callers can also read or overwrite the singleton directly rather than
     * through getInstance.
     */
    public static CdrNetworkService networkService;
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;
    private CdrNetworkInterface service;

    public static CdrNetworkService getInstance() {
        if (networkService == null) {
            networkService = new CdrNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Updates the existing endpoint object in place, so a service already built around it keeps
     * holding that same instance.
     */
    public void setEndpoint(String url) {
        if (endpoint == null) {
            createEndpoint();
        }
        endpoint.setUrl(url);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) {
            createEndpoint();
        }
        return endpoint;
    }

    public CdrNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A null argument falls back to the cached or newly built service; otherwise the argument
     * becomes the cached service returned by every later getConnection call.
     */
    public CdrNetworkInterface getConnection(CdrNetworkInterface networkInterface) {
        CdrNetworkInterface networkToReturn;
        if (networkInterface == null) {
            networkToReturn = getConnection();
        } else {
            service = networkInterface;
            networkToReturn = service;
        }
        return networkToReturn;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // These values are read inside intercept on each request, so changes to the
                    // key, number or language apply to the next call. X-Language is upper-cased
                    // with Locale.ROOT, so "th" becomes "TH" whatever the device locale.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private CdrNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                CdrNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient());
    }

}
