/*
 * Builds and caches the Retrofit client for the mobile-contact API. A lazily created singleton
 * holds one DynamicEndpoint, one header interceptor and the cached service. getServiceInstance
 * joins them through NetworkConnection.createJsonService. The endpoint and the interceptor are
 * each created on first use, so no setup call has to happen first. A caller can inject its own
 * service through getConnection(customService).
 */
package com.cylatra.lib.allforone.network.mobilecontact;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class MobileContactNetworkService {

    /**
     * Read once, when the class is initialised.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl();

    public static MobileContactNetworkService networkService;

    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;

    private MobileContactNetworkInterface service;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MobileContactNetworkService getInstance() {
        if (networkService == null)
            networkService = new MobileContactNetworkService();
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Changes the URL on the same DynamicEndpoint object that getServiceInstance passes to the
     * service. If no endpoint exists yet, it creates one first.
     */
    public void setEndpoint(String ep) {
        if (endpoint == null) createEndpoint();
        endpoint.setUrl(ep);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) createEndpoint();
        return endpoint;
    }

    /**
     * Builds the service once and reuses it on later calls.
     */
    public MobileContactNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A non-null customService replaces the cached service and is returned. With null, the method
     * builds and returns a fresh service without caching it, so each such call creates a new
     * client.
     */
    public MobileContactNetworkInterface getConnection(MobileContactNetworkInterface customService) {
        if (customService != null) {
            service = customService;
        } else {
            return getServiceInstance();
        }
        return service;
    }

    /**
     * The interceptor is created once, but its header values are read on every request. A later
     * change to the mobile number or the language therefore affects the next call.
     */
    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // Uppercased with the root locale, e.g. "th" becomes "TH".
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    /**
     * Every service built here shares this instance's endpoint and interceptor and uses
     * NetworkConfiguration's client.
     */
    private MobileContactNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(MobileContactNetworkInterface.class, getEndpoint(), getInterceptor(), NetworkConfiguration.getClient());
    }

}
