package com.tencent.could.huiyansdk.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for the face SDK's queue of tip texts, shown one after another on the tip view. */
public class TextDisplayer {
    static final long SHOW_MS = 800L;
    public final ConcurrentLinkedQueue<String> pendingTexts = new ConcurrentLinkedQueue<>();
    public TextView textView;
    public HandlerThread handlerThread;
    public Handler handler;

    /** Starts taking queued texts (message 1 on the handler thread). */
    public void startLoop() {
        if (handler != null) handler.sendEmptyMessage(1);
    }

    /** Shows the text at once, dropping what waits. */
    public void setText(String text) {
        pendingTexts.clear();
        show(text);
    }

    /** Queues the text behind those waiting. */
    public void showTip(String text) {
        if (!text.equals(pendingTexts.peek())) pendingTexts.add(text);
    }

    void show(String text) {
        TextView view = textView;
        if (view != null) new Handler(Looper.getMainLooper()).post(() -> view.setText(text));
    }
}
