/*
 * Wraps a date as either available or unavailable, and exposes its day of month, short month name,
 * and whether it is the first or last day of its month.
 */
package com.android.norterio.library_usage_detail_horizontal_calendar.model

import org.joda.time.DateTime as CalendarDate

sealed class DateType(val date: CalendarDate) {

    val day: Int
        get() = date.dayOfMonth

    val month: String
        get() = date.toString("MMM")

    fun isStartOrTheEnd(): Boolean =
        day == 1 || day == date.dayOfMonth().maximumValue

    class DataAvailable(date: CalendarDate) : DateType(date)
    class DataNotAvailable(date: CalendarDate) : DateType(date)
}
