package com.norterio.common.core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Reads a date written in one pattern and writes it in another. With buddhist set, the year is
 * counted in the Buddhist era (Christian year + 543) and month names are Thai.
 */
object DateUtil {

    private const val BUDDHIST_ERA_OFFSET = 543

    fun parse(date: String?, pattern: String): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun format(date: Date, pattern: String, buddhist: Boolean): String {
        val calendar = GregorianCalendar()
        calendar.time = date
        val locale = if (buddhist) Locale("th", "TH") else Locale.US
        if (buddhist) calendar.add(Calendar.YEAR, BUDDHIST_ERA_OFFSET)
        val formatter = SimpleDateFormat(pattern, locale)
        formatter.calendar = GregorianCalendar(formatter.timeZone, locale)
        return formatter.format(calendar.time)
    }

    /** Null when date is null, empty or does not match inputPattern. */
    fun format(date: String?, inputPattern: String, outputPattern: String, buddhist: Boolean = false): String? {
        val parsed = parse(date, inputPattern) ?: return null
        return format(parsed, outputPattern, buddhist)
    }
}
