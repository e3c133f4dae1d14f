/*
 * Issues payment requests and turns their results into bus events. Each public method does nothing
 * unless checkNetworkAvailable passes. It then points the shared PaymentNetworkService endpoint
 * back at the base URL and sends the request through the connection, which is the interface set by
 * setNetworkInterface or the default when none is set. It returns at once. On success the response
 * is logged, its success flag is derived from the status, the session timeout is checked and the
 * object is posted on the bus. On failure the error goes to sendRetrofitErrorResult, so callers
 * learn of results only by subscribing on the bus.
 */
package com.zaltefen.mimo.eservice.network.payment.base;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.payment.base.model.PaymentBillHtml;
import com.zaltefen.mimo.eservice.network.payment.base.model.PaymentBillResult;
import com.zaltefen.mimo.eservice.view.payment.base.PaymentBillParam;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentServiceManager extends BaseServiceManager {

    private static PaymentServiceManager serviceManager;
    /**
     * Static, so an interface set through any reference applies to every later call. Passing it to
     * getConnection also replaces the service cached in PaymentNetworkService.
     */
    private static PaymentNetworkInterface networkInterface;

    public static PaymentServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new PaymentServiceManager();
        }
        return serviceManager;
    }

    /**
     * Returns this so the call can be chained, as in
     * getInstance().setNetworkInterface(x).getPaymentBill(number).
     */
    public PaymentServiceManager setNetworkInterface(PaymentNetworkInterface networkInterface) {
        PaymentServiceManager.networkInterface = networkInterface;
        return this;
    }

    // Get Payment Bill
    public void getPaymentBill(final String msisdn) {
        if (checkNetworkAvailable()) {
            // Reset on every call, so an endpoint set elsewhere on the shared service is
            // overridden before this request.
            PaymentNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ServiceWS");
            PaymentNetworkService.getInstance()
                    .getConnection(networkInterface)
                    .getPaymentBill(msisdn, new Callback<PaymentBillResult>() {
                        @Override
                        public void success(PaymentBillResult paymentBillResult, Response response) {
                            LogUtil.getInstance().printResponse(response, "get_payment_bill", Mobile.getMobileNumber());
                            // Done before posting so subscribers can read isSuccess instead of
                            // interpreting the raw status themselves.
                            paymentBillResult.setSuccess(ResponseStatus.isSuccess(paymentBillResult.getStatus()));
                            checkSessionTimeout(paymentBillResult);
                            AISBusProvider.getBusProvider().post(paymentBillResult);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Error handling is inherited from BaseServiceManager.
                            sendRetrofitErrorResult(error);
                        }

                    });
        }
    }

    // Call Bill Payment Action
    public void callBillPaymentAction(final PaymentBillParam param) {
        if (checkNetworkAvailable()) {

            // One callback serves all four request shapes below, since each yields a
            // PaymentBillHtml.
            Callback<PaymentBillHtml> callback = new Callback<PaymentBillHtml>() {
                @Override
                public void success(PaymentBillHtml paymentBillHtml, Response response) {
                    LogUtil.getInstance().printResponse(response, "call_bill_payment_action", Mobile.getMobileNumber());
                    paymentBillHtml.setSuccess(ResponseStatus.isSuccess(paymentBillHtml.getStatus()));
                    checkSessionTimeout(paymentBillHtml);
                    AISBusProvider.getBusProvider().post(paymentBillHtml);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            };

            PaymentNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ServiceWS");

            // The comparison ignores case, so "y" also takes this branch. A null status goes to
            // the else branch because equalsIgnoreCase(null) is false.
            if ("Y".equalsIgnoreCase(param.getStatus())) {
                // Only null is tested, so an empty bonus id still selects the overload that sends
                // topupGetBonusLogId.
                if(param.getBonusLogInId()!=null) {
                    PaymentNetworkService.getInstance()
                            .getConnection(networkInterface)
                            .callBillPaymentAction(param.getStatus()
                                    , param.getCardTypeKey()
                                    , param.getMobileNumber()
                                    , param.getAmount()
                                    , param.getBonusLogInId()
                                    , ""
                                    , callback);
                }else{
                    // Same as above without the bonus id; the trailing empty string is again the
                    // request body.
                    PaymentNetworkService.getInstance()
                            .getConnection(networkInterface)
                            .callBillPaymentAction(param.getStatus()
                                    , param.getCardTypeKey()
                                    , param.getMobileNumber()
                                    , param.getAmount()
                                    , ""
                                    , callback);
                }
            } else {
                // Example: status "N" with invoice "" fails the isEmpty test and uses the overload
                // without invBill below, while invoice "1234" sends invBill=1234.
                if (param.getInvoiceNumber() != null && !param.getInvoiceNumber().isEmpty()) {
                    PaymentNetworkService.getInstance()
                            .getConnection(networkInterface)
                            .callBillPaymentAction(param.getStatus()
                                    , param.getCardTypeKey()
                                    , param.getMobileNumber()
                                    , param.getAmount()
                                    , param.getCheckflag()
                                    , param.getBusinessType()
                                    , param.getInvoiceNumber()
                                    , ""
                                    , callback);
                } else {
                    PaymentNetworkService.getInstance()
                            .getConnection(networkInterface)
                            .callBillPaymentAction(param.getStatus()
                                    , param.getCardTypeKey()
                                    , param.getMobileNumber()
                                    , param.getAmount()
                                    , param.getCheckflag()
                                    , param.getBusinessType()
                                    , ""
                                    , callback);
                }
            }
        }
    }

}
