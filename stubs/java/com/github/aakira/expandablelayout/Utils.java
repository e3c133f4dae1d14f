package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for the aakira expandable-layout library's Utils (not served by Maven): interpolators
 * by number. 8 is linear, the one the app asks for.
 */
public class Utils {
    public static final int ACCELERATE = 1;
    public static final int DECELERATE = 5;
    public static final int LINEAR = 8;

    public static TimeInterpolator createInterpolator(int type) {
        switch (type) {
            case ACCELERATE:
                return new AccelerateInterpolator();
            case DECELERATE:
                return new DecelerateInterpolator();
            case LINEAR:
                return new LinearInterpolator();
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
