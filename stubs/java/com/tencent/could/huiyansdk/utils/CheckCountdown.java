package com.tencent.could.huiyansdk.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.tencent.could.huiyansdk.callback.CheckCallback;

/** Stand-in for the face SDK's countdown shown on the check page: ticks each second to its listener. */
public class CheckCountdown {
    public static final class InstanceHolder {
        public static final CheckCountdown instance = new CheckCountdown();
    }

    public CheckCallback listener;
    public CountDownTimer timer;

    public void start(long durationMs) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (timer != null) timer.cancel();
            timer = new CountDownTimer(durationMs, 1000L) {
                @Override
                public void onTick(long left) {
                    CheckCallback l = listener;
                    if (l != null) l.onCountDown((int) (left / 1000L));
                }

                @Override
                public void onFinish() {
                    CheckCallback l = listener;
                    if (l != null) l.onCountDown(0);
                }
            }.start();
        });
    }
}
