/*
 * Runs the four iSwop calls and reports each outcome on the shared event bus instead of returning
 * it. Every call first checks connectivity; when offline it posts NetworkUnavailableEvent and
 * sends nothing. Otherwise it points the network service at the API base URL, sends the request
 * and classifies the response in its callback. Each error event carries the call's service-name
 * constant, so it can be tied to its request, and a successful result is posted as its own result
 * object. An interface set through setNetworkInterface is used in place of the Retrofit proxy.
 */
package com.zaltefen.mimo.eservice.network.iswop;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopParameterResult;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopRemarkResult;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult;
import com.zaltefen.mimo.eservice.network.iswop.model.TransformRequest;
import com.zaltefen.mimo.eservice.network.iswop.model.TransformResult;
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

public class ISwopServiceManager extends BaseServiceManager {

    /**
     * These service names tag every event a call posts, so each outcome can be tied to its
     * request.
     */
    public static final String SERVICE_NAME_CHECK = "check_iswop_2";
    public static final String SERVICE_NAME_TRANSFORM = "transform_iswop";
    public static final String SERVICE_NAME_GETPARAM = "get_iswop_parameters";
    public static final String SERVICE_NAME_GETREMARK = "get_iswop_remark";


    /**
     * Transform-type values sent in the request body. transformISwop uses only the first two.
     */
    public static final String KEY_VOICE_TO_NET = "VOICE_TO_NET";
    public static final String KEY_NET_TO_VOICE = "NET_TO_VOICE";
    public static final String KEY_VOICE_TO_NET_BASE = "VOICE_TO_NET_BASE";
    public static final String KEY_NET_TO_VOICE_BASE = "NET_TO_VOICE_BASE";

    /**
     * Shared instance, created lazily with no locking.
     */
    private static ISwopServiceManager serviceManager;

