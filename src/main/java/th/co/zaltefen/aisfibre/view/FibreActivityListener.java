/*
 * Declares the dialog calls a host screen must answer: dismissing a dialog, a loading state, and
 * alerts whose text is a string or a string resource id, optionally with a cancelable flag, a
 * click listener or a choice.
 */
package th.co.zaltefen.aisfibre.view;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public interface FibreActivityListener {
    void dismissDialog();

    void showLoading();

    void showAlertMessage(String message);

    void showAlertMessage(int messageResId);

    void showAlertMessage(String message, boolean cancelable);

    void showAlertMessage(int messageResId, boolean cancelable);

    void showAlertMessage(String message, final AlertDialogFragment.OnDialogClickListener listener);

    void showAlertMessage(int messageResId, final AlertDialogFragment.OnDialogClickListener listener);

    void showAlertMessageWithChoice(String message, final AlertDialogFragment.OnDialogClickListener listener);

    void showAlertMessageWithChoice(int messageResId, final AlertDialogFragment.OnDialogClickListener listener);
}
