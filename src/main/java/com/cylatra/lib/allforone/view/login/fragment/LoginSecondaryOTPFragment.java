/*
 * Drives a login step where the user chooses whether a one-time password goes to the primary
 * number or to a secondary channel such as a secondary number or email. The host activity, cast to
 * LoginActivityListener in onCreate, supplies the number and channel through
 * onSecondaryOTPAvailable and receives every navigation and dialog call. Button taps show a
 * progress dialog and ask LoginServiceManager for an OTP, and the results come back later as Otto
 * bus events. The fragment subscribes to the bus only while visible to the user, and most handlers
 * also check isVisible before acting. The number, channel and OTP code survive recreation through
 * the saved instance state.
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
import com.cylatra.lib.allforone.network.login.model.GetOTPResult;
import com.cylatra.lib.allforone.network.login.model.GetSecondaryOTPResult;
import com.cylatra.lib.allforone.network.login.model.ssb.RequestOtpResult;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.view.login.LoginActivityListener;
import com.cylatra.lib.allforone.view.term.AISTermActivity;
import com.squareup.otto.Subscribe;

public class LoginSecondaryOTPFragment extends BaseLoginFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by onSaveInstanceState and restoreArgument, so a key changed in one place
     * must match the other.
     */
    public static final String KEY_MOBILE_NUMBER = "key_mobile_number";
    public static final String KEY_SECONDARY_TYPE = "key_secondary_type";
    public static final String KEY_SECONDARY_OTP = "key_secondary_otp";

    /**
     * Filled by onSecondaryOTPAvailable or by a restored bundle, not by fragment arguments, so it
     * stays null until one of these runs.
     */
    protected String mobileNumber;
    private String secondaryType;
    private String secondaryOTP;

    private LoginActivityListener activityListener;

    private Button btnSubmitPrimary;
    protected Button btnSubmitSecondary;
    private TextView tvTermCondition;
    private TextView tvLoginSecondaryDescription;

    public static LoginSecondaryOTPFragment newInstance() {
        return new LoginSecondaryOTPFragment();
    }

    public LoginSecondaryOTPFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement LoginActivityListener,
        // since every dialog and navigation call is forwarded to it.
        activityListener = (LoginActivityListener) getActivity();

        // Only a recreated fragment has state to restore; on first creation the fields wait for
        // onSecondaryOTPAvailable.
        if(savedInstanceState != null) {
            restoreArgument(savedInstanceState);
        }
    }

    private void restoreArgument(Bundle bundle) {
        mobileNumber = bundle.getString(KEY_MOBILE_NUMBER);
        secondaryType = bundle.getString(KEY_SECONDARY_TYPE);
        secondaryOTP = bundle.getString(KEY_SECONDARY_OTP);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_MOBILE_NUMBER, mobileNumber);
        outState.putString(KEY_SECONDARY_TYPE, secondaryType);
        outState.putString(KEY_SECONDARY_OTP, secondaryOTP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, for example after setUserVisibleHint(false) already removed it or when the
        // fragment never became visible.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        }catch (IllegalArgumentException ignored) {}
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Subscription follows the visibility hint, so bus results reach only the page the user is
        // looking at.
        if(isVisibleToUser) {
            AISBusProvider.getBusProvider().register(this);
        }else {
            try {
                AISBusProvider.getBusProvider().unregister(this);
            }catch (IllegalArgumentException ignored) {}
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_secondary_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnSubmitPrimary = (Button) view.findViewById(R.id.btn_submit_primary);
        btnSubmitPrimary.setOnClickListener(this);

        btnSubmitSecondary = (Button) view.findViewById(R.id.btn_submit_secondary);
        btnSubmitSecondary.setOnClickListener(this);

        tvTermCondition = (TextView) view.findViewById(R.id.tv_term_condition);
        tvTermCondition.setOnClickListener(this);

        tvLoginSecondaryDescription = (TextView) view.findViewById(R.id.tv_login_secondary_description);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.btn_submit_primary) {
            Mobile.logEvent("APP_LOGIN_WITH_PRIMARY_OTP", "10002", "10176");
            // The primary button sends the fixed method "primary", while the secondary button
            // sends whatever secondaryType holds, null if onSecondaryOTPAvailable never ran.
            requestOtp("primary");

        }else if(id == R.id.btn_submit_secondary) {
            Mobile.logEvent("APP_LOGIN_WITH_SECONDARY_OTP", "10002", "10177");
            requestOtp(secondaryType);

        }else if(id == R.id.tv_term_condition) {
            startActivity(new Intent(getActivity(), AISTermActivity.class));
        }
    }


    /**
     * Must run after onViewCreated because it writes to the button and description views. A type
     * other than "secondary" or "email" leaves the layout's default texts.
     */
    public void onSecondaryOTPAvailable(String mobileNumber, String secondaryType){
        this.mobileNumber = mobileNumber;
        this.secondaryType = secondaryType;

        if(secondaryType.equals("secondary")) {
            btnSubmitSecondary.setText(R.string.secondary);
            tvLoginSecondaryDescription.setText(R.string.login_secondary_description);
        }else if(secondaryType.equals("email")) {
            btnSubmitSecondary.setText(R.string.email);
            tvLoginSecondaryDescription.setText(R.string.login_email_description);
        }
    }

    /**
     * Here the labels follow the OTP code rather than the type: "M" selects the secondary texts
     * and "E" the email texts.
     */
    public void onSecondaryOTPAvailable(String mobileNumber, String secondaryType, String secondaryOTP){
        this.mobileNumber = mobileNumber;
        this.secondaryType = secondaryType;
        this.secondaryOTP = secondaryOTP;

        if(secondaryOTP.equals("M")) {
            btnSubmitSecondary.setText(R.string.secondary);
            tvLoginSecondaryDescription.setText(R.string.login_secondary_description);
        }else if(secondaryOTP.equals("E")) {
            btnSubmitSecondary.setText(R.string.email);
            tvLoginSecondaryDescription.setText(R.string.login_email_description);
        }
    }

    public void goToSubmitSecondaryOTP(String txnId, String refNo){
        // Passes the stored type and code along with the ids so the next screen knows which
        // channel the code went to.
        activityListener.goToSubmitSecondaryOTP(txnId, refNo, secondaryType, secondaryOTP);
    }

    public void goToSubmitOTP(String txnId, String refNo){
        activityListener.goToSubmitOTP(txnId, refNo);
    }

    public void goToSubmitOTP2(String referenceId) {
        activityListener.goToSubmitOTP2(referenceId);
    }

    public void showProgressDialog(){
        activityListener.showProgressDialog();
    }

    public void dismissDialog(){
        activityListener.dismissDialog();
    }

    public void showErrorFromNetworkService(String error){
        activityListener.showErrorFromNetworkService(error);
    }

    public void getSecondaryOTP(){
        showProgressDialog();
        // "M" calls the mobile variant and "F" the email variant; any other type shows the
        // progress dialog but sends no request.
        if(secondaryType.equals("M")) {
            LoginServiceManager.getInstance().getSecondaryOtpByMobile(mobileNumber, secondaryType, secondaryOTP);
        }else if(secondaryType.equals("F")) {
            LoginServiceManager.getInstance().getSecondaryOtpByEmail(mobileNumber, secondaryType, secondaryOTP);
        }
    }

    public void requestOtp(String otpMethod) {

        showProgressDialog();

        // The result returns asynchronously as a RequestOtpResult, NetworkErrorEvent or
        // ServiceUnavailableEvent on the bus, and the handlers below close the dialog.
        LoginServiceManager.getInstance().requestOtp(mobileNumber, otpMethod);
    }

    @Subscribe
    public void onGetOTPSuccess(GetOTPResult result) {
        // Session values (network type, bos, business type, secret key) go into Mobile before
        // navigation, so the next screen can read them.
        if(isVisible()) {
            Mobile.setNetworkType(result.getNwtype());
            Mobile.setBos(result.getBos());
            Mobile.setBusinessType(AISUtility.getInstance().wrapBlank(result.getBusinessType()), result.getNwtype());
            Mobile.setSecretKey(result.getSecret());

            String txnId = result.getTransactionId();
            // The service's sid is passed on as the reference number for the OTP submit screen.
            String refNo = result.getSid();
            goToSubmitOTP(txnId, refNo);

            dismissDialog();
        }
    }

    @Subscribe
    public void onRequestOtpSuccess(RequestOtpResult result) {
        if(isVisible()) {
            // Here the dialog is closed before navigation, whereas the other success handlers
            // navigate first.
            dismissDialog();
            goToSubmitOTP2(result.getReferenceId());
        }
    }


    @Subscribe
    public void onGetSecondaryOTPSuccess(GetSecondaryOTPResult result) {
        if(isVisible()) {
            // Unlike onGetOTPSuccess, network type is not stored on its own here; nwtype is only
            // passed along with the business type.
            Mobile.setBos(result.getBos());
            Mobile.setBusinessType(AISUtility.getInstance().wrapBlank(result.getBusinessType()), result.getNwtype());
            Mobile.setSecretKey(result.getSecret());

            String txnId = result.getTransactionId();
            String refNo = result.getSid();
            goToSubmitSecondaryOTP(txnId, refNo);
            dismissDialog();
        }
    }

    @Subscribe
    public void onNetworkErrorEvent(NetworkErrorEvent errorEvent) {
        // No visibility check here, so a network error is shown whenever the fragment is
        // subscribed; the message is chosen by the current app language.
        showErrorFromNetworkService(errorEvent.getMessage(AISLanguage.getInstance().getCurrentLanguage()));
    }

    @Subscribe
    public void onServiceUnavailableEvent(ServiceUnavailableEvent event) {
        // The visibility check keeps a hidden page from showing the server-unavailable error.
        if(isVisible()) {
            showErrorFromNetworkService(getString(R.string.error_server_unavailable));
        }
    }
}