    public static ISwopServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new ISwopServiceManager();
        }

        return serviceManager;
    }

    /**
     * This field is static, so an interface set on any instance applies to every call from all
     * instances. Null means the real Retrofit service is used.
     */
    private static ISwopNetworkInterface networkInterface;

    /**
     * Returns this for chaining. Once a call has run with a non-null interface,
     * ISwopNetworkService keeps that interface as its cached service, so setting null here
     * afterwards does not bring back the Retrofit proxy.
     */
    public ISwopServiceManager setNetworkInterface(ISwopNetworkInterface networkInterface1) {
        ISwopServiceManager.networkInterface = networkInterface1;
        return this;
    }

    /**
     * Asks the server for the current iSwop state of the user's number. The outcome arrives on the
     * bus as an ISwopResult or as one of the error events.
     */
    public void checkISwop2() {
        final String SERVICE = SERVICE_NAME_CHECK;

        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // The base URL is reset before each call, replacing the eServiceWS default. The
            // request therefore goes to the base URL followed by the interface's
            // /service/mobile/{mobileNumber}/iswop path.
            ISwopNetworkService.getInstance().setEndpoint( ApiConfig.getBaseUrl());
            // Passing the static interface lets an injected implementation replace the cached
            // service. With null, the existing proxy is reused.
            ISwopNetworkService.getInstance().getConnection(networkInterface).checkISwop2(Mobile.getMobileNumber(), new Callback<ISwopResult>() {
                @Override
                public void success(ISwopResult iSwopResult, Response response) {
                    // Each response that reaches success is logged before it is classified,
                    // whatever its result code.
                    LogUtil.getInstance().printResponse(response, SERVICE, Mobile.getMobileNumber());

                    // Session timeout is checked before the result code, so a timed-out session
                    // posts SessionTimeoutEvent whatever code came back.
                    if (NetworkUtility.getInstance().isSessionTimeout(iSwopResult)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else if (!NetworkUtility.getInstance().isSuccess(iSwopResult.getResultCode())) {
                        NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE)
                                .setStatusCode(iSwopResult.getResultCode())
                                .setMessage(iSwopResult.getResultDescription())
                                .setStatusMessage(iSwopResult.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(networkErrorEvent);
                    } else if (NetworkUtility.getInstance().isSuccess(iSwopResult.getResultCode())) {
                        // On success the result object itself is posted, so subscribers receive it
                        // by its type.
                        AISBusProvider.getBusProvider().post(iSwopResult);
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }
            });
        } else {
            // When offline, no request is made and the event is posted from the calling thread.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE));
        }
    }


    /**
     * Converts between data and voice. For example, 2 sends NET_TO_VOICE with 2 transforms, -3
     * sends VOICE_TO_NET with 3, and 0 sends VOICE_TO_NET with 0. Math.abs leaves
     * Integer.MIN_VALUE negative.
     */
    public void transformISwop(int numGB) {
        final String SERVICE = SERVICE_NAME_TRANSFORM;

        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            TransformRequest request = new TransformRequest();
            // The sign gives the direction, the magnitude the number of transforms
            if(numGB>0) request.setTransformType(KEY_NET_TO_VOICE);
            else request.setTransformType(KEY_VOICE_TO_NET);
            request.setTransformTimes(Math.abs(numGB));

            ISwopNetworkService.getInstance().setEndpoint( ApiConfig.getBaseUrl());
            // Response handling matches checkISwop2, except that TransformResult is posted on
            // success and transform_iswop is the service name.
            ISwopNetworkService.getInstance().getConnection(networkInterface).transformISwop(Mobile.getMobileNumber(), request, new Callback<TransformResult>() {
                @Override
                public void success(TransformResult transformResult, Response response) {
                    LogUtil.getInstance().printResponse(response, SERVICE, Mobile.getMobileNumber());

                    if (NetworkUtility.getInstance().isSessionTimeout(transformResult)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else if (!NetworkUtility.getInstance().isSuccess(transformResult.getResultCode())) {
                        NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE)
                                .setStatusCode(transformResult.getResultCode())
                                .setMessage(transformResult.getResultDescription())
                                .setStatusMessage(transformResult.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(networkErrorEvent);
                    } else if (NetworkUtility.getInstance().isSuccess(transformResult.getResultCode())) {
                        AISBusProvider.getBusProvider().post(transformResult);
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }
            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE));
        }
    }

    /**
     * Fetches one service parameter for the TRANSFORM module under the given key. The result is
     * posted as an ISwopParameterResult.
     */
    public void getISwopParameters(String key) {
        final String SERVICE = SERVICE_NAME_GETPARAM;

        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            ISwopNetworkService.getInstance().setEndpoint( ApiConfig.getBaseUrl());
            // The module segment is fixed to TRANSFORM, so only the key varies between calls.
            ISwopNetworkService.getInstance().getConnection(networkInterface).getISwopParameters(Mobile.getMobileNumber(), "TRANSFORM", key, new Callback<ISwopParameterResult>() {
                @Override
                public void success(ISwopParameterResult iSwopParameterResult, Response response) {
                    LogUtil.getInstance().printResponse(response, SERVICE, Mobile.getMobileNumber());

                    if (NetworkUtility.getInstance().isSessionTimeout(iSwopParameterResult)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else if (!NetworkUtility.getInstance().isSuccess(iSwopParameterResult.getResultCode())) {
                        NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE)
                                .setStatusCode(iSwopParameterResult.getResultCode())
                                .setMessage(iSwopParameterResult.getResultDescription())
                                .setStatusMessage(iSwopParameterResult.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(networkErrorEvent);
                    } else if (NetworkUtility.getInstance().isSuccess(iSwopParameterResult.getResultCode())) {
                        AISBusProvider.getBusProvider().post(iSwopParameterResult);
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }
            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE));
        }
    }

    /**
     * Fetches the remarks page settings for the TRANSFORM module. The module is fixed in the
     * interface path, so only the mobile number is sent.
     */
    public void getISwopRemark() {
        final String SERVICE = SERVICE_NAME_GETREMARK;

        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            ISwopNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            ISwopNetworkService.getInstance().getConnection(networkInterface).getISwopRemark(Mobile.getMobileNumber(), new Callback<ISwopRemarkResult>() {
                @Override
                public void success(ISwopRemarkResult iSwopRemarkResult, Response response) {
                    LogUtil.getInstance().printResponse(response, SERVICE, Mobile.getMobileNumber());

                    if (NetworkUtility.getInstance().isSessionTimeout(iSwopRemarkResult)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else if (!NetworkUtility.getInstance().isSuccess(iSwopRemarkResult.getResultCode())) {
                        NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE)
                                .setStatusCode(iSwopRemarkResult.getResultCode())
                                .setMessage(iSwopRemarkResult.getResultDescription())
                                .setStatusMessage(iSwopRemarkResult.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(networkErrorEvent);
                    } else if (NetworkUtility.getInstance().isSuccess(iSwopRemarkResult.getResultCode())) {
                        // Classification follows the same order as the other calls: session
                        // timeout first, then a failing code, then success.
                        AISBusProvider.getBusProvider().post(iSwopRemarkResult);
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE));
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE));
                    }
                }
            });
        } else {
            // No request is attempted while offline.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE));
        }
    }
}
