package com.akexorcist.swopview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The swop dial (200dp square, mdpi): a drag on the top arc turns it with the page scroll held;
 * a tap on the ring below the arc confirms, unless confirming is off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwopViewTest {

    private SwopView swop;
    private LockableScrollView scroll;
    private final List<String> events = new ArrayList<>();

    @Before
    public void showDial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        swop = new SwopView(activity, null);
        scroll = new LockableScrollView(activity);
        scroll.addView(swop);
        activity.setContentView(scroll);
        swop.setLockableScrollView(scroll);
        swop.setOnConfirmClickListener(v -> events.add("confirm"));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        swop.onTouch(swop, MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragOnTheArcHoldsTheScrollUntilRelease() {
        touch(MotionEvent.ACTION_DOWN, 110, 20);
        assertFalse(scroll.isScrollingEnabled());
        touch(MotionEvent.ACTION_MOVE, 180, 100);
        touch(MotionEvent.ACTION_UP, 180, 100);
        assertTrue(scroll.isScrollingEnabled());
        assertTrue(events.isEmpty());
    }

    @Test
    public void ringTapConfirmsOnlyWhileConfirmingIsOn() {
        touch(MotionEvent.ACTION_DOWN, 100, 180);
        touch(MotionEvent.ACTION_UP, 100, 180);
        assertEquals(1, events.size());

        swop.setButtonOkEnabled(false);
        touch(MotionEvent.ACTION_DOWN, 100, 180);
        touch(MotionEvent.ACTION_UP, 100, 180);
        assertEquals(1, events.size());
    }

    @Test
    public void aDragTheSystemCancelsFreesTheScroll() {
        touch(MotionEvent.ACTION_DOWN, 110, 20);
        touch(MotionEvent.ACTION_CANCEL, 110, 20);
        assertTrue(scroll.isScrollingEnabled());
    }
}
