/*
 * Opens one account screen picked by a string extra in the starting intent, choosing between older
 * and newer fragment variants from the Mobile account flags (2G, corporate, ID-verified, BOS,
 * prepaid). Some choices instead start ChangePackage2Activity or IdCardVerificationActivity and
 * finish this activity. Fragments live in a single container, and the currentFragment field
 * mirrors the last one handed to the replace or change helpers. Through OnActivityListener, hosted
 * fragments call back here to swap screens, show dialogs and drive the title bar, terms bar and
 * scroll view. The goTo methods clear the back stack first, while initFragment and
 * onReplaceFragment push onto it.
 */
package com.zaltefen.mimo.eservice.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.AuthFailurePreference;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.cdr.postpaid.PostpaidCdrBosFragment;
import com.zaltefen.mimo.eservice.view.cdr.postpaid.PostpaidCdrFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdr2CallFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrBosFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrCallFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrFeeFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrTopUpFragment;
import com.zaltefen.mimo.eservice.view.cdr.prepaid.PrepaidCdrTransferFragment;
import com.zaltefen.mimo.eservice.view.cqs.InBillCqs2Fragment;
import com.zaltefen.mimo.eservice.view.cqs.InBillCqsFragment;
import com.zaltefen.mimo.eservice.view.estatement.EStatementFragment;
import com.zaltefen.mimo.eservice.view.extraservice.DataPackageFragment;
import com.zaltefen.mimo.eservice.view.extraservice.RequestWifiFragment;
import com.zaltefen.mimo.eservice.view.faq.FaqFragment;
import com.zaltefen.mimo.eservice.view.ifair.IFairRegisterFragment;
import com.zaltefen.mimo.eservice.view.iswop.ISwopFragment;
import com.zaltefen.mimo.eservice.view.myprofile.MyProfileFragment;
import com.zaltefen.mimo.eservice.view.payment.base.PaymentBillFragment;
import com.zaltefen.mimo.eservice.view.payment.container.PaymentBillSSBFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.CancelPackageFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.ChangePackageStepOneFragment;
import com.zaltefen.mimo.eservice.view.promotion.base.CurrentPackageFragment;
import com.zaltefen.mimo.eservice.view.service.ServiceAppFragment;
import com.zaltefen.mimo.eservice.view.topup.base.postpaid.TopUpPostPaidFragment;
import com.zaltefen.mimo.eservice.view.topup.base.prepaid.TopUpPrepaidFragment;
import com.zaltefen.mimo.eservice.view.topup.container.postpaid.TopUpSSBPostpaidFragment;
import com.zaltefen.mimo.eservice.view.topup.container.prepaid.TopUpSSBPrepaidFragment;
import com.zaltefen.mimo.eservice.view.transfer.container.TransferSSBFragment;
import com.zaltefen.mimo.eservice.view.usagedetail.UsageDetailHistoryFragment;
import com.zaltefen.mimo.eservice.view.usagedetail.UsageDetailHistorySSBFragment;
import com.akexorcist.swopview.LockableScrollView;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.util.AISAnimationUtil;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

/**
 * Host activity that acts as both the OnActivityListener for its fragments and the click listener
 * for the TitleBar back button.
 */
public class MainActivity extends AISActivity implements OnActivityListener, TitleBar.OnTitleClickListener {

    /**
     * Intent extra key that initFragment reads as a String; the same key is reused in outgoing
     * bundles, holding a String for ChangePackage2Activity and an int for
     * IdCardVerificationActivity.
     */
    public static final String KEY_TARGET_PAGE = "target_page";

