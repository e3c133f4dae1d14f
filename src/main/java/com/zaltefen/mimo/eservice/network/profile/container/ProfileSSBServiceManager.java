/*
 * Fetches the current user's profile and reports each outcome as an event posted on the shared bus
 * instead of returning it. getMyProfile checks connectivity, points the profile network service at
 * the base URL and sends the request. The callback then sorts the reply into session timeout,
 * error or success. Every event except the success result carries the my_profile service name.
 */
package com.zaltefen.mimo.eservice.network.profile.container;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.profile.container.model.UserProfileResult;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileSSBServiceManager extends BaseServiceManager {
    private static ProfileSSBServiceManager serviceManager;
    /**
     * Static, so an interface set once applies to every later getMyProfile call; while it is null
     * the default client is used.
     */
    private static ProfileSSBNetworkInterface networkInterface;

    public static final String SERVICE_NAME_MY_PROFILE = "my_profile";

    public static ProfileSSBServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new ProfileSSBServiceManager();
        }

        return serviceManager;
    }

    public ProfileSSBServiceManager setNetworkInterface(ProfileSSBNetworkInterface networkInterface) {
        ProfileSSBServiceManager.networkInterface = networkInterface;
        return this;
    }

    public void getMyProfile() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            String apikey = Mobile.getApiKey();

            // Set before getConnection on every call, so a client built here for the first time
            // uses this URL rather than the default with eServiceWS appended.
            ProfileSSBNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            // A non-null networkInterface is also stored as the network service's cached
            // connection.
            ProfileSSBNetworkService.getInstance().getConnection(networkInterface).getMyProfile(
                    apikey, Mobile.getMobileNumber(), new Callback<UserProfileResult>() {
                        @Override
                        public void success(UserProfileResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_MY_PROFILE, Mobile.getMobileNumber());
                            // Session timeout is checked first, so a timed-out reply posts only
                            // that event even if its result code also signals an error.
                            if(NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent
                                        (SERVICE_NAME_MY_PROFILE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // The error event copies the result code, description and
                                // developer message from the reply.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_MY_PROFILE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());

                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // On success the parsed result itself is posted, so subscribers
                                // receive it by its type.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent
                                        (SERVICE_NAME_MY_PROFILE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Request failures are split only into session timeout and service
                            // unavailable, and no error details are forwarded.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent
                                        (SERVICE_NAME_MY_PROFILE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent
                                        (SERVICE_NAME_MY_PROFILE));
                            }
                        }
                    });
        } else {
            // Without connectivity no request is made and only this event is posted.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_MY_PROFILE));
        }
    }
}
