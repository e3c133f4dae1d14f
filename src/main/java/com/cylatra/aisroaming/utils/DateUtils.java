/*
 * Converts Calendar values and stored timestamp strings into the subscribing format and into
 * on-screen date and time text. Screen formatters first copy the calendar's date and time fields
 * into a default-zone calendar, and for the language code "th" add 543 to the year. Stored
 * timestamps use yyyyMMddHHmmss, which getCurrentTime produces and formatDateTimeOnScreen parses.
 */
package com.cylatra.aisroaming.utils;

import android.content.Context;

import com.cylatra.aisroaming.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date utilities class.
 */
public class DateUtils {

	private static final String DATE_TIME_FORMAT_FOR_SUBSCRIBING = "ddMMyyHHmm";
	private static final String DATE_FORMAT_ON_SCREEN = "dd MMM yyyy";
	private static final String DATE_TIME_FORMAT_ON_SCREEN = "dd MMM yyyy HH:mm";
	private static final String TIME_FORMAT_ON_SCREEN = "HH:mm";
	private static final String TIME_FORMAT_STORAGE = "yyyyMMddHHmmss";

	/**
	 * Appends fixed seconds "00" to ddMMyyHHmm, giving 12 digits: 5 March 2021 14:07 becomes
	 * "050321140700". Any exception, such as a null calendar, yields an empty string.
	 */
	public static String convertDt(Calendar calendar) {
		String dateEffDt = "";
		try {
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT_FOR_SUBSCRIBING);
			String conDate = null;
			Date datetime = calendar.getTime();
			conDate = mSimpleDateFormat.format(datetime);
			dateEffDt = conDate + "00";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateEffDt;
	}

	/**
	 * Copies the wall-clock fields rather than converting the instant, so 14:07 in the source zone
	 * becomes 14:07 in the default zone; seconds and milliseconds keep the current time's values
	 * because set does not clear them.
	 */
	public static Calendar convertToLocalCalendar(Calendar gmtCalendar) {
		int year = gmtCalendar.get(Calendar.YEAR);
		int month = gmtCalendar.get(Calendar.MONTH);
		int day = gmtCalendar.get(Calendar.DATE);
		int hound = gmtCalendar.get(Calendar.HOUR_OF_DAY);
		int minute = gmtCalendar.get(Calendar.MINUTE);
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, hound, minute);
		return calendar;
	}

	/**
	 * Format date on screen; the Thai language uses the Buddhist year (+543).
	 */
	public static String formatDateOnScreen(Calendar calendar, String lang) {
		Locale locale = new Locale(lang);
		Calendar localCalendar = convertToLocalCalendar(calendar);
		if (lang.equals("th")) {
			localCalendar.add(Calendar.YEAR, 543);
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_ON_SCREEN, locale);
		return simpleDateFormat.format(localCalendar.getTime());
	}

	/**
	 * Format date time stamp on screen.
	 *
	 * @return the raw string when it cannot be parsed.
	 */
	public static String formatDateTimeOnScreen(String rawDateStr, String lang) {
		Locale locale = new Locale(lang);
		String formattedDateTime = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT_STORAGE, locale);
			// The returned Date is ignored; the formatter's own calendar keeps the parsed fields,
			// which are read back below.
			formatter.parse(rawDateStr);
			Calendar calendar = formatter.getCalendar();

			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Only year, month and day are reset, so the parsed hour and minute survive:
			// "20210305140700" with "en" gives "05 Mar 2021 14:07", and with "th" the year shown
			// is 2564.
			calendar.set(lang.equals("th") ? year + 543 : year, month, day);

			SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(DATE_TIME_FORMAT_ON_SCREEN, locale);
			formattedDateTime = dateTimeFormatter.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formattedDateTime != null ? formattedDateTime : rawDateStr;
	}

	public static String formatDateTimeOnScreen(Calendar calendar, String lang) {
		Locale locale = new Locale(lang);
		Calendar localCalendar = convertToLocalCalendar(calendar);
		if (lang.equals("th")) {
			localCalendar.add(Calendar.YEAR, 543);
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT_ON_SCREEN, locale);
		return simpleDateFormat.format(localCalendar.getTime());
	}

	public static String formatDateTimeOnScreenWithThaiSuffix(String rawDateStr, String lang, Context context) {
		// The suffix is appended even when the raw string could not be parsed and comes back
		// unchanged.
		String thaiSuffix = lang.equals("th") ? " " + context.getString(R.string.roaming_suffix_date_time_thai) : "";

		String formattedDateTime = formatDateTimeOnScreen(rawDateStr, lang);
		return formattedDateTime + thaiSuffix;
	}

	/**
	 * Format time stamp on screen.
	 */
	public static String formatTimeOnScreen(Calendar calendar, String lang) {
		Locale locale = new Locale(lang);
		// Formats the instant in the default time zone, without the field copy or year shift of
		// the other screen formatters.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT_ON_SCREEN, locale);
		return simpleDateFormat.format(calendar.getTime());
	}

	public static String getCurrentTime() {
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_STORAGE, Locale.getDefault());
		return sdf.format(cal.getTime());
	}
}
