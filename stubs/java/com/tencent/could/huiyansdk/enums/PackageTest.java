package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's engine package sizes (the big ones run the camera at 30 fps). */
public enum PackageTest {
    BIG, MEDIUM
}
