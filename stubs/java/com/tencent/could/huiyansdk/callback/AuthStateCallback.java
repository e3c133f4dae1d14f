package com.tencent.could.huiyansdk.callback;

import com.tencent.could.huiyansdk.enums.AuthState;

/** Stand-in for the face SDK's listener of check-state changes (the SDK part can't be had). */
public interface AuthStateCallback {
    void onAuthStateChanged(AuthState state, Object param);
}
