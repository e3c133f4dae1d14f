/*
 * Builds one Retrofit client for the transfer calls, caches it, and keeps it in a process-wide
 * singleton. The endpoint is a mutable DynamicEndpoint. It is created lazily with the eServiceWS
 * default, so setEndpoint can change the base URL after the client exists. getConnection builds
 * the client once from the endpoint, the header interceptor and the shared HTTP client. Its
 * overload lets a caller inject a replacement, which then stays cached.
 */
package com.zaltefen.mimo.eservice.network.transfer;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class TransferNetworkService {
    /**
     * Computed once when the class loads, so a later change to ApiConfig's base URL does not alter
     * this default; setEndpoint is how the URL is changed.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    private TransferNetworkInterface service;
    private RequestInterceptor interceptor;
    private DynamicEndpoint endpoint;

    public static TransferNetworkService networkService;

    public static TransferNetworkService getInstance() {
        if (networkService == null) {
            networkService = new TransferNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Mutates the same endpoint object that getServiceInstance hands to the client rather than
     * replacing it, so a service that is already cached sees the new URL.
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

    public TransferNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A non-null argument replaces the cached service for all later calls, including the
     * no-argument getConnection. Null falls back to whatever is already cached, or builds the
     * client.
     */
    public TransferNetworkInterface getConnection(TransferNetworkInterface transferNetworkInterface) {
        if (transferNetworkInterface == null) {
            return getConnection();
        } else {
            service = transferNetworkInterface;
            return service;
        }
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // The header values are read on each request, so a changed key, number or
                    // language applies without rebuilding the client.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // The language is upper-cased with the root locale, e.g. "th" becomes "TH".
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private TransferNetworkInterface getServiceInstance() {
        Class<TransferNetworkInterface> serviceClass = TransferNetworkInterface.class;
        DynamicEndpoint endpoint = getEndpoint();
        RequestInterceptor interceptor = getInterceptor();
        // The endpoint and interceptor come from the lazy getters, so building the service also
        // creates them if they do not exist yet.
        TransferNetworkInterface result = NetworkConnection.createJsonService(serviceClass, endpoint, interceptor, NetworkConfiguration.getClient());
        return result;
    }
}
