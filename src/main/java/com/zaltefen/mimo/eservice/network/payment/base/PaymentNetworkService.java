/*
 * Builds and caches the Retrofit client for the payment API as a lazily created singleton. One
 * DynamicEndpoint, starting at the default base URL, is shared by setEndpoint, getEndpoint and the
 * service. The service is built from that endpoint once, on the first getConnection call, so later
 * setEndpoint calls change the same endpoint object rather than rebuilding the service. Each
 * request made through the built service passes through one interceptor that adds API key, number,
 * language and channel headers.
 */
package com.zaltefen.mimo.eservice.network.payment.base;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class PaymentNetworkService {

    /**
     * Evaluated once when the class loads, so a later change to the ApiConfig base URL does not
     * alter this default.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "ServiceWS";

    public static PaymentNetworkService networkService;
    private PaymentNetworkInterface service;
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;

    public static PaymentNetworkService getInstance() {
        if (networkService == null) {
            networkService = new PaymentNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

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

    public PaymentNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }

        return service;
    }

    /**
     * A non-null interface replaces the cached service and stays in place for later no-argument
     * calls too. Null falls back to the cached or newly built default.
     */
    public PaymentNetworkInterface getConnection(PaymentNetworkInterface customInterface) {
        if (customInterface == null) {
            return getConnection();
        } else {
            service = customInterface;
            return service;
        }
    }

    /**
     * Created once, but the header values are read inside intercept, so each request picks up the
     * current key, number and language.
     */
    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    String apiKey = Mobile.getApiKey();
                    String mobileNo = Mobile.getMobileNumber();
                    // The language code is upper-cased using the root locale.
                    String language = LanguageSetting.getLanguage().toUpperCase(Locale.ROOT);

                    request.addHeader("X-API-KEY", apiKey);
                    request.addHeader("X-MSISDN", mobileNo);
                    request.addHeader("X-Language", language);

                    // header for client_channel
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }
        return interceptor;
    }

    private PaymentNetworkInterface getServiceInstance() {
        return NetworkConnection.createJsonService(
                PaymentNetworkInterface.class,
                getEndpoint(),
                getInterceptor(),
                NetworkConfiguration.getClient()
        );
    }
}
