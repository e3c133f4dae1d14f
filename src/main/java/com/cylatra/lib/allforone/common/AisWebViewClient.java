/*
 * WebView client that asks the user, through a confirm dialog, whether to continue when a page
 * hits an SSL error. The dialog is shown on the fragment manager passed at construction under its
 * own tag, separate from the tag AISActivity uses for its dialogs. The user's choice is routed to
 * the SslErrorHandler: type 0 proceeds with the load and type 1 cancels it.
 */
package com.cylatra.lib.allforone.common;

import android.content.res.Resources;
import android.net.http.SslError;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

public class AisWebViewClient extends WebViewClient {

    private FragmentManager fragmentManager;
    private static final String TAG_DIALOG_FRAGMENT = "webview_dialog_fragment";

    public AisWebViewClient(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Once the host has saved its state a dialog cannot be shown, so the load is cancelled
        // instead of being left waiting for an answer.
        if (fragmentManager.isStateSaved()) {
            handler.cancel();
            return;
        }
        Resources r = view.getResources();
        showConfirmDialog(r.getString(R.string.aisapp_webview_ssl_error_message),
                r.getString(R.string.aisapp_webview_ssl_error_confirm), r.getString(R.string.aisapp_webview_ssl_error_cancel),
                new AlertDialogFragment.OnDialogClickListener() {

                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int type) {
                        // Any type other than 0 or 1 leaves the handler unanswered.
                        if (type == 0) {
                            handler.proceed();
                        }
                        else if (type == 1) {
                            handler.cancel();
                        }
                    }
                });
    }

    private void showConfirmDialog(String title, String okTitle, String cancelTitle, AlertDialogFragment.OnDialogClickListener onClicklistener) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
                .setMessage(title)
                .setPositiveButton(okTitle, onClicklistener)
                .setNegativeButton(cancelTitle, onClicklistener)
                .build();

        createFragmentDialog(alertDialogFragment);
    }

    private void createFragmentDialog(DialogFragment dialogFragment) {
        try {
            // An IllegalStateException here is swallowed, so the handler gets no answer from this
            // dialog.
            dialogFragment.show(fragmentManager, TAG_DIALOG_FRAGMENT);
        } catch (IllegalStateException e) {
            // ignore and don't create dialogFragment
        }
    }


}
