/*
 * Gates the usage-history screens behind a 13-digit ID card check. On first creation it reads the
 * target page code from the intent and hides the form. Prepaid users then wait for a prepaid
 * status reply, which either shows the form or sends them to the profile page; other users see the
 * form at once. The OK button runs local checks and sends one of two verification requests.
 * Replies and errors arrive through @Subscribe handlers on the bus, which is registered in
 * onCreate and unregistered in onDestroy; on success the handlers open MainActivity at a page
 * chosen from the stored code.
 */
package com.zaltefen.mimo.eservice.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.profile.ProfileServiceManager;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardBody;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification2;
import com.zaltefen.mimo.eservice.network.profile.model.PrepaidStatusResult;
import com.zaltefen.mimo.eservice.util.AuthFailurePreference;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISAnimationUtil;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AISEditText;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

public class IdCardVerificationActivity extends AISActivity implements TitleBar.OnTitleClickListener,
        View.OnClickListener {
    /**
     * Serves three roles: the int intent extra, the saved-state key, and the string extra handed
     * to MainActivity that names the destination page.
     */
    public static final String KEY_TARGET_PAGE = "target_page";
    /**
     * Page codes from 0 to 7; pass maps each one to a page name. FRAGMENT_SERVICE_DETAIL is also
     * the default when the intent carries no code.
     */
    public static final int FRAGMENT_SERVICE_DETAIL = 0;
    public static final int FRAGMENT_USAGE_VOICE_CALL = 1;
    public static final int FRAGMENT_USAGE_NON_VOICE_CALL = 2;
    public static final int FRAGMENT_USAGE_TOPUP = 3;
    public static final int FRAGMENT_USAGE_TRANSFER = 4;
    public static final int FRAGMENT_USAGE_FEE = 5;
    public static final int FRAGMENT_USAGE_BALANCE_TRANSFER = 6;
    public static final int FRAGMENT_USAGE_VALIDITY_TRANSFER = 7;

    private static final String TAG = IdCardVerificationActivity.class.getSimpleName();
    private TitleBar titleBar;
    private Button btnOK;
    private TextView textUrl, tvCheckHisTreeDay, tvCheckHisBottom;
    private AISEditText edtIdCard;
    private LinearLayout layoutParent;
    /**
     * Holds one of the FRAGMENT_ codes. It selects the analytics ids in verifyIdCard(String) and
     * the page that pass opens after a successful check.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eservice_activity_id_card_verification);
        // Registration must come before callService, because the prepaid status reply is only
        // delivered to a registered subscriber.
        AISBusProvider.getBusProvider().register(this);

        layoutParent = (LinearLayout) findViewById(R.id.eservice_layout_id_verification_parent);
        btnOK = (Button) findViewById(R.id.btn_history_ok);
        textUrl = (TextView) findViewById(R.id.text_url);
        edtIdCard = (AISEditText) findViewById(R.id.edt_id_card);

        tvCheckHisTreeDay = (TextView) findViewById(R.id.tv_check_history_tree_day);
        tvCheckHisBottom = (TextView) findViewById(R.id.tv_check_history_bottom);

        titleBar = new TitleBar(this, layoutParent);
        titleBar.setOnTitleClickListener(this);
        titleBar.setTitle(R.string.menu_usage_info);
        titleBar.setIcon(R.drawable.eservice_title_icon_call);

        btnOK.setOnClickListener(this);
        textUrl.setOnClickListener(this);

        edtIdCard.setDoneButton(btnOK);

        // Prepaid users and other users see different explanatory text.
        if (Mobile.isPrepaid()) {
            tvCheckHisTreeDay.setText(R.string.check_history_tree_day_pre);
            tvCheckHisBottom.setText(R.string.check_history_bottom_pre);
        } else {
            tvCheckHisTreeDay.setText(R.string.check_history_tree_day);
            tvCheckHisBottom.setText(R.string.check_history_bottom);
        }

        // Runs only on fresh creation. After recreation, onRestoreInstanceState restores type and
        // shows the form without asking the service again.
        if (savedInstanceState == null) {
            restoreArgument();
            callService();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The bus's unregister throws IllegalArgumentException when this object is not registered.
        // Catching it lets destruction finish anyway.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // type is restored before viewLoaded so that the form and any later pass call use the
        // saved page.
        restoreInstanceState(savedInstanceState);
        viewLoaded();
    }

    @Override
    public void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Sub class can override the content view if can.
     */
    protected void viewLoaded() {
        showContentView();
    }

    public void hideContentView() {
        layoutParent.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        AISAnimationUtil.getInstance().fadeIn(layoutParent);
        layoutParent.setVisibility(View.VISIBLE);
    }

    private void restoreArgument() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a later success opens "usage_detail_history".
        type = intent.getIntExtra(KEY_TARGET_PAGE, FRAGMENT_SERVICE_DETAIL);
    }

    private void callService() {
        // The form stays hidden until viewLoaded runs, either right away for non-prepaid users or
        // after a membership reply.
        hideContentView();

        if (Mobile.isPrepaid()) {
            // The reply goes to onPrepaidStatusResult, which dismisses the dialog shown just after
            // this call.
            ProfileServiceManager.getInstance().prepaidStatus();
            showProgressDialog();
        } else
            viewLoaded();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TARGET_PAGE, type);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        type = savedInstanceState.getInt(KEY_TARGET_PAGE);
    }

    private void openAisWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only the scheme is prepended to the visible text. The chooser lets the user pick the app
        // that opens the link.
        intent.setData(Uri.parse("http://" + textUrl.getText().toString()));
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    private void verifyIdCard() {
        // Disabling the button blocks repeat submissions. Each local rejection below re-enables
        // it, while a sent request leaves it disabled until a result or failure handler re-enables
        // it or the screen closes.
        btnOK.setEnabled(false);
        String idCard = edtIdCard.getText().toString();

        // Login failure tracking
        if (AuthFailurePreference.getInstance().isFailureCountLimited()) {
            showAlertDialog(R.string.idcard_err_idcard_exceed);
            btnOK.setEnabled(true);

        } else if (idCard.length() == 0 || idCard.length() < 13 || idCard.length() > 13) {
            showAlertDialog(R.string.idcard_err_require_idcard);
            btnOK.setEnabled(true);

        } else if (idCard.length() == 13) {
            // Validate id card.
            if (!AISUtility.getInstance().isValidIdCard(idCard)) {
                showAlertDialog(R.string.idcard_err_require_idcard);
                btnOK.setEnabled(true);

                // Continue process id card if condition pass.
            } else {
                verifyIdCard(idCard);
                // The dialog is closed by whichever result or error handler fires next.
                showProgressDialog();
            }

        } else {
            verifyIdCard(idCard);
            showProgressDialog();
        }
    }

    /**
     * Logs the confirm event with one of two id pairs, depending on whether type is
     * FRAGMENT_SERVICE_DETAIL, and then sends the request.
     */
    public void verifyIdCard(String id) {
        if (type == FRAGMENT_SERVICE_DETAIL) {
            Mobile.logEvent("APP_CONFIRM_VERIFY_ID_CARD", "10007", "10026");

        } else {
            Mobile.logEvent("APP_CONFIRM_VERIFY_ID_CARD", "10021", "10104");
        }

        // 2G and corporate lines send only the ID. Other lines send the mobile number together
        // with an IdCardBody.
        if (Mobile.is2G() || Mobile.isCorporate()) {
            ProfileServiceManager.getInstance().verifyIdCard(id);

        } else {
            IdCardBody body = new IdCardBody(id);
            ProfileServiceManager.getInstance().verifyIdCard2(Mobile.getMobileNumber(), body);
        }
    }

    @Subscribe
    public void onIdCardVerificationResult(IdCardVerification capture) {
        // A null capture is ignored, which leaves both the progress dialog and the disabled button
        // as they are.
        if (capture != null) {
            // isSuccess reports whether the request itself succeeded; isVerified reports whether
            // the number matched.
            if (capture.isSuccess()) {
                if (capture.isVerified()) {
                    // On a match, the verified flag is set and the failure counter is cleared
                    // before the screen navigates away.
                    Mobile.setIdVerified(true);
                    // Login failure tracking
                    AuthFailurePreference.getInstance().clear();
                    dismissDialog();
                    pass(type);

                } else {
                    dismissDialog();
                    // Login failure tracking
                    AuthFailurePreference.getInstance().addFailureCount();
                    if (AuthFailurePreference.getInstance().isFailureCountLimited())
                        showAlertDialog(R.string.idcard_err_invalid_number);
                    else {
                        showAlertDialog(R.string.idcard_err_invalid_number);
                    }
                    btnOK.setEnabled(true);
                }
            } else {
                // A session timeout leaves the button disabled, because the dialog finishes the
                // screen and logs the user out.
                if (capture.isSessionTimeout()) {
                    dismissDialog();
                    showSessionTimeout();
                } else {
                    dismissDialog();
                    // getLocalMessage picks between the two detail texts the server returned.
                    showAlertDialog(AISUtility.getInstance().getLocalMessage(capture.getDetailEn(), capture.getDetailTh()));
                    btnOK.setEnabled(true);
                }
            }
        }
    }

    @Subscribe
    public void onIdCardVerification2Result(IdCardVerification2 capture) {
        // Follows the same match and failure-count handling as onIdCardVerificationResult, but
        // this reply is not checked for success or timeout.
        if (capture != null) {
            if (capture.isVerified()) {
                Mobile.setIdVerified(true);
                // Login failure tracking
                AuthFailurePreference.getInstance().clear();
                dismissDialog();
                pass(type);

            } else {
                dismissDialog();
                // Login failure tracking
                AuthFailurePreference.getInstance().addFailureCount();
                if (AuthFailurePreference.getInstance().isFailureCountLimited())
                    showAlertDialog(R.string.idcard_err_invalid_number);
                else {
                    showAlertDialog(R.string.idcard_err_invalid_number);
                }
                btnOK.setEnabled(true);
            }
        }
    }

    @Subscribe
    public void onIdCardSessionTimeout(SessionTimeoutEvent event) {
        dismissDialog();

        super.showAlertDialog(R.string.error_session_expire, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int index) {
                finish();
                AISLoginManager.logout();
            }
        });
    }

    @Subscribe
    public void onIdCardNetworkError(NetworkErrorEvent event) {
        // Acknowledging a network error closes the screen instead of re-enabling the button.
        dismissDialog();

        super.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int index) {
                finish();
            }
        });
    }

    @Subscribe
    public void onIdCardServiceUnavailable(ServiceUnavailableEvent event) {
        dismissDialog();

        super.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int index) {
                finish();
            }
        });
    }

    @Subscribe
    public void onPrepaidStatusResult(PrepaidStatusResult result) {
        // The dialog is dismissed even when the result is null. In that case the form stays
        // hidden.
        dismissDialog();

        if (result != null && result.getData() != null) {
            // Only members see the form; others are told to update and then sent to the profile
            // page.
            if (result.getData().isMembership())
                viewLoaded();
            else {
                showAlertDialog(R.string.eservice_id_card_need_update, new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int index) {
                        goToMyProfile();
                    }
                });
            }
        }
    }

    public void showSessionTimeout() {
        super.showAlertDialog(R.string.error_session_expire, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int index) {
                finish();
                AISLoginManager.logout();
            }
        });
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        // A failed result re-enables the button so the user can try again.
        dismissDialog();
        showAlertDialog(R.string.error_server_unavailable);
        btnOK.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_history_ok)
            verifyIdCard();

        else if (id == R.id.text_url)
            openAisWebsite();
    }

    public void goToMyProfile() {
        openMainActivity("my_profile");
        finish();
    }

    public void openMainActivity(String targetPage) {
        Bundle bundle = new Bundle();
        // The key that carried an int code into this activity now carries a string page name into
        // MainActivity.
        bundle.putString(KEY_TARGET_PAGE, targetPage);
        openActivity(MainActivity.class, bundle);
        finish();
    }

    /**
     * Maps the code to a page name; for example, 3 opens "topup_history". A code outside 0 to 7
     * opens nothing, and this screen stays open.
     */
    private void pass(int page) {
        if (page == FRAGMENT_SERVICE_DETAIL)
            openMainActivity("usage_detail_history");

        else if (page == FRAGMENT_USAGE_VOICE_CALL)
            openMainActivity("voice_history");

        else if (page == FRAGMENT_USAGE_NON_VOICE_CALL)
            openMainActivity("vas_history");

        else if (page == FRAGMENT_USAGE_TOPUP)
            openMainActivity("topup_history");

        else if (page == FRAGMENT_USAGE_TRANSFER)
            openMainActivity("transfer_history");

        else if (page == FRAGMENT_USAGE_BALANCE_TRANSFER)
            openMainActivity("balance_transfer_history");

        else if (page == FRAGMENT_USAGE_VALIDITY_TRANSFER)
            openMainActivity("validity_transfer_history");

        else if (page == FRAGMENT_USAGE_FEE)
            openMainActivity("fee_history");
    }
}
