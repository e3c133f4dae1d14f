/*
 * Sends the app's payment requests through a Retrofit connection and reports each outcome as an
 * event posted on the AISBusProvider bus, never as a return value. Callers hand a
 * PaymentSSBNetworkInterface to the shared instance through setNetworkInterface, call a request
 * method, and subscribe on the bus for the answer. Every request method first checks connectivity,
 * then points PaymentSSBNetworkService at ApiConfig's base URL and sends the current Mobile number
 * with any argument. Its callback logs the response and sorts it into a session timeout, a
 * server-reported error, the parsed result itself, or a service-unavailable event. Each event
 * carries one of the service-name constants, so subscribers can tell which request it answers.
 */
package com.zaltefen.mimo.eservice.network.payment.container;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.zaltefen.mimo.eservice.network.payment.base.model.DiscountStatusResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionAmexParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionAmexResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBResult;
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

/**
 * Its only fields are static, so every caller shares one network interface, and each outcome is
 * posted to all bus subscribers, not only to the caller that started the request.
 */
public class PaymentSSBServiceManager {

    /**
     * These tags label the logged response and every event posted for a request, so a subscriber
     * that filters events by name depends on these exact strings.
     */
    public static final String SERVICE_NAME_GET_BANK_LIST = "get_bank_list";
    public static final String SERVICE_NAME_GET_CARD_DROPDOWN = "get_credit_card_dropdown";
    /**
     * Shared by both getInvoice overloads, so events from a call with or without another mobile
     * number carry the same tag and can't be told apart by name.
     */
    public static final String SERVICE_NAME_GET_INVOICE = "get_invoice";
    public static final String SERVICE_NAME_GET_BILL_OPEN_SIGNAL = "get_bill_open_signal";
    /**
     * Shared by both getDiscountStatus overloads, in the same way as the invoice tag.
     */
    public static final String SERVICE_NAME_GET_DISCOUNT_STATUS = "get_discount_status";
    /**
     * Shared by both checkBillStatus overloads, so its events don't show whether another number
     * was passed.
     */
    public static final String SERVICE_NAME_CHECK_BILL_STATUS = "check_bill_status";
    /**
     * Tags paymentActionIPay, the only request whose failure handler also turns an HTTP 500 body
     * into a NetworkErrorEvent.
     */
    public static final String SERVICE_NAME_PAYMENT_ACTION_IPAY = "payment_action_ipay";
    public static final String SERVICE_NAME_VALIDATE_MOBILE_B = "validate_mobile_b";
    public static final String SERVICE_NAME_PAYMENT_ACTION_AMEX = "payment_action_amex";
    public static final String SERVICE_NAME_PAYMENT_REMARK = "payment_remark";

    /**
     * Static, so the value from the latest setNetworkInterface call applies to every later request
     * from any caller. Until it is first set it holds null, and each request passes that null to
     * getConnection.
     */
    private static PaymentSSBNetworkInterface networkInterface;

    /**
     * Created on demand by getInstance and never cleared here, so one object serves the whole
     * process once it exists.
     */
    private static PaymentSSBServiceManager serviceManager;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static PaymentSSBServiceManager getInstance(){
        if(serviceManager == null){
            serviceManager = new PaymentSSBServiceManager();
        }
        return serviceManager;
    }

    /**
     * Writes the static field rather than instance state and returns this, so it can be chained as
     * getInstance().setNetworkInterface(i).getBankList(). A request uses the new interface only if
     * it starts after this call.
     */
    public PaymentSSBServiceManager setNetworkInterface(PaymentSSBNetworkInterface networkInterface) {
        PaymentSSBServiceManager.networkInterface = networkInterface;
        return this;
    }

