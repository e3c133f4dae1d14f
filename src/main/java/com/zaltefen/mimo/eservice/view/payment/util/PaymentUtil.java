package com.zaltefen.mimo.eservice.view.payment.util;

import java.util.Locale;

public class PaymentUtil {

    /**
     * Parses as double and formats with grouping and two decimals in the default locale, e.g.
     * "1234.5" gives "1,234.50" in English. Non-numeric input throws NumberFormatException.
     */
    public static String addComma(String unformatString) {
        return String.format(Locale.getDefault(), "%,.2f", Double.valueOf(unformatString));
    }

}
