package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's on-screen tips during a check. */
public enum HuiYanAuthTipsEvent {
    NO_FACE, KEEP_STILL, DO_ACTION
}
