package com.tencent.could.huiyansdk.permission;

/** Stand-in for the face SDK's pending permission request's listener. */
public interface PermissionCallback {
}
