package com.cylatra.lib.allforone;

import android.os.Build;

/**
 * A class helper to let application handle differently if running inside Robolectric.
 */
public class RobolectricChecker {
    public static boolean isRoboUnitTest() {
        return "robolectric".equals(Build.FINGERPRINT);
    }
}
