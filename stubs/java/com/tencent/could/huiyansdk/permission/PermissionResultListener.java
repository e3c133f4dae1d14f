package com.tencent.could.huiyansdk.permission;

/** Stand-in for the face SDK's outcome of the camera permission request. */
public interface PermissionResultListener extends PermissionCallback {
    void onPermissionLoss();

    void onPermissionGranted();
}
