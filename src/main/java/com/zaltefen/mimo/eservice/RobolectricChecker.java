package com.zaltefen.mimo.eservice;

import android.os.Build;

/**
 * Tells whether the code is running under Robolectric.
 */
public class RobolectricChecker {

    /**
     * True only when Build.FINGERPRINT is exactly "robolectric", which Robolectric sets.
     */
    public static boolean isRoboUnitTest() {
        return "robolectric".equals(Build.FINGERPRINT);
    }
}
