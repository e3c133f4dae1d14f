/*
 * Builds and caches the Retrofit client for the profile request behind a lazily created singleton.
 * The endpoint, header interceptor and service are each made on first use and reused after that.
 * getServiceInstance joins the endpoint and interceptor with the shared HTTP client. A caller may
 * change the endpoint URL or hand in its own interface implementation, which then replaces the
 * cached service.
 */
package com.zaltefen.mimo.eservice.network.profile.container;

import norterio.ApiConfig;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.NetworkConfiguration;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.NetworkConnection;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class ProfileSSBNetworkService {
    public static ProfileSSBNetworkService networkService;
    private DynamicEndpoint endpoint;
    private RequestInterceptor interceptor;
    private ProfileSSBNetworkInterface service;

    /**
     * Starting URL of a newly created endpoint; setEndpoint overwrites it.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    public static ProfileSSBNetworkService getInstance() {
        if (networkService == null) {
            networkService = new ProfileSSBNetworkService();
        }
        return networkService;
    }

    private void createEndpoint() {
        this.endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Changes the URL on the existing endpoint object instead of replacing it, so a service
     * already built from that endpoint keeps holding the same object.
     */
    public void setEndpoint(String endpoint) {
        if (this.endpoint == null) {
            createEndpoint();
        }
        this.endpoint.setUrl(endpoint);
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) {
            createEndpoint();
        }
        return endpoint;
    }

    public ProfileSSBNetworkInterface getConnection() {
        if (service == null) {
            service = getServiceInstance();
        }
        return service;
    }

    /**
     * A non-null connection becomes the cached service for later no-argument calls, while null
     * falls back to the cached or newly built client.
     */
    public ProfileSSBNetworkInterface getConnection(ProfileSSBNetworkInterface connection) {
        if (connection == null) {
            connection = getConnection();
        } else {
            service = connection;
        }
        return connection;
    }

    private RequestInterceptor getInterceptor() {
        if (interceptor == null) {
            interceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // These values are read on each request, so a changed key, number or language
                    // applies without rebuilding the client.
                    request.addHeader("X-API-KEY", Mobile.getApiKey());
                    request.addHeader("X-MSISDN", Mobile.getMobileNumber());
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so "th"
                    // becomes "TH".
                    request.addHeader("X-Language", LanguageSetting.getLanguage().toUpperCase(Locale.ROOT));
                    request.addHeader("x-client-channel", "APP");
                }
            };
        }

        return interceptor;
    }

    private ProfileSSBNetworkInterface getServiceInstance() {

        return NetworkConnection
                .createJsonService(ProfileSSBNetworkInterface.class, getEndpoint(),
                        getInterceptor(), NetworkConfiguration.getClient());

    }
}
