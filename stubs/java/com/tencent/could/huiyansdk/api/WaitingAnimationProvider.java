package com.tencent.could.huiyansdk.api;

import android.graphics.drawable.AnimationDrawable;

/** Stand-in for the face SDK's caller-given animation shown while the result is awaited. */
public interface WaitingAnimationProvider {
    AnimationDrawable getWaitingAnimation();
}
