package com.zaltefen.mimo.eservice.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the payment pages.
 */
public class Utility {

    private static Utility utility;

    public static Utility getInstance() {
        if (utility == null) {
            utility = new Utility();
        }
        return utility;
    }

    /** The current time in the pattern, written with Gregorian (AD) years. */
    public String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * For Thai ("th") the year part (the last part after the separator) of a date such as
     * "31/01/2020" is turned into the Buddhist year (+543); any other language keeps it.
     */
    public String convertYearAD2BE(String date, String separator, String language) {
        if (date == null || !"th".equalsIgnoreCase(language)) {
            return date;
        }
        int cut = date.lastIndexOf(separator);
        try {
            int year = Integer.parseInt(date.substring(cut + separator.length()).trim());
            return date.substring(0, cut + separator.length()) + (year + 543);
        } catch (NumberFormatException e) {
            return date;
        }
    }
}
