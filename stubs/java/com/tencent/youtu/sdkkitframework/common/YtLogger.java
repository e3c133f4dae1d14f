package com.tencent.youtu.sdkkitframework.common;

import android.util.Log;

/** Stand-in for the liveness engine's logger: writes to the Android log. */
public final class YtLogger {
    private YtLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
