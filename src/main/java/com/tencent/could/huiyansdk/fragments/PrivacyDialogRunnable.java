/*
 * Runs the privacy-policy step on the UI thread before authentication starts. Without an activity
 * it logs and starts authentication at once. Otherwise it builds a PolicyConfirmDialog. If the
 * policy was accepted earlier, it skips showing the dialog and starts authentication; if not, it
 * reports operate info and shows the dialog.
 */
package com.tencent.could.huiyansdk.fragments;

import androidx.fragment.app.FragmentActivity;

import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseCallBack;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.view.PolicyConfirmDialog;

import static app.strings.NativeStringDecoder.decrypt;

public class PrivacyDialogRunnable implements Runnable {

    public final AuthingFragment fragment;

    public PrivacyDialogRunnable(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentActivity activity = this.fragment.getActivity();
        String str = decrypt("aHmH");

        if (activity != null) {
            PolicyConfirmDialog ossDialog = new PolicyConfirmDialog(activity, new PolicyConfirmDialog.ConfirmListener() {

            });
            // In the accepted case, any dialog that is already showing is dismissed first.
            if (ossDialog.isPolicyAccepted(activity)) {
                LogManager logManager = LogManager.InstanceHolder.instance;
                logManager.log(1, decrypt("aHma"), decrypt("aHmk"));
                if (ossDialog.isShowing()) {
                    ossDialog.dismiss();
                }

                // Policy already accepted: continue as if the listener had been confirmed
                PolicyConfirmDialog.ConfirmListener listener = ossDialog.listener;
                // startAuth here depends on the dialog holding a listener; with none, only the
                // earlier log line is written.
                if (listener != null) {
                    logManager.log(1, str, decrypt("aHmf"));
                    PrivacyDialogRunnable.this.fragment.startAuth();
                }
            } else {
                HuiYanBaseCallBack callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
                if (callBack != null) {
                    callBack.updateOperateInfo(decrypt("aHmu"), 1, 1L, decrypt("aHmL"));
                }

                // On this path nothing here calls startAuth; what happens next is left to the
                // dialog.
                ossDialog.show();
            }
        } else {
            LogManager.InstanceHolder.instance.log(1, str, decrypt("aHmE"));
            this.fragment.startAuth();
        }
    }
}
