/*
 * Date helpers for the change-package screens that read and write dd/MM/yyyy text. Parsing goes
 * through stringDateToCalendar, and printing goes through formatDate or formatTime, both fixed to
 * Locale.US. The two public getters then add 543 to the year through convertBuddhistYear when the
 * current app language is "th".
 */
package com.zaltefen.mimo.eservice.view.promotion.container.util;

import com.cylatra.lib.allforone.util.AISLanguage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChangePackageDateUtils {

    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String TIME_FORMAT = "HH:mm";

    static String formatDate(Calendar calendar) {
        // Locale.US keeps a Gregorian calendar and ASCII digits, so the year printed here is the
        // one convertBuddhistYear later shifts by 543, and it is shifted only once.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    static String formatTime(Calendar calendar) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        return timeFormat.format(calendar.getTime());
    }

    static boolean isThai() {
        return AISLanguage.getInstance().getCurrentLanguage().equalsIgnoreCase("th");
    }

    public static String addAMonth(String stringDate) {
        Calendar calendar = stringDateToCalendar(stringDate);
        // Calendar clamps the day to the target month's length, so day 31 of January comes out as
        // the last day of February.
        calendar.add(Calendar.MONTH, 1);
        return formatDate(calendar);
    }

    public static Calendar stringDateToCalendar(String stringDate) {
        Calendar cal = null;
        try {
            // The single d accepts one- or two-digit days such as 5/03 or 05/03, while formatDate
            // always pads the day back to two digits.
            DateFormat formatter = new SimpleDateFormat("d/MM/yyyy", Locale.US);
            Date date = formatter.parse(stringDate);

            cal = Calendar.getInstance();
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    public static String convertBuddhistYear(String dateInADformat) {
        // The text is split on the first and last slash, so only the year part changes and the day
        // and month text pass through as given.
        int firstSlashLocation = dateInADformat.indexOf("/");
        int secondSlashLocation = dateInADformat.lastIndexOf("/");

        String day = dateInADformat.substring(0, firstSlashLocation);
        String month = dateInADformat.substring(firstSlashLocation + 1, secondSlashLocation);
        String year = dateInADformat.substring(secondSlashLocation + 1);

        // Buddhist Era year is the Gregorian year plus 543
        int intYear = Integer.valueOf(year) + 543;

        // With a year part of 2000 the result ends in /2543, and a non-numeric year makes
        // Integer.valueOf throw NumberFormatException.
        return day + "/" + month + "/" + String.valueOf(intYear);
    }

    public static String getBillingCycleFinishDate(String billingCycleStartDate) {
        // The cycle's end is taken as the same day one month later, already formatted as
        // dd/MM/yyyy.
        String startDate = ChangePackageDateUtils.addAMonth(billingCycleStartDate);

        if (ChangePackageDateUtils.isThai()) {
            startDate = ChangePackageDateUtils.convertBuddhistYear(startDate);
        }
        return startDate;
    }

    public static String getNextDayDate() {
        // Tomorrow is counted from the current time in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        String date = ChangePackageDateUtils.formatDate(calendar);

        if (ChangePackageDateUtils.isThai()) {
            date = ChangePackageDateUtils.convertBuddhistYear(date);
        }

        return date;
    }
}
