package com.android.norterio.library_usage_detail_horizontal_calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import norterio.R;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The horizontal calendar: one cell a day; a day with data reports its date when tapped, others don't. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UsageDetailHorizontalCalendarTest {

    private final DateTime jan30 = new DateTime(2026, 1, 30, 0, 0);

    @Test
    public void tappingADayWithDataSelectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UsageDetailHorizontalCalendar calendar = new UsageDetailHorizontalCalendar(activity);
        activity.setContentView(calendar);
        List<DateTime> picked = new ArrayList<>();

        calendar.showCalendar(jan30, jan30.plusDays(2), Collections.singletonList(jan30.plusDays(1)),
                date -> { picked.add(date); return kotlin.Unit.INSTANCE; });
        RecyclerView list = calendar.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);

        assertEquals(3, list.getChildCount());
        assertEquals("31", ((TextView) list.getChildAt(1).findViewById(R.id.dayText)).getText().toString());
        assertEquals("Jan", ((TextView) list.getChildAt(1).findViewById(R.id.monthText)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.monthText)).getText().toString());

        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();

        assertEquals(Arrays.asList(jan30.plusDays(1)), picked);
    }

    @Test
    public void availabilityNeedsTheStartOfTheDayAndAnEmptyRangeGivesNoDays() {
        UsageDetailHorizontalCalendar calendar =
                new UsageDetailHorizontalCalendar(Robolectric.buildActivity(Activity.class).setup().get());
        calendar.showCalendar(jan30, jan30, Collections.singletonList(jan30.plusHours(9)), date -> kotlin.Unit.INSTANCE);

        assertFalse(calendar.isAvailable(jan30.plusHours(9)));
        assertTrue(calendar.createDateTypes(jan30.plusDays(1), jan30).isEmpty());
        assertEquals(3, calendar.createDateTypes(jan30, jan30.plusDays(2)).size());
    }
}
