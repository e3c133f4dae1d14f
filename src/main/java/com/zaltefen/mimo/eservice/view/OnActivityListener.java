/*
 * Callbacks a hosted fragment uses to drive its host activity. They swap fragments and show
 * progress, alert, confirm and session-timeout dialogs. They also control the title bar,
 * background and term-and-condition bar, and jump to pages of the main activity.
 * MainWebViewActivity implements it, and some members do nothing there.
 */
package com.zaltefen.mimo.eservice.view;

import androidx.fragment.app.Fragment;

import com.akexorcist.swopview.LockableScrollView;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public interface OnActivityListener {

    void onReplaceFragment(Fragment fragment);

    void onChangeFragment(Fragment fragment);

    void showLoadingProgress();

    void showSessionTimeout();

    void showConfirmExitDialog();

    void showAlertDialog(String message);

    void showAlertDialog(int resId);

    void showAlertDialog(String message, AlertDialogFragment.OnDialogClickListener listener);

    void showAlertDialog(int resId, AlertDialogFragment.OnDialogClickListener listener);

    void dismissDialog();

    void showConfirmDialog(String message, String OkText, String CancelText, AlertDialogFragment.OnDialogClickListener listener);

    void showTermConditionBar();

    void hideTermConditionBar();

    void setTermConditionMessage(String message);

    void setTermConditionMessage(int resId);

    void setTermConditionTitle(String title);

    void setTermConditionTitle(int resId);

    void expandTermConditionBar();

    void collapseTermConditionBar();

    String getTitleString();

    void setTitle(int resId);

    void setTitle(String title);

    void setTitleIconResource(int resId);

    void setBackgroundColor(int resId);

    /**
     * May return null, as the MainWebViewActivity implementation does.
     */
    LockableScrollView getLockableScrollView();

    void hideContentView();

    void showContentView();

    void finishThis();

    /*Sub menu support - in MainActivity*/
    void goToMyProfile();

    void goToCurrentPackage();

    void goToPaymentBill();

    void goToChangePackage(String type);

    void goToEService();

    void hideTitleIcon();

    void showTitleIcon();

    void goToISwop();
}
