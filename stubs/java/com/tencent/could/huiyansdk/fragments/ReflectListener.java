package com.tencent.could.huiyansdk.fragments;

import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/** Stand-in for the face SDK's bridge of the engine's reflection colours to the check page. */
public class ReflectListener implements YtSDKKitFramework.IYtReflectListener {
    public final AuthingFragment fragment;

    public ReflectListener(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReflectEvent(ColorMatrixColorFilter colorFilter) {
        fragment.onReflectFilterOnUi(colorFilter);
    }
}
