package com.tencent.could.huiyansdk.callback;

/** Stand-in for the face SDK's countdown listener: seconds left. */
public interface CheckCallback {
    void onCountDown(int secondsLeft);
}
