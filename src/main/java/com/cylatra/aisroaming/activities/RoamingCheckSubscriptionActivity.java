/*
 * Shows the roaming packages that the current mobile number is subscribed to, in a vertical list.
 * onCreate builds the list and toolbar, then checkLogin waits 400 ms before sending the check
 * request. Mock builds send it at once, while other builds first require a login and an AIS
 * number. The result comes back through the OnResultCallback methods: success gives the promotion
 * list to an adapter, and a network failure or a failed login closes the screen after 100 ms.
 * msisdnString is set when the request is sent and is later handed to the adapter, so
 * checkPackageRequest must run before setUpRecyclerView.
 */
package com.cylatra.aisroaming.activities;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.adapters.ChkPackagePromotionAdapter;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.ChkPackPromotion;
import com.cylatra.aisroaming.models.ChkPackResult;
import com.cylatra.aisroaming.network.RoamingServiceRequest;
import com.cylatra.aisroaming.utils.BuildThings;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;

import java.util.List;

import retrofit.RetrofitError;

public class RoamingCheckSubscriptionActivity extends RoamingBaseActivity
        implements
        RoamingServiceRequest.OnResultCallback,
        AISLoginManager.OnLoginCallback {

    /**
     * Sent unchanged as the second argument of every checkPackage call from this screen.
     */
    final String TYPE = "D";

    ChkPackResult chkPackResult;
    RecyclerView rvPromotionList;
    String msisdnString;

    void checkLogin() {
        // The Handler is created on the main thread during onCreate, so run() executes on that
        // thread about 400 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Mock builds skip both the login and the AIS-number check.
                if (BuildThings.isMock()) {
                    checkPackageRequest();
                    return;
                }

                if (AISLoginManager.isLoggedIn()) {
                    checkPackageRequestOnlyAisNumber();
                } else {
                    login();
                }
            }
        }, 400);
    }

    void checkPackageRequest() {
        // Kept in a field so that the adapter later gets the same number that was queried.
        msisdnString = Mobile.getMobileNumber();
        // The dialog stays up until onResultSuccess or onResultFailure(RetrofitError) dismisses
        // it.
        showProgressDialog();
        RoamingServiceRequest.getInstance().checkPackage(msisdnString, TYPE, this);
    }

    void checkPackageRequestOnlyAisNumber() {
        if (Mobile.isAisMobileNumber()) {
            checkPackageRequest();
        } else {
            // For a non-AIS number no request is sent, and the screen stays open with an empty
            // list behind the alert.
            showAlertDialog(R.string.aisapp_access_denied);
        }
    }

    void finishActivity() {
        // Closing is deferred by 100 ms rather than done within the callback that triggered it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);
    }

    void initializeViews() {
        rvPromotionList = (RecyclerView) findViewById(R.id.rv_roaming_check_subscription);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPromotionList.setLayoutManager(linearLayoutManager);
    }

    void login() {
        AISLoginManager.login(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roaming_activity_check_subscription);

        initializeViews();
        setToolbarToCheckSubscription();

        checkLogin();
    }

    @Override
    public void onLoginFailed() {
        finishActivity();
    }

    @Override
    public void onLoginSuccess() {
        // After a fresh login, the number is checked before the request, as with a session that
        // already existed.
        checkPackageRequestOnlyAisNumber();
    }

    @Override
    public void onResultFailure(RetrofitError error) {
        // The progress dialog is dismissed before the delayed finish so it does not outlive the
        // screen.
        dismissDialog();
        finishActivity();
    }

    @Override
    public void onResultFailure(RetrofitError error, BaseResult baseResult, boolean needLogin) {

    }

    @Override
    public void onResultSuccess(BaseResult baseResult) {
        // Results of any other type are ignored, and that leaves the progress dialog showing.
        if (baseResult instanceof ChkPackResult) {
            ChkPackResult chkPackResult = (ChkPackResult) baseResult;
            setUpRecyclerView(chkPackResult.getChkPackPromotionList());

            dismissDialog();
        }
    }

    @Override
    public void onResultSuccessLocal(BaseResult baseResult, boolean needLogin) {

    }

    void setUpRecyclerView(List<ChkPackPromotion> promotionList) {
        // The adapter gets the current language and the number stored by checkPackageRequest.
        ChkPackagePromotionAdapter adapter = new ChkPackagePromotionAdapter(
                promotionList, this, getLanguage(), msisdnString);
        rvPromotionList.setAdapter(adapter);
    }
}
