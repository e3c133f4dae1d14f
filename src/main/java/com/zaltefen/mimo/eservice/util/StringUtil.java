/*
 * Turns a size given in megabytes into a short label. Below 1024 it shows whole megabytes,
 * truncated, with grouping. From 1024 up it shows gigabytes with two decimals in the default
 * locale.
 */
package com.zaltefen.mimo.eservice.util;

import java.util.Locale;

public class StringUtil {

    private static StringUtil util;

    public static StringUtil getInstance() {
        if (util == null) {
            util = new StringUtil();
        }

        return util;
    }

    public String convertDataMB(double mb) {
        // Narrows to float and uses the float overload, so both share the same thresholds.
        return convertDataMB((float) mb);
    }

    public String convertDataMB(float mb) {
        String result;
        // 512.9 gives "512 MB", since DOWN rounding drops the fraction; 1536 goes to the else
        // branch and gives "1.50 GB".
        if (mb < 1024) {
            String MbString = NumberUtil.getInstance().formatNoRounding(mb, "###,##0");
            result = MbString + " MB";
        } else {
            float GbInt = mb / 1024;
            result = String.format(Locale.getDefault(), "%.2f GB", GbInt);
        }
        return result;
    }
}
