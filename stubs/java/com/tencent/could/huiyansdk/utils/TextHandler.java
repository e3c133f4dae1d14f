package com.tencent.could.huiyansdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in for the face SDK's handler that takes a TextDisplayer's queued texts in turn. */
public class TextHandler extends Handler {
    public final TextDisplayer displayer;

    public TextHandler(TextDisplayer displayer, Looper looper) {
        super(looper);
        this.displayer = displayer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || displayer.handler != this) return;
        String next = displayer.pendingTexts.poll();
        if (next != null) displayer.show(next);
        sendEmptyMessageDelayed(1, TextDisplayer.SHOW_MS);
    }
}