    /**
     * Asks for the bank list of the current Mobile number and returns at once. The result arrives
     * later as one bus event: NetworkUnavailableEvent, SessionTimeoutEvent, NetworkErrorEvent,
     * ServiceUnavailableEvent, or the BankListResult itself.
     */
    public void getBankList() {
        // Checked before any connection is built, so with no connectivity nothing is sent, and the
        // else branch posts NetworkUnavailableEvent during this call rather than from a callback.
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Reapplies ApiConfig's base URL on every call, so a changed base URL takes effect
            // with the next request. getConnection then builds the service from the stored
            // networkInterface.
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .getBankList(Mobile.getMobileNumber(), new Callback<BankListResult>() {

                        @Override
                        public void success(BankListResult result, Response response) {
                            // Logs the raw response under this request's tag with the Mobile
                            // number read again here. That is the number current when the response
                            // arrives, not necessarily the one that was sent.
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_BANK_LIST, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                // Checked before the result code, so a body that NetworkUtility
                                // sees as a timed-out session becomes SessionTimeoutEvent whatever
                                // code it carries.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_BANK_LIST));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A parsed body whose code NetworkUtility does not accept as
                                // success becomes a NetworkErrorEvent. The code goes in as status
                                // code, the description as message and the developer message as
                                // status message.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_BANK_LIST)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // The BankListResult object itself is posted, so subscribers
                                // receive it by its type rather than wrapped in an event.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_BANK_LIST);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        // Retrofit calls this when it cannot deliver a parsed body, for example on
                        // a connection failure, a non-2xx HTTP status or a conversion error.
                        @Override
                        public void failure(RetrofitError error) {
                            // A failure that NetworkUtility still recognises as a session timeout
                            // is reported like a timed-out body. Every other failure becomes
                            // ServiceUnavailableEvent with no code or message.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_BANK_LIST));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_BANK_LIST);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            // Example: with the device offline, calling getBankList sends nothing, and subscribers
            // see only a NetworkUnavailableEvent tagged get_bank_list.
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_GET_BANK_LIST);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Fetches the credit card dropdown for the current Mobile number through the same connectivity
     * check, endpoint setup and outcome sorting as getBankList. A successful answer is posted as a
     * CreditCardDropdownResult.
     */
    public void getCreditCardDropdown() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .getCreditCardDropdown(Mobile.getMobileNumber(), new Callback<CreditCardDropdownResult>() {

                        @Override
                        public void success(CreditCardDropdownResult result, Response response) {
                            // Logged under get_credit_card_dropdown, the same tag that labels
                            // every event from this request.
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_CARD_DROPDOWN, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_CARD_DROPDOWN));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Example: a body whose result code isSuccess rejects yields a
                                // NetworkErrorEvent tagged get_credit_card_dropdown, holding that
                                // code and the body's two messages.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_CARD_DROPDOWN)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_CARD_DROPDOWN);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                // Whether the failure came from a lost connection or an HTTP
                                // error, only a session-timeout match gets its own event here.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_CARD_DROPDOWN));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_CARD_DROPDOWN);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_GET_CARD_DROPDOWN);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Delegates with a null other mobile number. The outcome is reported under the same
     * get_invoice tag and InvoiceResult type as the one-argument form.
     */
    public void getInvoice() {
        getInvoice(null);
    }

    /**
     * Sends the current Mobile number together with otherMobileNumber. The second value is passed
     * through unchanged, with no null or format check here.
     */
    public void getInvoice(String otherMobileNumber) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .getInvoice(Mobile.getMobileNumber(), otherMobileNumber, new Callback<InvoiceResult>() {

                        @Override
                        public void success(InvoiceResult result, Response response) {
                            // The log names the current Mobile number, not otherMobileNumber, so
                            // the log line does not show which other number was queried.
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_INVOICE, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_INVOICE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_INVOICE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Posts the InvoiceResult. Both overloads share its tag and type,
                                // so if calls overlap, a subscriber can't tell from the event
                                // alone which number a result belongs to.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_INVOICE);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_INVOICE));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_INVOICE);
                                // A failed invoice call that is not a session timeout reaches
                                // subscribers without the server's status or body.
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_GET_INVOICE);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Fetches the bill open signal for the current Mobile number. It reports the outcome through
     * the same five kinds of event as the other requests and posts a BillOpenSignalResult on
     * success.
     */
    public void getBillOpenSignal() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .getBillOpenSignal(Mobile.getMobileNumber(), new Callback<BillOpenSignalResult>() {

                        @Override
                        public void success(BillOpenSignalResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_BILL_OPEN_SIGNAL, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                // The timeout check comes first here too, so a timed-out session
                                // never reaches the result-code branches.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_BILL_OPEN_SIGNAL));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_BILL_OPEN_SIGNAL)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Only a result code that isSuccess accepts gets here, and the
                                // BillOpenSignalResult is posted unwrapped.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_BILL_OPEN_SIGNAL);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Example: if the request fails with an HTTP status that
                            // isSessionTimeout does not match, subscribers get a
                            // ServiceUnavailableEvent tagged get_bill_open_signal, and the status
                            // itself is not passed on.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_BILL_OPEN_SIGNAL));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_BILL_OPEN_SIGNAL);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_GET_BILL_OPEN_SIGNAL);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Delegates with a null other mobile number under the shared get_discount_status tag.
     */
    public void getDiscountStatus() {
        getDiscountStatus(null);
    }

    /**
     * Sends the current Mobile number plus the optional other number. A successful
     * DiscountStatusResult, a type from the payment base model package, is posted as it is.
     */
    public void getDiscountStatus(String otherMobileNumber) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .getDiscountStatus(Mobile.getMobileNumber(), otherMobileNumber, new Callback<DiscountStatusResult>() {

                        @Override
                        public void success(DiscountStatusResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_DISCOUNT_STATUS, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_DISCOUNT_STATUS));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Builds the error event from the discount result's own code,
                                // description and developer message, so subscribers get the
                                // server's wording unchanged.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_DISCOUNT_STATUS)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_DISCOUNT_STATUS);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                // A failed discount request that matches isSessionTimeout is
                                // tagged get_discount_status, the same tag as a timed-out body
                                // from success.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_DISCOUNT_STATUS));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_GET_DISCOUNT_STATUS);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_GET_DISCOUNT_STATUS);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Delegates with a null other mobile number, sharing the check_bill_status tag with the
     * one-argument form.
     */
    public void checkBillStatus() {
        checkBillStatus(null);
    }

    /**
     * Checks bill status for the current Mobile number and the optional other number, and posts a
     * CheckBillStatusResult when the result code passes isSuccess.
     */
    public void checkBillStatus(String otherMobileNumber) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .checkBillStatus(Mobile.getMobileNumber(), otherMobileNumber, new Callback<CheckBillStatusResult>() {

                        @Override
                        public void success(CheckBillStatusResult result, Response response) {
                            // As in the other requests, logging happens before any branch, so
                            // every parsed response is logged, even one later reported as an error
                            // or a timeout.
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_CHECK_BILL_STATUS, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_CHECK_BILL_STATUS));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_CHECK_BILL_STATUS)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // The CheckBillStatusResult reaches subscribers of that type, with
                                // no service-name tag attached.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_CHECK_BILL_STATUS);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_CHECK_BILL_STATUS));
                            } else {
                                // Any non-timeout failure of the bill status check collapses into
                                // this event with only the tag.
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_CHECK_BILL_STATUS);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_CHECK_BILL_STATUS);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Sends the given PaymentActionIPayParam as the payment request along with the current Mobile
     * number. The parameter is passed straight to the network interface without validation here.
     */
    public void paymentActionIPay(PaymentActionIPayParam paymentActionIPayParam) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .paymentActionIPay(Mobile.getMobileNumber(), paymentActionIPayParam, new Callback<PaymentActionIPayResult>() {

                        @Override
                        public void success(PaymentActionIPayResult result, Response response) {
                            // Logged like every other request, under payment_action_ipay, before
                            // the body is examined.
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PAYMENT_ACTION_IPAY, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A payment whose result code passes isSuccess is posted as the
                                // PaymentActionIPayResult itself.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // getResponse() is null when no HTTP response arrived, as with a
                            // dropped connection. This guard sends such failures to the final else
                            // without asking isSessionTimeout about them.
                            if (error.getResponse() != null && NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY));
                            } else if (error.getResponse() != null && error.getResponse().getStatus() == 500) {
                                // the server reports payment errors in the body of an HTTP 500 response
                                DefaultSSBResponse result = NetworkUtility.getInstance().getResponseFromRetrofitError(error);
                                // The body parsed out of the error supplies the code, description
                                // and developer message, so a rejected payment reaches subscribers
                                // as a NetworkErrorEvent, just like a rejected body in success.
                                // Example: HTTP 500 with an error body gives a NetworkErrorEvent
                                // tagged payment_action_ipay with that body's code; HTTP 404 or no
                                // response at all gives ServiceUnavailableEvent.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else {
                                // Every remaining failure, including responses with any status
                                // other than 500 and calls with no response, ends here with no
                                // details.
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_IPAY);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Validates another mobile number by wrapping it in a ValidateMobileBParam and sending it with
     * the current Mobile number. The outcome is reported under validate_mobile_b.
     */
    public void validateMobileB(String otherMobileNumber) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Built only after the connectivity check passes, so an offline call creates no
            // parameter object and sends nothing.
            ValidateMobileBParam validateMobileBParam = new ValidateMobileBParam(otherMobileNumber);
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .validateMobileB(Mobile.getMobileNumber(), validateMobileBParam, new Callback<ValidateMobileBResult>() {

                        @Override
                        public void success(ValidateMobileBResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_VALIDATE_MOBILE_B, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_VALIDATE_MOBILE_B));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_VALIDATE_MOBILE_B)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A ValidateMobileBResult whose code passes isSuccess is posted
                                // unwrapped to subscribers of that type.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_VALIDATE_MOBILE_B);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Unlike paymentActionIPay, this handler reads no body from an error
                            // response, so any details the server puts in a failed HTTP response
                            // are dropped.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_VALIDATE_MOBILE_B));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_VALIDATE_MOBILE_B);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_VALIDATE_MOBILE_B);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Submits the given PaymentActionAmexParam with the current Mobile number. Its failure
     * handling matches the non-payment requests, so an HTTP 500 that isSessionTimeout does not
     * match becomes ServiceUnavailableEvent, not the NetworkErrorEvent that paymentActionIPay
     * would post.
     */
    public void paymentActionAmex(PaymentActionAmexParam paymentActionAmexParam) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .paymentActionAmex(Mobile.getMobileNumber(), paymentActionAmexParam, new Callback<PaymentActionAmexResult>() {

                        @Override
                        public void success(PaymentActionAmexResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PAYMENT_ACTION_AMEX, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_AMEX));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A rejection carried in a successful HTTP response is still
                                // reported in detail, because the code and messages come from the
                                // parsed PaymentActionAmexResult.
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PAYMENT_ACTION_AMEX)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // The PaymentActionAmexResult is posted as it is once isSuccess
                                // accepts its result code.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_AMEX);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // No status check is made on the error here; only a session-timeout
                            // match separates one failure from another.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_ACTION_AMEX));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_AMEX);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_PAYMENT_ACTION_AMEX);
            AISBusProvider.getBusProvider().post(event);
        }
    }

    /**
     * Fetches the payment remark for the current Mobile number and reports it under payment_remark
     * through the same sequence of checks as the other requests.
     */
    public void getPaymentRemark() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PaymentSSBNetworkService.getInstance()
                    .setEndpoint(ApiConfig.getBaseUrl())
                    .getConnection(networkInterface)
                    .getPaymentRemark(Mobile.getMobileNumber(), new Callback<PaymentRemarkResult>() {

                        @Override
                        public void success(PaymentRemarkResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PAYMENT_REMARK, Mobile.getMobileNumber());
                            // for session timeout
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_REMARK));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PAYMENT_REMARK)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Posts the PaymentRemarkResult for subscribers of that type.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_REMARK);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                // A timeout found in the failed call is reported the same way as
                                // one found in a parsed body.
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PAYMENT_REMARK));
                            } else {
                                ServiceUnavailableEvent event = new ServiceUnavailableEvent(SERVICE_NAME_PAYMENT_REMARK);
                                AISBusProvider.getBusProvider().post(event);
                            }
                        }

                    });
        } else {
            // Offline, the only outcome of getPaymentRemark is this NetworkUnavailableEvent tagged
            // payment_remark.
            NetworkUnavailableEvent event = new NetworkUnavailableEvent(SERVICE_NAME_PAYMENT_REMARK);
            AISBusProvider.getBusProvider().post(event);
        }
    }

}
