package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's face-angle strictness levels (the SDK's AAR can't be had). */
public enum FaceAngleValidation {
    LevelLoose, LevelMedium, LevelStrict
}
