/*
 * Runs the automatic login used when the device is on mobile data. The first time the fragment
 * becomes visible it checks the connection and asks the login service to detect the number. Each
 * Otto bus handler below then stores part of the reply in the static Mobile state and issues the
 * next request. One chain goes from number detection to an OTP bypass, then app settings, then the
 * contact list, and for AIS numbers on to e-statement, welcome name and package info before
 * loginSuccess. A Wi-Fi connection, a missing number or a failed service hands the user to manual
 * number entry through the host activity.
 */
package com.cylatra.lib.allforone.view.login.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.BaseLoginFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ConnectionType;
import com.cylatra.lib.allforone.network.login.LoginServiceManager;
import com.cylatra.lib.allforone.network.login.model.BaseOTPResult;
import com.cylatra.lib.allforone.network.login.model.GetOTPBypassResult;
import com.cylatra.lib.allforone.network.login.model.LoginDataReceive;
import com.cylatra.lib.allforone.network.login.model.MSISDNResult;
import com.cylatra.lib.allforone.network.login.model.PackageTransformInfo;
import com.cylatra.lib.allforone.network.login.model.WelcomeName;
import com.cylatra.lib.allforone.network.login.model.estatement.CheckEStatementResult;
import com.cylatra.lib.allforone.network.login.model.ssb.AppSettingsResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpFailedResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpResult;
import com.cylatra.lib.allforone.network.login.model.ssb.NewMSISDNResult;
import com.cylatra.lib.allforone.network.mobilecontact.MobileContactServiceManager;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContactResult;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.util.AISNetworkInfo;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.view.login.LoginActivityListener;
import com.squareup.otto.Subscribe;

public class LoginMSISDNFragment extends BaseLoginFragment {

    /**
     * Bundle key under which secret is saved and restored across recreation.
     */
    public static final String KEY_SECRET = "key_secret";
    public static final String KEY_TERM_CONDITION_SHOW_ACCEPT_DECLINE = "key_term_condition_show_accept_decline";

    /**
     * True only when onCreate ran without saved state. It gates the automatic detection in
     * setUserVisibleHint, so a fragment restored after recreation does not start detection again.
     */
    protected boolean isFirstCreated = false;

    /**
     * Taken from the OTP bypass reply and written to saved state, so it survives recreation.
     */
    private String secret;

    public static LoginMSISDNFragment newInstance() {
        return new LoginMSISDNFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // hidden; every handler therefore returns early when the fragment is not visible.
        AISBusProvider.getBusProvider().register(this);
        isFirstCreated = savedInstanceState == null;
        if (savedInstanceState != null) {
            restoreArgument(savedInstanceState);
        }
    }

