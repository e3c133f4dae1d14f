package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's on-screen tips during a check, reported to the caller. */
public enum HuiYanAuthTipsEvent {
    NONE, NO_FACE, INCOMPLETE_FACE, POSE_INCORRECT, NO_LEFT_FACE, NO_RIGHT_FACE, NO_CHIN, NO_MOUTH,
    NO_NOSE, NO_LEFT_EYE, NO_RIGHT_EYE, POSE_CLOSER, POSE_FARTHER, TOO_MANY_FACE, POSE_OPEN_EYE,
    POSE_KEEP, ACT_BLINK, ACT_OPEN_MOUTH, ACT_SHAKE_HEAD, ACT_NOD_HEAD, ACT_SCREEN_SHAKING,
    LIGHT_TOO_LOW, LIGHT_TOO_STRONG
}
