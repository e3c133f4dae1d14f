/*
 * Hosts the change-package screens in one fragment container, picking the first screen from the
 * intent's target page extra. Each screen change goes through addFragment, which tags the fragment
 * and its back-stack entry with its simple class name, and currentFragment records the last one
 * added. Back presses choose between finishing, popping the back stack, or letting
 * ChangePackageFragment2 step back through its own pages. The listener methods mostly pass through
 * to the base activity or the title bar. Trips elsewhere go through openMainActivity, which passes
 * the page name under the same "target_page" key.
 */
package com.zaltefen.mimo.eservice.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.view.promotion.base.CurrentPackageSSBFragment;
import com.zaltefen.mimo.eservice.view.promotion.container.ChangePackageFragment2;
import com.akexorcist.swopview.LockableScrollView;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.util.AISAnimationUtil;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public class ChangePackage2Activity extends AISActivity
        implements OnChangePackageListener,
        OnActivityListener,
        OnActionListener,
        TitleBar.OnTitleClickListener {

    /**
     * Intent extra that initFragment reads to choose the first fragment.
     */
    public static final String KEY_TARGET_PAGE = "target_page";
    public static final String PAGE_CHANGE_MAIN_PACKAGE = "change_main_package";
    public static final String PAGE_APPLY_ONTOP_PACKAGE = "apply_ontop_package";
    public static final String PAGE_VOICE_PROMOTION = "voice_promotion";
    public static final String PAGE_INTERNET_PROMOTION = "internet_promotion";
    public static final String PAGE_VOICE_AND_INTERNET_PROMOTION = "voice_and_internet_promotion";
    public static final String PAGE_CURRENT_PACKAGE = "current_package";
    private View rootView;
    private TitleBar titleBar;
    private FrameLayout layoutFragmentContainer;
    /**
     * Set by replaceFragment, replaceFragmentFromBackPressed and changeFragment; popping the back
     * stack does not change it.
     */
    private Fragment currentFragment;
    private String currentPage;
    /**
     * Set to true only by backButtonToFinish; nothing here sets it back to false.
     */
    private boolean backButtonFinishActivity;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eservice_activity_change_package_2);

        rootView = findViewById(android.R.id.content);
        rootView.setBackgroundColor(getResources().getColor(android.R.color.white));

        layoutFragmentContainer = (FrameLayout) findViewById(R.id.eservice_layout_fragment_container);

        titleBar = new TitleBar(this, rootView);
        titleBar.setOnTitleClickListener(this);

        // On recreation the fragment manager restores the fragments itself, so adding them again
        // would stack a duplicate. currentPage and currentFragment are not restored here and stay
        // null.
        if (savedInstanceState == null) {
            initFragment();
        }

        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initFragment() {
        // With no extra, page is null and the first equalsIgnoreCase throws NullPointerException.
        // A value that matches no branch adds no fragment.
        String page = getIntent().getStringExtra(KEY_TARGET_PAGE);
        currentPage = page;
        // Each branch accepts either the public page constant or the matching "type_*" name, and
        // always passes the "type_*" name to the fragment.
        if (page.equalsIgnoreCase(PAGE_APPLY_ONTOP_PACKAGE)
                || page.equalsIgnoreCase("type_ontop")) {
            replaceFragment(ChangePackageFragment2.newInstance("type_ontop"));
        } else if (page.equalsIgnoreCase(PAGE_CHANGE_MAIN_PACKAGE)
                || page.equalsIgnoreCase("type_main")) {
            replaceFragment(ChangePackageFragment2.newInstance("type_main"));
        } else if (page.equalsIgnoreCase(PAGE_VOICE_PROMOTION)
                || page.equalsIgnoreCase("type_voice")) {
            replaceFragment(ChangePackageFragment2.newInstance("type_voice"));
        } else if (page.equalsIgnoreCase(PAGE_INTERNET_PROMOTION)
                || page.equalsIgnoreCase("type_internet")) {
            replaceFragment(ChangePackageFragment2.newInstance("type_internet"));
        } else if (page.equalsIgnoreCase(PAGE_VOICE_AND_INTERNET_PROMOTION)
                || page.equalsIgnoreCase("type_voice_and_internet")) {
            replaceFragment(ChangePackageFragment2.newInstance("type_voice_and_internet"));
        } else if (page.equalsIgnoreCase(PAGE_CURRENT_PACKAGE)) {
            replaceFragment(CurrentPackageSSBFragment.newInstance());
        }
    }

    public boolean isCurrentPackageFragment() {
        return currentPage != null && currentPage.equalsIgnoreCase(PAGE_CURRENT_PACKAGE);
    }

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
        return getSupportFragmentManager().beginTransaction();
    }

    public void removeCurrentFragment() {
        if (currentFragment != null) {
            // This remove is committed in its own transaction and is not put on the back stack.
            createFragmentTransaction().remove(currentFragment).commit();
        }
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment != null) {
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction fragmentTransaction = createFragmentTransaction();
            // replace swaps out whatever the container holds. The tag lets
            // onBackPressedForChangePackageFragment2 and forceScrollDown find the fragment later.
            fragmentTransaction.replace(R.id.eservice_layout_fragment_container, fragment, tag);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }
            fragmentTransaction.commit();
        }
    }

    public Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment;
        }
        return null;
    }

    public ChangePackageFragment2 getChangePackageFragment2() {
        if (currentFragment instanceof ChangePackageFragment2) {
            // instanceof is false for null, so this returns null when no fragment has been added
            // yet.
            return (ChangePackageFragment2) getCurrentFragment();
        }
        return null;
    }

    // Activity's Method
    @Override
    public void onReplaceFragment(Fragment fragment) {

    }

    @Override
    public void onChangeFragment(Fragment fragment) {

    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, true);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        // Order matters: the old fragment is removed, the new one is added, and only then is the
        // new one recorded as current, so removeCurrentFragment still sees the old fragment.
        removeCurrentFragment();
        addFragment(fragment, addToBackStack);
        currentFragment = fragment;
    }

    public void replaceFragmentFromBackPressed(Fragment fragment) {
        removeCurrentFragment();
        // Same as replaceFragment but never adds a back-stack entry, so Back cannot return to the
        // fragment that was just shown.
        addFragment(fragment, false);
        currentFragment = fragment;
    }

    public void changeFragment(Fragment fragment) {
        // There is no separate remove here; replace in addFragment takes the old fragment out, and
        // the back-stack entry lets Back bring it back.
        addFragment(fragment, true);
        currentFragment = fragment;
    }


    // BackPress
    @Override
    public void onBackPressed() {
        // Order matters. Once the confirm step has set the flag, Back closes the activity first.
        // Next, the current-package page uses plain back-stack behavior while it is shown. Otherwise
        // ChangePackageFragment2 may step back through its own pages.
        if (isAtPageStepThreeAfterConfirm()) {
            finish();
        } else if (isCurrentPackageFragment() && !(currentFragment instanceof ChangePackageFragment2)) {
            onBackPressedNormally();
        } else {
            onBackPressedForChangePackageFragment2();
        }
    }

    private boolean isAtPageStepThreeAfterConfirm() {
        return backButtonFinishActivity;
    }

    public void onBackPressedNormally() {
        // initFragment puts the first screen on the back stack, so one entry means only that
        // screen is left. Popping it would leave the container empty, so the activity finishes
        // instead. With the first screen plus one from changeFragment there are two entries, and
        // Back pops back to the first.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void onBackPressedForChangePackageFragment2() {
        // The lookup is null when no ChangePackageFragment2 is attached under its class-name tag;
        // then, or on its first page, normal back handling applies.
        ChangePackageFragment2 fragment = (ChangePackageFragment2) getSupportFragmentManager()
                .findFragmentByTag(ChangePackageFragment2.class.getSimpleName());
        if (fragment != null && !fragment.isFirstPage()) {
            fragment.previousPage();
        } else {
            onBackPressedNormally();
        }
    }


    @Override
    public void showLoadingProgress() {
        this.showProgressDialog();
    }

    @Override
    public void showConfirmExitDialog() {
        super.showConfirmExitDialog();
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
    public void showSessionTimeout() {
        // Tapping the dialog button closes this activity and then logs the user out.
        super.showAlertDialog(R.string.error_session_expire, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                finish();
                AISLoginManager.logout();
            }
        });
    }

    @Override
    public void showConfirmDialog(String message, String positive, String negative, AlertDialogFragment.OnDialogClickListener listener) {
        super.showConfirmDialog(message, positive, negative, listener);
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

    @Override
    public void hideTitleIcon() {

    }

    @Override
    public void showTitleIcon() {

    }

    @Override
    public void onBackButtonClick(View v) {
        // The title bar's back button goes through the same branching as the system Back key.
        onBackPressed();
    }

    @Override
    public void showTermConditionBar() {

    }

    @Override
    public void hideTermConditionBar() {

    }

    @Override
    public void setTermConditionMessage(String message) {

    }

    @Override
    public void setTermConditionMessage(int resId) {

    }

    @Override
    public void setTermConditionTitle(String title) {

    }

    @Override
    public void setTermConditionTitle(int resId) {

    }

    @Override
    public void expandTermConditionBar() {

    }

    @Override
    public void collapseTermConditionBar() {

    }

    @Override
    public void setBackgroundColor(int resId) {

    }

    @Override
    public void hideContentView() {
        // INVISIBLE keeps the container's space in the layout, so showContentView can fade it back
        // in without the layout shifting.
        layoutFragmentContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContentView() {
        AISAnimationUtil.getInstance().fadeIn(layoutFragmentContainer);
        layoutFragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public LockableScrollView getLockableScrollView() {
        return null;
    }

    @Override
    public void finishThis() {

    }

    @Override
    public void goToMyProfile() {
        openMainActivity("my_profile");
        finish();
    }

    public void openMainActivity(String targetPage) {
        Bundle bundle = new Bundle();
        // MainActivity receives the page under the same key string as KEY_TARGET_PAGE.
        bundle.putString("target_page", targetPage);
        openActivity(MainActivity.class, bundle);
    }

    @Override
    public void goToCurrentPackage() {
        // Postpaid lines go to "current_package" and all others to "current_promotion"; in both
        // cases this activity then finishes.
        if (Mobile.isPostpaid()) {
            openMainActivity("current_package");
        }else{
            openMainActivity("current_promotion");
        }
        finish();
    }

    @Override
    public void goToPaymentBill() {

    }

    @Override
    public void goToISwop() {

    }

    @Override
    public void goToChangePackage(String packageType) {
        if (Mobile.isPostpaid()) {
            // Postpaid stays here and pushes a new ChangePackageFragment2 onto the back stack.
            // Prepaid hands off to MainActivity, and this activity stays open. Any type other than
            // "type_main" leads to the on-top page. A null type throws NullPointerException in the
            // prepaid branch.
            changeFragment(ChangePackageFragment2.newInstance(packageType));
        } else {

            if (packageType.equals("type_main")) {
              openMainActivity("prepaid_change_main_package");
            } else {
                openMainActivity("prepaid_apply_ontop_package");
            }

        }
    }

    @Override
    public void goToEService() {

    }

    @Override
    public void forceScrollDown() {
        // The fragment is found by the tag addFragment gave it. If none is attached, the lookup is
        // null and scrollToBottom throws NullPointerException.
        CurrentPackageSSBFragment currentPackageSSBFragment = (CurrentPackageSSBFragment)getSupportFragmentManager()
                .findFragmentByTag(CurrentPackageSSBFragment.class.getSimpleName());
        currentPackageSSBFragment.scrollToBottom();
    }

    @Override
    public void backButtonToFinish() {
        // Once set, the next Back press finishes the activity, whatever fragment or page is
        // showing.
        backButtonFinishActivity = true;
    }
}
