/*
 * Wraps each top-up call in a method that checks connectivity, points the shared
 * TopUpNetworkService at ApiConfig's base URL plus "serviceWS", and sends an empty String body. On
 * success the parsed model is logged, flagged successful from its status, checked for session
 * timeout and posted on the event bus. On failure the Retrofit error goes to
 * sendRetrofitErrorResult. Callers therefore get results only as bus events, never as return
 * values.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpCashCard;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpHtml;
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
     * Static, so one injected interface applies to every caller. Setting it back to null does not
     * restore the real proxy, because TopUpNetworkService keeps the last non-null interface it was
     * given.
     */
    private static TopUpNetworkInterface networkInterface;

    public static TopUpServiceManager getInstance() {
        if (serviceManager == null)
            serviceManager = new TopUpServiceManager();
        return serviceManager;
    }

    /**
     * Returns this so injection can be chained with a request call.
     */
    public TopUpServiceManager setNetworkInterface(TopUpNetworkInterface networkInterface) {
        TopUpServiceManager.networkInterface = networkInterface;
        return this;
    }

    public void initTopUp() {
        // When checkNetworkAvailable is false, no request is sent and this code posts no success
        // or failure event.
        if (checkNetworkAvailable()) {
            // The URL is reset before every call, so any other URL set on the shared service is
            // overwritten here.
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "serviceWS");
            TopUpNetworkService.getInstance().getConnection(networkInterface).initTopUp("", new Callback<InitTopUp>() {
                @Override
                public void success(final InitTopUp data, Response response) {
                    LogUtil.getInstance().printResponse(response, "init_topUp", Mobile.getMobileNumber());
                    // The success flag is set before checkSessionTimeout and the bus post, so both
                    // see a model whose success already reflects its status.
                    data.setSuccess(ResponseStatus.isSuccess(data.getStatus()));
                    checkSessionTimeout(data);
                    // Subscribers receive the model by its type, here InitTopUp, on the shared
                    // bus.
                    AISBusProvider.getBusProvider().post(data);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Network, HTTP and parse failures all arrive here, and handling them is left
                    // to BaseServiceManager.
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    public void getFaceValueList() {
        if (checkNetworkAvailable()) {
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "serviceWS");
            // This is the only GET and the only call without a String body.
            TopUpNetworkService.getInstance().getConnection(networkInterface).getFaceValueList(new Callback<FaceValue>() {
                @Override
                public void success(final FaceValue data, Response response) {
                    LogUtil.getInstance().printResponse(response, "get_face_value_list", Mobile.getMobileNumber());
                    data.setSuccess(ResponseStatus.isSuccess(data.getStatus()));
                    checkSessionTimeout(data);
                    AISBusProvider.getBusProvider().post(data);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    public void checkBonus(String mobileNumber, String bonusType, String typeCard) {
        if (checkNetworkAvailable()) {
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "serviceWS");
            // The target number goes out as the MOBILE_B query parameter, separate from the
            // X-MSISDN header the interceptor adds for the signed-in number.
            TopUpNetworkService.getInstance().getConnection(networkInterface).checkBonus(mobileNumber, bonusType, typeCard, "",
                    new Callback<TopUpBonus>() {
                        @Override
                        public void success(final TopUpBonus data, Response response) {
                            LogUtil.getInstance().printResponse(response, "check_bonus", Mobile.getMobileNumber());
                            data.setSuccess(ResponseStatus.isSuccess(data.getStatus()));
                            // The same success sequence as initTopUp applies, with a TopUpBonus
                            // event posted for subscribers.
                            checkSessionTimeout(data);
                            AISBusProvider.getBusProvider().post(data);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    public void topUpCashCard(String mobileNumber, String cashCardPin) {
        if (checkNetworkAvailable()) {
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "serviceWS");
            // The cash card PIN travels as the CashCardPin query parameter, not in the body, which
            // is always empty.
            TopUpNetworkService.getInstance().getConnection(networkInterface).topUpCashCard(mobileNumber, cashCardPin, "",
                    new Callback<TopUpCashCard>() {
                        @Override
                        public void success(final TopUpCashCard data, Response response) {
                            LogUtil.getInstance().printResponse(response, "topup_cash_card_action", Mobile.getMobileNumber());
                            data.setSuccess(ResponseStatus.isSuccess(data.getStatus()));
                            checkSessionTimeout(data);
                            // Subscribers receive a TopUpCashCard event, whatever its success flag
                            // says.
                            AISBusProvider.getBusProvider().post(data);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    public void topUpPayment(String mobileNumber, String topUpStatus, String typeCard, String amount, int bonusId) {
        if (checkNetworkAvailable()) {
            // The callback is built once so both payment overloads below share identical success
            // and failure handling.
            Callback<TopUpHtml> callback = new Callback<TopUpHtml>() {
                @Override
                public void success(final TopUpHtml data, Response response) {
                    LogUtil.getInstance().printResponse(response, "topup_payment", Mobile.getMobileNumber());
                    data.setSuccess(ResponseStatus.isSuccess(data.getStatus()));
                    checkSessionTimeout(data);
                    // A TopUpHtml event is posted for either overload, so subscribers cannot tell
                    // from the type whether a bonus id was sent.
                    AISBusProvider.getBusProvider().post(data);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            };

            // The endpoint is reset before the overload is chosen, so both branches hit the same
            // base URL.
            TopUpNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "serviceWS");
            // Bonus log id is only sent when one was issued
            if (bonusId <= 0) {
                // With bonusId 0 or -1 this overload runs and no topupGetBonusLogId key is sent;
                // with bonusId 57 the else branch sends topupGetBonusLogId=57.
                TopUpNetworkService.getInstance().getConnection(networkInterface).topUpPayment(mobileNumber, topUpStatus, typeCard, amount, "", callback);
            } else {
                TopUpNetworkService.getInstance().getConnection(networkInterface).topUpPayment(mobileNumber, topUpStatus, typeCard, amount, bonusId, "", callback);
            }
        }
    }
}
