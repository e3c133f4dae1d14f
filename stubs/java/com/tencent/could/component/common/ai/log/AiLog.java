package com.tencent.could.component.common.ai.log;

import android.util.Log;

/** Stand-in for the face SDK's common library logger: writes to the Android log. */
public final class AiLog {
    private AiLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
