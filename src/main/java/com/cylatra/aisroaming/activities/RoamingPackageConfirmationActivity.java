/*
 * Shows a summary of one roaming package passed in the Intent and lets the user confirm, edit or
 * cancel. onCreate reads the Intent through BundleManager into fields, then fills the views, so
 * the fields must be loaded first. Confirm runs a chain: login if needed, then the AIS-number
 * check, then a comparison of the package's system type with the user's line, and only then
 * buyPackage. Each step stops with an alert when its check fails. Edit and Cancel go back to the
 * package list or the main screen. Server status "000" or "Ok" shows a success alert that returns
 * to the main screen, and any other status shows the server's detail text.
 */
package com.cylatra.aisroaming.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.network.RoamingServiceRequest;
import com.cylatra.aisroaming.utils.TextFormatter;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import retrofit.RetrofitError;

public class RoamingPackageConfirmationActivity extends RoamingBaseActivity implements
        View.OnClickListener,
        RoamingServiceRequest.OnResultCallback, AISLoginManager.OnLoginCallback {

    TextView tvPackageNo;
    TextView tvPackageName;
    TextView tvRate;
    TextView tvValidity;
    TextView tvStartDateTime;
    TextView tvEndDateTime;
    Button btnConfirm;
    Button btnEdit;
    Button btnCancel;

    /**
     * Used only in the header text, as the argument of the package_card_header format string.
     */
    int packageNo;
    /**
     * Read from the Intent and passed unchanged to buyPackage.
     */
    String dt;
    String startDateTime;
    String endDateTime;
    /**
     * Must be set before setRequiredTextValue and the system-type checks run, because they read it
     * without a null check.
     */
    UpPackCDATA upPackCDATA;

    private void initializeViews() {
        tvPackageNo = (TextView) findViewById(R.id.tv_roaming_package_confirmation_package_no);
        tvPackageName = (TextView) findViewById(R.id.tv_roaming_package_confirmation_package_name);
        tvRate = (TextView) findViewById(R.id.tv_roaming_package_confirmation_rate_value);
        tvValidity = (TextView) findViewById(R.id.tv_roaming_package_confirmation_validity_value);
        tvStartDateTime = (TextView) findViewById(R.id.tv_roaming_package_confirmation_package_start_value);
        tvEndDateTime = (TextView) findViewById(R.id.tv_roaming_package_confirmation_package_end_value);
        btnConfirm = (Button) findViewById(R.id.btn_roaming_package_confirmation_btn_confirm);
        btnEdit = (Button) findViewById(R.id.btn_roaming_package_confirmation_btn_edit);
        btnCancel = (Button) findViewById(R.id.btn_roaming_package_confirmation_btn_cancel);
    }

    private void setRequiredTextValue() {
        String packageNoString = String.format(getString(R.string.package_card_header), packageNo);
        // Any language other than "th" gets the English name.
        String packageName = getLanguage().equals("th") ? upPackCDATA.getPackageTh() : upPackCDATA.getPackageEn();
        String rateString = TextFormatter.addComma(upPackCDATA.getRate());
        tvPackageNo.setText(packageNoString);
        tvPackageName.setText(packageName);
        tvRate.setText(rateString);
        tvValidity.setText(upPackCDATA.getValidity());

        setStartEndDateTime();

        // Listeners are attached only after the text is filled, so Confirm cannot fire before
        // upPackCDATA is shown.
        btnConfirm.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void setStartEndDateTime() {
        // When startDateTime is null both date views keep their layout text, even if endDateTime
        // has a value.
        if (startDateTime != null) {
            tvStartDateTime.setText(startDateTime);
            tvEndDateTime.setText(endDateTime);
        }
    }

    private void setTextValue() {
        setRequiredTextValue();
    }

    String getCautionText() {
        String chosenSystemType = getSystemTypeChosen();
        String realSystemType = getSystemTypeUser();
        // The caution format receives the package's label first and the user's label second.
        return String.format(getString(R.string.package_confirmation_alert_systype), chosenSystemType, realSystemType);
    }

    /**
     * Maps two flags to one of four labels. For example, prepaid with 3G gives custtype_3pe, 3G
     * alone gives custtype_3po, prepaid alone gives custtype_2pe, and neither gives custtype_2po.
     */
    String getSystemType(boolean isPrePaid, boolean is3g) {
        if (isPrePaid && is3g) {
            return getString(R.string.package_confirmation_custtype_3pe);

        } else if (is3g) {
            return getString(R.string.package_confirmation_custtype_3po);

        } else if (isPrePaid) {
            return getString(R.string.package_confirmation_custtype_2pe);

        } else {
            return getString(R.string.package_confirmation_custtype_2po);
        }
    }

    String getSystemTypeChosen() {
        // Only the exact string "1" counts as true, so values such as "0" or "true" count as
        // false.
        boolean isPrePaid = upPackCDATA.getIsPrepaid().equals("1");
        boolean is3g = upPackCDATA.getIs3g().equals("1");
        return getSystemType(isPrePaid, is3g);
    }

    String getSystemTypeUser() {
        boolean isPrePaid = Mobile.isPrepaid();
        // Any line that is not 2G is treated as 3G, so both sides are compared on the same two
        // flags.
        boolean is3g = !Mobile.is2G();
        return getSystemType(isPrePaid, is3g);
    }

    void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed, and finish() also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    void gotoPackageListActivity() {
        Intent intent = new Intent(this, RoamingPackageListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    void initializeDataFromIntent() {
        Intent intent = getIntent();
        BundleManager bundleManager = new BundleManager(intent);

        upPackCDATA = bundleManager.getUpPackCDATA();
        packageNo = bundleManager.getPackageNo();
        startDateTime = bundleManager.getStartDateTimeInThai();
        endDateTime = bundleManager.getEndDateTimeInThai();
        dt = bundleManager.getDt();
    }

    boolean isTheSameChosenAndTheReal() {
        // Compares the labels, not the flags. For example, a prepaid 3G package against a postpaid
        // 3G line gives custtype_3pe against custtype_3po, so the caution is shown.
        return getSystemTypeChosen().equals(getSystemTypeUser());
    }

    void loginBeforeRequestWebService() {
        // An existing session goes straight to the number check, and a fresh login reaches it
        // through onLoginSuccess.
        if (AISLoginManager.isLoggedIn()) {
            validateAisNumber();
        } else {
            // This activity is both the context and the callback, so the outcome arrives in
            // onLoginSuccess or onLoginFailed.
            AISLoginManager.login(this, this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_roaming_package_confirmation_btn_confirm) {
            loginBeforeRequestWebService();

        } else if (id == R.id.btn_roaming_package_confirmation_btn_edit) {
            gotoPackageListActivity();

        } else if (id == R.id.btn_roaming_package_confirmation_btn_cancel) {
            goToMainActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roaming_activity_package_confirmation);

        // Logged on every onCreate, so a recreated activity logs the view again.
        Mobile.logEvent("APP_VIEW_ROAMING_PACKAGE_REGISTRATION",
                "10027",
                "10167");

        setToolbarToSavingRate();
        // Must come before setTextValue, which reads the fields that this call fills.
        initializeDataFromIntent();
        initializeViews();
        setTextValue();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess() {
        // After a fresh login, the number is checked before the system type.
        validateAisNumber();
    }

    @Override
    public void onResultFailure(RetrofitError error) {
        dismissDialog();

        // The listener does nothing, so the user stays on this screen and can press Confirm again.
        showAlertDialog(getString(R.string.roaming_alert_no_internet), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {

            }
        });
    }

    @Override
    public void onResultFailure(RetrofitError error, BaseResult baseResult, boolean needLogin) {

    }

    @Override
    public void onResultSuccess(BaseResult baseResult) {
        dismissDialog();

        // The match ignores case, so "OK" or "ok" also count as success.
        if (baseResult.getStatus().equalsIgnoreCase("000") || baseResult.getStatus().equalsIgnoreCase("Ok")) {
            showAlertDialog(R.string.package_confirmation_alert_success, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    goToMainActivity();
                }
            });

        } else {
            // The alert shows the Thai detail for "th" and the default detail otherwise.
            String errorDetail = getLanguage().equals("th") ? baseResult.getDetailTh() : baseResult.getDetail();
            showAlertDialog(errorDetail, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {

                }
            });
        }


    }

    @Override
    public void onResultSuccessLocal(BaseResult baseResult, boolean needLogin) {

    }

    void sendRequest() {
        // Both onResultSuccess and onResultFailure(RetrofitError) dismiss this dialog before doing
        // anything else.
        showProgressDialog();
        Mobile.logEvent("APP_CONFIRM_ROAMING_PACKAGE_REGISTRATION",
                "10027",
                "10168");
        // The mobile number is read at send time rather than stored when the screen opened.
        RoamingServiceRequest.getInstance().buyPackage(upPackCDATA, Mobile.getMobileNumber(), dt, this);
    }

    void validateAisNumber() {
        if (Mobile.isAisMobileNumber()) {
            validateSystemType();
        } else {
            showAlertDialog(R.string.aisapp_access_denied);
        }
    }

    void validateSystemType() {
        if (isTheSameChosenAndTheReal()) {
            sendRequest();
        } else {
            // On a mismatch only the caution alert is shown and no request is sent from here.
            showAlertDialog(getCautionText());
        }
    }
}
