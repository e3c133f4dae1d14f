/*
 * Runs the profile requests and reports each outcome by posting an event on the AISBusProvider bus
 * rather than returning it. Each method checks connectivity, points the shared
 * ProfileNetworkService endpoint at a base URL, then issues the asynchronous call. getUsage,
 * verifyIdCard, checkEStatement and registerEStatement set the model's success flag from its
 * status, pass the model to checkSessionTimeout and post it, with failures going to
 * sendRetrofitErrorResult. verifyIdCard2 and prepaidStatus instead sort the outcome themselves
 * into a session timeout, network error, success or service unavailable event, tagged with a
 * service name. Because the endpoint is shared, every call sets it again before calling.
 */
package com.zaltefen.mimo.eservice.network.profile;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.profile.model.EStatement;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardBody;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification2;
import com.zaltefen.mimo.eservice.network.profile.model.PrepaidStatusResult;
import com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement;
import com.zaltefen.mimo.eservice.network.profile.model.UsageProfile;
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

/**
 * This class contains methods to connect to profile service
 */
public class ProfileServiceManager extends BaseServiceManager {

    /**
     * These names tag the events and log lines of verifyIdCard2 and prepaidStatus so subscribers
     * can tell which call an event belongs to.
     */
    public static final String SERVICE_NAME_VERIFY_ID_2 = "verify_id_card_2";
    public static final String SERVICE_NAME_PREPAID_STATUS = "prepaid_status";
    private static ProfileServiceManager serviceManager;
    /**
     * Static and null by default, in which case ProfileNetworkService supplies its own built
     * connection; once set, it is handed to every call that uses getConnection(networkInterface).
     */
    private static ProfileNetworkInterface networkInterface;

    /**
     * Get singleton instance of the profile service manager.
     * @return ProfileServiceManager
     */
    public static ProfileServiceManager getInstance(){
        if(serviceManager==null){
            serviceManager = new ProfileServiceManager();
        }
        return serviceManager;
    }

    /**
     * Returns this so the injection can be chained with a request; the value is static, so it
     * affects every caller of getInstance.
     */
    public ProfileServiceManager setNetworkInterface(ProfileNetworkInterface networkInterface) {
        ProfileServiceManager.networkInterface = networkInterface;
        return this;
    }

    /**
     * Call this method to get usage amount of a mobile number
     * The result {@link UsageProfile} will be broadcast
     */
    public void getUsage() {

        // When checkNetworkAvailable returns false, no request is made from this method.
        if (checkNetworkAvailable()) {
            // Reset on each call because verifyIdCard2 and prepaidStatus leave the shared endpoint
            // at the bare base URL.
            ProfileNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ServiceWS");
            ProfileNetworkService.getInstance().getConnection(networkInterface).getUsage(
                    new Callback<UsageProfile>() {

                        @Override
                        public void success(UsageProfile profile, Response response) {
                            LogUtil.getInstance().printResponse(response, "get_usage", Mobile.getMobileNumber());
                            // The success flag is set before posting so subscribers can read it
                            // straight from the posted profile.
                            profile.setSuccess(ResponseStatus.isSuccess(profile.getStatus()));
                            checkSessionTimeout(profile);  //check if session timeout occurs
                            AISBusProvider.getBusProvider().post(profile);

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // No UsageProfile is posted on failure; the inherited handler decides
                            // what to report.
                            sendRetrofitErrorResult(error);
                        }
                    }
            );
        }
    }

