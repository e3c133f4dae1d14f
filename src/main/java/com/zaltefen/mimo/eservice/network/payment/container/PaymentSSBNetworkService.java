/*
 * Builds and caches one shared Retrofit client for the payment interface. getInstance hands out a
 * single instance, and getConnection creates the proxy on first use from an endpoint that starts
 * at ApiConfig's base URL. An interceptor adds key, MSISDN, language and channel headers to every
 * request.
 */
package com.zaltefen.mimo.eservice.network.payment.container;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class PaymentSSBNetworkService {
    public static PaymentSSBNetworkService networkService;

    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl();

    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;
    private PaymentSSBNetworkInterface service;

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the
     * endpoint, interceptor and cached service are shared by every caller.
     */
    public static PaymentSSBNetworkService getInstance() {
        if (networkService == null) {
            networkService = new PaymentSSBNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        this.endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Returns this for chaining. It changes the URL on the same endpoint object that any already
     * built service holds, without rebuilding the service.
     */
    public PaymentSSBNetworkService setEndpoint(String baseUrl) {
        if (this.endpoint == null) {
            createEndpoint();
        }
        endpoint.setUrl(baseUrl);
        return this;
    }

    public DynamicEndpoint getEndpoint() {
        if (this.endpoint == null) {
            createEndpoint();
        }
        return this.endpoint;
    }

    public PaymentSSBNetworkInterface getConnection() {
        if (this.service == null) {
            this.service = getServiceInstance();
        }
        return this.service;
    }

    /**
     * A null argument falls back to the cached or newly built proxy. A non-null one replaces the
     * cache, so later getConnection() calls return it too.
     */
    public PaymentSSBNetworkInterface getConnection(PaymentSSBNetworkInterface service) {
        if (service == null) {
            return getConnection();
        } else {
            this.service = service;
            return this.service;
        }
    }

    private RequestInterceptor getInterceptor() {
        if (this.interceptor == null) {
            this.interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // Values are read on each request, so a changed key, number or language takes
                    // effect without rebuilding. Locale.ROOT keeps "en" becoming "EN" on any
                    // device locale.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return this.interceptor;
    }

    private PaymentSSBNetworkInterface getServiceInstance() {
        Class<PaymentSSBNetworkInterface> serviceClass = PaymentSSBNetworkInterface.class;
        DynamicEndpoint endpoint = getEndpoint();
        RequestInterceptor interceptor = getInterceptor();

        // Runs only when no service is cached, and combines the shared endpoint and interceptor
        // with the client from NetworkConfiguration.
        PaymentSSBNetworkInterface _service = NetworkConnection.createJsonService(serviceClass, endpoint, interceptor, NetworkConfiguration.getClient());
        return _service;
    }

}
