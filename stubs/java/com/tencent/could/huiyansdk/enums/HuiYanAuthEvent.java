package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's check stages reported to the caller. */
public enum HuiYanAuthEvent {
    START_AUTH, REFLECT_CHECK, LOCAL_DETECTION_DONE
}
