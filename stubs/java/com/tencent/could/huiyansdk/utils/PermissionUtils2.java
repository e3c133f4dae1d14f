package com.tencent.could.huiyansdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the face SDK's list of permissions a check needs, and their check. */
public final class PermissionUtils2 {
    public static final String[] requiredPermissions = {Manifest.permission.CAMERA};

    private PermissionUtils2() {
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
