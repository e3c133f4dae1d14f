/*
 * Runs the manual login screen where the user types a mobile number. A valid number is stored in
 * Mobile and sent to the login service to learn the OTP method. Corporate 2G numbers take the
 * older path: a secondary-OTP check, then either the secondary OTP screen or a regular OTP request
 * leading to the submit screen. Other numbers go to a secondary or email OTP screen, or request a
 * primary OTP and open the submit screen with its reference id. The fragment listens on the bus
 * only while visible, and results and errors come back as bus events forwarded to the host
 * activity.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.BaseLoginFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.LoginServiceManager;
import com.cylatra.lib.allforone.network.login.model.GetOTPResult;
import com.cylatra.lib.allforone.network.login.model.SecondaryOTPResult;
import com.cylatra.lib.allforone.network.login.model.ssb.OtpMethodResult;
import com.cylatra.lib.allforone.network.login.model.ssb.RequestOtpResult;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.view.login.LoginActivityListener;
import com.cylatra.lib.allforone.view.term.AISTermActivity;
import com.cylatra.lib.allforone.widget.AISEditText;
import com.squareup.otto.Subscribe;

public class LoginMobileNumberFragment extends BaseLoginFragment implements View.OnClickListener {

    /**
     * Flag values sent to the service and the secondary OTP screen; getSecondaryType picks among
     * them.
     */
    public static final String TYPE_PRIMARY = "primary";
    public static final String TYPE_SECONDARY = "secondary";
    public static final String TYPE_EMAIL = "email";

    protected AISEditText edtMobileNumber;
    private Button btnSubmitMobileNumber;

    private ImageButton ibSubmitMobileNumber;
    private TextView tvTermCondition;


    private LoginActivityListener activityListener;

    public static LoginMobileNumberFragment newInstance() {
        return new LoginMobileNumberFragment();
    }

    public LoginMobileNumberFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here, so every callback method below needs onCreate to have run, and the host
        // activity must implement LoginActivityListener.
        activityListener = (LoginActivityListener) getActivity();
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered. That is expected here, because the fragment is unregistered whenever it is
        // hidden.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException ex) {
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registration follows visibility, so a hidden instance does not react to login events.
        if (isVisibleToUser) {
            AISBusProvider.getBusProvider().register(this);
        } else {
            try {
                AISBusProvider.getBusProvider().unregister(this);
            } catch (IllegalArgumentException ex) {
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_mobile_number, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSubmitMobileNumber = (Button) view.findViewById(R.id.btn_submit_mobile_number);
        btnSubmitMobileNumber.setOnClickListener(this);
        edtMobileNumber = (AISEditText) view.findViewById(R.id.edt_mobile_number);
        // Ties the keyboard's done action to the submit button, so both start the same check.
        edtMobileNumber.setDoneButton(btnSubmitMobileNumber);

        ibSubmitMobileNumber = (ImageButton) view.findViewById(R.id.ib_submit_mobile_number);
        ibSubmitMobileNumber.setOnClickListener(this);
        tvTermCondition = (TextView) view.findViewById(R.id.tv_term_condition);
        tvTermCondition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the text button and the image button submit the number.
        if (id == R.id.btn_submit_mobile_number || id == R.id.ib_submit_mobile_number) {
            verifyMobileNumberBeforeOtp();
        } else if (id == R.id.tv_term_condition) {
            Mobile.logEvent("APP_LOGIN_TERMS_CONDITION", "10002", "10179");
            startActivity(new Intent(getActivity(), AISTermActivity.class));
        }
    }

    protected void verifyMobileNumberBeforeOtp() {
        // Invalid input is rejected locally without a network call.
        String mobileNumber = edtMobileNumber.getText().toString();
        if (AISUtility.getInstance().isMobileNumber(mobileNumber)) {
            getOtpMethod(mobileNumber);
        } else {
            showIncorrectMobileNumber();
        }
    }

    /**
     * Safe to call before the view exists, since edtMobileNumber stays null until onViewCreated.
     */
    public void clear() {
        if (edtMobileNumber != null) {
            edtMobileNumber.setText("");
        }
    }

    // Method for callback to activity

    public void showIncorrectMobileNumber() {
        activityListener.showIncorrectMobileNumber();
    }

    public void showProgressDialog() {
        activityListener.showProgressDialog();
    }

    public void dismissDialog() {
        activityListener.dismissDialog();
    }

    public void showErrorFromNetworkService(String message) {
        activityListener.showErrorFromNetworkService(message);
    }


    public void goToSecondaryOTP(String mobileNumber, String flag, String secondaryOTP) {
        activityListener.goToSecondaryOTP(mobileNumber, flag, secondaryOTP);
    }

    public void goToSecondaryOTP2(String mobileNumber, String flag) {
        activityListener.goToSecondaryOTP2(mobileNumber, flag);
    }

    public void goToSubmitOTP(String transactionId, String sid) {
        activityListener.goToSubmitOTP(transactionId, sid);
    }

    public void goToSubmitOTP2(String referenceId) {
        activityListener.goToSubmitOTP2(referenceId);
    }

    // Method for send rest api request

    public void checkSecondaryOTP(String mobileNumber) {
        // The dialog opened here is closed by the success handlers that move to the next screen.
        showProgressDialog();
        Mobile.setMobileNumber(mobileNumber);
        LoginServiceManager.getInstance().checkSecondaryOtp(mobileNumber);
    }

    /**
     * The number is stored in Mobile first, and later steps such as checkSecondaryOTP2 read it
     * back from there.
     */
    public void getOtpMethod(String mobileNumber) {
        showProgressDialog();
        Mobile.setMobileNumber(mobileNumber);
        LoginServiceManager.getInstance().getOtpMethod(Mobile.getMobileNumber());
    }

    /**
     * Unlike the other request methods, this one opens no dialog; it runs while the one from
     * checkSecondaryOTP is still open.
     */
    public void getOTP(String mobileNumber) {
        LoginServiceManager.getInstance().getOtp(mobileNumber);
    }

    /**
     * App Success
     */
    @Subscribe
    public void onCheckSecondaryOTPExist(SecondaryOTPResult secondaryOTPResult) {
        // A successful reply with a secondary OTP opens that screen. A successful one without it
        // requests a regular OTP for the converted number, leaving the dialog open. An
        // unsuccessful reply shows the server-unavailable message.
        if (!this.isVisible()) return;

        if (secondaryOTPResult.isSuccess() && secondaryOTPResult.isHasSecondaryOtp()) {
            String mobileNumber = AISUtility.getInstance().convertMSISDN(secondaryOTPResult.getMsisdn());
            String flag = secondaryOTPResult.getFlag();
            String secondaryOTP = secondaryOTPResult.getSecondaryOTP();
            goToSecondaryOTP(mobileNumber, flag, secondaryOTP);

            dismissDialog();
        } else if (secondaryOTPResult.isSuccess() && !secondaryOTPResult.isHasSecondaryOtp()) {
            String mobileNumber = AISUtility.getInstance().convertMSISDN(secondaryOTPResult.getMsisdn());
            getOTP(mobileNumber);
        } else {
            String errorDescription = getString(R.string.error_server_unavailable);
            showErrorFromNetworkService(errorDescription);
        }
    }

    @Subscribe
    public void onGetOTPSuccess(GetOTPResult getOTPResult) {
        if (!this.isVisible()) return;

        Mobile.setNetworkType(getOTPResult.getNwtype());
        Mobile.setBos(getOTPResult.getBos());
        Mobile.setBusinessType(AISUtility.getInstance().wrapBlank(getOTPResult.getBusinessType()), getOTPResult.getNwtype());
        Mobile.setSecretKey(getOTPResult.getSecret());
        goToSubmitOTP(getOTPResult.getTransactionId(), getOTPResult.getSid());
        dismissDialog();
    }

    @Subscribe
    public void onNetworkErrorEvent(NetworkErrorEvent networkErrorEvent) {
        if (!this.isVisible()) return;
        // The error text is chosen in the current app language.
        showErrorFromNetworkService(networkErrorEvent.getMessage(AISLanguage.getInstance().getCurrentLanguage()));
    }

    @Subscribe
    public void onServiceUnavailableEvent(ServiceUnavailableEvent serviceUnavailableEvent) {
        if (!this.isVisible()) return;
        showErrorFromNetworkService(getString(R.string.error_server_unavailable));
    }

    @Subscribe
    public void onGetOtpMethod(OtpMethodResult otpMethodResult) {
        // Corporate 2G numbers take the secondary-OTP check. All others use checkSecondaryOTP2.
        if (!this.isVisible()) return;

        Mobile.logEvent("APP_LOGIN_WITH_OTP", "10002", "10175");
        if (otpMethodResult.isCorp2G()) {
            checkSecondaryOTP(Mobile.getMobileNumber());
        } else {
            checkSecondaryOTP2(otpMethodResult);
        }
    }

    /**
     * With a secondary or email method, the dialog closes and the user picks on the next screen.
     * Otherwise a primary OTP is requested at once, and the dialog stays open until
     * onRequestOtpResultSuccess.
     */
    public void checkSecondaryOTP2(OtpMethodResult otpMethodResult) {
        boolean isSecondary = otpMethodResult.isSecondary();
        boolean isEmail = otpMethodResult.isEmail();
        if (isSecondary || isEmail) {
            dismissDialog();
            String flag = getSecondaryType(isSecondary, isEmail);
            goToSecondaryOTP2(Mobile.getMobileNumber(), flag);
        } else {
            LoginServiceManager.getInstance().requestOtp(Mobile.getMobileNumber(), TYPE_PRIMARY);
        }
    }

    @Subscribe
    public void onRequestOtpResultSuccess(RequestOtpResult requestOtpResult) {
        if (!this.isVisible()) return;

        dismissDialog();
        goToSubmitOTP2(requestOtpResult.getReferenceId());
    }

    /**
     * Examples: (true, false) gives secondary and (false, true) gives email. Both true or both
     * false fall through to primary.
     */
    public String getSecondaryType(boolean isSecondary, boolean isEmail) {
        String flag = TYPE_PRIMARY;
        if (isSecondary && !isEmail) {
            flag = TYPE_SECONDARY;
        } else if (!isSecondary && isEmail) {
            flag = TYPE_EMAIL;
        }
        return flag;
    }

}
