/*
 * Keeps one shared PackageNetworkService that builds the Retrofit client for
 * PackageNetworkInterface on first use. The client is assembled from an endpoint and a header
 * interceptor, each also created on demand and kept in fields.
 */
package com.zaltefen.mimo.eservice.network.promotion;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class PackageNetworkService {

    /**
     * Computed once when the class is initialised, so it reflects ApiConfig's base URL at that
     * moment.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    private PackageNetworkInterface service;
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;

    public static PackageNetworkService networkService;

    public static PackageNetworkService getInstance() {
        // Creates the instance on the first call and returns that same one afterwards; the field
        // is public, so outside code can also replace it.
        if (networkService == null) {
            networkService = new PackageNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Creates the endpoint if needed, then changes its URL in place, so a service already built
     * around this endpoint object keeps using that object.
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

    /**
     * A method to get the default service instance to connect to server, created on first use
     *
     * @return Default service instance
     */

    public PackageNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    public PackageNetworkInterface getConnection(PackageNetworkInterface service) {
        // A null argument falls back to the cached or newly built default; a non-null one replaces
        // the cached service for all later calls.
        if (service == null) {
            return getConnection();
        }
        this.service = service;
        return this.service;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // Header values are read on each request, not when the interceptor is built,
                    // so a changed number or language reaches later requests. Locale.ROOT
                    // upper-cases "th" to "TH" whatever the device locale.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");

                }
            };
        }
        return interceptor;
    }

    /**
     * A method to create service instance, pass endpoint for dynamic base url
     *
     * @return Service instance
     */
    private PackageNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                PackageNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient());
    }
}
