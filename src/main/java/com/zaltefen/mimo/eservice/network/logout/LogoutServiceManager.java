/*
 * Runs the logout and highlight campaign calls and reports each outcome as an event on the shared
 * bus instead of returning it. Each call first checks connectivity, then points the shared network
 * service at the base URL and uses the injected interface if one was set. A success response is
 * logged, then classified as a session timeout, an error result or a successful result. A
 * transport failure is classified as a session timeout or service unavailable. Every event carries
 * the service name constant, so subscribers can tell the two calls apart.
 */
package com.zaltefen.mimo.eservice.network.logout;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.logout.model.HighlightCampaignResult;
import com.zaltefen.mimo.eservice.network.logout.model.LogoutRequest;
import com.zaltefen.mimo.eservice.network.logout.model.LogoutResult;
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

public class LogoutServiceManager extends BaseServiceManager {

    public static final String SERVICE_LOGOUT = "logout";
    public static final String SERVICE_HIGHLIGHT_CAMPAIGN = "highlight_campaign";

    private static LogoutServiceManager serviceManager;
    /**
     * This field is static, so an interface set through setNetworkInterface applies to every later
     * call; while it is null, LogoutNetworkService builds and caches its own service.
     */
    private static LogoutNetworkInterface networkInterface;

    public static LogoutServiceManager getInstance() {
        if (serviceManager == null)
            serviceManager = new LogoutServiceManager();
        return serviceManager;
    }

    public LogoutServiceManager setNetworkInterface(LogoutNetworkInterface networkInterface) {
        LogoutServiceManager.networkInterface = networkInterface;
        return this;
    }

    /**
     * With no network nothing is sent; the NetworkUnavailableEvent posted below is the only
     * outcome.
     */
    public void logout() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Resets the endpoint URL on every call, so any URL set earlier on the shared network
            // service is replaced.
            LogoutNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .logout(Mobile.getMobileNumber(), new LogoutRequest(), new Callback<LogoutResult>() {
                        @Override
                        public void success(LogoutResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_LOGOUT, Mobile.getMobileNumber());
                            // The timeout check comes before the result code check, so a timed-out
                            // session is reported as a SessionTimeoutEvent even when its code
                            // would also count as an error.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_LOGOUT));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Copies the code, description and developer message from the
                                // result, so subscribers receive the server's own reason.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_LOGOUT)
                                    .setStatusCode(result.getResultCode())
                                    .setMessage(result.getResultDescription())
                                    .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // On success the result object itself is posted, so subscribers
                                // listen for LogoutResult rather than a wrapper event.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_LOGOUT));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Any RetrofitError not judged a session timeout becomes a
                            // ServiceUnavailableEvent.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_LOGOUT));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_LOGOUT));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_LOGOUT));
        }
    }

    /**
     * Follows the same steps as logout, but sends no body and tags its events with the highlight
     * campaign name.
     */
    public void highlightCampaign() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            LogoutNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .highlightCampaign(Mobile.getMobileNumber(), new Callback<HighlightCampaignResult>() {
                        @Override
                        public void success(HighlightCampaignResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_HIGHLIGHT_CAMPAIGN, Mobile.getMobileNumber());
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_HIGHLIGHT_CAMPAIGN));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_HIGHLIGHT_CAMPAIGN)
                                    .setStatusCode(result.getResultCode())
                                    .setMessage(result.getResultDescription())
                                    .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // On success the HighlightCampaignResult itself is posted.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_HIGHLIGHT_CAMPAIGN));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Uses the same split as logout: a session timeout, otherwise service
                            // unavailable.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_HIGHLIGHT_CAMPAIGN));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_HIGHLIGHT_CAMPAIGN));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_HIGHLIGHT_CAMPAIGN));
        }
    }
}
