package com.tencent.could.huiyansdk.enums;

/** Stand-in for the face SDK's check-page colour style (the light one; the page is dark otherwise). */
public enum PageColorStyle {
    Light
}
