/*
 * Fetches the mobile contacts for the current Mobile number and publishes the outcome. When the
 * network is available, the request goes through MobileContactNetworkService. Success stores the
 * returned list, failure stores null, and both paths set the ready flag in MobileContactData and
 * post a MobileContactResult on the AIS bus. Tests can replace the singleton and the network
 * interface through the static setters.
 */
package com.cylatra.lib.allforone.network.mobilecontact;

import norterio.ApiConfig;

import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.BaseServiceManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.config.MobileContactData;
import com.cylatra.lib.allforone.network.DynamicEndpoint;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContactResult;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MobileContactServiceManager extends BaseServiceManager {
    /**
     * Builds this manager's own endpoint URL. The request in getMobileContact goes through
     * MobileContactNetworkService, which builds its service from its own endpoint.
     */
    private static final String DEFAULT_BASE_URL = ApiConfig.getBaseUrl() + "eServiceWS";

    /**
     * Passed to getConnection on every request. While it is null, each call builds a fresh
     * service.
     */
    private static MobileContactNetworkInterface networkInterface;
    private static MobileContactServiceManager serviceManager;
    private DynamicEndpoint endpoint;

    public static MobileContactServiceManager getInstance() {
        if (serviceManager == null) serviceManager = new MobileContactServiceManager();
        return serviceManager;
    }

    public DynamicEndpoint getEndpoint() {
        if (endpoint == null) createEndpoint();
        return endpoint;
    }

    private void createEndpoint() {
        endpoint = new DynamicEndpoint(DEFAULT_BASE_URL);
    }

    /**
     * Replaces the instance returned by getInstance, for example with a test double.
     */
    public static void setServiceManager(MobileContactServiceManager serviceManager) {
        MobileContactServiceManager.serviceManager = serviceManager;
    }

    public static void setNetworkInterface(MobileContactNetworkInterface networkInterface) {
        MobileContactServiceManager.networkInterface = networkInterface;
    }

    public void getMobileContact() {
        // With no network, nothing is stored, the ready flag is left as it was and no event is
        // posted.
        if (isNetworkAvailable()) {
            MobileContactNetworkService.getInstance().getConnection(networkInterface).getMobileContact(Mobile.getMobileNumber(), new Callback<MobileContactResult>() {
                @Override
                public void success(MobileContactResult mobileContactResult, Response response) {
                    List<MobileContact> data = mobileContactResult.getMobileContactDtoList();
                    MobileContactData.setMobileContactList(data);
                    // Set on both paths, so a reader of the ready flag can tell the request has
                    // finished even when it failed.
                    MobileContactData.setMobileContactReady(true);
                    AISBusProvider.getBusProvider().post(mobileContactResult);
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure, the stored list becomes null and an empty MobileContactResult is
                    // posted, so subscribers to that event type are still notified.
                    MobileContactData.setMobileContactList(null);
                    MobileContactData.setMobileContactReady(true);
                    AISBusProvider.getBusProvider().post(new MobileContactResult());
                }
            });
        }
    }
}