    /**
     * Page names accepted in the KEY_TARGET_PAGE extra; initFragment compares them
     * case-insensitively, so "FAQ" and "faq" pick the same screen.
     */
    public static final String PAGE_MY_PROFILE = "my_profile";
    public static final String PAGE_YOUR_CURRENT_CHARGE = "your_current_charge";
    public static final String PAGE_YOUR_BALANCE = "your_balance";
    public static final String PAGE_USAGE_DETAIL_HISTORY = "usage_detail_history";
    public static final String PAGE_USAGE_DETAIL_MAO_MAO_SWOP = "maomao_swop_usage";
    public static final String PAGE_ESTATEMENT = "estatement";
    public static final String PAGE_BILLING_PAYMENT = "billing_payment";
    public static final String PAGE_CURRENT_PACKAGE = "current_package";
    public static final String PAGE_CURRENT_PROMOTION = "current_promotion";
    public static final String PAGE_POSTPAID_APPLY_ONTOP_PACKAGE = "postpaid_apply_ontop_package";
    public static final String PAGE_POSTPAID_CHANGE_MAIN_PACKAGE = "postpaid_change_main_package";
    public static final String PAGE_POSTPAID_APPLY_IFAIR_PACKAGE = "postpaid_apply_ifair_package";
    public static final String PAGE_POSTPAID_CANCEL_ONTOP_PACKAGE = "postpaid_cancel_ontop_package";

    public static final String PAGE_ISWOP_SERVICE = "iswop_service";
    public static final String PAGE_SERVICE = "service";
    public static final String PAGE_FAQ = "faq";
    public static final String PAGE_LOGOUT = "logout";

    public static final String PAGE_VOICE_HISTORY = "voice_history";
    public static final String PAGE_VAS_HISTORY = "vas_history";
    public static final String PAGE_TOPUP_HISTORY = "topup_history";
    public static final String PAGE_TRANSFER_HISTORY = "transfer_history";
    public static final String PAGE_FEE_HISTORY = "fee_history";
    public static final String PAGE_BALANCE_TRANSFER_HISTORY = "balance_transfer_history";
    public static final String PAGE_VALIDITY_TRANSFER_HISTORY = "validity_transfer_history";

    public static final String PAGE_TOPUP_PAYMENT = "topup_payment";
    public static final String PAGE_PREPAID_TOPUP = "prepaid_topup";
    public static final String PAGE_VOICE_PROMOTION = "voice_promotion";
    public static final String PAGE_INTERNET_PROMOTION = "internet_promotion";
    public static final String PAGE_VOICE_AND_INTERNET_PROMOTION = "voice_and_internet_promotion";
    public static final String PAGE_PREPAID_CHANGE_MAIN_PACKAGE = "prepaid_change_main_package";
    public static final String PAGE_PREPAID_APPLY_ONTOP_PACKAGE = "prepaid_apply_ontop_package";
    public static final String PAGE_VALIDITY_TRANSFER = "validity_transfer";
    public static final String PAGE_BALANCE_TRANSFER = "balance_transfer";

