/*
 * Formats numbers as text and parses numeric text, through one shared DecimalFormat. Each format
 * call first sets that formatter's pattern, then its rounding mode, then formats, so settings from
 * one call never carry into the next. The overloads differ only in the pattern and rounding they
 * pass in: HALF_UP for format and DOWN for formatNoRounding.
 */
package com.zaltefen.mimo.eservice.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class NumberUtil {
    private static final String DEFAULT_FORMAT = "#,###,##0.00";
    private static NumberUtil util;
    /**
     * Shared by all calls and changed by each one, so the pattern and rounding seen by format are
     * always the ones set just before it in the same call.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat();

    public static NumberUtil getInstance() {
        if (util == null) {
            util = new NumberUtil();
        }

        return util;
    }

    public String format(Number number, String pattern, RoundingMode mode) {
        DECIMAL_FORMAT.applyPattern(pattern);
        DECIMAL_FORMAT.setRoundingMode(mode);
        return DECIMAL_FORMAT.format(number);
    }

    public String format(Number number) {
        return format(number, DEFAULT_FORMAT, RoundingMode.HALF_UP);
    }

    public String format(Number number, String pattern) {
        return format(number, pattern, RoundingMode.HALF_UP);
    }

    public String formatNoRounding(Number number) {
        // DOWN truncates: 1234.567 gives "1,234.56" here, where format gives "1,234.57", in a
        // locale that groups with commas.
        return format(number, DEFAULT_FORMAT, RoundingMode.DOWN);
    }

    public String formatNoRounding(Number number, String pattern) {
        return format(number, pattern, RoundingMode.DOWN);
    }

    public String format(String amountStr) {
        String amountString;
        // Null or empty text is treated as zero and comes out as "0.00". Other text has its commas
        // stripped first, so "1,234.5" is parsed as 1234.5 and formatted as "1,234.50".
        if (amountStr == null || amountStr.isEmpty()) {
            amountString = "0.0";
        } else {
            amountString = amountStr.replaceAll(",", "");
        }

        return format(new BigDecimal(amountString));
    }

    public String removeNonNumeric(String string) {
        // The second pass strips only a trailing run of characters other than digits, '.' and '|',
        // so "1,024.50 MB" becomes "1024.50".
        return string.replaceAll(",", "").replaceAll("[^\\d|\\.]*$", "");
    }

    public float removeNonNumericToFloat(String string){
        // Float.valueOf throws NumberFormatException when what remains is not a number, for
        // example when letters come before the digits.
        return Float.valueOf(removeNonNumeric(string));
    }

    public boolean isInteger(String str) {
        // Only one or more digits match, so "", "-5" and "1.0" are all false.
        return Pattern.matches("\\d+", str);
    }
}
