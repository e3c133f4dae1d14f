/*
 * Lazily builds the one shared Retrofit client for the service-menu calls, each part created on
 * first use. It combines a DynamicEndpoint at the configured base URL with a header-adding
 * interceptor. setEndpoint changes the URL of that same endpoint object and returns this, so calls
 * can be chained; ServiceMenuNetworkManager does not call it. Passing a non-null interface to
 * getConnection replaces the cached client for later calls.
 */
package com.zaltefen.mimo.eservice.network.extraservice;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class ServiceMenuNetworkService {

    public static ServiceMenuNetworkService networkService;

    /**
     * Read once when the class is initialized; unlike the charge-summary service, no "ws" segment
     * is appended.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl();

    private DynamicEndpoint endpoint;
    private ServiceMenuNetworkInterface service;
    private RequestInterceptor interceptor;

    public static ServiceMenuNetworkService getInstance() {
        if( networkService == null ) {
            networkService = new ServiceMenuNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Creating the endpoint first means a URL set before the client exists is still the one the
     * client is built with.
     */
    public ServiceMenuNetworkService setEndpoint(String endpoint) {
        if( this.endpoint == null) {
            createEndpoint();
        }
        this.endpoint.setUrl(endpoint);
        return this;
    }

    public DynamicEndpoint getEndpoint() {
        if( endpoint == null ) {
            createEndpoint();
        }
        return endpoint;
    }

    public ServiceMenuNetworkInterface getConnection() {
        if( service == null ) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A null argument falls back to the cached or newly built client. A non-null one is stored and
     * is returned by later no-argument calls until it is replaced.
     */
    public ServiceMenuNetworkInterface getConnection(ServiceMenuNetworkInterface service) {
        if( service == null ) {
            return getConnection();
        } else {
            this.service = service;
            return this.service;
        }
    }

    private RequestInterceptor getInterceptor() {
        if( interceptor == null ) {
            // Header values are read on each request, so changes to the key, number or language
            // need no rebuild. The language is upper-cased with the root locale.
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

    private ServiceMenuNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(ServiceMenuNetworkInterface.class, getEndpoint(), getInterceptor(), NetworkConfiguration.getClient());
    }
}