    private void restoreArgument(Bundle savedInstanceState) {
        secret = savedInstanceState.getString(KEY_SECRET);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SECRET, secret);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AISBusProvider.getBusProvider().unregister(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_msisdn, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirstCreated) {
            checkConnectionAvailable();
        }
    }

    /**
     * Copies the bypass reply's profile fields into Mobile. Corporate or 2G numbers are marked
     * logged in right away, while other numbers stay logged out until loginSuccess runs.
     */
    public void onBypassLoggedIn(BaseOTPResult baseOTPResult) {
        Mobile.setSegment(baseOTPResult.getSegment());
        Mobile.setBusinessType(AISUtility.getInstance().wrapBlank(baseOTPResult.getBusinessType()), baseOTPResult.getNwtype());
        Mobile.setBos(baseOTPResult.getBos());
        Mobile.setSegment(baseOTPResult.getSegment());
        Mobile.setSecretKey(baseOTPResult.getSecret());
        if (Mobile.isCorporate() || Mobile.is2G()) {
            Mobile.setLoggedIn(true);
        }
    }

    /**
     * Stores the SSB network type, then applies the same corporate-or-2G early login rule as
     * onBypassLoggedIn.
     */
    public void onBypassSSBLoggedIn(LoginWithOtpResult loginWithOtpResult) {
        Mobile.setBusinessTypeSSB(loginWithOtpResult.getData().getnType());
        if (Mobile.isCorporate() || Mobile.is2G()) {
            Mobile.setLoggedIn(true);
        }
    }

    /**
     * The host activity must implement LoginActivityListener, or this cast throws
     * ClassCastException; the same holds for each forwarding method below.
     */
    public void showErrorMessage(String message) {
        ((LoginActivityListener) getActivity()).showErrorMessage(message);
    }

    public void showErrorFromNetworkService(String message) {
        ((LoginActivityListener) getActivity()).showErrorFromNetworkService(message);
    }

    public void showInternetUnavailable() {
        ((LoginActivityListener) getActivity()).showInternetUnavailable();
    }

    public void goToMobileNumber() {
        ((LoginActivityListener) getActivity()).goToMobileNumber();
    }

    public void goToSecondaryOTP2(String mobileNumber, String flag) {
        ((LoginActivityListener) getActivity()).goToSecondaryOTP2(mobileNumber, flag);
    }

    public void goToSubmitSecondaryOTP(String transactionId, String sid, String mobileNumber, String flag) {}

    public void goToSubmitOTP(String transactionId, String sid) {}

    public void dismissDialog() {
        ((LoginActivityListener) getActivity()).dismissDialog();
    }

    /**
     * Marks the state logged in before telling the activity, so the activity sees Mobile already
     * updated.
     */
    public void loginSuccess() {
        Mobile.setLoggedIn(true);
        ((LoginActivityListener) getActivity()).loginSuccess();
    }

    /**
     * Routes by current connection: MOBILE starts detection, WIFI goes to manual entry, and
     * UNKNOWN reports no internet. Any other ConnectionType value leaves the screen unchanged.
     */
    public void checkConnectionAvailable() {
        final ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();
        if (ConnectionType.MOBILE.equals(connectionType)) {
            checkMsisdn2();
        } else if (ConnectionType.WIFI.equals(connectionType)) {
            goToMobileNumber();
        } else if (ConnectionType.UNKNOWN.equals(connectionType)) {
            showInternetUnavailable();
        }
    }

    public void checkMsisdn() {
        LoginServiceManager.getInstance().checkMsisdn();
    }

    public void checkMsisdn2() {
        LoginServiceManager.getInstance().checkMsisdn2();
    }

    @Subscribe
    public void onMSISDNResultSuccess(MSISDNResult msisdnResult) {
        if (!this.isVisible()) return;

        if (msisdnResult.isSuccess() && msisdnResult.canGetMsisdn()) {
            Mobile.setMobileNumber(msisdnResult.getMsisdn());
            LoginServiceManager.getInstance().getOtpBypass(Mobile.getMobileNumber(), msisdnResult.getKey());
        } else {
            goToMobileNumber();
        }
    }

    @Subscribe
    public void onLoginDataReceiveSuccess(LoginDataReceive loginDataReceive) {
        if (!this.isVisible()) return;
        Mobile.setNetworkType(loginDataReceive.getNType());
        Mobile.setAuditLogId(loginDataReceive.getAuditLogID());
        Mobile.setApiKey(loginDataReceive.getApiKey());

        dismissDialog();
        loginSuccess();
    }

    @Subscribe
    public void onEStatementResult(CheckEStatementResult checkEStatementResult) {
        // A null result or null e-statement data counts as e-statement closed (false) rather than
        // failing. Either way the chain continues to the welcome name.
        if (!this.isVisible()) return;

        boolean isOpenEstatement = false;
        if (checkEStatementResult != null && checkEStatementResult.getDataEStatement() != null) {
            isOpenEstatement = checkEStatementResult.getDataEStatement().isOpenEStatement();
        }
        Mobile.setEStatement(isOpenEstatement);

        getWelcomeName();
    }

    protected void getWelcomeName() {
        LoginServiceManager.getInstance().getWelcomeName();
    }

    @Subscribe
    public void onWelcomeNameResult(WelcomeName welcomeName) {
        if (!this.isVisible()) return;
        Mobile.setNameEn(welcomeName.getNameEn());
        Mobile.setNameTh(welcomeName.getNameTh());

        LoginServiceManager.getInstance().getISwop();
    }

    @Subscribe
    public void onISwopResult(PackageTransformInfo packageTransformInfo) {
        if (!this.isVisible()) return;
        Mobile.setISwop(packageTransformInfo.isSuccess());
        dismissDialog();
        loginSuccess();
    }

    /**
     * App Failed
     */
    @Subscribe
    public void onGetOTPFailed(NetworkErrorEvent networkErrorEvent) {
        // Any network error in this chain drops back to manual number entry rather than showing
        // the message.
        if (!this.isVisible()) return;
        goToMobileNumber();
    }

    @Subscribe
    public void onServiceUnavailableEvent(ServiceUnavailableEvent serviceUnavailableEvent) {
        if (!this.isVisible()) return;
        if (serviceUnavailableEvent != null && serviceUnavailableEvent.getServiceName() != null) {
            if (serviceUnavailableEvent.getServiceName().equalsIgnoreCase("check_estatement")) {
                Mobile.setEStatement(false);
            }
        }
        goToMobileNumber();
    }

    @Subscribe
    public void onLoginWithOtpResultFailure(LoginWithOtpFailedResult failedResult) {
        if (this.isVisible()) {
            if (failedResult.getDeveloperMessage().contains("HACK_TIME")) {
                showErrorFromNetworkService(failedResult.getResultDescription());
            } else {
                showErrorMessage(failedResult.getResultDescription());
            }
        }
    }

    @Subscribe
    public void onNewMSISDNResultSuccess(NewMSISDNResult newMSISDNResult) {
        if (this.isVisible()) {
            if (newMSISDNResult.isSuccess() && newMSISDNResult.canGetMsisdn()) {
                if (newMSISDNResult.getData().getSecret() != null) {
                    Mobile.setMobileNumber(newMSISDNResult.getData().getMobileNumber());
                    LoginServiceManager.getInstance().loginWithSecret(newMSISDNResult.getData().getMobileNumber(), newMSISDNResult.getData().getSecret());
                } else {
                    goToMobileNumber();
                }
            } else {
                goToMobileNumber();
            }
        }
    }

    @Subscribe
    public void onLoginWithSecretResultSuccess(LoginWithOtpResult loginWithOtpResult) {
        if (this.isVisible()) {
            Mobile.setNetworkType(loginWithOtpResult.getData().getnType());
            Mobile.setTermAcceptFlag(loginWithOtpResult.getData().getTermAcceptFlag());
            Mobile.setAuditLogId(loginWithOtpResult.getData().getAuditLogId());

            checkAisNumber(loginWithOtpResult);
        }
    }

    /**
     * AIS numbers get a second bypass call using the reply's secret and corporate flag. Other
     * numbers skip straight to app settings.
     */
    public void checkAisNumber(LoginWithOtpResult loginWithOtpResult) {
        if (Mobile.isAisMobileNumber()) {

            LoginServiceManager.getInstance().newGetOtpBypass(loginWithOtpResult.getData().getSecret(), loginWithOtpResult.isCorp());

        } else {
            LoginServiceManager.getInstance().getAppSettings();
        }
    }

    @Subscribe
    public void onGetOTPBypassSuccess(GetOTPBypassResult baseOTPResult) {
        if (this.isVisible()) {
            Mobile.logEvent("APP_LOGIN_BYPASS", "10002", "10178");

            onBypassLoggedIn(baseOTPResult);
            secret = baseOTPResult.getSecret();
            LoginServiceManager.getInstance().getAppSettings();
        }
    }

    @Subscribe
    public void onGetAppSettingsSuccess(AppSettingsResult appSettingsResult) {
        if (this.isVisible()) {
            MobileContactServiceManager.getInstance().getMobileContact();
        }
    }

    @Subscribe
    public void onMobileContactSuccess(MobileContactResult mobileContactSuccess) {
        if (this.isVisible()) {
            // Other numbers finish the login here. E-statement and welcome name are never reached
            // on that path.
            if (Mobile.isAisMobileNumber()) {
                LoginServiceManager.getInstance().checkEStatement();
            } else {
                dismissDialog();
                loginSuccess();
            }
        }

    }

}
