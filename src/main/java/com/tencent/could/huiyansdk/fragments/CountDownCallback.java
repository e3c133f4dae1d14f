package com.tencent.could.huiyansdk.fragments;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.callback.CheckCallback;

public class CountDownCallback implements CheckCallback {

    public final AuthingFragment fragment;

    @Override
    public void onCountDown(int i) {
        // The label is set through runOnUiThread, so ticks may come from any thread.
        this.fragment.runOnUiThread(() -> CountDownCallback.this.showCountDownText(i));
    }

    public CountDownCallback(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    private void showCountDownText(int i) {
        // The number is placed before the localized suffix; a tick of 3 shows "3" followed by that
        // suffix. A layout without the countdown view shows nothing.
        if (this.fragment.countDownText != null) {
            this.fragment.countDownText.setText(i + this.fragment.getResString(R.string.txy_count_down_txt));
        }
    }
}
