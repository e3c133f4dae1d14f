package com.zaltefen.mimo.eservice.util;

import android.util.Log;

/**
 * The module's log calls, handed to android.util.Log with the caller's tag.
 */
public class NLog {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
