/*
 * Runs each top-up request and reports its outcome as an event on the shared bus instead of
 * returning a value. Every request method first checks connectivity, then gets the service from
 * TopUpSSBNetworkService, passing along any interface injected through setNetworkInterface, and
 * sends the current mobile number. A response is sorted in a fixed order: session timeout, then
 * error result code, then success, in which case the result object itself is posted. A transport
 * failure becomes either a session-timeout event or a service-unavailable event. Every non-result
 * event carries its call's name constant.
 */
package com.zaltefen.mimo.eservice.network.topup.container;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionCashCardParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionCashCardResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.CheckCapMaxResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpParam;
import com.zaltefen.mimo.eservice.network.topup.container.model.PaymentActionTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateParam;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpValidateResult;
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

public class TopupSSBServiceManager {

    /**
     * These names tag the session-timeout, error, network-unavailable and service-unavailable
     * events, so a subscriber to one shared event type can filter by the call that produced it.
     * Successful results are posted as their own types and carry no name.
     */
    public static final String SERVICE_NAME_GET_TOPUP_LIMIT="topup_limit";
    public static final String SERVICE_NAME_CHECK_CAP_MAX="cap_max";
    public static final String SERVICE_NAME_VALIDATE_TOPUP="validate_topup";
    public static final String SERVICE_NAME_PAYMENT_ACTION_CASH_CARD="action_cashcard";
    public static final String SERVICE_NAME_PAYMENT_ACTION_TOPUP="action_topup";
    public static final String SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN="credit_card_dropdown";
    public static final String SERVICE_NAME_GET_TOPUP_REMARK="topup_remark";
    private static TopupSSBServiceManager serviceManager;
    /**
     * Static, so the injected interface is shared through the singleton and applies to every later
     * call until it is replaced. When it is null, TopUpSSBNetworkService builds or reuses its own
     * service.
     */
    private static TopUpSSBNetworkInterface networkInterface;

