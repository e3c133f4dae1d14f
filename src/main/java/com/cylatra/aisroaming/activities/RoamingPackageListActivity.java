/*
 * Lists roaming packages as horizontally scrolling cards for the country, customer type and
 * package type chosen earlier. On start it fires two service requests, one for package data and
 * one for support data, and their results come back through the callback methods. A flag per
 * request lets the screen fill in only once both have arrived, whatever their order. Network
 * changes reported by the base class drive the manual update button: it is visible on mobile and
 * hidden on Wi-Fi or with no connection. Regaining Wi-Fi after a non-Wi-Fi period triggers a
 * reload. Tapping a card opens the date chooser or the detail screen with a 1-based package
 * number.
 */
package com.cylatra.aisroaming.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.adapters.PackageCardAdapter;
import com.cylatra.aisroaming.adapters.PackageCardAdapter.OnClickPackage;
import com.cylatra.aisroaming.animator.AnimatorUtils;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.UpPackResult;
import com.cylatra.aisroaming.models.UpSupportResult;
import com.cylatra.aisroaming.network.RoamingServiceRequest;
import com.cylatra.aisroaming.network.RoamingServiceRequest.OnResultCallback;
import com.cylatra.aisroaming.utils.DateUtils;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ConnectionType;
import com.cylatra.lib.allforone.util.AISNetworkInfo;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import retrofit.RetrofitError;

public class RoamingPackageListActivity extends RoamingBaseActivity implements OnClickPackage, OnResultCallback {

    /*
     * ---------------------------------------------------------------------------------------------
     * Variables
     * ---------------------------------------------------------------------------------------------
     */

    public static final String TAG = "RoamingPackagesList";

    protected String chosenCountryName;

    /**
     * English country name sent to the package service; set by prepareCountryNameArgument before
     * each request.
     */
    protected String chosenCountryNameEn;

    protected String chosenCustomerType;

    /**
     * Set when the network turns to mobile or none and cleared on Wi-Fi; a true value at the next
     * Wi-Fi change triggers a reload.
     */
    protected boolean hasNoFreshData = false;

    protected String chosenPackageType;

    protected String is3GString;

    protected String isPrepaidString;

    protected String packageTypeString;

    protected UpPackResult upPackResult;

    /**
     * Passed whole to the detail screen, which looks up its support table from it.
     */
    protected UpSupportResult upSupportResult;

    /**
     * Each flag turns true when its result arrives; both must be true before the screen is filled,
     * and both are reset after a fill with data.
     */
    protected boolean upPackResultHasFinishedLoading;

    protected boolean upSupportHasFinishedLoading;

    protected TextView tvUserUpdatedOn;

    protected TextView tvCountryName;

    protected TextView tvCustomerType;

    protected TextView tvPackageType;

    protected TextView tvServiceRate;

    protected TextView tvInfoLastUpdate;

    /**
     * Shown when the package result has no CDATA; the rate and last-update texts are hidden while
     * it is visible.
     */
    protected View tvNodata;

    /**
     * Shown when a result is reported as local, in place of the rate and last-update texts.
     */
    protected View tvClickRefresh;

    protected RecyclerView rvPackageList;

    /**
     * Visible only on mobile data; tapping it asks for confirmation before reloading.
     */
    protected View btnUpdate;

    /*
     * ---------------------------------------------------------------------------------------------
     * Initializers
     * ---------------------------------------------------------------------------------------------
     */

    void initializeViews() {

        tvCountryName = (TextView) findViewById(R.id.tv_header_roaming_package_list_country_value);
        tvCustomerType = (TextView) findViewById(R.id.tv_header_roaming_package_list_customer_type_value);
        tvPackageType = (TextView) findViewById(R.id.tv_header_roaming_package_list_package_type_value);
        tvUserUpdatedOn = (TextView) findViewById(R.id.tv_header_roaming_package_list_user_updated_on_value);
        tvServiceRate = (TextView) findViewById(R.id.tv_bottom_roaming_package_vat);
        tvClickRefresh = findViewById(R.id.tv_roaming_package_list_click_refresh);
        tvNodata = findViewById(R.id.tv_roaming_package_list_no_data);
        tvInfoLastUpdate = (TextView) findViewById(R.id.tv_bottom_roaming_package_information_asof);

        rvPackageList = (RecyclerView) findViewById(R.id.rv_roaming_package_list);
        rvPackageList.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);

