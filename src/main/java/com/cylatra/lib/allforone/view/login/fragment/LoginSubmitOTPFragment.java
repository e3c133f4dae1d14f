/*
 * Runs the OTP step of login: it reads the code typed by the user or filled in from an SMS and
 * sends it through one of two flows, chosen by isCorp2G. The Corp2G flow confirms the code with
 * tid and sid, optionally with a secondary type and code, while the other flow logs in with the
 * mobile number, referenceId and code. Server replies come back as Otto bus events, and each
 * handler starts the next request, so login finishes only when the last step calls loginSuccess.
 * Results are written into the static Mobile settings along the way, and the host activity shows
 * dialogs, errors and the next screen.
 */
package com.cylatra.lib.allforone.view.login.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.BaseLoginFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.LoginServiceManager;
import com.cylatra.lib.allforone.network.login.model.BaseOTPResult;
import com.cylatra.lib.allforone.network.login.model.ConfirmOTPResult;
import com.cylatra.lib.allforone.network.login.model.GetOTPBypassResult;
import com.cylatra.lib.allforone.network.login.model.LoginDataReceive;
import com.cylatra.lib.allforone.network.login.model.PackageTransformInfo;
import com.cylatra.lib.allforone.network.login.model.WelcomeName;
import com.cylatra.lib.allforone.network.login.model.estatement.CheckEStatementResult;
import com.cylatra.lib.allforone.network.login.model.ssb.AppSettingsResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpFailedResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpResult;
import com.cylatra.lib.allforone.network.mobilecontact.MobileContactServiceManager;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContactResult;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.receiver.sms.AutoOtp;
import com.cylatra.lib.allforone.receiver.sms.SmsBusProvider;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.view.login.LoginActivityListener;
import com.cylatra.lib.allforone.view.term.AISTermActivity;
import com.cylatra.lib.allforone.widget.AISEditText;
import com.squareup.otto.Subscribe;

/**
 * Handlers for the AIS bus react only while the fragment is visible, so a login chain started on
 * this page stops if the user leaves it before all replies arrive.
 */
public class LoginSubmitOTPFragment extends BaseLoginFragment implements View.OnClickListener {
    /**
     * Bundle keys used to save and restore the login state; KEY_TERM_CONDITION_SHOW_ACCEPT_DECLINE
     * is instead an Intent extra for the terms screen.
     */
    public static final String KEY_TID = "key_tid";
    public static final String KEY_SID = "key_sid";
    public static final String KEY_IS_SECONDARY = "key_is_secondary";
    public static final String KEY_SECONDARY_TYPE = "key_secondary_type";
    public static final String KEY_SECONDARY_OTP = "key_secondary_otp";
    public static final String KEY_SECRET = "key_secret";
    public static final String KEY_TERM_CONDITION_SHOW_ACCEPT_DECLINE = "key_term_condition_show_accept_decline";
    public static final String KEY_OTP = "key_otp";
    public static final String KEY_REFERENCE_ID = "key_reference_id";
    public static final String KEY_IS_CORP2G = "key_is_corp2g";

    private LoginActivityListener activityListener;
    private String tid;
    private String sid;
    private boolean isSecondary;
    private String secondaryType;
    private String secondaryOTP;
    private String otp;
    /**
     * Set by onGetOTPSuccess2 and sent with the code in the non-Corp2G login flow.
     */
    protected String referenceId;
    /**
     * Chooses the flow in submitOtp: onGetOTPSuccess sets it true and onGetOTPSuccess2 sets it
     * false.
     */
    protected boolean isCorp2G = false;

    private Button btnNewPassword;
    protected Button btnSubmitPassword;
    protected AISEditText edtOTPNumber;
    private String secret;
    private TextView tvTermCondition;

    public static LoginSubmitOTPFragment newInstance() {
        return new LoginSubmitOTPFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime so SMS codes can fill the field even while
        // another page is shown; the AIS bus is registered separately when the page becomes
        // visible.
        SmsBusProvider.getBusProvider().register(this);
        // The host activity must implement LoginActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (LoginActivityListener) getActivity();
        if (savedInstanceState != null) {
            // Brings back tid, sid, referenceId and the flow flag, so a recreated fragment can
            // still submit to the flow that issued the code.
            restoreArgument(savedInstanceState);
        }
    }