    /**
     * Call this method to verify the id card
     * The result {@link IdCardVerification} will be brodcast
     * @param idCardNumber identification card number
     */
    public void verifyIdCard(String idCardNumber) {

        if (checkNetworkAvailable()) {
            ProfileNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ServiceWS");
            ProfileNetworkService.getInstance().getConnection(networkInterface).verifyIdCard(
                    idCardNumber,
                    "",
                    new Callback<IdCardVerification>() {

                        @Override
                        public void success(IdCardVerification idCardVerification, Response response) {
                            LogUtil.getInstance().printResponse(response, "verify_id_card", Mobile.getMobileNumber());
                            idCardVerification.setSuccess(ResponseStatus.isSuccess(idCardVerification.getStatus()));
                            checkSessionTimeout(idCardVerification);
                            AISBusProvider.getBusProvider().post(idCardVerification);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    }
            );
        }
    }

    /**
     * Call this method to verify the id card
     * The result {@link IdCardVerification2} will be brodcast
     * @param mobileNumber mobile number
     * @param idCardNumber identification card data
     */
    public void verifyIdCard2(String mobileNumber, IdCardBody idCardNumber) {

        // Unlike the methods above, this one handles the offline case itself by posting a
        // NetworkUnavailableEvent tagged verify_id_card_2.
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Uses the bare base URL without ServiceWS, which later ServiceWS calls must set back.
            ProfileNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            ProfileNetworkService.getInstance().getConnection(networkInterface).verifyIdCard2(
                    Mobile.getApiKey(),
                    mobileNumber,
                    idCardNumber,
                    new Callback<IdCardVerification2>() {
                        @Override
                        public void success(IdCardVerification2 result, Response response) {

                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_VERIFY_ID_2, Mobile.getMobileNumber());

                            // Session timeout is checked first, so a timed-out result is never
                            // reported as a network error even if its code is not a success.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                SessionTimeoutEvent sessionTimeoutEvent = new SessionTimeoutEvent(SERVICE_NAME_VERIFY_ID_2);
                                AISBusProvider.getBusProvider().post(sessionTimeoutEvent);
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // A non-success code becomes a NetworkErrorEvent carrying the
                                // code, the result description as message and the developer
                                // message as status message.
                                NetworkErrorEvent networkError = new NetworkErrorEvent(SERVICE_NAME_VERIFY_ID_2)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkError);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Only a success code posts the IdCardVerification2 itself.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_VERIFY_ID_2));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {

                            // Transport or HTTP failures are never posted as a NetworkErrorEvent;
                            // anything not recognised as a session timeout is reported as service
                            // unavailable.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                SessionTimeoutEvent sessionTimeoutEvent = new SessionTimeoutEvent(SERVICE_NAME_VERIFY_ID_2);
                                AISBusProvider.getBusProvider().post(sessionTimeoutEvent);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_VERIFY_ID_2));
                            }
                        }
                    }
            );

        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_VERIFY_ID_2));
        }
    }

    /**
     * Checks the pre-paid status of the current mobile number
     * The result {@link PrepaidStatusResult} will be broadcast
     */
    public void prepaidStatus() {

        // Same flow and outcome events as verifyIdCard2, tagged prepaid_status.
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            ProfileNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            // The no-argument getConnection ignores networkInterface here, so an injected
            // interface is used only if an earlier call has already cached it in
            // ProfileNetworkService.
            ProfileNetworkService.getInstance().getConnection().prepaidStatus(
                    Mobile.getMobileNumber(),
                    new Callback<PrepaidStatusResult>() {
                        @Override
                        public void success(PrepaidStatusResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PREPAID_STATUS, Mobile.getMobileNumber());

                            // As in verifyIdCard2, a timeout takes precedence over a failing code.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                SessionTimeoutEvent sessionTimeoutEvent = new SessionTimeoutEvent(SERVICE_NAME_PREPAID_STATUS);
                                AISBusProvider.getBusProvider().post(sessionTimeoutEvent);
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent networkError = new NetworkErrorEvent(SERVICE_NAME_PREPAID_STATUS)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(networkError);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                // Only a success code posts the PrepaidStatusResult itself.
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_STATUS));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {


                            // This path posts no NetworkErrorEvent; errors that are not session
                            // timeouts become service unavailable events.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                SessionTimeoutEvent sessionTimeoutEvent = new SessionTimeoutEvent(SERVICE_NAME_PREPAID_STATUS);
                                AISBusProvider.getBusProvider().post(sessionTimeoutEvent);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_STATUS));
                            }
                        }
                    }
            );

        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_STATUS));
        }
    }

    public void checkEStatement() {

        // Same flow as getUsage, logged under check_estatement and posting the EStatement.
        if (checkNetworkAvailable()) {
            ProfileNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ServiceWS");
            ProfileNetworkService.getInstance().getConnection(networkInterface).checkEStatement(
                    new Callback<EStatement>() {
                        @Override
                        public void success(EStatement resp, Response response) {
                            LogUtil.getInstance().printResponse(response, "check_estatement", Mobile.getMobileNumber());
                            resp.setSuccess(ResponseStatus.isSuccess(resp.getStatus()));
                            checkSessionTimeout(resp);
                            AISBusProvider.getBusProvider().post(resp);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    }
            );
        }
    }

    public void registerEStatement(String billAccountId, String smsBillTo, String emailBillTo,
                                   String billMedia, String billLanguage) {

        // The five arguments map in order to the billaccountid, smsBillTo, emailBillTo, billmedia
        // and billlanguage query parameters.
        if (checkNetworkAvailable()) {
            ProfileNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "ServiceWS");
            ProfileNetworkService.getInstance().getConnection(networkInterface).registerEStatement(
                    billAccountId,
                    smsBillTo,
                    emailBillTo,
                    billMedia,
                    billLanguage,
                    new Callback<RegisterEStatement>() {

                        @Override
                        public void success(RegisterEStatement resp, Response response) {
                            LogUtil.getInstance().printResponse(response, "register_estatement", Mobile.getMobileNumber());

                            // As in getUsage, success is derived from the status field before
                            // checkSessionTimeout and the post.
                            resp.setSuccess(ResponseStatus.isSuccess(resp.getStatus()));
                            checkSessionTimeout(resp);
                            AISBusProvider.getBusProvider().post(resp);

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Failures go to the inherited handler, and no RegisterEStatement is
                            // posted.
                            sendRetrofitErrorResult(error);

                        }
                    }
            );
        }
    }


}
