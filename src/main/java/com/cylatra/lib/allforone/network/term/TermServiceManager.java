/*
 * Starts the three terms requests and reports each outcome by posting an object on the shared
 * event bus rather than returning it. Each call returns early and posts nothing when
 * isNetworkAvailable reports no network. The two per-number calls first point TermNetworkService
 * at the plain base URL. They then use the interface from setNetworkInterface when one is set.
 * Failures are posted as the raw RetrofitError, as a ServiceUnavailableEvent, or as a
 * TermSSBResult parsed from the error body with success false.
 */
package com.cylatra.lib.allforone.network.term;

import norterio.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.BaseServiceManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class TermServiceManager extends BaseServiceManager {

    private static TermServiceManager serviceManager;

    /**
     * Static, so it is shared by every caller. While it is null, getConnection(null) falls back to
     * the service's own cached interface.
     */
    private static TermNetworkInterface networkInterface;

    public static TermServiceManager getInstance() {
        if (serviceManager == null)
            serviceManager = new TermServiceManager();
        return serviceManager;
    }

    public void setNetworkInterface(TermNetworkInterface networkInterface) {
        TermServiceManager.networkInterface = networkInterface;
    }

    public void getTermCondition() {

        if (!isNetworkAvailable())
            return;

        TermNetworkService.getInstance()
                .getConnection()
                .getTermCondition(new Callback<TermResult>() {
                    @Override
                    public void success(TermResult result, Response response) {
                        // A null result posts nothing, so listeners get neither a success nor a
                        // failure event in that case.
                        if (result != null) {
                            AISBusProvider.getBusProvider().post(result.setSuccess(true));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Unlike the per-number calls, this posts the error object itself, so
                        // listeners for this call must accept a RetrofitError.
                        AISBusProvider.getBusProvider().post(error);
                    }
                });
    }

    public void getTermOfConditionSSB(String mobileNumber) {
        if (!isNetworkAvailable())
            return;

        // Replaces the "eServiceWS" default URL on the endpoint object, which the service used by
        // getTermCondition also holds.
        TermNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

        TermNetworkService.getInstance()
                .getConnection(networkInterface)
                .getTermOfConditionSSB(mobileNumber,
                        new Callback<TermSSBResult>() {
                            @Override
                            public void success(TermSSBResult result, Response response) {

                                LogUtil.getInstance().printResponse(response, "term_result_ssb", Mobile.getMobileNumber());
                                String status = result.getResultCode();
                                // An HTTP success can still carry a result code that
                                // ResponseStatus does not accept. In that case the same result
                                // object is posted with success false.
                                if (ResponseStatus.isSuccess(status)) {
                                    AISBusProvider.getBusProvider().post(result.setSuccess(true));
                                } else {
                                    AISBusProvider.getBusProvider().post(result.setSuccess(false));
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {

                                // With no response there is no HTTP reply and no body to parse,
                                // for example after a network error.
                                if (error == null || error.getResponse() == null) {
                                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                                    return;
                                }

                                // An HTTP error whose body parses as a TermSSBResult is posted as
                                // a failed result, so listeners can read its code and description.
                                // An empty or unparsable body is reported as service unavailable.
                                TermSSBResult result = getErrorDao(error, TermSSBResult.class);
                                if (result == null) {
                                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                                } else {
                                    AISBusProvider.getBusProvider().post(result.setSuccess(false));
                                }
                            }
                        });

    }

    public void updateTermOfConditionFlag(String mobileNumber) {
        if (!isNetworkAvailable())
            return;

        // The flag sent is always "Y"; this method has no way to send any other value.
        TermUpdateBody body = new TermUpdateBody("Y");

        TermNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

        TermNetworkService.getInstance()
                .getConnection(networkInterface)
                .updateTermOfConditionSSB(mobileNumber,
                        body,
                        new Callback<TermSSBResult>() {
                            @Override
                            public void success(TermSSBResult result, Response response) {

                                // Handled the same way as the GET's success path, except that the
                                // response is not logged.
                                String status = result.getResultCode();
                                if (ResponseStatus.isSuccess(status)) {
                                    AISBusProvider.getBusProvider().post(result.setSuccess(true));
                                } else {
                                    AISBusProvider.getBusProvider().post(result.setSuccess(false));
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {

                                if (error == null || error.getResponse() == null) {
                                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                                    return;
                                }

                                TermSSBResult result = getErrorDao(error, TermSSBResult.class);
                                if (result == null) {
                                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                                } else {
                                    AISBusProvider.getBusProvider().post(result.setSuccess(false));
                                }
                            }
                        });
    }

    /**
     * Returns null for an empty body, or if the body is not valid JSON for classOfT.
     */
    public <T> T getErrorDao(RetrofitError error, Class<T> classOfT) {
        // A missing body yields "", and Gson returns null for empty input, which is how the null
        // case described above arises.
        String bodyString = getStringBody(error);
        try {
            return new Gson().fromJson(bodyString, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getStringBody(RetrofitError error) {
        // The cast assumes the body is a TypedByteArray, and the bytes are decoded with the
        // platform default charset.
        return error.getResponse() != null && error.getResponse().getBody() != null ?
                new String(((TypedByteArray) error.getResponse().getBody()).getBytes()) : "";
    }

    public interface OnTermConditionResultCallback {

        void onTermConditionResultSuccess(String termEN, String termTH);

        void onTermConditionResultFailed(String message);

    }

}
