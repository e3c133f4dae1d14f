package com.tencent.could.huiyansdk.permission;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

/** Stand-in for the face SDK's holder of the pending camera-permission request and its dialog. */
public class PermissionManager {
    public static final class InstanceHolder {
        public static final PermissionManager instance = new PermissionManager();
    }

    public PermissionCallback callback;
    public AlertDialog dialog;
    public WeakReference<Activity> activityRef;
    /** The request is answered: its dialog goes. */
    public void finishRequest() {
        releaseDialog();
    }

    public void releaseCallback() {
        callback = null;
    }

    public void releaseDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
        activityRef = null;
    }
}
