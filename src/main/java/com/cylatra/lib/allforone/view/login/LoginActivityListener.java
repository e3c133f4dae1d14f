/*
 * Callbacks the login fragments use to drive their host: page moves that carry OTP data forward,
 * error and progress dialogs, and closing on success. AISLoginActivity implements the navigation
 * and error methods, and showProgressDialog and dismissDialog come from its base class.
 */
package com.cylatra.lib.allforone.view.login;

public interface LoginActivityListener {

    void showProgressDialog();

    void dismissDialog();

    void showErrorMessage(String message);

    void showErrorFromNetworkService (String error_message);

    void goToMobileNumber();

    void goToSecondaryOTP2(String mobileNumber, String pin);

    void goToSecondaryOTP(String mobileNumber, String pin, String ref);

    void goToSubmitOTP(String tid, String sid);

    void goToSubmitOTP2(String refNo);

    void goToSubmitSecondaryOTP(String ref_no, String pin, String secondary_otp_ref, String secondary_otp);

    void goToGetNewPassword();

    void showIncorrectMobileNumber();

    void showIncorrectOTP();

    void showInternetUnavailable();

    void loginSuccess();
}
