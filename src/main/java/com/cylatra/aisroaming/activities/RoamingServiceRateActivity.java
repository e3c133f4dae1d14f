/*
 * Shows roaming call, SMS and data rates for a country and customer type picked from two spinners.
 * Each selection change reads both spinners and maps a Thai country name to its English one. It
 * then asks RoamingServiceRequest.updateTariff for rates, with this activity as the callback, and
 * the callback methods either fill the rate table or blank it. Network events from the base class
 * decide whether the manual update button shows, and whether a stale screen is refreshed when
 * Wi‑Fi returns. On a locale change the chosen country is translated, kept in instance state and
 * reselected on the next selection event.
 */
package com.cylatra.aisroaming.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.animator.AnimatorUtils;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.managers.ListManager;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.UpTariffResult;
import com.cylatra.aisroaming.network.RoamingServiceRequest;
import com.cylatra.aisroaming.network.RoamingServiceRequest.OnResultCallback;
import com.cylatra.aisroaming.utils.DateUtils;
import com.cylatra.aisroaming.utils.TextFormatter;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ConnectionType;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.util.AISNetworkInfo;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Acts as its own click, spinner-selection and tariff-result listener, so every request started
 * here reports back into the same instance fields.
 */
public class RoamingServiceRateActivity extends RoamingBaseActivity implements View.OnClickListener, Spinner.OnItemSelectedListener, OnResultCallback {
    /*
    * This is main activity for Roaming Service Rate.
    * */
    private static final String TAG = "RoamingServiceRate";
    /**
     * Bundle key under which countryNameTranslated survives the activity being recreated.
     */
    private static final String TRANSLATED_COUNTRY_NAME_KEY = "translatedCountryName";
    Button btnContinue;

    /**
     * Spinner text as shown, in the current language; it is refreshed from the spinners before
     * each request and before opening the next screen.
     */
    String chosenCountryName = "";
    /**
     * English form of chosenCountryName, which is the form passed to updateTariff.
     */
    String chosenCountryNameEn = "";
    String chosenCustomerType = "";
    /**
     * Both strings come from ListManager, derived from the customer-type label, and go to
     * updateTariff unchanged.
     */
    String is3GString;
    String isPrepaidString;
    /**
     * Empty means no reselection is pending; a non-empty value exists only between a locale change
     * and the next onItemSelected.
     */
    String countryNameTranslated = "";

    /**
     * Marks that the rates were not refreshed while on mobile or unknown network, so the next
     * Wi‑Fi event fetches them once.
     */
    boolean hasNoFreshData;

    View containerTermCondition;
    ExpandableRelativeLayout expandableTermCondition;
    View btnArrowTermCondition;
    View btnUpdate;
    Spinner spnCountryName;
    Spinner spnCustomerType;

    ArrayAdapter<String> countryNameArrayAdapter;
    ArrayAdapter<String> customerTypeArrayAdapter;

    View bodyLayoutVoice;
    View bodyLayoutVoicePleaseSelectText;
    View bodyLayoutSmsData;
    View bodyLayoutSmsDataPleaseSelectText;
    TextView tvLocalCall;
    TextView tvCallToThailand;
    TextView tvCallToOther;
    TextView tvReceivingCall;

    TextView tvSmsRate;