    /**
     * Window content view; it starts white in onCreate and setBackgroundColor changes it later.
     */
    private View rootView;
    private LockableScrollView svContent;
    private TitleBar titleBar;
    private TermConditionBar termConditionBar;
    /**
     * Set by every replace and change helper, and read by onBackPressed to hand back presses to
     * certain fragments; popping the back stack does not update it.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and the bars are built on
        // the content view after that.
        setContentView(R.layout.eservice_activity_main);
        initStaticInstance();

        rootView = findViewById(android.R.id.content);
        rootView.setBackgroundColor(getResources().getColor(android.R.color.white));
        svContent = (LockableScrollView) findViewById(R.id.eservice_sv_content);
        termConditionBar = new TermConditionBar(this, rootView);
        // The terms bar starts hidden; fragments reveal it through showTermConditionBar.
        termConditionBar.hide();
        titleBar = new TitleBar(this, rootView);
        titleBar.setOnTitleClickListener(this);

        // After a recreation the fragment manager restores its own fragments, so the first page is
        // only added on a fresh start, which avoids a second copy; currentFragment then stays null
        // until the next swap.
        if (savedInstanceState == null) {
            initFragment();
        }

    }

    private void initStaticInstance() {
        // Resets the shared auth-failure store each time this activity is created.
        AuthFailurePreference.getInstance().clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initFragment() {

        // A missing extra ends the activity with a toast. A non-null value that matches no branch
        // adds nothing and leaves the container empty.
        String page = getIntent().getStringExtra(KEY_TARGET_PAGE);

        NLog.d(TAG, "page " + page);

        if (page == null) {
            Toast.makeText(this, R.string.eservice_page_not_found, Toast.LENGTH_LONG).show();
            finishThis();
        } else if (page.equalsIgnoreCase(PAGE_MY_PROFILE)) {
            // replaceFragment pushes onto the back stack, so the first page becomes back-stack
            // entry 1, which onBackPressed counts on.
            replaceFragment(MyProfileFragment.newInstance());
        } else if (page.equalsIgnoreCase(PAGE_YOUR_CURRENT_CHARGE)) {
            // Current charge uses the old page when either flag is set. Your-balance below needs
            // both, so a 2G non-corporate user gets InBillCqsFragment here but
            // UsageDetailHistorySSBFragment for balance.
            if (Mobile.isCorporate() || Mobile.is2G()) {// user 2g/corp use old page
                replaceFragment(InBillCqsFragment.newInstance());
            } else {// user ssb use new page
                replaceFragment(InBillCqs2Fragment.newInstance());
            }
        } else if (page.equalsIgnoreCase(PAGE_YOUR_BALANCE)) {
            if (Mobile.is2G() && Mobile.isCorporate()) { // 2g corporate user uses old page
                replaceFragment(UsageDetailHistoryFragment.newInstance());
            } else { // other users use new page
                replaceFragment(UsageDetailHistorySSBFragment.newInstance());
            }

        } else if (page.equalsIgnoreCase(PAGE_USAGE_DETAIL_HISTORY)) {

            // All four conditions must hold for the BOS page. A verified user who fails any of
            // them gets PostpaidCdrFragment, and an unverified user is sent to ID verification
            // with code 0.
            if (Mobile.isBos() && Mobile.isIdVerified() && !Mobile.isCorporate()
                    && !Mobile.is2G()) {
                replaceFragment(PostpaidCdrBosFragment.newInstance());
            } else if (Mobile.isIdVerified()) {
                replaceFragment(PostpaidCdrFragment.newInstance());
            } else {
                goToIdCardVerification(0);
            }

        } else if (page.equalsIgnoreCase(PAGE_USAGE_DETAIL_MAO_MAO_SWOP)) {

            replaceFragment(PrepaidCdrBosFragment.newInstance());

        } else if (page.equalsIgnoreCase(PAGE_CURRENT_PACKAGE)
                || page.equalsIgnoreCase(PAGE_CURRENT_PROMOTION)) {
            if (Mobile.is2G() || Mobile.isCorporate()) { // user 2g/corp use old page
                replaceFragment(CurrentPackageFragment.newInstance());
            } else { // user ssb use new page
                // Leaves this activity for ChangePackage2Activity rather than showing a fragment.
                goToCurrentPackageSSB();
            }

        } else if (page.equalsIgnoreCase(PAGE_POSTPAID_APPLY_ONTOP_PACKAGE)) {
            if (Mobile.isCorporate() || Mobile.is2G()) { // user 2g/corp use old page
                replaceFragment(ChangePackageStepOneFragment
                        .newInstance("type_ontop"));
            } else { // user ssb use new page
                // Opens ChangePackage2Activity with the package type as its target page and
                // finishes this activity.
                goToChangePackage2("type_ontop");
            }

        } else if (page.equalsIgnoreCase(PAGE_POSTPAID_CHANGE_MAIN_PACKAGE)) {
            if (Mobile.isCorporate() || Mobile.is2G()) { // user 2g/corp use old page
                replaceFragment(ChangePackageStepOneFragment
                        .newInstance("type_main"));
            } else { // user ssb use new page
                goToChangePackage2("type_main");
            }

        } else if (page.equalsIgnoreCase(PAGE_POSTPAID_APPLY_IFAIR_PACKAGE)) {
            replaceFragment(IFairRegisterFragment.newInstance());
        } else if (page.equalsIgnoreCase(PAGE_POSTPAID_CANCEL_ONTOP_PACKAGE)) {
            replaceFragment(CancelPackageFragment.newInstance());
        }

        else if (page.equalsIgnoreCase(PAGE_ISWOP_SERVICE)) {
            replaceFragment(ISwopFragment.newInstance());
        }

        else if (page.equalsIgnoreCase(PAGE_BILLING_PAYMENT)) {
            // Billing payment splits only on 2G; a corporate non-2G user gets the newer page.
            if (Mobile.is2G()) { // user 2g use old page
                replaceFragment(PaymentBillFragment.newInstance());
            } else { // user ssb use new page
                replaceFragment(PaymentBillSSBFragment.newInstance());
            }

        } else if (page.equalsIgnoreCase(PAGE_TOPUP_PAYMENT)) {

            if (Mobile.is2G()) { // user 2g use old page
                replaceFragment(TopUpPostPaidFragment.newInstance());
            } else { // user ssb use new page
                replaceFragment(TopUpSSBPostpaidFragment.newInstance());
            }

        } else if (page.equalsIgnoreCase(PAGE_ESTATEMENT)) {
            replaceFragment(EStatementFragment.newInstance());
        }

        else if (page.equalsIgnoreCase(PAGE_SERVICE)) {
            replaceFragment(ServiceAppFragment.newInstance());
        } else if (page.equalsIgnoreCase(PAGE_FAQ)) {
            replaceFragment(FaqFragment.newInstance());
        }

        else if (page.equalsIgnoreCase(PAGE_VOICE_HISTORY)) {

            // Each prepaid history page sends an unverified user to ID verification with its own
            // code: voice 1, VAS 2, top-up 3, transfer 4, fee 5, balance transfer 6, validity
            // transfer 7. Verified users are split into corporate and non-corporate pages.
            if (Mobile.isIdVerified() && !Mobile.isCorporate()) {
                replaceFragment(PrepaidCdr2CallFragment.newInstance("voice"));
            } else if (Mobile.isIdVerified() && Mobile.isCorporate()) {
                replaceFragment(PrepaidCdrCallFragment.newInstance("voice_call"));
            } else {
                goToIdCardVerification(1);
            }

        } else if (page.equalsIgnoreCase(PAGE_VAS_HISTORY)) {

            if (Mobile.isIdVerified() && !Mobile.isCorporate()) {
                replaceFragment(PrepaidCdr2CallFragment.newInstance("vas"));
            } else if (Mobile.isIdVerified() && Mobile.isCorporate()) {
                replaceFragment(PrepaidCdrCallFragment.newInstance("non_voice"));
            } else {
                goToIdCardVerification(2);
            }

        } else if (page.equalsIgnoreCase(PAGE_TOPUP_HISTORY)) {

            if (Mobile.isIdVerified() && !Mobile.isCorporate()) {
                replaceFragment(PrepaidCdr2CallFragment.newInstance("topup"));

            } else if (Mobile.isIdVerified() && Mobile.isCorporate()) {
                replaceFragment(PrepaidCdrTopUpFragment.newInstance());
            } else {
                goToIdCardVerification(3);
            }

        } else if (page.equalsIgnoreCase(PAGE_TRANSFER_HISTORY)) {

            // Transfer history has no corporate split; every verified user gets the same fragment.
            if (Mobile.isIdVerified()) {
                replaceFragment(PrepaidCdrTransferFragment.newInstance());
            } else {
                goToIdCardVerification(4);
            }

        }

        else if (page.equalsIgnoreCase(PAGE_VALIDITY_TRANSFER_HISTORY)) {

            // Validity and balance transfer history only check verification and always use
            // PrepaidCdr2CallFragment.
            if (Mobile.isIdVerified()) {
                replaceFragment(PrepaidCdr2CallFragment.newInstance("'validity_transfer"));
            } else {
                goToIdCardVerification(7);
            }

        } else if (page.equalsIgnoreCase(PAGE_BALANCE_TRANSFER_HISTORY)) {

            if (Mobile.isIdVerified()) {
                replaceFragment(PrepaidCdr2CallFragment.newInstance("balance_transfer"));
            } else {
                goToIdCardVerification(6);
            }

        }

        else if (page.equalsIgnoreCase(PAGE_FEE_HISTORY)) {

            if (Mobile.isIdVerified() && !Mobile.isCorporate()) {
                replaceFragment(PrepaidCdr2CallFragment.newInstance("fee"));
            } else if (Mobile.isIdVerified() && Mobile.isCorporate()) {
                replaceFragment(PrepaidCdrFeeFragment.newInstance());
            } else {
                goToIdCardVerification(5);
            }

        }

        else if (page.equalsIgnoreCase(PAGE_VOICE_PROMOTION)) {
            // The prepaid promotion and package pages always open ChangePackageStepOneFragment,
            // unlike the postpaid package pages above, which depend on the flags.
            replaceFragment(ChangePackageStepOneFragment
                    .newInstance("type_voice"));
        } else if (page.equalsIgnoreCase(PAGE_INTERNET_PROMOTION)) {
            replaceFragment(ChangePackageStepOneFragment
                    .newInstance("type_internet"));
        } else if (page.equalsIgnoreCase(PAGE_VOICE_AND_INTERNET_PROMOTION)) {
            replaceFragment(ChangePackageStepOneFragment
                    .newInstance("type_voice_and_internet"));
        } else if (page.equalsIgnoreCase(PAGE_PREPAID_CHANGE_MAIN_PACKAGE)) {
            replaceFragment(ChangePackageStepOneFragment
                    .newInstance("type_main"));
        } else if (page.equalsIgnoreCase(PAGE_PREPAID_APPLY_ONTOP_PACKAGE)) {
            replaceFragment(ChangePackageStepOneFragment
                    .newInstance("type_ontop"));
        } else if (page.equalsIgnoreCase(PAGE_PREPAID_TOPUP)) {

            if (Mobile.is2G()) { // user 2g use old page
                replaceFragment(TopUpPrepaidFragment.newInstance());
            } else { // user ssb use new page
                replaceFragment(TopUpSSBPrepaidFragment.newInstance());
            }
        } else if (page.equalsIgnoreCase(PAGE_VALIDITY_TRANSFER)) {
            replaceFragment(TransferSSBFragment.newInstance("type_day"));
        } else if (page.equalsIgnoreCase(PAGE_BALANCE_TRANSFER)) {
            replaceFragment(TransferSSBFragment.newInstance("type_money"));
        } else if (page.equalsIgnoreCase(PAGE_LOGOUT)) {
            // Logs out before closing, so the user returns signed out.
            AISLoginManager.logout();
            finishThis();
        }

    }

    public void showProgressDialog(String s, boolean b) {
        super.showProgressDialog();
    }

    public void dismissProgressDialog() {
        super.dismissDialog();
    }

    public boolean isProgressDialogShowing() {
        return super.isDialogShowing();
    }

    public void showAlertDialogFragment(String message) {
        super.showAlertDialog(message);
    }

    public void showAlertDialogFragmentForException(Exception message) {
        // Shows only the exception's message text, not its type.
        super.showAlertDialog(message.getMessage());
    }

    private FragmentTransaction createFragmentTransaction() {
        // Starts a new transaction on each call; the caller must commit it.
        return getSupportFragmentManager().beginTransaction();
    }

    public void removeCurrentFragment() {
        // Runs as its own committed transaction before the add; it does nothing while no fragment
        // has been recorded yet.
        if (currentFragment != null) {
            createFragmentTransaction().remove(currentFragment).commit();
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {

        if (fragment != null) {

            // The tag is the simple class name, so two instances of one class share a tag and a
            // back-stack entry name.
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction fragmentTransaction = createFragmentTransaction();
            // replace swaps out whatever sits in the container. A null fragment commits nothing.
            fragmentTransaction.replace(R.id.eservice_layout_fragment_container, fragment, tag);

            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }

            fragmentTransaction.commit();
        }

    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, true);
    }

    public void replaceFragmentNoAddToBackStack(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    /**
     * Order matters: remove the recorded fragment, add the new one, then record it.
     * currentFragment is overwritten even when the fragment is null and nothing was added.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        removeCurrentFragment();
        addFragment(fragment, addToBackStack);
        currentFragment = fragment;
    }

    /**
     * Gives the same result as replaceFragment(fragment, false): the incoming page is not pushed
     * onto the back stack.
     */
    public void replaceFragmentFromBackPressed(Fragment fragment) {
        removeCurrentFragment();
        addFragment(fragment, false);
        currentFragment = fragment;
    }

