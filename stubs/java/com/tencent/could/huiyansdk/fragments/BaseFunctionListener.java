package com.tencent.could.huiyansdk.fragments;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/** Stand-in for the face SDK's bridge of the engine's screen-brightness requests to the check page. */
public class BaseFunctionListener implements YtSDKKitFramework.IYtBaseFunctionListener {
    public final AuthingFragment fragment;

    public BaseFunctionListener(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setScreenBrightness(int brightness) {
        fragment.applyBrightnessOnUi(brightness);
    }
}
