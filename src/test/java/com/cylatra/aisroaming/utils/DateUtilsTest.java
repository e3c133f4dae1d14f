package com.cylatra.aisroaming.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/** Dates of the roaming screens and requests. */
public class DateUtilsTest {

    private static Calendar march5() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 5, 14, 30);
        return calendar;
    }

    @Test
    public void theRequestDateIsDayMonthYearHourMinuteAndZeroSeconds() {
        assertEquals("050326143000", DateUtils.convertDt(march5()));
    }

    @Test
    public void thaiDatesCountBuddhistYears() {
        assertTrue(DateUtils.formatDateOnScreen(march5(), "th").endsWith("2569"));
        assertEquals("05 Mar 2026", DateUtils.formatDateOnScreen(march5(), "en"));
    }

    @Test
    public void aStoredDateIsShownAndAnUnreadableOneKeptAsItIs() {
        assertEquals("05 Mar 2026 14:30", DateUtils.formatDateTimeOnScreen("20260305143000", "en"));
        assertEquals("soon", DateUtils.formatDateTimeOnScreen("soon", "en"));
    }
}