    /**
     * Skips removeCurrentFragment and relies on the replace inside addFragment to swap the
     * container, always pushing a back-stack entry.
     */
    public void changeFragment(Fragment fragment) {
        addFragment(fragment, true);
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {

        // These three fragment types handle back themselves, and the activity does nothing more
        // for them.
        if (currentFragment instanceof RequestWifiFragment) {
            RequestWifiFragment requestWifiFragment = (RequestWifiFragment) currentFragment;
            requestWifiFragment.onBackPressed();
        } else if (currentFragment instanceof DataPackageFragment) {
            DataPackageFragment dataPackageFragment = (DataPackageFragment) currentFragment;
            dataPackageFragment.onBackPressed();
        } else if (currentFragment instanceof EStatementFragment) {
            EStatementFragment eStatementFragment = (EStatementFragment) currentFragment;
            eStatementFragment.onBackPressed();
        } else {
            // The first page already sits on the back stack, so a count of 1 means only the
            // opening page remains; the activity finishes instead of popping to an empty
            // container. With 2 entries, back pops to the opening page.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onReplaceFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    @Override
    public void onChangeFragment(Fragment fragment) {
        changeFragment(fragment);
    }

    @Override
    public void showLoadingProgress() {
        showProgressDialog();
    }
    
    @Override
    public void showConfirmExitDialog() {
        super.showConfirmExitDialog();
    }

    @Override
    public void showSessionTimeout() {
        // Session-expired alert; tapping the dialog finishes the activity, then logs out.
        super.showAlertDialog(R.string.error_session_expire, new AlertDialogFragment.OnDialogClickListener() {

            @Override
            public void onDialogClick(AlertDialogFragment alertDialogFragment, int which) {
                finish();
                AISLoginManager.logout();
            }
        });
    }

    @Override
    public void showAlertDialog(String message) {
        super.showAlertDialog(message);
    }

    @Override
    public void showAlertDialog(int resourceId) {
        super.showAlertDialog(resourceId);
    }

    @Override
    public void showAlertDialog(String message, AlertDialogFragment.OnDialogClickListener listener) {
        super.showAlertDialog(message, listener);
    }

    @Override
    public void showAlertDialog(int resourceId, AlertDialogFragment.OnDialogClickListener listener) {
        super.showAlertDialog(resourceId, listener);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void showConfirmDialog(String title, String positiveText, String negativeText,
            AlertDialogFragment.OnDialogClickListener listener) {
        super.showConfirmDialog(title, positiveText, negativeText, listener);
    }

    @Override
    public void showTermConditionBar() {
        termConditionBar.show();
    }

    @Override
    public void hideTermConditionBar() {
        termConditionBar.hide();
    }

    @Override
    public void setTermConditionMessage(String message) {
        termConditionBar.setMessage(message);
    }

    @Override
    public void setTermConditionMessage(int resourceId) {
        termConditionBar.setMessage(resourceId);
    }

    @Override
    public void setTermConditionTitle(String title) {
        termConditionBar.setTitle(title);
    }

    @Override
    public void setTermConditionTitle(int resourceId) {
        termConditionBar.setTitle(resourceId);
    }

    @Override
    public void expandTermConditionBar() {
        termConditionBar.expand();
    }

    @Override
    public void collapseTermConditionBar() {
        termConditionBar.collapse();
    }

    @Override
    public String getTitleString() {
        return titleBar.getTitle();
    }

    @Override
    public void setTitle(int resourceId) {
        titleBar.setTitle(resourceId);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setTitleIconResource(int resourceId) {
        titleBar.setIcon(resourceId);
    }

    @Override
    public void hideTitleIcon() {
        titleBar.hideTitleIcon();
    }

    @Override
    public void showTitleIcon() {
        titleBar.showTitleIcon();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Takes a color resource id, not an ARGB value, because it is resolved through
        // getResources().getColor.
        rootView.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public void onBackButtonClick(View backButton) {
        // The title bar's back button follows the same path as the device back key.
        onBackPressed();
    }

    @Override
    public LockableScrollView getLockableScrollView() {
        return svContent;
    }

    @Override
    public void hideContentView() {
        // INVISIBLE hides the scroll view but keeps its layout space.
        svContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContentView() {
        // Starts the fade on the view, then makes it visible.
        AISAnimationUtil.getInstance().fadeIn(svContent);
        svContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishThis() {
        finish();
    }

    @Override
    public void goToMyProfile() {
        // goToFragment clears the back stack first, so the profile becomes the only entry and back
        // then finishes the activity.
        goToFragment(MyProfileFragment.newInstance());

    }

    @Override
    public void goToCurrentPackage() {

        // Same 2G-or-corporate split as the current-package branch in initFragment, but it clears
        // the back stack for the old page.
        if (Mobile.is2G() || Mobile.isCorporate()) { // user 2g/corp use old page
            goToFragment(CurrentPackageFragment.newInstance());
        } else { // user ssb use new page
            goToCurrentPackageSSB();
        }
    }

    @Override
    public void goToPaymentBill() {

        if (Mobile.is2G()) { // user 2g use old page
            goToFragment(PaymentBillFragment.newInstance());
        } else { // user ssb use new page
            goToFragment(PaymentBillSSBFragment.newInstance());
        }
    }

    @Override
    public void goToChangePackage(String packageStatus) {

        // Unlike the postpaid branches in initFragment, prepaid users also get the old step-one
        // page here.
        if (Mobile.isPrepaid() || Mobile.isCorporate() || Mobile.is2G()) { // user 2g/corp/prepaid
            goToFragment(ChangePackageStepOneFragment.newInstance(packageStatus));
        } else { // user ssb use new page
            goToChangePackage2(packageStatus);
        }

    }

    @Override
    public void goToEService() {
        // Builds an "eservice" URL-scheme link, starts it as an implicit intent and closes this
        // activity.
        Uri uri = AISUtility.getInstance().generateUrlSchemeLink("eservice", true);
        Intent intent = new Intent().setData(uri);
        startActivity(intent);
        finishThis();
    }

    @Override
    public void goToISwop() {
        goToFragment(ISwopFragment.newInstance());
    }

    private void goToChangePackage2(String targetPage) {
        openChangePackage2Activity(targetPage);
    }

    public void openChangePackage2Activity(String targetPage) {
        // The target page travels as a String under KEY_TARGET_PAGE.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_PAGE, targetPage);

        openActivity(ChangePackage2Activity.class, bundle);
        // Finishing means back from ChangePackage2Activity does not return here.
        finish();
    }

    public void goToCurrentPackageSSB() {
        openChangePackage2Activity(PAGE_CURRENT_PACKAGE);
    }

    // 0 from postpaid, other values from prepaid history pages
    public void goToIdCardVerification(int fromType) {

        // Code 0 comes from postpaid usage history and logs one event pair; every other code comes
        // from the prepaid history pages and logs the other pair.
        if (fromType == 0) {
            Mobile.logEvent("APP_VIEW_VERIFY_ID_CARD", "10007", "10024");
        } else {
            Mobile.logEvent("APP_VIEW_VERIFY_ID_CARD", "10021", "10103");
        }

        Bundle bundle = new Bundle();
        // Stored as an int under the same key the pages use for Strings, so the verification
        // activity must read it as an int.
        bundle.putInt(KEY_TARGET_PAGE, fromType);

        openActivity(IdCardVerificationActivity.class, bundle);
        finish();
    }

    private void goToFragment(Fragment fragment) {
        // The pop and the following commit are both queued and run in order, so the new page ends
        // up as the only back-stack entry.
        clearBackStack();
        replaceFragment(fragment);
    }

    private void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
