package com.github.ppamorim.dragger;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the dragger library's DraggerView (not served by Maven): a frame holding a screen's
 * content that slides in when shown and slides up out of sight when closed, which finishes the
 * activity that holds it. Dragging by hand is not offered; setSlideEnabled only records the wish.
 */
public class DraggerView extends FrameLayout {

    private static final long DURATION = 300;

    private boolean slideEnabled = true;

    public DraggerView(Context context) {
        super(context);
    }

    public DraggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public boolean isSlideEnabled() {
        return slideEnabled;
    }

    /**
     * Slides the content in from the top.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        setTranslationY(-getHeight());
        animate().translationY(0).setDuration(DURATION).start();
    }

    /**
     * Slides the content up out of sight, then finishes the activity.
     */
    public void closeFromCenterToTop() {
        animate().translationY(-getHeight()).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        }).start();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
