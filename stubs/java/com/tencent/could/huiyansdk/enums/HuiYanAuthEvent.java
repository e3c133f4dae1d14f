package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's check stages, as its liveness-engine stand-in reports them. */
public enum HuiYanAuthEvent {
    CAMERA_OPENED, FACE_DETECTED, ACTION_STARTED, ACTION_PASSED, UPLOADING, AUTH_FINISHED
}