    private void restoreArgument(Bundle savedInstanceState) {
        tid = savedInstanceState.getString(KEY_TID);
        sid = savedInstanceState.getString(KEY_SID);
        isSecondary = savedInstanceState.getBoolean(KEY_IS_SECONDARY);
        secondaryType = savedInstanceState.getString(KEY_SECONDARY_TYPE);
        secondaryOTP = savedInstanceState.getString(KEY_SECONDARY_OTP);
        secret = savedInstanceState.getString(KEY_SECRET);
        otp = savedInstanceState.getString(KEY_OTP);
        referenceId = savedInstanceState.getString(KEY_REFERENCE_ID);
        isCorp2G = savedInstanceState.getBoolean(KEY_IS_CORP2G);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TID, tid);
        outState.putString(KEY_SID, sid);
        outState.putBoolean(KEY_IS_SECONDARY, isSecondary);
        outState.putString(KEY_SECONDARY_TYPE, secondaryType);
        outState.putString(KEY_SECONDARY_OTP, secondaryOTP);
        outState.putString(KEY_SECRET, secret);
        outState.putString(KEY_OTP, otp);
        outState.putString(KEY_REFERENCE_ID, referenceId);
        outState.putBoolean(KEY_IS_CORP2G, isCorp2G);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Otto throws IllegalArgumentException when unregistering an object that is not
            // registered, so both calls are guarded.
            SmsBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try {
            // The AIS bus may already be unregistered if the page was hidden last, which is why
            // the exception is ignored here.
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            // do nothing
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Server replies are handled only while this page is shown to the user; once it is
            // hidden they are no longer received.
            AISBusProvider.getBusProvider().register(this);
        } else {
            try {
                AISBusProvider.getBusProvider().unregister(this);
            } catch (IllegalArgumentException e) {
                // do nothing
            }
        }
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_submit_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSubmitPassword = (Button) view.findViewById(R.id.btn_submit_password);
        btnSubmitPassword.setOnClickListener(this);

        edtOTPNumber = (AISEditText) view.findViewById(R.id.edt_otp_number);
        edtOTPNumber.setDoneButton(btnSubmitPassword);

        btnNewPassword = (Button) view.findViewById(R.id.btn_new_password);
        btnNewPassword.setOnClickListener(this);