        // Cards scroll sideways.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPackageList.setLayoutManager(llm);

    }

    void initializeDataFromIntent() {

        Intent intent = getIntent();

        // Without an intent, all chosen values stay null.
        if (intent != null) {

            BundleManager bundleManager = new BundleManager(intent);

            chosenCountryName = bundleManager.getChosenCountryName();
            chosenCustomerType = bundleManager.getChosenCustomerType();
            chosenPackageType = bundleManager.getChosenPackageType();
            is3GString = bundleManager.getIs3GString();
            isPrepaidString = bundleManager.getIsPrepaidString();
            packageTypeString = bundleManager.getPackageTypeString();
        }

    }

    private void initializeUpdateButton() {

        btnUpdate = findViewById(R.id.btn_update_manually);

        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // On confirm, the network is read again since it may have changed while the dialog
                // was open; Wi-Fi or mobile reloads with a progress dialog, and no connection
                // shows an alert instead.
                showConfirmDialog(getString(R.string.roaming_alert_update_by_mobile),
                        getString(R.string.roaming_button_confirmation_ok),
                        getString(R.string.roaming_button_confirmation_cancel), new AlertDialogFragment.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(AlertDialogFragment dialog, int whichButton) {

                                // 1 is the cancel button, 0 the confirm button
                                if (whichButton == 1) {

                                    dismissDialog();
                                } else if (whichButton == 0) {

                                    ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();

                                    // Refreshes the button's visibility for the current network
                                    // before any request is made.
                                    updateManualUpdateButtonState();

                                    switch (connectionType) {

                                        case WIFI:
                                        case MOBILE:
                                            requestInfo(false);
                                            break;
                                        case UNKNOWN:
                                            showAlertDialog(getString(R.string.roaming_alert_no_internet));
                                            break;

                                    }
                                }

                            }
                        });

            }
        });

    }

    /*
     * ---------------------------------------------------------------------------------------------
     * Method
     * ---------------------------------------------------------------------------------------------
     */

    private void prepareCountryNameArgument() {

        // Thai names are mapped to English by index, so countryNameListTh and countryNameListEn
        // must be parallel: a match at index 3 takes the English entry at index 3. With no match,
        // chosenCountryNameEn keeps its previous value, null on first use.
        if (getLanguage().equals("th")) {

            for (int i = 0; i < countryNameListTh.size(); i++) {
                if (chosenCountryName.equals(countryNameListTh.get(i))) {
                    chosenCountryNameEn = countryNameListEn.get(i);
                    break;
                }
            }
        } else {

            chosenCountryNameEn = chosenCountryName;
        }

    }

    /**
     * On Wi-Fi the request passes false, which shows a progress dialog; on mobile or no connection
     * it passes true, which skips the dialog and is forwarded to both service calls as
     * haveFreshData.
     */
    void requestInfoOnlyThroughWifi() {

        ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();

        switch (connectionType) {

            case WIFI:
                requestInfo(false);
                break;
            case MOBILE:
            case UNKNOWN:
                requestInfo(true);
                break;
        }
    }

    void requestInfo(boolean showDialog) {

        prepareCountryNameArgument();

        callService(showDialog);
    }

    /**
     * Both requests report back to this activity through the callback methods; the loading flags,
     * not the call order, decide when the screen is filled.
     */
    void callService(boolean haveFreshData) {

        if (!haveFreshData) {
            showProgressDialog();
        }

        RoamingServiceRequest.getInstance().updatePackage(chosenCountryNameEn, packageTypeString, is3GString,
                isPrepaidString, haveFreshData, this);

        // first argument is string type for upSupport
        RoamingServiceRequest.getInstance().updateSupport(is3GString, Mobile.getMobileNumber(),
                haveFreshData, this);

    }

    void onBothFinishedLoading() {

        if (bothFinishedLoading()) {

            // A null CDATA string means no packages: the no-data view shows and the flags stay
            // set.
            if (upPackResult.getCDATAString() != null) {

                setDataAfterFinishLoading();

                // Reset so that the next pair of results must both arrive again before another
                // fill.
                upPackResultHasFinishedLoading = false;
                upSupportHasFinishedLoading = false;

                setTvClickRefresh(false);
                setTvNoData(false);

            } else {

                setTvNoData(true);

            }

        }
    }

    boolean bothFinishedLoading() {

        return upSupportHasFinishedLoading && upPackResultHasFinishedLoading;
    }

    private void setDataAfterFinishLoading() {

        String chosenDate = DateUtils.formatDateTimeOnScreenWithThaiSuffix(upPackResult.getUserLastUpdate(),
                getLanguage(), getApplicationContext());

        tvUserUpdatedOn.setText(chosenDate);

        // The information date comes from the first package, so the list must hold at least one
        // entry here.
        String date = upPackResult.getCDATAList().get(0).getLastUpdate();

        String dateInString = DateUtils.formatDateTimeOnScreenWithThaiSuffix(date, getLanguage(),
                getApplicationContext());

        String asOf = getString(R.string.roaming_information_asof) + " " + dateInString;

        tvInfoLastUpdate.setText(asOf);

        attachRecyclerViewAdapter();

        // Closes the progress dialog opened by callService.
        dismissDialog();
    }

    private void attachRecyclerViewAdapter() {

        rvPackageList.setAdapter(new PackageCardAdapter(

                upPackResult.getCDATAList(), getApplicationContext(), this));

    }

    // Initializing data to text view
    private void setDataFromPreviousScreen() {

        tvCountryName.setText(chosenCountryName);
        tvCustomerType.setText(chosenCustomerType);
        tvPackageType.setText(chosenPackageType);

    }

    void gotoPackageDetailActivity(UpPackCDATA upPackCDATA, int packageNo) {

        // Carries everything the detail screen reads back from its intent, including the whole
        // support result and the 1-based package number.
        openActivity(RoamingPackageDetailActivity.class,
                new BundleManager()

                        .addChosenCustomerType(chosenCustomerType)
                        .addChosenCountryName(chosenCountryName)
                        .addChosenPackageType(chosenPackageType)
                        .addChosenCountryNameEn(chosenCountryNameEn)
                        .addUpPackCDATA(upPackCDATA)
                        .addUpSupportResult(upSupportResult)
                        .addPackageNo(packageNo)
                        .build());

    }

    void setTvClickRefresh(boolean showClickRefresh) {

        // The refresh hint and the rate and last-update texts are shown alternately.
        tvClickRefresh.setVisibility(showClickRefresh ? View.VISIBLE : View.GONE);
        tvServiceRate.setVisibility(!showClickRefresh ? View.VISIBLE : View.GONE);
        tvInfoLastUpdate.setVisibility(showClickRefresh ? View.GONE : View.VISIBLE);

    }

    void setTvNoData(boolean showNoData) {

        tvNodata.setVisibility(showNoData ? View.VISIBLE : View.GONE);
        tvServiceRate.setVisibility(!showNoData ? View.VISIBLE : View.GONE);
        tvInfoLastUpdate.setVisibility(showNoData ? View.GONE : View.VISIBLE);

        // Also closes any progress dialog, since showing or hiding this view ends a loading
        // attempt.
        dismissDialog();
    }

    /*
     * ---------------------------------------------------------------------------------------------
     * Lifecycle and listeners
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.roaming_activity_package_list);

        setToolbarToSavingRate();

        // Order matters: intent values feed setDataFromPreviousScreen and the requests, views must
        // exist before the setters run, and btnUpdate is found by initializeUpdateButton before
        // updateManualUpdateButtonState sets its visibility.
        initializeDataFromIntent();

        initializeViews();

        setDataFromPreviousScreen();

        initializeUpdateButton();

        updateManualUpdateButtonState();

        requestInfoOnlyThroughWifi();

    }

    @Override
    public void onPackageClick(View view, int packageNo) {

        dismissDialog();
        // packageNo arrives as the 0-based card position and is used as a list index first, then
        // raised by one: the first card reads index 0 and is passed on as 1.
        UpPackCDATA upPackCDATA = upPackResult.getCDATAList().get(packageNo);
        packageNo = packageNo + 1;

        int id = view.getId();

        // The detail button opens the detail screen; a tap elsewhere on the card goes straight to
        // date choosing.
        if (id == R.id.btn_package_card_goto_package_detail) {
            gotoPackageDetailActivity(upPackCDATA, packageNo);
        } else if (id == R.id.container_whole_package_card) {
            openDateChoosing(upPackCDATA, packageNo);
        }

    }

    @Override
    public void onResultFailure(RetrofitError error) {

    }

    @Override
    public void onResultFailure(RetrofitError error, BaseResult result, boolean fromLocal) {

        dismissDialog();

        // A local failure ends the screen after a short notice; otherwise the accompanying result
        // is processed as a non-local success.
        if (fromLocal) {

            Toast.makeText(this, "Network timeout. Reload again when you have access to the internet.",
                    Toast.LENGTH_SHORT).show();

            finish();
        } else {
            onResultSuccessLocal(result, fromLocal);
        }
    }

    @Override
    public void onResultSuccess(BaseResult result) {

        // Results of other types are ignored, but the completion check still runs.
        if (result instanceof UpPackResult) {
            upPackResult = (UpPackResult) result;
            upPackResultHasFinishedLoading = true;

        } else if (result instanceof UpSupportResult) {
            upSupportResult = (UpSupportResult) result;
            upSupportHasFinishedLoading = true;
        }

        onBothFinishedLoading();

    }

    @Override
    public void onResultSuccessLocal(BaseResult result, boolean isLocal) {

        if (isLocal) {

            // A local result only reveals the refresh hint; it is not stored and sets no loading
            // flag.
            setTvClickRefresh(true);

        } else {

            // These calls already run the completion check; after a fill with data the flags are
            // reset, so the second check below does nothing.
            if (result instanceof UpPackResult) {
                onResultSuccess((UpPackResult) result);
            } else if (result instanceof UpSupportResult) {
                onResultSuccess((UpSupportResult) result);
            }

            onBothFinishedLoading();

        }

    }

    @Override
    protected void onNetworkWifi() {

        hideUpdateButton();

        // Reloads with a progress dialog only if the previous network state was mobile or none.
        if (hasNoFreshData) {
            requestInfo(false);
        }

        hasNoFreshData = false;

    }

    @Override
    protected void onNetworkMobile() {

        hasNoFreshData = true;
        showUpdateButton();

    }

    @Override
    protected void onNetworkUnknown() {

        hasNoFreshData = true;
        hideUpdateButton();

    }

    void updateManualUpdateButtonState() {

        ConnectionType connectionType = AISNetworkInfo.getInstance().getCurrentNetwork();

        switch (connectionType) {

            case WIFI:
            case UNKNOWN:
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                btnUpdate.setVisibility(View.INVISIBLE);
                break;

            case MOBILE:
                btnUpdate.setVisibility(View.VISIBLE);
                break;

        }

    }

    void showUpdateButton() {
        AnimatorUtils.createScaleBigAnimator(btnUpdate, this).start();
    }

    void hideUpdateButton() {
        AnimatorUtils.createScaleSmallAnimator(btnUpdate, this).start();
    }

}
