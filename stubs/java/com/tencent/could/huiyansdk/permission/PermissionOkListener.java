package com.tencent.could.huiyansdk.permission;

import android.content.DialogInterface;

/** Stand-in for the face SDK's OK button of the "permission denied" dialog: the check ends as lost. */
public class PermissionOkListener implements DialogInterface.OnClickListener {
    public final PermissionManager manager;

    public PermissionOkListener(PermissionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionCallback callback = manager.callback;
        manager.releaseDialog();
        if (callback instanceof PermissionResultListener) {
            ((PermissionResultListener) callback).onPermissionLoss();
        }
        manager.releaseCallback();
    }
}
