package com.tencent.could.huiyansdk.enums;

/**
 * Stand-in for the face SDK's check states, in the order the check page switches on them
 * (AuthingFragment reads the ordinal and compares states by declaration order).
 */
public enum AuthState {
    PREPARE, START_GET_LIVE_TYPE, START_CAMERA_PREVIEW, AUTH_ACTION, AUTH_CHECKING,
    ACTION_TIMEOUT_COUNTDOWN, LONG_CHECK_COUNTDOWN, LONG_CHECK, AUTH_END, AUTH_FAIL, AUTH_ERROR_DIALOG
}
