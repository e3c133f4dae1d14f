/*
 * Shows the roaming menu, where four buttons share one click handler that dispatches by view id to
 * the package, service-rate, remaining-usage and disclaimer screens. The remaining-usage path
 * first checks the current connection. On mobile data it asks for confirmation because of charges;
 * with no connection it only shows an alert; on Wi-Fi it opens directly. Analytics events are
 * logged for the service-rate screen and for the confirmed mobile path, but not for the Wi-Fi
 * path.
 */
package com.cylatra.aisroaming.activities;

import android.os.Bundle;
import android.view.View;

import com.cylatra.aisroaming.R;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ConnectionType;
import com.cylatra.lib.allforone.util.AISNetworkInfo;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public class MainActivity extends RoamingBaseActivity implements View.OnClickListener {

    public static final String TAG = "MainActivity";

    View btnGotoPackage;
    View btnGotoServiceRate;
    View btnGoToCheckRemainingService;
    View btnGotoDisclaimer;

    void logicGateForCheckRemainingService() {
        final ConnectionType currentNetwork = AISNetworkInfo.getInstance().getCurrentNetwork();
        // Only MOBILE, UNKNOWN and WIFI are handled; any other value does nothing.
        switch (currentNetwork) {
            case MOBILE:
                showConfirmDialog(getString(R.string.roaming_alert_charge_expensive), getString(R.string.roaming_button_confirmation_ok), getString(R.string.roaming_button_confirmation_cancel), new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        // which 0 is treated as confirm and 1 as cancel, matching the order of the
                        // button labels passed above.
                        switch (which) {
                            case 0:
                                openActivity(RoamingCheckSubscriptionActivity.class);
                                Mobile.logEvent("APP_VIEW_ROAMING_PACKAGE_REMAINING_USAGE", "10029", "10170");
                                break;
                            case 1:
                                dismissDialog();
                                break;
                        }
                    }
                });
                break;
            case UNKNOWN:
                showAlertDialog(getString(R.string.roaming_alert_no_internet));
                break;
            case WIFI:
                openActivity(RoamingCheckSubscriptionActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_goto_package) {
            openActivity(RoamingPackageRequestActivity.class);
        } else if (id == R.id.btn_goto_service_rate) {
            openActivity(RoamingServiceRateActivity.class);
            Mobile.logEvent("APP_VIEW_ROAMING_SERVICE_RATE", "10028", "10169");
        } else if (id == R.id.btn_goto_check_remaining_service) {
            logicGateForCheckRemainingService();
        } else if (id == R.id.btn_goto_disclaimer) {
            openActivity(RoamingDisclaimerActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through RoamingBaseActivity's override, which places this layout below the shared
        // toolbar; the buttons can only be looked up after it.
        setContentView(R.layout.roaming_activity_main);

        // Widget Binding
        {
            btnGotoPackage = findViewById(R.id.btn_goto_package);
            btnGotoServiceRate = findViewById(R.id.btn_goto_service_rate);
            btnGoToCheckRemainingService = findViewById(R.id.btn_goto_check_remaining_service);
            btnGotoDisclaimer = findViewById(R.id.btn_goto_disclaimer);
        }

        // Setup Widget & OnClickListener
        {
            btnGotoPackage.setOnClickListener(this);
            btnGotoServiceRate.setOnClickListener(this);
            btnGoToCheckRemainingService.setOnClickListener(this);
            btnGotoDisclaimer.setOnClickListener(this);
        }
    }
}
