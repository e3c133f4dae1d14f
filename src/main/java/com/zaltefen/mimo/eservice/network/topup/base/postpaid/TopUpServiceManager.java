/*
 * Runs the postpaid top-up requests and turns each reply into an event on the app bus instead of a
 * return value. Each public call first checks that the network is available. It then resets the
 * shared endpoint to the current base URL plus eServiceWS and sends through TopUpNetworkService,
 * using the interface set by setNetworkInterface when there is one. On success the reply is logged
 * under a per-call tag, given a success flag from its status, passed to the session-timeout check
 * and posted. On failure the Retrofit error goes to the inherited error handler.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.ConfirmAisTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.TopUpDetail;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.TopUpHtml;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TopUpServiceManager extends BaseServiceManager {

    private static TopUpServiceManager serviceManager;
    /**
     * Static, so an interface set through any reference applies to every later call. Null makes
     * TopUpNetworkService return whatever service it has cached, which may still be an interface
     * injected earlier.
     */
    private static TopUpNetworkInterface networkInterface;

    public static TopUpServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new TopUpServiceManager();
        }
        return serviceManager;
    }

    /**
     * Returns this, so setting the interface can be chained straight into one of the request
     * methods.
     */
    public TopUpServiceManager setNetworkInterface(TopUpNetworkInterface networkInterface) {
        TopUpServiceManager.networkInterface = networkInterface;
        return this;
    }

    public void getTopUpDetail(){
        // When checkNetworkAvailable returns false, nothing is sent and this method posts no
        // event.
        if (checkNetworkAvailable()) {
            // The base URL is read again on each call, so a change in ApiConfig after class
            // loading still reaches the shared endpoint.
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            TopUpNetworkService.getInstance().getConnection(networkInterface).getTopUpDetail(new Callback<TopUpDetail>() {
                @Override
                public void success(final TopUpDetail result, final Response response) {
                    LogUtil.getInstance().printResponse(response, "get_topup_detail", Mobile.getMobileNumber());
                    // The flag is set before the session check and the post, so subscribers
                    // receive the result with success already derived from its status.
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    // Any error event comes from the inherited handler, not as a TopUpDetail, so
                    // subscribers to this type see only successful replies.
                    sendRetrofitErrorResult(retrofitError);
                }
            });
        }
    }

    public void getAisTopUpAmountList(){
        if (checkNetworkAvailable()) {
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            TopUpNetworkService.getInstance().getConnection(networkInterface).getAisTopUpAmountList(new Callback<AisTopUpAmountList>() {
                @Override
                public void success(final AisTopUpAmountList result, final Response response) {
                    LogUtil.getInstance().printResponse(response, "get_topup_amount_list", Mobile.getMobileNumber());
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    sendRetrofitErrorResult(retrofitError);
                }
            });
        }
    }

    /**
     * Posts a RequestAisTopUpResult. Like the other calls, it gives the caller no return value or
     * callback.
     */
    public void requestAisTopUp(final String mobileNumber, String amountSelected){
        if (checkNetworkAvailable()) {
            // The request data goes in query parameters, and the empty string only fills the body
            // argument that the interface declares.
            final String body = "";
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            // Maps to the server's confirmPostPaidGsmTopup endpoint, while confirmAisTopUp maps to
            // finishPostPaidGsmTopup.
            TopUpNetworkService.getInstance().getConnection(networkInterface).requestAisTopUp(mobileNumber, amountSelected, body, new Callback<RequestAisTopUpResult>() {
                @Override
                public void success(final RequestAisTopUpResult result, final Response response) {
                    LogUtil.getInstance().printResponse(response, "request_ais_topup", Mobile.getMobileNumber());
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    sendRetrofitErrorResult(retrofitError);
                }
            });
        }
    }

    /**
     * Same flow as requestAisTopUp, with an extra reasonCode query value, and it posts a
     * ConfirmAisTopUpResult.
     */
    public void confirmAisTopUp(String mobileNumber, String topUpAmount, String reasonCode){
        if (checkNetworkAvailable()) {
            final String body = "";
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            TopUpNetworkService.getInstance().getConnection(networkInterface).confirmAisTopUp(mobileNumber, topUpAmount, reasonCode, body, new Callback<ConfirmAisTopUpResult>() {
                @Override
                public void success(final ConfirmAisTopUpResult result, final Response response) {
                    LogUtil.getInstance().printResponse(response, "confirm_ais_topup", Mobile.getMobileNumber());
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    sendRetrofitErrorResult(retrofitError);
                }
            });
        }
    }

    public void getPaymentAction(String topupStatus, String mobileNumber, String topUpAmount, String typeCard){
        if (checkNetworkAvailable()) {
            final String body = "";
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            // The topupStatus, number, amount and card type all go as query parameters. The reply
            // is parsed as TopUpHtml and flagged, checked and posted like the other results.
            TopUpNetworkService.getInstance().getConnection(networkInterface).getPaymentAction(topupStatus, mobileNumber, topUpAmount, typeCard, body, new Callback<TopUpHtml>() {
                @Override
                public void success(final TopUpHtml result, final Response response) {
                    LogUtil.getInstance().printResponse(response, "get_payment_action", Mobile.getMobileNumber());
                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    sendRetrofitErrorResult(retrofitError);
                }
            });
        }
    }

}
