/*
 * Receives tip, colour and text requests and applies them to the views of the AuthingFragment it
 * wraps. The context, light-tip and throttle checks run on the caller's thread, while every view
 * change is posted through the fragment's runOnUiThread. The callback keeps no state of its own:
 * the throttle counter, the light-tip flag and the views all live on the fragment.
 */
package com.tencent.could.huiyansdk.fragments;

import android.content.Context;

import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.callback.FragmentCallback;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;
import com.tencent.could.huiyansdk.manager.LogManager;

import app.strings.NativeStringDecoder;

public class AuthingTipsCallback implements FragmentCallback {

    public final AuthingFragment fragment;

    public AuthingTipsCallback(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showTips(Context context, int resourceId, HuiYanAuthTipsEvent tip) {
        // Without a context nothing is shown and the throttle counter is not advanced.
        if (context == null) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHmHP"),
                    NativeStringDecoder.decrypt("aHmHe"));
            return;
        }

        // Once the fragment's light tip is shown, all later tips are dropped, so the counter also
        // stops moving.
        if (this.fragment.lightTipShown) {
            return;
        }

        // Only every 21st tip without a resource id is shown.
        if (-1 == resourceId) {
            // Only tips without a resource id touch the counter. Starting from 0, calls one to
            // twenty raise it to 20 and return, and the twenty-first resets it to 0 and falls
            // through.
            if (this.fragment.frameCounter < 20) {
                this.fragment.frameCounter++;
                return;
            }
            this.fragment.frameCounter = 0;
        }

        // A fixed string from NativeStringDecoder is used when there is no resource id. Otherwise
        // the id is resolved through the fragment's resources, still on the calling thread.
        final String message =
                -1 == resourceId
                        ? NativeStringDecoder.decrypt("aHmHt")
                        : this.fragment.getContextResources().getString(resourceId);

        this.fragment.runOnUiThread(() -> this.postTipsEvent(tip, message));
    }

    @Override
    public void setLoadingColor(int argb) {
        this.fragment.runOnUiThread(() -> this.applyLoadingColor(argb));
    }

    @Override
    public void showColoredText(String text, int argb) {
        this.fragment.runOnUiThread(() -> this.applyTipText(argb, text));
    }

    /**
     * Runs on the UI thread and does nothing if the feedback view is null.
     */
    private void applyTipText(int argb, String text) {
        if (this.fragment.feedbackText != null) {
            this.fragment.feedbackText.setTextColor(argb);
            this.fragment.feedbackText.setText(text);
        }
    }

    /**
     * If the extra tip view is null, neither the tips event nor the helper's tip is sent.
     */
    private void postTipsEvent(HuiYanAuthTipsEvent tip, String text) {
        if (this.fragment.feedbackExtraTipText == null) {
            return;
        }
        HuiYanApi.InstanceHolder.instance.sendTipsEvent(tip, true);
        this.fragment.prepareHelper.showTip(text);
    }

    private void applyLoadingColor(int argb) {
        // The comparison with the stored colour skips redrawing when the colour is unchanged.
        // Requests after the background has stopped are ignored.
        if (this.fragment.loadingAnimatorView == null
                || this.fragment.backgroundStopped
                || argb == this.fragment.loadingAnimatorView.color
                || this.fragment.loadingAnimatorView.paint == null) {
            return;
        }
        // The stored colour is updated first, so a repeat call with the same value returns early.
        // invalidate then redraws with the new paint.
        this.fragment.loadingAnimatorView.color = argb;
        this.fragment.loadingAnimatorView.paint.setColor(argb);
        this.fragment.loadingAnimatorView.invalidate();
    }
}
