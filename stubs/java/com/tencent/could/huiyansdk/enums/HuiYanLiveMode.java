package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's liveness modes (action plus reflection). */
public enum HuiYanLiveMode {
    ACTION_REFLECT_MODE
}