    /**
     * Created lazily on the first call, and the same manager is returned from then on.
     */
    public static TopupSSBServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new TopupSSBServiceManager();
        }
        return serviceManager;
    }

    /**
     * Returns this for chaining, as in getInstance().setNetworkInterface(x).getTopUpLimit().
     * Setting the interface back to null does not undo an earlier injection, because
     * TopUpSSBNetworkService keeps the last non-null interface as its cached service.
     */
    public TopupSSBServiceManager setNetworkInterface(TopUpSSBNetworkInterface networkInterface) {
        TopupSSBServiceManager.networkInterface = networkInterface;
        return this;
    }

    /**
     * Fetches the credit card type dropdown. The answer arrives later as a bus event, never as a
     * return value, so the caller must be subscribed to the bus to see it.
     */
    public void getCreditCardDropdown(){
        // Connectivity is checked before any request is built. When the device is offline, only a
        // NetworkUnavailableEvent is posted and neither callback method runs.
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Passing the static networkInterface here means an injected interface also becomes
            // the network service's cached connection.
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .getCreditCardDropdown(Mobile.getMobileNumber(), new Callback<CreditCardDropdownResult>() {
                        @Override
                        public void success(CreditCardDropdownResult result, Response response) {
                            // The timeout check comes before the result code, so a timed-out
                            // response is reported as a SessionTimeoutEvent even when its code
                            // would also count as an error.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Copies the result's code, description and developer message into
                                // the event, so the subscriber gets the server's explanation
                                // without the result object.
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // The result object itself is posted, so a subscriber receives it
                                // by its type, CreditCardDropdownResult, rather than by a service
                                // name.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // RetrofitError covers network failures, HTTP error statuses and
                            // conversion failures. Apart from a session timeout detected in the
                            // error, all of these are reported alike as a ServiceUnavailableEvent,
                            // with no code or message.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_CREDIT_CARD_DROPDOWN));
        }
    }

    /**
     * Requests the top-up limits for the current number. It follows the same sequence as
     * getCreditCardDropdown: success is posted as a TopUpLimitResult, and every other event is
     * tagged topup_limit.
     */
    public void getTopUpLimit() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .getTopUpLimit(Mobile.getMobileNumber(), new Callback<TopUpLimitResult>() {
                        @Override
                        public void success(TopUpLimitResult result, Response response) {
                            // As in every callback here, the timeout check must stay first;
                            // reordering it would turn timed-out responses into
                            // NetworkErrorEvents.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_TOPUP_LIMIT));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_GET_TOPUP_LIMIT)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_TOPUP_LIMIT));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A transport failure is never posted as a NetworkErrorEvent, so
                            // subscribers that need status details only get them for responses
                            // that parsed.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_TOPUP_LIMIT));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_TOPUP_LIMIT));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_TOPUP_LIMIT));
        }
    }

    /**
     * Sends a GET carrying only the mobile number. The outcome is posted as a CheckCapMaxResult,
     * or as an event tagged cap_max.
     */
    public void checkCapMax() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .checkCapMax(Mobile.getMobileNumber(), new Callback<CheckCapMaxResult>() {
                        @Override
                        public void success(CheckCapMaxResult result, Response response) {
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_CHECK_CAP_MAX));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_CHECK_CAP_MAX)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_CHECK_CAP_MAX));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_CHECK_CAP_MAX));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_CHECK_CAP_MAX));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_CHECK_CAP_MAX));
        }
    }

    /**
     * The parameter is sent unchanged as the POST body. This method neither inspects nor checks
     * it, so field validation depends on the server and its result code.
     */
    public void validateTopUp(TopUpValidateParam topUpValidateParam) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .validateTopUp(Mobile.getMobileNumber(),topUpValidateParam, new Callback<TopUpValidateResult>() {
                        @Override
                        public void success(TopUpValidateResult result, Response response) {
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_VALIDATE_TOPUP));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A non-success code from validation is posted as a
                                // NetworkErrorEvent tagged validate_topup. As a result,
                                // subscribers to TopUpValidateResult only ever see codes that
                                // isSuccess accepts.
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_VALIDATE_TOPUP)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_VALIDATE_TOPUP));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_VALIDATE_TOPUP));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_VALIDATE_TOPUP));
                            }
                        }
                    });
        } else {
            // Offline validation posts only this event, so a waiting screen must treat a
            // NetworkUnavailableEvent tagged validate_topup as the end of the request.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_VALIDATE_TOPUP));
        }
    }

    /**
     * Sends a cash card payment through the top-up interface, using the payment package's
     * parameter and result models. Its events are tagged action_cashcard.
     */
    public void paymentActionCashCard(PaymentActionCashCardParam paymentActionCashCardParam) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // The mobile number in the path and the X-MSISDN header added by the network service's
            // interceptor both come from Mobile.getMobileNumber().
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .paymentActionCashCard(Mobile.getMobileNumber(), paymentActionCashCardParam, new Callback<PaymentActionCashCardResult>() {
                        @Override
                        public void success(PaymentActionCashCardResult result, Response response) {
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_CASH_CARD));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_PAYMENT_ACTION_CASH_CARD)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_CASH_CARD));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_CASH_CARD));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_CASH_CARD));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_CASH_CARD));
        }
    }

    /**
     * Sends the top-up payment. Nothing here suppresses repeats, so each call sends its own POST;
     * calling twice sends two payment requests.
     */
    public void paymentActionTopUp(PaymentActionTopUpParam paymentActionTopUpParam) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .paymentActionTopUp(Mobile.getMobileNumber(), paymentActionTopUpParam, new Callback<PaymentActionTopUpResult>() {
                        @Override
                        public void success(PaymentActionTopUpResult result, Response response) {
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_TOPUP));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A rejected payment arrives here as a normal HTTP response with a
                                // non-success code, and it is reported with the server's
                                // description and developer message.
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_PAYMENT_ACTION_TOPUP)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_TOPUP));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                // A failed payment request is reported as a
                                // ServiceUnavailableEvent tagged action_topup unless
                                // isSessionTimeout recognizes a timeout in the error.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_TOPUP));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_TOPUP));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_TOPUP));
        }
    }


    /**
     * Fetches the remark text for the current account's top-up type. It follows the same event
     * sequence as the other calls, and it is the only method here that logs the response.
     */
    public void getTopUpRemark() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Chosen on every call from Mobile.isPrepaid(): a prepaid number requests
            // .../remarks/modules/TOPUP_PREPAID, and any other number requests TOPUP_POSTPAID. The
            // type is worked out only when the device is online.
            String topUpType = Mobile.isPrepaid() ? "TOPUP_PREPAID" : "TOPUP_POSTPAID";
            TopUpSSBNetworkService.getInstance().getConnection(networkInterface)
                    .getTopUpRemark(Mobile.getMobileNumber(), topUpType, new Callback<TopUpRemarkResult>() {
                        @Override
                        public void success(TopUpRemarkResult result, Response response) {
                            // Logging happens before the result is classified, so every parsed
                            // response of this call is printed, whatever its result code. Failures
                            // go to the failure method and are not logged there.
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_TOPUP_REMARK, Mobile.getMobileNumber());
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_TOPUP_REMARK));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent(SERVICE_NAME_GET_TOPUP_REMARK)
                                        .setStatusCode(result.getResultCode()).setMessage(result.getResultDescription()).setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkErrorEvent);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_TOPUP_REMARK));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                // A timeout found in the error is reported the same way as one
                                // found in a parsed result, so subscribers handle both with one
                                // SessionTimeoutEvent tagged topup_remark.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_TOPUP_REMARK));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_TOPUP_REMARK));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_TOPUP_REMARK));
        }
    }
}