    TextView tvBahtKb;
    TextView tvChargingBlock;
    TextView tvInformationAsOf;
    TextView tvUserUpdateOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views and the update button must exist before the spinners get
        // adapters, and customerTypeArrayAdapter must exist before setSelectionIfLoginned looks up
        // a position in it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.roaming_activity_service_rate);
        setToolbarToServiceRate();
        initializeViews();
        initializeButton();
        setUpSpinner();
        updateManualUpdateButtonState();
        setSelectionIfLoginned();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TRANSLATED_COUNTRY_NAME_KEY, countryNameTranslated);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored country is picked up by
        // setSelectionAfterLocaleChanged on the next selection event rather than during setup.
        countryNameTranslated = savedInstanceState.getString(TRANSLATED_COUNTRY_NAME_KEY);
    }

    /* go to another activity or toggle the terms and conditions */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_continue:
                // Both spinners are read again at click time, so the bundle carries what is on
                // screen even if no rate request ran for it.
                chosenCountryName = spnCountryName.getSelectedItem().toString();
                chosenCustomerType = spnCustomerType.getSelectedItem().toString();
                openActivity(RoamingPackageRequestActivity.class, new BundleManager()
                                .addChosenCountryName(chosenCountryName)
                                .addChosenCustomerType(chosenCustomerType)
                                .build()
                );
                break;
            case R.id.btn_expand_term_and_condition :
                toggleExpandableTermCondition();
                break;
        }
    }

    @Override
    protected void onNetworkMobile() {
        // On mobile data nothing is fetched automatically; the screen is marked stale and the
        // manual update button is offered instead.
        hasNoFreshData = true;
        showUpdateButton();
    }

    @Override
    protected void onNetworkUnknown() {
        // With no known network the data is marked stale too, but the button is hidden because a
        // manual update could not reach the service.
        hasNoFreshData = true;
        hideUpdateButton();
    }

    @Override
    protected void onNetworkWifi() {
        hideUpdateButton();
        // Example: Wi‑Fi, then mobile, then Wi‑Fi again gives one request with a progress dialog
        // on the second Wi‑Fi event; further Wi‑Fi events while the flag is false fetch nothing.
        if(hasNoFreshData) {
            requestInfo(false); // show progressDialog
        }
        hasNoFreshData = false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The reselection runs first so that the spinner values read next are the restored ones;
        // it can raise another selection event, which then finds countryNameTranslated empty and
        // does not reselect again.
        setSelectionAfterLocaleChanged();
        assignVariablesFromSpinner();
        updateManualUpdateButtonState();
        requestInfoOnlyThroughWifi();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent){}

    public void updateManualUpdateButtonState() {
        // Only MOBILE shows the button; INVISIBLE keeps its layout space, so the screen does not
        // shift when it toggles.
        ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();

        switch (connectionType) {
            case MOBILE:
                btnUpdate.setVisibility(View.VISIBLE);
                break;
            case WIFI:
            case UNKNOWN:
                btnUpdate.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /* private method */
    private void initializeButton() {
        // Initialize Button and Spinner
        btnUpdate = findViewById(R.id.btn_update_manually);
        btnContinue = (Button)findViewById(R.id.btn_continue);
        containerTermCondition = findViewById(R.id.btn_expand_term_and_condition);
        expandableTermCondition = (ExpandableRelativeLayout) findViewById(R.id.expandable_term_and_condition);
        btnArrowTermCondition = containerTermCondition.findViewById(R.id.iv_term_arrow);

        // Set Listener
        btnContinue.setOnClickListener(this);
        containerTermCondition.setOnClickListener(this);
        // A manual update goes through a confirmation dialog first; the refresh runs only after
        // the user confirms.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(
                        getString(R.string.roaming_alert_update_by_mobile),
                        getString(R.string.roaming_button_confirmation_ok),
                        getString(R.string.roaming_button_confirmation_cancel),
                        new AlertDialogFragment.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(AlertDialogFragment dialog, int which) {
                                // which == 1 only closes the dialog; which == 0 is the confirming
                                // choice.
                                if (which == 1) {
                                    dismissDialog();
                                } else if (which == 0) {
                                    // The network is read again at confirm time because it may
                                    // have changed while the dialog was open; the button
                                    // visibility is refreshed to match.
                                    ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();
                                    updateManualUpdateButtonState();
                                    switch (connectionType) {
                                        case MOBILE:
                                            // Both MOBILE and WIFI request with a progress dialog,
                                            // while UNKNOWN only shows the no‑internet alert.
                                            requestInfo(false);
                                            break;
                                        case WIFI:
                                            requestInfo(false);
                                            break;
                                        case UNKNOWN :
                                            showAlertDialog(getString(R.string.roaming_alert_no_internet));
                                            break;
                                    }
                                }
                            }

                        }
                );
            }
        });
    }

    private void setSelectionIfLoginned() {
        if (AISLoginManager.isLoggedIn()) {
            // For a logged-in user the customer-type label is built from the device's 2G and
            // prepaid flags, then looked up in the adapter to preselect it.
            String message = ListManager.getCurrentCustomerType(Mobile.is2G(), Mobile.isPrepaid(), getApplicationContext());
            int position = customerTypeArrayAdapter.getPosition(message);
            spnCustomerType.setSelection(position);
        }
    }

    /**
     * The service takes English country names. In Thai, the chosen name's index in
     * countryNameListTh is used to read countryNameListEn, so the two lists must be parallel: a
     * match at index 5 of the Thai list yields entry 5 of the English list.
     */
    private void prepareCountryNameArgument() {
        if(getLanguage().equals("th")) {
            for(int i = 0; i < countryNameListTh.size(); i++) {
                if(chosenCountryName.equals(countryNameListTh.get(i))) {
                    chosenCountryNameEn = countryNameListEn.get(i);
                    break;
                }
            }
        }
        else {
            chosenCountryNameEn = chosenCountryName;
        }
    }

    private void setSelectionAfterLocaleChanged() {
        // Activity was recreated, after locale changed.
        if(!countryNameTranslated.equals("")) {
            // refresh selection
            int position = countryNameArrayAdapter.getPosition(countryNameTranslated);
            spnCountryName.setSelection(position);
            countryNameTranslated = "";
        }
    }

    private void assignVariablesFromSpinner() {
        chosenCustomerType = spnCustomerType.getSelectedItem().toString();
        chosenCountryName = spnCountryName.getSelectedItem().toString();
        // Recomputed on every selection so a request always carries flags that match the visible
        // customer type.
        is3GString = ListManager.is3GString(chosenCustomerType, getApplicationContext());
        isPrepaidString = ListManager.isPrepaidString(chosenCustomerType, getApplicationContext());

    }

    private void startLoadingScreen() {
        showProgressDialog();
    }

    private void endLoadingScreen() {
        dismissDialog();
    }

    void toggleExpandableTermCondition() {
        // A new listener replaces the previous one on each toggle; the arrow rotates 0 to 180
        // degrees before opening and back before closing.
        expandableTermCondition.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // Once the animation ends the scroll view jumps to the bottom so the newly
                // expanded terms are in view.
                ScrollView scrollview = (ScrollView)findViewById(R.id.view_group_below_toolbar_scroll_view);
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onPreOpen() {
                AnimatorUtils.createRotateAnimator(btnArrowTermCondition, 0f, 180f)
                .start();
            }

            @Override
            public void onPreClose() {
                AnimatorUtils.createRotateAnimator(btnArrowTermCondition, 180f, 0f)
                        .start();
            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClosed() {

            }
        });
        expandableTermCondition.toggle();
    }

    @Override
    public void onBeforeLocaleChanged() {
        // The country list is sorted per language, so positions differ between locales; the name
        // is translated now so the same country can be found by text in the recreated spinner.
        countryNameTranslated = ListManager.translateCountryName(spnCountryName.getSelectedItem().toString(), getLanguage(), countryNameListEn, countryNameListTh);
    }



    /**
     * Mobile and unknown networks request in silent mode, without a progress dialog; Wi‑Fi
     * requests with the dialog.
     */
    void requestInfoOnlyThroughWifi() {
        ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();
        switch (connectionType) {
            case MOBILE:
                requestInfo(true);
                break;
            case UNKNOWN :
                requestInfo(true);
                break;
            case WIFI:
                requestInfo(false);
                break;
            }
    }

    void requestInfo(boolean silentMode) {
        // The English name is prepared before validation, so it is ready when callService passes
        // it on.
        prepareCountryNameArgument();
        // If either spinner still shows the placeholder, no request is made and the table is
        // blanked instead.
        if(spnOkForRetrieval()) {
            callService(silentMode);
        }
        else {
            setRoamingServiceRateTextBlank();
        }
    }

    public void callService(boolean silentMode) {
            // silentMode suppresses only the progress dialog here; the same flag is also handed to
            // updateTariff, which passes it back to the local and failure callbacks.
            if(!silentMode) {
                startLoadingScreen();
            }
            // Results come back through onResultSuccess, onResultSuccessLocal or onResultFailure
            // on this activity.
            RoamingServiceRequest.getInstance().updateTariff(chosenCountryNameEn, is3GString, isPrepaidString, silentMode, this);
    }


    /**
     * The placeholder views and the rate tables swap visibility, so exactly one of each pair
     * shows; true shows the placeholders.
     */
    void setPleaseSelectTextVisible(boolean v) {
        int isVisible = v ? View.VISIBLE : View.INVISIBLE;
        int isNoneVisible = v ? View.INVISIBLE : View.VISIBLE;

        bodyLayoutVoicePleaseSelectText.setVisibility(isVisible);
        bodyLayoutSmsDataPleaseSelectText.setVisibility(isVisible);

        bodyLayoutVoice.setVisibility(isNoneVisible);
        bodyLayoutSmsData.setVisibility(isNoneVisible);
    }

    void setRoamingServiceRateText(UpTariffResult result) {
            setPleaseSelectTextVisible(false);

        // Each rate goes through hyphenEmpty, so a missing value is shown through that formatter
        // rather than left blank.
        tvLocalCall.setText(TextFormatter.hyphenEmpty(result.getCallThai()));
        tvCallToThailand.setText(TextFormatter.hyphenEmpty(result.getCallBack()));
        tvCallToOther.setText(TextFormatter.hyphenEmpty(result.getCallOther()));
        tvReceivingCall.setText(TextFormatter.hyphenEmpty(result.getCallAnswer()));

        tvSmsRate.setText(TextFormatter.hyphenEmpty(result.getMessage()));

        tvBahtKb.setText(TextFormatter.hyphenEmpty(result.getRoamBaht()));
        tvChargingBlock.setText(TextFormatter.hyphenEmpty(result.getRoamKb()));

        String language = getLanguage();
        // Each footer line is a localized label plus the server timestamp, formatted for the
        // current language.
        String informationAsOf = getResources().getString(R.string.roaming_information_asof) + " " + DateUtils.formatDateTimeOnScreenWithThaiSuffix(result.getLastUpdate(), language, getApplicationContext());
        String userUpdateOn = getResources().getString(R.string.roaming_service_rate_bottom_user_update_on) + " " + DateUtils.formatDateTimeOnScreenWithThaiSuffix(result.getUserLastUpdate(), language, getApplicationContext());
        tvInformationAsOf.setText(informationAsOf);
        tvUserUpdateOn.setText(userUpdateOn);

        // Closes the loading dialog opened by callService when the request was not silent.
        endLoadingScreen();
    }

    void setRoamingServiceRateTextBlank() {
        setPleaseSelectTextVisible(true);

        // Without data both footer lines show the label followed by the three-dot placeholder
        // text.
        String informationAsOf = getResources().getString(R.string.roaming_information_asof) + " " + getString(R.string.roaming_three_dot);
        String userUpdateOn = getResources().getString(R.string.roaming_service_rate_bottom_user_update_on) + " " + getString(R.string.roaming_three_dot);

        tvInformationAsOf.setText(informationAsOf);
        tvUserUpdateOn.setText(userUpdateOn);

        endLoadingScreen();
    }

    /**
     * Used when a response carries no tariff data: everything is blanked, then the user-update
     * line is rewritten with the response's date.
     */
    void setRoamingServiceRateTextBlankExceptLastUser(UpTariffResult result) {
        setRoamingServiceRateTextBlank();

        String dateTime = DateUtils.formatDateTimeOnScreenWithThaiSuffix(result.getUserLastUpdate(), getLanguage(), getApplicationContext());
        String userUpdateOn = getResources().getString(R.string.roaming_service_rate_bottom_user_update_on) + " " + dateTime;
        tvUserUpdateOn.setText(userUpdateOn);

        endLoadingScreen();
    }

    /**
     * Besides validating, this overwrites chosenCountryName and chosenCustomerType with the
     * current spinner text.
     */
    boolean spnOkForRetrieval() {

        String pleaseSelect = getResources().getString(R.string.roaming_please_select);

        chosenCountryName = spnCountryName.getSelectedItem().toString();
        chosenCustomerType = spnCustomerType.getSelectedItem().toString();

        // A spinner counts as valid only when its text differs from the localized placeholder
        // string.
        boolean isValidChosenCustomerType = chosenCustomerType.equals(pleaseSelect) ? false : true;
        boolean isValidChosenCountryName = chosenCountryName.equals(pleaseSelect) ? false : true;

        return isValidChosenCustomerType && isValidChosenCountryName;
    }

    void initializeViews() {
        // Initialize TextView to be set by service
        tvLocalCall = (TextView)findViewById(R.id.tv_roaming_service_rate_table_voice_call_local_call);
        tvCallToThailand = (TextView)findViewById(R.id.tv_roaming_service_rate_table_voice_call_call_to_thailand);
        tvCallToOther = (TextView)findViewById(R.id.tv_roaming_service_rate_table_voice_call_call_to_other);
        tvReceivingCall = (TextView)findViewById(R.id.tv_roaming_service_rate_table_voice_call_receiving_call);

        tvSmsRate = (TextView)findViewById(R.id.tv_roaming_service_rate_table_sms_data_sms_rate);

        tvBahtKb = (TextView)findViewById(R.id.tv_roaming_service_rate_table_sms_data_data_baht_kb);
        tvChargingBlock = (TextView)findViewById(R.id.tv_roaming_service_rate_table_sms_data_data_charging_block);

        tvInformationAsOf = (TextView)findViewById(R.id.tv_roaming_service_rate_bottom_information_asof);
        tvUserUpdateOn = (TextView)findViewById(R.id.tv_roaming_service_rate_bottom_user_update_on);

        // Initialize Spinner
        spnCountryName = (Spinner) findViewById(R.id.spn_roaming_service_rate_country);
        spnCustomerType = (Spinner) findViewById(R.id.spn_roaming_service_rate_customer_type);

        bodyLayoutVoice = findViewById(R.id.container_table_voice_body);
        bodyLayoutVoicePleaseSelectText = findViewById(R.id.container_table_voice_body_please_select);
        bodyLayoutSmsData = findViewById(R.id.container_table_sms_data_body);
        bodyLayoutSmsDataPleaseSelectText = findViewById(R.id.container_table_sms_data_body_please_select);
    }


    void setUpSpinner() {
        setUpSpinnerCountryName();
        setUpSpinnerCustomerType();
    }

    void setUpSpinnerCountryName() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayList<String> countryNameList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.roaming_country_name)));
        List<String> sortedCountryNameList = ListManager.sortCountryNameList(getLanguage(), countryNameList);
        countryNameArrayAdapter = new ArrayAdapter<String>(this, R.layout.roaming_spinner_item, sortedCountryNameList);

        // Specify the layout to use when the list of choices appears
        countryNameArrayAdapter.setDropDownViewResource(R.layout.roaming_spinner_dropdown_item);

        // Apply the adapter to the spinner
        spnCountryName.setAdapter(countryNameArrayAdapter);
        /* Set Listener */
        spnCountryName.setOnItemSelectedListener(this);
    }

    void setUpSpinnerCustomerType() {
        // The customer-type choices depend on login state and the device's 2G flag, so a logged-in
        // user's list can differ from a guest's.
        List<String> customerTypeList = ListManager.getCustomerTypeArray(getApplicationContext(), AISLoginManager.isLoggedIn(), Mobile.is2G());
        customerTypeArrayAdapter = new ArrayAdapter<String>(this, R.layout.roaming_spinner_item, customerTypeList);
        customerTypeArrayAdapter.setDropDownViewResource(R.layout.roaming_spinner_dropdown_item);
        spnCustomerType.setAdapter(customerTypeArrayAdapter);
        /* Set Listener */
        spnCustomerType.setOnItemSelectedListener(this);
    }

    void showUpdateButton() {
        // Shows the button with a scale-up animation, as opposed to updateManualUpdateButtonState,
        // which just sets the visibility.
        AnimatorUtils.createScaleBigAnimator(btnUpdate, this)
                .start();
    }

    void hideUpdateButton() {
        AnimatorUtils.createScaleSmallAnimator(btnUpdate, this)
                .start();
    }

    @Override
    public void onResultSuccess(BaseResult result) {
        UpTariffResult r = (UpTariffResult)result;
        // A null CDATA string is treated as a response without rates, so only the user-update date
        // is shown and the table is blanked.
        if(r.getCDATAString() == null) {
            setRoamingServiceRateTextBlankExceptLastUser(r);
        }
        else {
            setRoamingServiceRateText(r);
        }
    }

    @Override
    public void onResultSuccessLocal(BaseResult result, boolean isSlientMode) {
        // A local result in silent mode blanks the table; otherwise it is shown exactly as a fresh
        // server result would be.
        if(isSlientMode)    {
            setRoamingServiceRateTextBlank();
        }
        else {
            onResultSuccess((UpTariffResult)result);
        }
    }

    @Override
    public void onResultFailure(RetrofitError error) {

    }

    @Override
    public void onResultFailure(RetrofitError error, BaseResult result, boolean isSlientMode) {
        // A failure that still carries a result follows the local-result path, so the silent flag
        // decides between blanking and showing that result.
        onResultSuccessLocal((UpTariffResult)result, isSlientMode);
    }

    /**
     * Expose the spinners to code outside this activity.
     */
    public Spinner getSpnCountryName() {
        return spnCountryName;
    }

    public Spinner getSpnCustomerType() {
        return spnCustomerType;
    }




}
