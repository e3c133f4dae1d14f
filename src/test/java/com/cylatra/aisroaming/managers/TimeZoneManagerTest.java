package com.cylatra.aisroaming.managers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

/** Hours from GMT of the country or state visited, daylight saving included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeZoneManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Calendar on(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 12, 0);
        return calendar;
    }

    @Test
    public void aCountryWithoutStatesUsesItsOwnOffset() {
        assertEquals(9, TimeZoneManager.getTimeZoneOffset(on(2026, Calendar.JULY, 1), context, "50", "").getForeignHour());
        assertEquals(0, TimeZoneManager.getTimeZoneOffset(on(2026, Calendar.JULY, 1), context, "50", "").getForeignMinute());
    }

    @Test
    public void aStateGainsAnHourInsideItsDaylightSavingWindow() {
        assertEquals(-4, TimeZoneManager.getTimeZoneOffset(on(2026, Calendar.JULY, 1), context, "97", "New York").getForeignHour());
        assertEquals(-5, TimeZoneManager.getTimeZoneOffset(on(2026, Calendar.JANUARY, 15), context, "97", "New York").getForeignHour());
        assertEquals(-8, TimeZoneManager.getTimeZoneOffset(on(2026, Calendar.JANUARY, 15), context, "97", "California").getForeignHour());
    }

    @Test
    public void customCountriesMoveAwayFromGmt() {
        assertEquals(-5.0, TimeZoneManager.customCountryHoursAdjustment(-4), 0);
        assertEquals(4.0, TimeZoneManager.customCountryHoursAdjustment(3), 0);
    }

    @Test
    public void onlyCountriesWithStatesAskForOne() {
        assertEquals(true, TimeZoneManager.showStatePicker("97"));
        assertEquals(false, TimeZoneManager.showStatePicker("50"));
    }

    @Test
    public void theDeviceOffsetIsTakenForTheDateConverted() {
        Calendar july = on(2026, Calendar.JULY, 1);
        july.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        Calendar january = on(2026, Calendar.JANUARY, 15);
        january.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        assertEquals(1, TimeZoneManager.getTimeZoneOffset(july, context, "50", "").getLocalHour());
        assertEquals(0, TimeZoneManager.getTimeZoneOffset(january, context, "50", "").getLocalHour());
    }
}
