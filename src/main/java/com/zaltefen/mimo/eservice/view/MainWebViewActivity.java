/*
 * Hosts the e-service pages as fragments in one container, and gives them the host callbacks of
 * OnActivityListener. The callbacks cover navigation, dialogs, the title bar and the
 * term-and-condition bar. onCreate binds both bars to the content view, then shows the page named
 * by the KEY_TARGET_PAGE intent extra. All fragment swaps go through addFragment and record the
 * new fragment in currentFragment. onBackPressed reads currentFragment to decide whether the
 * fragment, the back stack or the activity handles the press. Jumps to profile, package, billing
 * and swop pages leave for MainActivity with a page key.
 */
package com.zaltefen.mimo.eservice.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.AuthFailurePreference;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.extraservice.DataPackageFragment;
import com.zaltefen.mimo.eservice.view.extraservice.RequestWifiFragment;
import com.akexorcist.swopview.LockableScrollView;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public class MainWebViewActivity extends AISActivity implements OnActivityListener, TitleBar.OnTitleClickListener {

    /**
     * The fragment most recently passed to replaceFragment, replaceFragmentFromBackPressed or
     * changeFragment. removeCurrentFragment and onBackPressed read it. It is null until a known
     * page is shown.
     */
    Fragment currentFragment;

    private TitleBar titleBar;
    private TermConditionBar termConditionBar;
    private View rootView;

    /**
     * Matched case-insensitively against the KEY_TARGET_PAGE intent extra, so "REQUEST_WIFI" also
     * selects the Wi-Fi page.
     */
    public static final String PAGE_REQUEST_WIFI = "request_wifi";
    public static final String PAGE_DATA_PACKAGE = "data_package";

    /**
     * Extra key read by initFragment. goToMainActivity uses the same key to tell MainActivity
     * which page to open.
     */
    public static final String KEY_TARGET_PAGE = "target_page";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eservice_web_view_activity_main);
        // Runs on every create, including recreation, because it comes before the
        // savedInstanceState check.
        initStaticInstance();

        rootView = findViewById(android.R.id.content);
        rootView.setBackgroundColor(getResources().getColor(android.R.color.white));

        // The bar starts hidden; fragments reveal it through showTermConditionBar.
        termConditionBar = TermConditionBar.init(this, rootView).hide();
        titleBar = TitleBar.init(this, rootView);
        titleBar.setOnTitleClickListener(this);

        // On recreation the FragmentManager restores its fragments, and adding the first page
        // again would stack a duplicate. currentFragment is taken from the restored container so
        // back presses still reach the shown fragment.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.eservice_layout_fragment_container);
        }
    }


    /**
     * Resets the AuthFailurePreference singleton so each launch of this activity starts with it
     * cleared.
     */
    private void initStaticInstance() {
        AuthFailurePreference.getInstance().clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A missing extra, or one that matches neither page constant, adds nothing. The container then
     * stays empty and currentFragment stays null. A matched page goes through replaceFragment with
     * a back-stack entry, so the first page is itself entry one.
     */
    public void initFragment() {
        String page = getIntent().getStringExtra(KEY_TARGET_PAGE);
        NLog.d(TAG, "page " + page);
        if (page != null) {
            if (null != page && page.equalsIgnoreCase(PAGE_REQUEST_WIFI)) {
                replaceFragment(RequestWifiFragment.newInstance());
            } else if (null != page && page.equalsIgnoreCase(PAGE_DATA_PACKAGE)) {
                replaceFragment(DataPackageFragment.newInstance());
            }
        }
    }

    public Fragment getCurrentFragment() {
        return this.currentFragment;
    }

    /**
     * Shows the base class progress dialog.
     */
    public void showProgressDialog(String message, boolean cancelable) {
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

    public void showAlertDialogFragmentForException(Exception e) {
        super.showAlertDialog(e.getMessage());
    }

    private FragmentTransaction createFragmentTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }

    /**
     * Commits a separate transaction with no back-stack entry, so this removal cannot be undone by
     * popping.
     */
    public void removeCurrentFragment() {
        if (null != currentFragment) {
            createFragmentTransaction().remove(currentFragment).commit();
        }
    }

    /**
     * The tag is the class's simple name, for example "DataPackageFragment". It names both the
     * fragment and its back-stack entry. replace removes whatever the container holds, not only
     * currentFragment. A null fragment makes this a no-op.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack) {
        if (null != fragment) {
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction fragmentTransaction = createFragmentTransaction();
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

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        // With a back-stack entry the replace itself removes the old fragment, so popping restores it.
        if (!addToBackStack) {
            removeCurrentFragment();
        }
        addFragment(fragment, addToBackStack);
        // Set even when fragment is null; in that case nothing is added, and the old fragment is
        // removed only when no back-stack entry was asked for.
        currentFragment = fragment;
    }

    /**
     * Removes the current fragment and adds the new one in two commits, neither on the back stack.
     * The swap cannot be reversed with popBackStack.
     */
    public void replaceFragmentFromBackPressed(Fragment fragment) {
        removeCurrentFragment();
        addFragment(fragment, false);
        currentFragment = fragment;
    }

    /**
     * Does the same work as replaceFragment(fragment, true): one replace transaction with a
     * back-stack entry and no separate removal.
     */
    public void changeFragment(Fragment fragment) {
        addFragment(fragment, true);
        currentFragment = fragment;
    }

    /**
     * Fragments of the two known page types handle the press themselves. Otherwise the count must
     * exceed one before popping. Since the first page is already one back-stack entry, popping it
     * would leave an empty container, so the activity finishes instead.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment instanceof RequestWifiFragment) {
            RequestWifiFragment requestWifiFragment = (RequestWifiFragment) currentFragment;
            requestWifiFragment.onBackPressed();
        } else if (currentFragment instanceof DataPackageFragment) {
            DataPackageFragment dataPackageFragment = (DataPackageFragment) currentFragment;
            dataPackageFragment.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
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
        // On the dialog's click, the activity finishes first and then AISLoginManager logs out.
        super.showAlertDialog(R.string.error_session_expire, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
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
    public void showAlertDialog(int resId) {
        super.showAlertDialog(resId);
    }

    @Override
    public void showAlertDialog(String message, AlertDialogFragment.OnDialogClickListener listener) {
        super.showAlertDialog(message, listener);
    }

    @Override
    public void showAlertDialog(int resId, AlertDialogFragment.OnDialogClickListener listener) {
        super.showAlertDialog(resId, listener);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void showConfirmDialog(String message, String OkText, String CancelText, AlertDialogFragment.OnDialogClickListener listener) {
        super.showConfirmDialog(message, OkText, CancelText, listener);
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
    public void setTermConditionMessage(int resId) {
        termConditionBar.setMessage(resId);
    }

    @Override
    public void setTermConditionTitle(String title) {
        termConditionBar.setTitle(title);
    }

    @Override
    public void setTermConditionTitle(int resId) {
        termConditionBar.setTitle(resId);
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
    public void setTitle(int resId) {
        titleBar.setTitle(resId);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setTitleIconResource(int resId) {
        titleBar.setIcon(resId);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it with getColor before
     * painting the root view.
     */
    @Override
    public void setBackgroundColor(int resId) {
        rootView.setBackgroundColor(getResources().getColor(resId));
    }

    /**
     * Back button clicks from the title bar follow the same path as the system back press.
     */
    @Override
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Always returns null here, so callers must handle a missing scroll view.
     */
    @Override
    public LockableScrollView getLockableScrollView() {
        return null;
    }

    @Override
    public void hideContentView() {
        // not supported here
    }

    @Override
    public void showContentView() {
        // not supported here
    }

    @Override
    public void finishThis() {
        finish();
    }

    /**
     * The page keys passed by these go-to methods are read by MainActivity, not by this activity.
     */
    @Override
    public void goToMyProfile() {
        goToMainActivity("my_profile");
    }

    @Override
    public void goToCurrentPackage() {
        goToMainActivity("current_promotion");
    }

    @Override
    public void goToPaymentBill() {
        goToMainActivity("billing_payment");
    }

    @Override
    public void goToChangePackage(String type) {
        // not supported here
    }

    @Override
    public void goToEService() {
        // not supported here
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
    public void goToISwop() {
        goToMainActivity("iswop_service");
    }

    /* Core function */
    private void goToFragment(Fragment fragment) {
        clearBackStack();
        replaceFragment(fragment);
    }

    private void clearBackStack() {
        //deep clear backstack - reset back stack to initial state
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * openActivity receives the page under KEY_TARGET_PAGE together with a true flag.
     */
    public void goToMainActivity(String page) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_PAGE, page);
        openActivity(MainActivity.class, bundle, true);
    }
}
