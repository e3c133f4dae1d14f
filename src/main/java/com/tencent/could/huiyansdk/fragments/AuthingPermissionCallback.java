/*
 * Turns the outcome of a permission request into the next step of authentication for an
 * AuthingFragment. A loss reports a tracking event, closes the pending request and exits
 * authentication with error code 224. A grant reports its own event, closes the request, and then
 * either starts authentication or first goes through the privacy-policy step on the UI thread.
 */
package com.tencent.could.huiyansdk.fragments;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanEventListener;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.permission.PermissionManager;
import com.tencent.could.huiyansdk.permission.PermissionResultListener;
import com.tencent.could.huiyansdk.utils.CommonUtils;

import static app.strings.NativeStringDecoder.decrypt;

public class AuthingPermissionCallback implements PermissionResultListener {

    public final AuthingFragment fragment;

    public AuthingPermissionCallback(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionLoss() {
        HuiYanEventListener eventListener = HuiYanApi.InstanceHolder.instance.eventListener;
        if (eventListener != null) {
            eventListener.onBuriedPointCallBack(decrypt("aHm7"), decrypt("aHmp"), decrypt("aHmM"));
        }
        LogManager logManager = LogManager.InstanceHolder.instance;
        String message = decrypt("aHmR");
        logManager.log(2, decrypt("aHmZ"), message);
        PermissionManager.InstanceHolder.instance.finishRequest();
        CommonUtils.sendErrorAndExitAuth(224, this.fragment.getResString(R.string.txy_permission_loss_check_error));
    }

    @Override
    public void onPermissionGranted() {
        HuiYanApi huiYanApi = HuiYanApi.InstanceHolder.instance;
        HuiYanEventListener eventListener = huiYanApi.eventListener;
        if (eventListener != null) {
            eventListener.onBuriedPointCallBack(decrypt("aHmD"), decrypt("aHmb"), decrypt("aHmi"));
        }
        // The pending request is closed on both outcomes before authentication continues or ends.
        PermissionManager.InstanceHolder.instance.finishRequest();
        HuiYanSdkConfig sdkConfig = huiYanApi.getSdkConfig();
        // The privacy step runs only when an SDK config exists and asks for it, so a null config
        // starts authentication directly.
        if (sdkConfig != null && sdkConfig.isShowPrivacyPolicyDialog()) {
            // The auth-started flag is cleared before the dialog step, which then decides whether
            // startAuth runs.
            AuthingFragment.setAuthStarted(this.fragment, false);
            this.fragment.runOnUiThread(new PrivacyDialogRunnable(this.fragment));
        } else {
            this.fragment.startAuth();
        }
    }
}
