/*
 * Runs the two charge-summary requests and turns each outcome into an event posted on the shared
 * bus, so callers subscribe to results rather than receive a return value. getCqs calls the "ws"
 * path and posts a profile with a success flag. getCqs2 calls the unbilled-charge path and sorts
 * the reply into timeout, error or data events tagged "get_cqs_2". Both reuse the one
 * CqsNetworkService client and reset its endpoint before sending, because the two calls use
 * different base URLs.
 */
package com.zaltefen.mimo.eservice.network.cqs;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile;
import com.zaltefen.mimo.eservice.network.cqs.model.CqsBillProfile2;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CqsServiceManager extends BaseServiceManager {

    private static CqsServiceManager serviceManager;
    /**
     * Static and null unless set; while it is null, CqsNetworkService builds its own client. Once
     * a non-null value is set, it is handed over on each call and replaces the service's cached
     * client.
     */
    private static CqsNetworkInterface networkInterface;

    public static final String SERVICE_NAME_GET_CQS = "get_cqs_2";

    public static CqsServiceManager getInstance() {
        if( serviceManager == null ) {
            serviceManager = new CqsServiceManager();
        }
        return serviceManager;
    }

    /**
     * Writes the static field through the instance, so the value applies to every caller of
     * getInstance.
     */
    public CqsServiceManager setNetworkInterface(CqsNetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
        return this;
    }

    public void getCqs() {

        // When the base check fails, nothing is sent and this method posts no event.
        if(super.checkNetworkAvailable()) {

            // The shared service is also pointed at another host by getCqs2
            CqsNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            CqsNetworkService.getInstance().getConnection(networkInterface).getCqs(new Callback<CqsBillProfile>() {
                @Override
                public void success(CqsBillProfile cqs, Response response) {
                    LogUtil.getInstance().printResponse(response, "get_cqs", Mobile.getMobileNumber());

                    // A null body is reported as service-unavailable under the tag "get_cqs". The
                    // early return keeps the flag and timeout check from running on null.
                    if(cqs == null) {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent("get_cqs"));
                        return;
                    }
                    // The success flag is derived from the returned status before subscribers see
                    // the profile.
                    cqs.setSuccess(ResponseStatus.isSuccess(cqs.getStatus()));
                    checkSessionTimeout(cqs);
                    AISBusProvider.getBusProvider().post(cqs);

                }

                @Override
                public void failure(RetrofitError error) {
                    // Transport and HTTP errors are handed to the base-class helper.
                    sendRetrofitErrorResult(error);

                }

            });

        }

    }

    public void getCqs2() {

        // Unlike getCqs, a missing network is reported by this method itself, as a
        // NetworkUnavailableEvent.
        if(NetworkUtility.getInstance().isNetworkAvailable()) {

            // Uses the bare base URL, since this path starts at "/service" rather than under "ws".
            CqsNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            CqsNetworkService.getInstance().getConnection(networkInterface).getCqs2(Mobile.getApiKey(),
                    Mobile.getMobileNumber(),
                    new Callback<CqsBillProfile2>() {
                        @Override
                        public void success(CqsBillProfile2 cqs, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_CQS, Mobile.getMobileNumber());
                            // The checks run in order: null body, session timeout, non-success
                            // result code, then success. A reply recognised as a timeout is
                            // therefore reported as a timeout, whatever its result code.
                            if(cqs == null) {
                                ServiceUnavailableEvent unavailableEvent = new ServiceUnavailableEvent(SERVICE_NAME_GET_CQS);
                                AISBusProvider.getBusProvider().post(unavailableEvent);
                            } else if(NetworkUtility.getInstance().isSessionTimeout(cqs)) {
                                SessionTimeoutEvent timeoutEvent = new SessionTimeoutEvent(SERVICE_NAME_GET_CQS);
                                AISBusProvider.getBusProvider().post(timeoutEvent);
                            } else if(!NetworkUtility.getInstance().isSuccess(cqs.getResultCode())) {
                                // The error event carries the result code, description and
                                // developer message taken from the reply.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_CQS)
                                        .setStatusCode(cqs.getResultCode())
                                        .setMessage(cqs.getResultDescription())
                                        .setStatusMessage(cqs.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if(NetworkUtility.getInstance().isSuccess(cqs.getResultCode())) {
                                AISBusProvider.getBusProvider().post(cqs);
                            } else {
                                ServiceUnavailableEvent networkErrorEvent = new ServiceUnavailableEvent(SERVICE_NAME_GET_CQS);
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A failed request is reported as a timeout only when the error is
                            // recognised as one; every other failure becomes service-unavailable.
                            if(NetworkUtility.getInstance().isSessionTimeout(error)) {
                                SessionTimeoutEvent timeoutEvent = new SessionTimeoutEvent(SERVICE_NAME_GET_CQS);
                                AISBusProvider.getBusProvider().post(timeoutEvent);
                            } else {
                                ServiceUnavailableEvent unavailableEvent = new ServiceUnavailableEvent(SERVICE_NAME_GET_CQS);
                                AISBusProvider.getBusProvider().post(unavailableEvent);
                            }
                        }
                    });
        } else {
            NetworkUnavailableEvent unavailableEvent = new NetworkUnavailableEvent(SERVICE_NAME_GET_CQS);
            AISBusProvider.getBusProvider().post(unavailableEvent);
        }

    }

}
