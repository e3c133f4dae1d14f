package com.zalvemex.android.library_count_down_timer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The timer shows the time left as hours, minutes and seconds, and 00:00:00 at its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountDownTimerViewTest {

    @Test
    public void showsTheTimeLeftAndZeroAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownTimerView timer = new CountDownTimerView(activity);
        activity.setContentView(timer);

        timer.setDisplayTime(3_725_000L);
        assertEquals("01:02:05", shown(timer));

        timer.setDisplayTime(1_000L);
        assertEquals("00:00:01", shown(timer));

        timer.setDisplayTime(0L);
        assertEquals("00:00:00", shown(timer));
    }

    @Test
    public void hoursAreNotWrappedAtADay() {
        CountDownTimerView timer = new CountDownTimerView(Robolectric.buildActivity(Activity.class).setup().get());
        timer.setDisplayTime(100L * 3_600_000L + 59_000L);
        assertEquals("100:00:59", shown(timer));
    }

    private static String shown(CountDownTimerView timer) {
        return timer.getBinding().hoursText.getText() + ":" + timer.getBinding().minutesText.getText()
                + ":" + timer.getBinding().secondsText.getText();
    }
}
