/*
 * Lazily builds one shared Retrofit client for the charge-summary calls. getConnection creates it
 * from a single DynamicEndpoint and a header interceptor, both also made on first use. setEndpoint
 * changes the URL on that same endpoint object rather than replacing it, so callers pick the host
 * by calling setEndpoint before a request. A non-null interface passed to getConnection replaces
 * the built client for all later calls.
 */
package com.zaltefen.mimo.eservice.network.cqs;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class CqsNetworkService {

    public static CqsNetworkService networkService;
    /**
     * Computed once when the class is initialized, so later changes to the configured base URL do
     * not reach this constant.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "ws";

    private DynamicEndpoint endpoint;
    private CqsNetworkInterface service;
    private RequestInterceptor interceptor;

    public static CqsNetworkService getInstance() {
        if( networkService == null ) {
            networkService = new CqsNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Creates the endpoint first if needed, so a URL set before any connection exists is the one
     * the client is later built with.
     */
    public void setEndpoint(String endpoint) {
        if(this.endpoint == null){
            createEndpoint();
        }
        this.endpoint.setUrl(endpoint);
    }

    public DynamicEndpoint getEndpoint() {
        if( endpoint == null ) {
            createEndpoint();
        }
        return endpoint;
    }

    public CqsNetworkInterface getConnection() {
        if( service == null ) {
            service = getServiceInstance();
        }
        return service;
    }

    public CqsNetworkInterface getConnection(CqsNetworkInterface service) {
        if( service == null ) {
            return getConnection();
        } else {
            this.service = service;
            return this.service;
        }
    }

    private RequestInterceptor getInterceptor() {
        if( interceptor == null ) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // The headers are rebuilt on every request from the current key, number and
                    // language. The root locale keeps the upper-casing independent of the device
                    // locale.
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private CqsNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(CqsNetworkInterface.class, getEndpoint(), getInterceptor(), NetworkConfiguration.getClient());
    }
}
