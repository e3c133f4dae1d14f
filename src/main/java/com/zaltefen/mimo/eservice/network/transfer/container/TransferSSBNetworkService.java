/*
 * Builds one Retrofit client for the balance-transfer calls, caches it, and keeps it in a
 * process-wide singleton. A lazily created DynamicEndpoint starts at the eServiceWS default and
 * can be retargeted through setEndpoint. setEndpoint returns this, so a caller can chain
 * getConnection. getConnection builds the client once from that endpoint, a header interceptor and
 * the shared HTTP client. Its overload lets a caller inject a replacement, which stays cached.
 */
package com.zaltefen.mimo.eservice.network.transfer.container;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class TransferSSBNetworkService {
    /**
     * Evaluated once at class load, so the default stays fixed even if ApiConfig's base URL later
     * changes.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    private TransferSSBNetworkInterface service;
    private RequestInterceptor interceptor;
    private DynamicEndpoint endpoint;

    public static TransferSSBNetworkService networkService;

    public static TransferSSBNetworkService getInstance() {
        if (networkService == null) {
            networkService = new TransferSSBNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Updates the existing endpoint in place, so a client built earlier from it picks up the new
     * URL. Returns this for chaining.
     */
    public TransferSSBNetworkService setEndpoint(String baseUrl) {
        if (endpoint == null) {
            createEndpoint();
        }
        endpoint.setUrl(baseUrl);
        return this;
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) {
            createEndpoint();
        }
        return endpoint;
    }

    public TransferSSBNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A non-null argument becomes the cached service for every later getConnection call. Null
     * returns the cached client, building it first if needed.
     */
    public TransferSSBNetworkInterface getConnection(TransferSSBNetworkInterface transferSSBNetworkInterface) {
        if (transferSSBNetworkInterface == null) {
            return getConnection();
        } else {
            service = transferSSBNetworkInterface;
            return service;
        }
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // Header values are fetched on each request, so updates to the stored key,
                    // number or language take effect without rebuilding.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // The language is upper-cased with the root locale, e.g. "en" becomes "EN".
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private TransferSSBNetworkInterface getServiceInstance() {
        Class<TransferSSBNetworkInterface> serviceClass = TransferSSBNetworkInterface.class;
        DynamicEndpoint endpoint = getEndpoint();
        RequestInterceptor interceptor = getInterceptor();
        // Called only once per cached service, from getConnection, and passes the lazily created
        // endpoint and interceptor.
        TransferSSBNetworkInterface result = NetworkConnection.createJsonService(serviceClass, endpoint, interceptor, NetworkConfiguration.getClient());
        return result;
    }
}
