/*
 * A narrower set of host callbacks covering dialogs, the title, the content view and two page
 * jumps, plus backButtonToFinish.
 */
package com.zaltefen.mimo.eservice.view;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public interface OnChangePackageListener {

    void showLoadingProgress();

    void showSessionTimeout();

    void showAlertDialog(String message);

    void showAlertDialog(int resId);

    void showAlertDialog(String message, AlertDialogFragment.OnDialogClickListener listener);

    void showAlertDialog(int resId, AlertDialogFragment.OnDialogClickListener listener);

    void dismissDialog();

    String getTitleString();

    void setTitle(int resId);

    void setTitle(String title);

    void setTitleIconResource(int resId);

    void hideContentView();

    void showContentView();

    void goToMyProfile();

    void backButtonToFinish();

    void goToCurrentPackage();
}
