/*
 * Wraps each login-related backend call in a method that sends one request on a shared
 * LoginNetworkService connection and turns the asynchronous reply into an object posted on the bus
 * from AISBusProvider. Callers do not get return values; they subscribe to the posted result,
 * error, timeout or unavailable events. Before each call the method sets the service endpoint,
 * then opens the connection with the static loginNetworkInterface, so the interface must be
 * installed before any request. Older calls use the base URL plus "ws" and judge replies by a
 * status string through ResponseStatus. Newer calls use the bare base URL and judge replies by a
 * result code through AISNetworkUtility, tagging events with the constants below.
 */
package com.cylatra.lib.allforone.network.login;

import norterio.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.BaseServiceManager;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.network.AISNetworkUtility;
import com.cylatra.lib.allforone.network.Blank;
import com.cylatra.lib.allforone.network.NetworkResource;
import com.cylatra.lib.allforone.network.login.model.BaseOTPResult;
import com.cylatra.lib.allforone.network.login.model.ConfirmOTPResult;
import com.cylatra.lib.allforone.network.login.model.GetOTPBypassResult;
import com.cylatra.lib.allforone.network.login.model.GetOTPResult;
import com.cylatra.lib.allforone.network.login.model.GetSecondaryOTPResult;
import com.cylatra.lib.allforone.network.login.model.LoginDataReceive;
import com.cylatra.lib.allforone.network.login.model.MSISDNResult;
import com.cylatra.lib.allforone.network.login.model.PackageTransformInfo;
import com.cylatra.lib.allforone.network.login.model.SecondaryOTPResult;
import com.cylatra.lib.allforone.network.login.model.WelcomeName;
import com.cylatra.lib.allforone.network.login.model.estatement.CheckEStatementResult;
import com.cylatra.lib.allforone.network.login.model.estatement.GetDetailEStatementResult;
import com.cylatra.lib.allforone.network.login.model.estatement.RegisterEStatementRequest;
import com.cylatra.lib.allforone.network.login.model.estatement.RegisterEStatementResult;
import com.cylatra.lib.allforone.network.login.model.ssb.AppSettingsResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpBody;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpFailedResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithSecretBody;
import com.cylatra.lib.allforone.network.login.model.ssb.NewMSISDNResult;
import com.cylatra.lib.allforone.network.login.model.ssb.OtpMethodResult;
import com.cylatra.lib.allforone.network.login.model.ssb.OtpMethodWithSecretResult;
import com.cylatra.lib.allforone.network.login.model.ssb.RequestOtpBody;
import com.cylatra.lib.allforone.network.login.model.ssb.RequestOtpResult;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.util.LogUtil;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class LoginServiceManager extends BaseServiceManager {
    /**
     * Instance handed out by getInstance; it is created on the first call or replaced through
     * setLoginServiceManager.
     */
    private static LoginServiceManager serviceManager;
    /**
     * Held statically, so one value is shared by every instance even though an instance method
     * sets it. Each request passes it to getConnection.
     */
    private static LoginNetworkInterface loginNetworkInterface;
    
    /**
     * Tags passed to event constructors and to response logging, so subscribers and logs can tell
     * which request an event came from.
     */
    public static final String CHECK_ESTATEMENT = "check_estatement";
    public static final String GET_DETAIL_ESTATEMENT = "get_detail_estatement";
    public static final String REGISTER_ESTATEMENT = "register_estatement";
    public static final String LOGIN_WITH_OTP = "loginWithOtp";
    public static final String LOGIN_WITH_SECRET = "loginWithSecret";
    public static final String LOGIN_DATA_RECEIVE = "login_data_receive";
    public static final String APP_SETTINGS = "app_settings";
    public static final String GET_OTP_METHOD = "getOtpMethod";
    public static final String REQUEST_OTP = "requestOtp";

    /**
     * Lazily creates the instance on first use and returns the same object after that, unless
     * setLoginServiceManager has installed a different one.
     */
    public static LoginServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new LoginServiceManager();
        }

        return serviceManager;
    }

    /**
     * Replaces the instance that getInstance returns. Passing null makes the next getInstance call
     * build a fresh one.
     */
    public static void setLoginServiceManager(LoginServiceManager serviceManager) {
        LoginServiceManager.serviceManager = serviceManager;
    }

    /**
     * Writes the shared static field, so the value applies to requests started from any instance,
     * including ones already obtained.
     */
    public void setLoginNetworkInterface(LoginNetworkInterface loginNetworkInterface) {
        LoginServiceManager.loginNetworkInterface = loginNetworkInterface;
    }

    /**
     * Asks the backend for the device's number and posts the MSISDNResult with flags set. Network
     * failure posts the raw RetrofitError. Nothing is posted from this method when the inherited
     * network check fails.
     */
    public void checkMsisdn() {
        if (isNetworkAvailable()) {
            // The endpoint lives on the shared LoginNetworkService and is rewritten by every
            // method here. It must be set before getConnection so the request goes to the "ws"
            // path and not to the bare base URL left by a newer call.
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).checkMSISDN(new Callback<MSISDNResult>() {
                @Override
                public void success(MSISDNResult result, Response response) {
                    if (ResponseStatus.isSuccess(result.getStatus())) {
                        // The reply may carry the literal token "!!MSISDN!!" instead of a number.
                        // A case-insensitive match counts as a successful call in which no number
                        // could be obtained, so canGetMsisdn is false and the value is not
                        // converted.
                        if (!"!!MSISDN!!".equalsIgnoreCase(result.getMsisdn())) {
                            String mobileNumber = AISUtility.getInstance().convertMSISDN(result.getMsisdn());
                            result.setMsisdn(mobileNumber);
                            AISBusProvider.getBusProvider().post(result.setSuccess(true).setCanGetMsisdn(true));

                        } else {
                            AISBusProvider.getBusProvider().post(result.setSuccess(true).setCanGetMsisdn(false));
                        }
                    } else {
                        // Any status other than success is posted as the same result type with
                        // success false, so subscribers must check the flag and not rely on an
                        // error event.
                        AISBusProvider.getBusProvider().post(result.setSuccess(false));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Unlike the other methods, this one posts the RetrofitError itself, so a
                    // subscriber must listen for that type to see transport failures from this
                    // call.
                    AISBusProvider.getBusProvider().post(error);
                }
            });
        }
    }

    /**
     * Checks whether the number has a secondary OTP set up. The extra argument is always an empty
     * string here.
     */
    public void checkSecondaryOtp(String mobileNumber) {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).checkSecondaryOTP(mobileNumber, "", new Callback<SecondaryOTPResult>() {
                @Override
                public void success(SecondaryOTPResult result, Response response) {

                    String status = result.getStatus();

                    if (ResponseStatus.isSuccess(status)) {
                        // มี OTP รอง
                        AISBusProvider.getBusProvider().post(result.setSuccess(true).setHasSecondaryOtp(true));

                    } else if (ResponseStatus.isNotFoundSecondaryOTP(status)) {
                        // ไม่มี OTP รอง
                        AISBusProvider.getBusProvider().post(result.setSuccess(true).setHasSecondaryOtp(false));

                    } else {
                        // Statuses other than success and "not found" post the result with success
                        // false. A "not found" status is still a successful call, with
                        // hasSecondaryOtp false.
                        AISBusProvider.getBusProvider().post(result.setSuccess(false));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // All transport errors, including HTTP error responses, collapse into a plain
                    // untagged ServiceUnavailableEvent.
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());

                }
            });
        }
    }

    /**
     * Requests an OTP using a key and posts the GetOTPBypassResult on success or a
     * NetworkErrorEvent whose text depends on the kind of failure status.
     */
    public void getOtpBypass(String mobileNumber, String key) {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getOTPBypass(mobileNumber, key, "", new Callback<GetOTPBypassResult>() {
                @Override
                public void success(GetOTPBypassResult result, Response response) {

                    // The success test runs first. A status that is neither success nor error
                    // falls to the description-parsing branch below.
                    if (ResponseStatus.isSuccess(result.getStatus())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else if (ResponseStatus.isError(result.getStatus())) {
                        // Error statuses take their text from getErrorMessage, which searches
                        // nested and top-level message fields in a fixed order.
                        NetworkErrorEvent errorEvent = new NetworkErrorEvent().setMessage(getErrorMessage(result));
                        AISBusProvider.getBusProvider().post(errorEvent);

                    } else {
                        // Other statuses use the raw description, which may hold two language
                        // variants joined by a pipe.
                        NetworkErrorEvent errorEvent = new NetworkErrorEvent();

                        String message = result.getDescription();
                        // The pipe is escaped because split takes a regex, where a bare "|" means
                        // alternation. For "ข้อความ|Message" the Thai part is index 0 and the
                        // English part is index 1. For "A|B|C", only "A" and "B" are used. A
                        // description with no pipe is set as a single message.
                        if (message.contains("|")) {
                            String[] messages = message.split("\\|");
                            String messageTh = messages[0];
                            String messageEn = messages[1];
                            errorEvent.setMessage(messageTh, messageEn);
                        } else {
                            errorEvent.setMessage(message);
                        }

                        AISBusProvider.getBusProvider().post(errorEvent);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            });
        }
    }

    /**
     * Same flow and error handling as getOtpBypass, without a key, and it reaches the getOTP
     * endpoint.
     */
    public void getOtp(String mobileNumber) {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getOTP(mobileNumber, "", new Callback<GetOTPResult>() {
                @Override
                public void success(GetOTPResult result, Response response) {

                    if (ResponseStatus.isSuccess(result.getStatus())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else if (ResponseStatus.isError(result.getStatus())) {
                        NetworkErrorEvent errorEvent = new NetworkErrorEvent().setMessage(getErrorMessage(result));
                        AISBusProvider.getBusProvider().post(errorEvent);

                    } else {
                        NetworkErrorEvent errorEvent = new NetworkErrorEvent();

                        String message = result.getDescription();
                        if (message.contains("|")) {
                            String[] messages = message.split("\\|");
                            String messageTh = messages[0];
                            String messageEn = messages[1];
                            errorEvent.setMessage(messageTh, messageEn);
                        } else {
                            errorEvent.setMessage(message);
                        }

                        AISBusProvider.getBusProvider().post(errorEvent);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            });
        }
    }

    /**
     * Passes an empty email. The request route is still chosen by secondaryType inside
     * getSecondaryOtp, not by which wrapper was called.
     */
    public void getSecondaryOtpByMobile(String mobileNumber, String secondaryType, String secondaryMobileNumber) {
        getSecondaryOtp(mobileNumber, secondaryType, secondaryMobileNumber, "");
    }

    /**
     * Passes an empty secondary mobile number. As with the mobile wrapper, secondaryType alone
     * picks the endpoint.
     */
    public void getSecondaryOtpByEmail(String mobileNumber, String secondaryType, String secondaryEmail) {
        getSecondaryOtp(mobileNumber, secondaryType, "", secondaryEmail);
    }

    /**
     * Sends a secondary OTP to a mobile or an email depending on secondaryType, which must be "M"
     * or "E". Both routes share one callback.
     */
    private void getSecondaryOtp(String mobileNumber, String secondaryType, String secondaryMobileNumber, String secondaryEmail) {
        if (isNetworkAvailable()) {
            // The callback is built before the branch so that both endpoints report through
            // identical handling. Any non-success status becomes a NetworkErrorEvent with
            // getErrorMessage text.
            Callback<GetSecondaryOTPResult> getSecondaryOTPCallback = new Callback<GetSecondaryOTPResult>() {
                @Override
                public void success(GetSecondaryOTPResult result, Response response) {

                    if (ResponseStatus.isSuccess(result.getStatus())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new NetworkErrorEvent().setMessage(getErrorMessage(result)));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            };

            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");

            // Uses equals on secondaryType, so a null type throws before any request. The match is
            // case-sensitive, so "m" falls to the error branch.
            if (secondaryType.equals("M")) {
                LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getSecondaryOTPByMobile(mobileNumber, secondaryType, secondaryMobileNumber, "", getSecondaryOTPCallback);

            } else if (secondaryType.equals("E")) {
                LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getSecondaryOTPByEmail(mobileNumber, secondaryType, secondaryEmail, "", getSecondaryOTPCallback);

            } else {
                // An unknown type sends no request and posts the generic service-unavailable text
                // directly, so subscribers see it like a server failure.
                AISBusProvider.getBusProvider().post(new NetworkErrorEvent().setMessage(NetworkResource.getServiceUnavailableMessage()));
            }
        }
    }

    /**
     * Plain confirmation: the empty secondaryType makes the private method use the confirmOTP
     * endpoint.
     */
    public void confirmOtp(String otp, String tid, String sid) {
        confirmOtp(otp, tid, sid, "", "");
    }

    /**
     * Confirms both codes. secondaryType "M" or "E" selects the matching endpoint; any other
     * value, including "", falls back to a plain confirmation and ignores secondaryOtp.
     */
    public void confirmSecondaryOtp(String otp, String tid, String sid, String secondaryType, String secondaryOtp) {
        confirmOtp(otp, tid, sid, secondaryType, secondaryOtp);
    }

    /**
     * Sends the OTP with the tid and sid values and posts a ConfirmOTPResult marked pass or fail,
     * a SessionTimeoutEvent, or an error event.
     */
    private void confirmOtp(String otp, String tid, String sid, String secondaryType, String secondaryOtp) {
        if (isNetworkAvailable()) {
            Callback<ConfirmOTPResult> confirmOTPCallback = new Callback<ConfirmOTPResult>() {
                @Override
                public void success(ConfirmOTPResult result, Response response) {
                    // A pass needs both a success status and the result's own success flag. A
                    // success status with the flag false is tested against the later branches.
                    if (ResponseStatus.isSuccess(result.getStatus()) && result.getSuccess()) {
                        AISBusProvider.getBusProvider().post(result.setPass(true));

                    } else if (ResponseStatus.isConfirmFail(result.getDetail())) {
                        // The confirm-fail check reads the detail field and runs before the
                        // session-expiry check. A reply matching both is reported as a wrong OTP
                        // with a localized message, not as a timeout.
                        AISBusProvider.getBusProvider().post(result.setPass(false).setMessage(getErrorMessage(result)));

                    } else if (ResponseStatus.isSessionExpire(result.getStatus(), result.getDetail())) {
                        // An expired session posts an untagged SessionTimeoutEvent instead of a
                        // result, so pass-or-fail subscribers get nothing for this reply.
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent());

                    } else {
                        // Any remaining reply uses the generic service-unavailable text, not the
                        // server's message.
                        AISBusProvider.getBusProvider().post(new NetworkErrorEvent().setMessage(NetworkResource.getServiceUnavailableMessage()));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            };

            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");

            // Branch order matches getSecondaryOtp. The trailing empty string is the same extra
            // argument every "ws" call passes.
            if (secondaryType.equals("M")) {
                LoginNetworkService.getInstance().getConnection(loginNetworkInterface).confirmSecondaryOTPByMobile(otp, tid, sid, secondaryType, secondaryOtp, "", confirmOTPCallback);

            } else if (secondaryType.equals("E")) {
                LoginNetworkService.getInstance().getConnection(loginNetworkInterface).confirmSecondaryOTPByEmail(otp, tid, sid, secondaryType, secondaryOtp, "", confirmOTPCallback);

            } else {
                // Reached with "" from the public confirmOtp, and with any unrecognised
                // secondaryType from confirmSecondaryOtp.
                LoginNetworkService.getInstance().getConnection(loginNetworkInterface).confirmOTP(otp, tid, sid, "", confirmOTPCallback);
            }
        }
    }

    /**
     * Newer-style request on the bare base URL. Every outcome is posted under the
     * LOGIN_DATA_RECEIVE tag, and an offline device gets a NetworkUnavailableEvent instead of
     * silence.
     */
    public void loginDataReceive(final String mobileNumber, final String secret, String language) {
        // Uses the AISNetworkUtility check, not the inherited one, so the offline case is handled
        // by the else branch of this method.
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {
            // No "ws" suffix: this and the other result-code calls go to the bare base URL. The
            // endpoint must still be reset because a "ws" call may have changed it.
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).loginDataReceive(mobileNumber, secret, language, new Callback<LoginDataReceive>() {

                @Override
                public void success(LoginDataReceive result, Response response) {
                    // The timeout test comes before the result-code tests so that a timed-out
                    // reply is not reported as an ordinary error.
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(LOGIN_DATA_RECEIVE));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        // Carries the code, the developer message and the user-facing description
                        // so subscribers can show or branch on them.
                        NetworkErrorEvent event = new NetworkErrorEvent()
                                .setStatusCode(result.getResultCode())
                                .setStatusMessage(result.getDeveloperMessage())
                                .setMessage(result.getResultDescription());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_DATA_RECEIVE));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    // A timeout detected from the transport error gets its own event. Every other
                    // transport failure is reported as a tagged ServiceUnavailableEvent.
                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(LOGIN_DATA_RECEIVE));

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_DATA_RECEIVE));
                    }
                }
            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(LOGIN_DATA_RECEIVE));
        }
    }

    /**
     * Checks e-statement status for the number held in the static Mobile config. That number is
     * read when the request is built and again when logging.
     */
    public void checkEStatement() {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).checkEStatement2(Mobile.getMobileNumber(), new Callback<CheckEStatementResult>() {
                @Override
                public void success(CheckEStatementResult result, Response response) {
                    // The raw response is logged before any branch, so every HTTP-success reply is
                    // logged whatever its result code.
                    LogUtil.getInstance().printResponse(response, CHECK_ESTATEMENT, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(CHECK_ESTATEMENT));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(CHECK_ESTATEMENT)
                                .setStatusCode(result.getResultCode())
                                .setMessage(result.getResultDescription())
                                .setStatusMessage(result.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(CHECK_ESTATEMENT));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(CHECK_ESTATEMENT));

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(CHECK_ESTATEMENT));
                    }
                }

            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(CHECK_ESTATEMENT));
        }
    }

    /**
     * Fetches e-statement details in the current app language and follows the same result-code and
     * event flow as checkEStatement.
     */
    public void getDetailEStatement() {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {

            // toUpperCase uses the default locale, so a language code such as "en" is sent as
            // "EN". getCurrentLanguage must not return null.
            String lang = AISLanguage.getInstance().getCurrentLanguage().toUpperCase();

            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getDetailEStatement(lang, new Callback<GetDetailEStatementResult>() {
                @Override
                public void success(GetDetailEStatementResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, GET_DETAIL_ESTATEMENT, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(GET_DETAIL_ESTATEMENT));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(GET_DETAIL_ESTATEMENT)
                                .setStatusCode(result.getResultCode())
                                .setMessage(result.getResultDescription())
                                .setStatusMessage(result.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(GET_DETAIL_ESTATEMENT));
                    }

                }

                @Override
                public void failure(RetrofitError error) {

                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(GET_DETAIL_ESTATEMENT));

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(GET_DETAIL_ESTATEMENT));
                    }

                }

            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(GET_DETAIL_ESTATEMENT));
        }

    }

    /**
     * Sends the registration request together with the number from Mobile. Outcomes are tagged
     * REGISTER_ESTATEMENT.
     */
    public void registerEStatement(RegisterEStatementRequest request) {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {

            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).registerEStatement(request, Mobile.getMobileNumber(), new Callback<RegisterEStatementResult>() {
                @Override
                public void success(RegisterEStatementResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, REGISTER_ESTATEMENT, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(REGISTER_ESTATEMENT));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(REGISTER_ESTATEMENT)
                                .setStatusCode(result.getResultCode())
                                .setMessage(result.getResultDescription())
                                .setStatusMessage(result.getDeveloperMessage());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(REGISTER_ESTATEMENT));

                    }

                }

                @Override
                public void failure(RetrofitError error) {

                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(REGISTER_ESTATEMENT));

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(REGISTER_ESTATEMENT));
                    }
                }

            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(REGISTER_ESTATEMENT));
        }

    }

    /**
     * Posts whatever WelcomeName comes back without any status check, so subscribers must inspect
     * the object themselves. Transport errors become an untagged ServiceUnavailableEvent.
     */
    public void getWelcomeName() {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getWelcomeName(new Callback<WelcomeName>() {
                @Override
                public void success(WelcomeName welcomeName, Response response) {
                    AISBusProvider.getBusProvider().post(welcomeName);
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            });
        }
    }

    /**
     * Requests package information with an empty Blank body and always posts the reply. Only the
     * success flag tells a good reply from a failed one.
     */
    public void getISwop() {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getPackageTransform(new Blank(), new Callback<PackageTransformInfo>() {
                @Override
                public void success(PackageTransformInfo data, Response response) {
                    // The flag is derived here from the status string, because the reply is posted
                    // whether or not it succeeded.
                    data.setSuccess(ResponseStatus.isSuccess(data.getStatus()));
                    AISBusProvider.getBusProvider().post(data);
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            });
        }
    }

    /**
     * Newer MSISDN check sent with an empty Blank body. Its reply is judged by result code, but
     * through ResponseStatus.isSuccess, and is logged under "check_msisdn_2".
     */
    public void checkMsisdn2() {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).checkMSISDN2(new Blank(), new Callback<NewMSISDNResult>() {
                @Override
                public void success(NewMSISDNResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, "check_msisdn_2", Mobile.getMobileNumber());
                    // Unlike checkMsisdn, there is no placeholder check: any success sets
                    // canGetMsisdn true.
                    if (ResponseStatus.isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result.setSuccess(true).setCanGetMsisdn(true));

                    } else {
                        AISBusProvider.getBusProvider().post(result.setSuccess(false));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            });
        }
    }

    /**
     * Requests an OTP with a secret and the isCorp flag. It handles success and error statuses
     * like getOtpBypass, but localizes the whole description instead of splitting it on "|".
     */
    public void newGetOtpBypass(String secret, boolean isCorp) {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ws");
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).newGetOTP(secret, isCorp, new Callback<GetOTPBypassResult>() {
                @Override
                public void success(GetOTPBypassResult result, Response response) {

                    LogUtil.getInstance().printResponse(response, "newGetOtpBypass", Mobile.getMobileNumber());

                    if (ResponseStatus.isSuccess(result.getStatus())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else if (ResponseStatus.isError(result.getStatus())) {
                        AISBusProvider.getBusProvider().post(new NetworkErrorEvent().setMessage(getErrorMessage(result)));

                    } else {
                        // getLocalMessage receives the description unchanged. Any Thai/English
                        // split is left to that helper.
                        AISBusProvider.getBusProvider().post(new NetworkErrorEvent().setMessage(AISUtility.getInstance().getLocalMessage(result.getDescription())));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                }
            });
        }
    }

    /**
     * Asks which OTP delivery methods the number supports. Certain HTTP error bodies are turned
     * into a synthetic OtpMethodResult instead of an error event.
     */
    public void getOtpMethod(String mobileNumber) {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getOtpMethod(mobileNumber, new Callback<OtpMethodResult>() {


                @Override
                public void success(OtpMethodResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, GET_OTP_METHOD, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(GET_OTP_METHOD));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(GET_OTP_METHOD)
                                .setStatusCode(result.getResultCode())
                                .setStatusMessage(result.getDeveloperMessage())
                                .setMessage(result.getResultDescription());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(GET_OTP_METHOD));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    // The timeout test must come first, since a timeout response may also carry a
                    // body.
                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(GET_OTP_METHOD));

                    } else if (error != null && error.getResponse() != null && error.getResponse().getBody() != null) {
                        // Assumes the body is a TypedByteArray; another body type would make the
                        // cast throw. The bytes are decoded with the platform default charset.
                        String bodyString = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        // A plain substring search, so these codes match anywhere in the body
                        // text, including inside other fields.
                        if (bodyString.contains("SSBE313")
                                || bodyString.contains("SSBE318")
                                || bodyString.contains("SSBE009")) {
                            // These three codes produce a freshly built result marked successful
                            // through the two-argument setSuccess. The reply body is not parsed.
                            OtpMethodResult otpMethodResult = new OtpMethodResult().build();
                            AISBusProvider.getBusProvider().post(otpMethodResult.setSuccess(true, true));

                        } else {
                            // Any other error body gives an empty built result with success false,
                            // not an error event, so the failure reaches subscribers as the result
                            // type.
                            OtpMethodResult otpMethodResult = new OtpMethodResult().build();
                            AISBusProvider.getBusProvider().post(otpMethodResult.setSuccess(false));
                        }

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(GET_OTP_METHOD));
                    }
                }
            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(GET_OTP_METHOD));
        }
    }

    /**
     * Posts a ServiceUnavailableEvent without a request tag.
     */
    private void sendNetworkUnavailableEvent() {
        ServiceUnavailableEvent event = new ServiceUnavailableEvent();
        AISBusProvider.getBusProvider().post(event);
    }

    public void getOtpMethodWithSecret(String mobileNumber, String secret) {
        if (isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).getOtpMethodWithSecret(mobileNumber, secret, new Callback<OtpMethodWithSecretResult>() {
                @Override
                public void success(OtpMethodWithSecretResult result, Response response) {

                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    /**
     * Asks the backend to send an OTP by the given method. On an HTTP error it tries to read a
     * RequestOtpResult from the error body, so server error codes still reach subscribers.
     */
    public void requestOtp(String mobileNumber, String method) {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {
            // The method travels in the request body and the number as a separate argument of the
            // network call.
            RequestOtpBody body = new RequestOtpBody(method);
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).requestOtp(mobileNumber, body, new Callback<RequestOtpResult>() {

                @Override
                public void success(RequestOtpResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, REQUEST_OTP, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(REQUEST_OTP));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(REQUEST_OTP)
                                .setStatusCode(result.getResultCode())
                                .setStatusMessage(result.getDeveloperMessage())
                                .setMessage(result.getResultDescription());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(REQUEST_OTP));
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(REQUEST_OTP));
                    } else if (error == null) {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(REQUEST_OTP));
                    } else {
                        // Parses the error body with Gson. An empty or unparseable body gives
                        // null, which the next check covers.
                        RequestOtpResult result = getErrorDao(error, RequestOtpResult.class);
                        // A body that parsed but has no result code is treated like no body at
                        // all.
                        if (result == null || result.getResultCode() == null) {
                            AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(REQUEST_OTP));
                        } else {
                            NetworkErrorEvent event = new NetworkErrorEvent(REQUEST_OTP)
                                    .setStatusCode(result.getResultCode())
                                    .setStatusMessage(result.getDeveloperMessage())
                                    .setMessage(result.getResultDescription());
                            AISBusProvider.getBusProvider().post(event);
                        }


                    }
                }
            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent());
        }

    }

    /**
     * Logs in with the reference id and OTP. A rejected OTP arrives as an HTTP error whose body is
     * passed on as a LoginWithOtpFailedResult.
     */
    public void loginWithOtp(final String mobileNumber, String referenceId, String otp) {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {

            // referenceId and otp go into the JSON body, while mobileNumber is sent separately in
            // the call.
            LoginWithOtpBody loginWithOtpBody = new LoginWithOtpBody(referenceId, otp);

            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).loginWithOtp(mobileNumber, loginWithOtpBody, new Callback<LoginWithOtpResult>() {

                @Override
                public void success(LoginWithOtpResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, LOGIN_WITH_OTP, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(LOGIN_WITH_OTP));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(LOGIN_WITH_OTP)
                                .setStatusCode(result.getResultCode())
                                .setStatusMessage(result.getDeveloperMessage())
                                .setMessage(result.getResultDescription());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_WITH_OTP));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(LOGIN_WITH_OTP));
                    } else if (error == null) {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_WITH_OTP));
                    } else {
                        // The failure body is read into a separate type from the success result,
                        // so subscribers listen for LoginWithOtpFailedResult to handle rejections.
                        LoginWithOtpFailedResult result = getErrorDao(error, LoginWithOtpFailedResult.class);
                        // Only result codes containing "SSBE" are forwarded. For example a body
                        // with resultCode "SSBE100" is posted, while one with "E500" or with no
                        // code becomes a ServiceUnavailableEvent.
                        if (result != null && result.getResultCode() != null && result.getResultCode().contains("SSBE")) {
                            AISBusProvider.getBusProvider().post(result);
                        } else {
                            AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_WITH_OTP));
                        }

                    }
                }

            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(LOGIN_WITH_OTP));
        }
    }

    /**
     * Logs in with a stored secret. The success callback marks the result as not corp. Two error
     * codes in an HTTP failure body instead produce a synthetic corp result carrying the secret.
     */
    public void loginWithSecret(final String mobileNumber, final String secret) {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {
            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginWithSecretBody loginWithOtpBody = new LoginWithSecretBody(secret);
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).loginWithSecret(mobileNumber, loginWithOtpBody, new Callback<LoginWithOtpResult>() {

                @Override
                public void success(LoginWithOtpResult result, Response response) {
                    // Set before the branches, so every result posted from this callback reports
                    // corp false.
                    result.setCorp(false);
                    LogUtil.getInstance().printResponse(response, LOGIN_WITH_SECRET, Mobile.getMobileNumber());
                    if (AISNetworkUtility.getInstance().isSessionTimeout(result)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(LOGIN_WITH_SECRET));

                    } else if (!AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        NetworkErrorEvent event = new NetworkErrorEvent(LOGIN_WITH_SECRET)
                                .setStatusCode(result.getResultCode())
                                .setStatusMessage(result.getDeveloperMessage())
                                .setMessage(result.getResultDescription());
                        AISBusProvider.getBusProvider().post(event);

                    } else if (AISNetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                        AISBusProvider.getBusProvider().post(result);

                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_WITH_SECRET));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(LOGIN_WITH_SECRET));
                    } else if (error == null || error.getResponse() == null || error.getResponse().getBody() == null) {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(LOGIN_WITH_SECRET));
                    } else {
                        // Returns "" when there is no body, but the check above already ensures
                        // one exists here.
                        String bodyString = getStringBody(error);
                        // Matches the codes anywhere in the body text. Unlike getOtpMethod,
                        // SSBE009 is not included here.
                        if(bodyString.contains("SSBE313")
                                || bodyString.contains("SSBE318")) {
                            // A new result is built rather than parsed from the body. The secret
                            // captured from the method argument is stored in its data and corp is
                            // set true, so subscribers can continue with that secret.
                            LoginWithOtpResult result = new LoginWithOtpResult();
                            result.getData().setSecret(secret);
                            result.setCorp(true);
                            AISBusProvider.getBusProvider().post(result.setSuccess(true));

                        } else {
                            AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent());
                        }
                    }
                }

            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent());
        }
    }

    /**
     * Fetches app settings, stores the returned API key in Mobile, then posts the result. There is
     * no result-code check on success.
     */
    public void getAppSettings() {
        if (AISNetworkUtility.getInstance().isNetworkAvailable()) {
            // A new random value is sent on every call, formatted with 16 decimals, for example
            // 0.4821730000000000. Under a default locale that uses a comma decimal mark it becomes
            // 0,4821730000000000.
            String random = String.format(Locale.getDefault(), "%.16f", Math.random());

            LoginNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            LoginNetworkService.getInstance().getConnection(loginNetworkInterface).appSettings(random, new Callback<AppSettingsResult>() {
                @Override
                public void success(AppSettingsResult result, Response response) {
                    LogUtil.getInstance().printResponse(response, APP_SETTINGS, Mobile.getMobileNumber());
                    // The key is stored before posting, so subscribers reacting to the result
                    // already see the new key in Mobile. A null key from the reply is stored as
                    // is.
                    Mobile.setApiKey(result.getApiKey());
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(RetrofitError error) {
                    if (AISNetworkUtility.getInstance().isSessionTimeout(error)) {
                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(APP_SETTINGS));
                    } else {
                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(APP_SETTINGS));
                    }
                }
            });

        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(APP_SETTINGS));
        }
    }

    /**
     * Reads the error body as JSON into classOfT. It returns null when the JSON is malformed, and
     * Gson also returns null for the empty string that getStringBody gives when there is no body.
     */
    public <T> T getErrorDao(RetrofitError error, Class<T> classOfT) {
        String bodyString = getStringBody(error);
        try {
            // A new Gson is created on each call, so no parser state carries between errors.
            return new Gson().fromJson(bodyString, classOfT);
        } catch (JsonSyntaxException e) {
            // Only syntax errors are caught. Other exceptions from parsing still propagate to the
            // Retrofit callback.
            return null;
        }
    }

    /**
     * Returns the error response body as text, or "" when there is no response or body. error
     * itself must be non-null, and the body must be a TypedByteArray for the cast to succeed.
     */
    public String getStringBody(RetrofitError error) {
        // The bytes are decoded with the platform default charset.
        return (error.getResponse() != null && error.getResponse().getBody() != null) ? new String(((TypedByteArray) error.getResponse().getBody()).getBytes()) : "";
    }

    /**
     * Picks a localized message from a BaseOTPResult by checking the nested response object before
     * the top-level fields. A full Thai/English pair is preferred over a single description at
     * each level.
     */
    private String getErrorMessage(BaseOTPResult result) {
        String message;

        // Both halves of a pair must be non-null. For example, with response null, thMsg set,
        // enMsg null and description "d", the first three checks fail and "d" is localized.
        if (result.getResponse() != null && result.getResponse().getThMsg() != null && result.getResponse().getEnMsg() != null) {
            String messageTh = result.getResponse().getThMsg();
            String messageEn = result.getResponse().getEnMsg();
            message = AISUtility.getInstance().getLocalMessage(messageTh, messageEn);

        } else if (result.getResponse() != null && result.getResponse().getDescription() != null) {
            message = AISUtility.getInstance().getLocalMessage(result.getResponse().getDescription());

        } else if (result.getThMsg() != null && result.getEnMsg() != null) {
            String messageTh = result.getThMsg();
            String messageEn = result.getEnMsg();
            message = AISUtility.getInstance().getLocalMessage(messageTh, messageEn);

        } else if (result.getDescription() != null) {
            message = AISUtility.getInstance().getLocalMessage(result.getDescription());

        } else {
            // Used when no message field is present, so callers always get non-null text to show.
            message = NetworkResource.getServiceUnavailableMessage();
        }

        return message;
    }
}