        tvTermCondition = (TextView) view.findViewById(R.id.tv_term_condition);
        tvTermCondition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The three clickable views are told apart by resource id; clicks from any other view are
        // ignored.
        if (id == R.id.btn_submit_password) {
            submitOtp();
        } else if (id == R.id.btn_new_password) {
            goToGetNewPassword();
        } else if (id == R.id.tv_term_condition) {
            goToAisTermActivity(false);
        }
    }

    protected void submitOtp() {
        // This local value shadows the otp field, so a code filled from SMS is submitted only
        // through what the text box now holds.
        final String otp = edtOTPNumber.getText().toString();
        if (isCorp2G) {
            checkOTP(otp);
        } else {
            checkOTPSSB(otp);
        }
    }

    private void goToAisTermActivity(boolean showAcceptDecline) {
        Intent intent = new Intent(getActivity(), AISTermActivity.class);
        intent.putExtra(KEY_TERM_CONDITION_SHOW_ACCEPT_DECLINE, showAcceptDecline);
        startActivity(intent);
    }

    public void clear() {
        if (edtOTPNumber != null) {
            edtOTPNumber.setText("");
        }
    }

    /**
     * Starts the Corp2G flow and clears any earlier secondary-OTP data, so checkOTP then takes the
     * primary confirmOTP path.
     */
    public void onGetOTPSuccess(String tid, String sid) {
        this.tid = tid;
        this.sid = sid;
        isSecondary = false;
        secondaryType = "";
        secondaryOTP = "";
        isCorp2G = true;
    }

    /**
     * Starts the non-Corp2G flow; tid, sid and the secondary fields are left unchanged and are not
     * used by it.
     */
    public void onGetOTPSuccess2(String referenceId) {
        this.referenceId = referenceId;
        isCorp2G = false;
    }

    /**
     * Switches checkOTP to confirmSecondaryOTP but leaves isCorp2G as it was, so it takes effect
     * only when the Corp2G flow is active.
     */
    public void onGetSecondaryOTPSuccess(String tid, String sid, String secondaryType, String secondaryOTP) {
        this.tid = tid;
        this.sid = sid;
        isSecondary = true;
        this.secondaryType = secondaryType;
        this.secondaryOTP = secondaryOTP;
    }

    public void showErrorFromNetworkService(String message) {
        activityListener.showErrorFromNetworkService(message);
    }

    public void showErrorMessage(String message) {
        activityListener.showErrorMessage(message);
    }

    public void showIncorrectOTP() {
        // The field is emptied before the error shows, so the user always types the code again
        // from scratch.
        clear();
        activityListener.showIncorrectOTP();
    }

    public void showProgressDialog() {
        activityListener.showProgressDialog();
    }

    public void dismissDialog() {
        activityListener.dismissDialog();
    }

    public void goToGetNewPassword() {
        clear();
        activityListener.goToGetNewPassword();
    }

    public void loginSuccess() {
        // The static logged-in flag is set before the activity is told, so code run by the
        // activity already sees the user as logged in.
        Mobile.setLoggedIn(true);
        activityListener.loginSuccess();
    }

    public void checkOTP(String otp) {
        // Invalid codes are rejected before any request is sent; for example, a code that fails
        // isOTP shows the incorrect-OTP error whatever the value of isSecondary.
        if (AISUtility.getInstance().isOTP(otp) && isSecondary) {
            confirmSecondaryOTP(otp);
        } else if (AISUtility.getInstance().isOTP(otp) && !isSecondary) {
            confirmOTP(otp);
        } else {
            showIncorrectOTP();
        }
    }

    public void checkOTPSSB(String otp) {
        if (AISUtility.getInstance().isOTP(otp)) {
            loginWithOtp(otp);
        } else {
            showIncorrectOTP();
        }
    }

    public void confirmOTP(String otp) {
        // The progress dialog stays open until a later handler calls dismissDialog at the end of
        // the chain, or an error is shown.
        showProgressDialog();
        LoginServiceManager.getInstance().confirmOtp(otp, tid, sid);
    }

    public void confirmSecondaryOTP(String otp) {
        showProgressDialog();
        LoginServiceManager.getInstance().confirmSecondaryOtp(otp, tid, sid, secondaryType, secondaryOTP);
    }

    public void loginWithOtp(String otp) {
        showProgressDialog();
        // The mobile number comes from the static Mobile settings, not from this fragment.
        LoginServiceManager.getInstance().loginWithOtp(Mobile.getMobileNumber(), referenceId, otp);
    }

    @Subscribe
    public void onAutoOtpResult(AutoOtp result) {
        // Fills the field with the code from the SMS bus but does not submit it; the user still
        // presses the submit button. When the view is not created yet, the code is only kept in
        // the otp field.
        if (result != null) {
            this.otp = result.getOtp();
            if (edtOTPNumber != null) {
                edtOTPNumber.setText(otp);
            }
        }
    }

    @Subscribe
    public void onConfirmOTPSuccess(ConfirmOTPResult result) {
        if (result != null && isVisible()) {
            // A passing result stores the secret and marks the user logged in but leaves the
            // dialog open; a failing one shows the English or Thai server message chosen by
            // getLocalMessage.
            if (result.isPass()) {
                this.secret = result.getSecret();
                Mobile.setLoggedIn(true);
                Mobile.setSegment(result.getSegment());
            } else {
                showErrorMessage(AISUtility.getInstance().getLocalMessage(result.getMessageEn(), result.getMessageTh()));
            }
        }
    }

    @Subscribe
    public void onLoginDataReceiveSuccess(LoginDataReceive result) {
        // Closes the Corp2G flow by saving network type, audit log id and API key, then closing
        // the dialog and finishing login.
        if (result != null && isVisible()) {
            Mobile.setNetworkType(result.getNType());
            Mobile.setAuditLogId(result.getAuditLogID());
            Mobile.setApiKey(result.getApiKey());
            dismissDialog();
            loginSuccess();
        }
    }

    @Subscribe
    public void onEStatementResult(CheckEStatementResult result) {
        // A missing result or missing e-statement data counts as not open, and the chain carries
        // on to the welcome name either way.
        if (isVisible()) {
            boolean showEStatement = false;
            if (result != null && result.getDataEStatement() != null) {
                showEStatement = result.getDataEStatement().isOpenEStatement();
            }
            Mobile.setEStatement(showEStatement);
            getWelcomeName();
        }
    }

    protected void getWelcomeName() {
        LoginServiceManager.getInstance().getWelcomeName();
    }

    @Subscribe
    public void onWelcomeNameResult(WelcomeName welcomeName) {
        if (isVisible()) {
            // Stores both language versions of the name, then asks for the package-transform info
            // that ends the chain.
            Mobile.setNameEn(welcomeName.getNameEn());
            Mobile.setNameTh(welcomeName.getNameTh());
            LoginServiceManager.getInstance().getISwop();
        }
    }

    @Subscribe
    public void onISwopResult(PackageTransformInfo packageTransformInfo) {
        if (isVisible()) {
            // This is the last step of the chain started by checkEStatement, so it closes the
            // dialog and finishes login.
            Mobile.setISwop(packageTransformInfo.isSuccess());
            dismissDialog();
            loginSuccess();
        }
    }

    @Subscribe
    public void onNetworkErrorEvent(NetworkErrorEvent event) {
        // A failure of the "check_estatement" service does not stop login: e-statement is marked
        // off and the chain goes on. Any other error is shown in the current language. Unlike the
        // other handlers, this one does not check isVisible.
        if (event != null && event.getServiceName() != null && event.getServiceName().equalsIgnoreCase("check_estatement")) {
            Mobile.setEStatement(false);
            getWelcomeName();
        } else if(event != null) {
            showErrorFromNetworkService(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()));
        }
    }

    @Subscribe
    public void onServiceUnavailableEvent(ServiceUnavailableEvent event) {
        if (isVisible()) {
            // Handles the "check_estatement" service the same way as onNetworkErrorEvent, while
            // any other unavailable service shows a generic message from resources.
            if (event != null && event.getServiceName() != null && event.getServiceName().equalsIgnoreCase("check_estatement")) {
                Mobile.setEStatement(false);
                getWelcomeName();
            } else {
                showErrorFromNetworkService(getString(R.string.error_server_unavailable));
            }
        }
    }

    @Subscribe
    public void onSessionTimeoutEvent(SessionTimeoutEvent event) {
        if (isVisible()) {
            showErrorFromNetworkService(getString(R.string.error_session_expire));
        }
    }

    @Subscribe
    public void onLoginWithOtpResultFailure(LoginWithOtpFailedResult result) {
        if (isVisible()) {
            // A developer message containing "HACK_TIME" goes to the network-service error display
            // and keeps the typed code; any other failure shows the description and empties the
            // field for a new try.
            if (result.getDeveloperMessage().contains("HACK_TIME")) {
                showErrorFromNetworkService(result.getResultDescription());
            } else {
                showErrorMessage(result.getResultDescription());
                clear();
            }
        }
    }

    @Subscribe
    public void onLoginWithOtpResultSuccess(LoginWithOtpResult result) {
        if (isVisible()) {
            // Stores the login data from the response; checkAisNumber then decides whether a
            // bypass request comes before the app settings.
            Mobile.setLoggedIn(true);
            Mobile.setNetworkType(result.getData().getnType());
            Mobile.setTermAcceptFlag(result.getData().getTermAcceptFlag());
            Mobile.setAuditLogId(result.getData().getAuditLogId());
            checkAisNumber(result);
        }
    }

    @Subscribe
    public void onGetOTPBypassSuccess(GetOTPBypassResult result) {
        if (isVisible()) {
            // Mobile constants are set before the secret field is updated, and the app settings
            // request starts the shared part of the chain.
            onBypassLoggedIn(result);
            this.secret = result.getSecret();
            getAppSetting();
        }
    }

    @Subscribe
    public void onGetAppSettingsSuccess(AppSettingsResult result) {
        if (isVisible()) {
            getMobileContact();
        }
    }

    protected void getMobileContact() {
        MobileContactServiceManager.getInstance().getMobileContact();
    }

    @Subscribe
    public void onMobileContactSuccess(MobileContactResult mobileContactResult) {
        if (isVisible()) {
            // AIS numbers go on through e-statement, welcome name and package info before login
            // ends, while other numbers finish login here.
            if (Mobile.isAisMobileNumber()) {
                checkEStatement();
            } else {
                dismissDialog();
                loginSuccess();
            }
        }
    }

    protected void checkEStatement() {
        LoginServiceManager.getInstance().checkEStatement();
    }

    public void checkAisNumber(LoginWithOtpResult result) {
        // For example, an AIS number calls newGetOtpBypass and reaches getAppSetting later through
        // onGetOTPBypassSuccess; any other number asks for the app settings at once.
        if (Mobile.isAisMobileNumber()) {
            newGetOtpBypass(result);
        } else {
            getAppSetting();
        }
    }

    protected void newGetOtpBypass(LoginWithOtpResult result) {
        // Sends the secret from the login response and its corporate flag, whose reply arrives in
        // onGetOTPBypassSuccess.
        LoginServiceManager.getInstance().newGetOtpBypass(result.getData().getSecret(), result.isCorp());
    }

    protected void getAppSetting() {
        LoginServiceManager.getInstance().getAppSettings();
    }

    public void onBypassLoggedIn(BaseOTPResult result) {
        setMobileConstant(result);
        // The user is marked logged in here only for corporate or 2G accounts; other accounts are
        // marked later in the chain, as in onLoginWithOtpResultSuccess.
        if (Mobile.isCorporate() || Mobile.is2G()) {
            Mobile.setLoggedIn(true);
        }
    }

    protected void setMobileConstant(BaseOTPResult result) {
        Mobile.setSegment(result.getSegment());
        // wrapBlank is applied to the business type before it is stored together with the network
        // type from the same result.
        Mobile.setBusinessType(AISUtility.getInstance().wrapBlank(result.getBusinessType()), result.getNwtype());
        Mobile.setBos(result.getBos());
        Mobile.setSegment(result.getSegment());
        Mobile.setSecretKey(result.getSecret());
    }
}
