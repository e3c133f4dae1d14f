package com.cylatra.lib.allforone.util;

import android.view.View;

/**
 * Fades views in and out.
 */
public class AISAnimationUtil {

    private static final long DURATION = 300;

    private static AISAnimationUtil animationUtil;

    public static AISAnimationUtil getInstance() {
        if (animationUtil == null) {
            animationUtil = new AISAnimationUtil();
        }
        return animationUtil;
    }

    public void fadeIn(final View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    public void fadeOut(final View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }
}
