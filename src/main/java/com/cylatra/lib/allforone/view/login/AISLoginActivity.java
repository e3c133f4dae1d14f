/*
 * Hosts the multi-step login flow as a four-page ViewPager of login fragments inside a sliding
 * panel that cannot be dragged. The fragments call back through LoginActivityListener to switch
 * pages and hand values such as OTP references to the next page, or to show error dialogs. On
 * finish the activity posts a LoginSuccessEvent carrying Mobile.isLoggedIn(), so listeners learn
 * the outcome however the screen closes. It also asks for SMS read permission at start.
 */
package com.cylatra.lib.allforone.view.login;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.assent.AssentCallback;
import com.afollestad.assent.PermissionResultSet;
import com.github.ppamorim.dragger.DraggerView;
import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.bus.event.LoginSuccessEvent;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.transformer.FadePagerTransformer;
import com.cylatra.lib.allforone.view.login.fragment.LoginSecondaryOTPFragment;
import com.cylatra.lib.allforone.view.login.fragment.LoginSubmitOTPFragment;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public class AISLoginActivity extends AISActivity implements LoginActivityListener {

    public static final String KEY_ORIENTATION = "key_orientation";

    private DraggerView draggerView;
    private ViewPager pagerLogin;
    private LoginPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ais_login);

        // Fades in on entry, and finish fades out.
        overridePendingTransition(android.R.anim.fade_in, 0);

        // Same mapping as the contact screen: 1, or no extra, gives sensor portrait, 2 gives
        // landscape, and other values leave the orientation alone.
        int orientation = getIntent().getIntExtra(KEY_ORIENTATION, 1);

        if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        draggerView = (DraggerView) findViewById(R.id.dragger_view);
        // With sliding off, the panel closes only through closeFromCenterToTop calls in this
        // class.
        draggerView.setSlideEnabled(false);

        // Adapter to handle ViewPager
        adapter = new LoginPagerAdapter(getSupportFragmentManager());

        pagerLogin = (ViewPager) findViewById(R.id.pager_login);
        pagerLogin.setPageTransformer(true, new FadePagerTransformer());
        pagerLogin.setAdapter(adapter);

        // Asked on every creation. The callback is empty, so granting or refusing does not change
        // the flow here.
        requestSmsPermission();
    }

    public LoginPagerAdapter getAdapter() {
        return adapter;
    }

    public void requestSmsPermission() {
        requestPermission(Manifest.permission.READ_SMS, new AssentCallback() {
            @Override
            public void onPermissionResult(PermissionResultSet permissionResultSet) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);

        // The outcome comes from Mobile at finish time, not from a field of this activity.
        AISBusProvider.getBusProvider().post(new LoginSuccessEvent(Mobile.isLoggedIn()));
    }

    @Override
    public void onBackPressed() {
        draggerView.closeFromCenterToTop();
    }

    @Override
    public void goToMobileNumber() {
        pagerLogin.setCurrentItem(LoginPagerAdapter.PAGE_MOBILE_NUMBER, true);
    }

    @Override
    public void goToSecondaryOTP2(String mobileNumber, String pin) {
        // The page switch comes first, then the values go to the cached fragment. If the adapter
        // has not created that fragment yet, the values are not delivered.
        pagerLogin.setCurrentItem(LoginPagerAdapter.PAGE_SECONDARY_NUMBER, true);
        LoginSecondaryOTPFragment secondaryOTPFragment = adapter.getLoginSecondaryOTPFragment();

        if (secondaryOTPFragment != null) {
            secondaryOTPFragment.onSecondaryOTPAvailable(mobileNumber, pin);
        }
    }

    @Override
    public void goToSecondaryOTP(String mobileNumber, String pin, String ref) {
        // Same as goToSecondaryOTP2, but also passes the reference value on to the secondary page.
        pagerLogin.setCurrentItem(LoginPagerAdapter.PAGE_SECONDARY_NUMBER, true);
        LoginSecondaryOTPFragment secondaryOTPFragment = adapter.getLoginSecondaryOTPFragment();

        if (secondaryOTPFragment != null) {
            secondaryOTPFragment.onSecondaryOTPAvailable(mobileNumber, pin, ref);
        }
    }

    @Override
    public void goToSubmitOTP(String tid, String sid) {
        // Moves to the submit page and hands it the tid and sid from the OTP request.
        pagerLogin.setCurrentItem(LoginPagerAdapter.PAGE_SUBMIT_OTP, true);
        LoginSubmitOTPFragment submitOTPFragment = adapter.getLoginSubmitOTPFragment();

        if (submitOTPFragment != null) {
            submitOTPFragment.onGetOTPSuccess(tid, sid);
        }
    }

    @Override
    public void goToSubmitOTP2(String refNo) {
        // Variant of goToSubmitOTP that passes only a reference number.
        pagerLogin.setCurrentItem(LoginPagerAdapter.PAGE_SUBMIT_OTP, true);
        LoginSubmitOTPFragment submitOTPFragment = adapter.getLoginSubmitOTPFragment();

        if (submitOTPFragment != null) {
            submitOTPFragment.onGetOTPSuccess2(refNo);
        }
    }

    @Override
    public void goToSubmitSecondaryOTP(String ref_no, String pin, String secondary_otp_ref, String secondary_otp) {
        // All four values go to the submit page so it can send the secondary OTP together with the
        // primary reference and pin.
        pagerLogin.setCurrentItem(LoginPagerAdapter.PAGE_SUBMIT_OTP, true);
        LoginSubmitOTPFragment submitOTPFragment = adapter.getLoginSubmitOTPFragment();

        if (submitOTPFragment != null)
            submitOTPFragment.onGetSecondaryOTPSuccess(ref_no, pin, secondary_otp_ref, secondary_otp);
    }

    @Override
    public void goToGetNewPassword() {
        // Stored Mobile state is cleared before returning to the number page, so the next attempt
        // starts fresh.
        Mobile.clear();
        goToMobileNumber();
    }

    @Override
    public void showIncorrectMobileNumber() {
        showAlertDialog(R.string.error_incorrect_phone);
    }

    @Override
    public void showIncorrectOTP() {
        showAlertDialog(R.string.error_incorrect_otp);
    }

    @Override
    public void showErrorFromNetworkService(String error_message) {
        // After a network error, tapping the dialog returns the user to the mobile number page.
        showAlertDialog(error_message, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                goToMobileNumber();
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        showAlertDialog(message);
    }



    @Override
    public void showInternetUnavailable() {
        // With no connection, tapping the dialog closes the panel rather than staying on the flow.
        showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                draggerView.closeFromCenterToTop();
            }
        });
    }

    @Override
    public void loginSuccess() {
        // Success closes the panel the same way back does.
        draggerView.closeFromCenterToTop();
    }
}
