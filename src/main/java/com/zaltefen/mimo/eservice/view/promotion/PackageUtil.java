/*
 * Maps a package group title to a category icon drawable by checking for English or Thai keywords
 * in the title. A single shared instance comes from getInstance.
 */
package com.zaltefen.mimo.eservice.view.promotion;

import com.zaltefen.mimo.eservice.R;

public class PackageUtil {

    public static PackageUtil packageUtil;

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static PackageUtil getInstance() {
        if (packageUtil == null) {
            packageUtil = new PackageUtil();
        }
        return packageUtil;
    }

    /**
     * Checks run top to bottom and the first match wins, so order matters. For example,
     * "คุยและเล่นเน็ต" also contains "เล่นเน็ต", but the first branch catches it and returns
     * call_1 rather than internet. "Xtra Net 3GB" reaches the second branch and gives the internet
     * icon. A null title throws NullPointerException.
     */
    public int getCategoryIcon(String packageGroupTitle) {
        if (packageGroupTitle.contains("Xtra Pack") || packageGroupTitle.contains("คุยและเล่นเน็ต")) {
            return R.drawable.eservice_promotion_category_icon_call_1;
        } else if (packageGroupTitle.contains("Xtra Net") || packageGroupTitle.contains("เล่นเน็ต") || packageGroupTitle.contains("Internet Package")) {
            return R.drawable.eservice_promotion_category_icon_internet;
        } else if (packageGroupTitle.contains("Xtra Talk") || packageGroupTitle.contains("Call plan") ||
                packageGroupTitle.contains("Social Pack") || packageGroupTitle.contains("เน้นคุย")
                || packageGroupTitle.contains("On Top 11")) {
            return R.drawable.eservice_promotion_category_icon_call_3;
        } else if (packageGroupTitle.contains("Mao Mao") || packageGroupTitle.contains("เหมา เหมา")) {
            return R.drawable.eservice_promotion_category_icon_call_2;
        } else if (packageGroupTitle.contains("SMS/MMS")) {
            return R.drawable.eservice_promotion_category_icon_sms;
        } else if (packageGroupTitle.contains("Voice & Internet Promotion")) {
            return R.drawable.eservice_promotion_category_icon_voice_internet;
        } else if (packageGroupTitle.contains("iSWOP") || packageGroupTitle.contains("SWOP")) {
            return R.drawable.eservice_promotion_category_icon_iswop;
        } else {
            // Any title that matches no keyword falls back to the same icon as the first branch.
            return R.drawable.eservice_promotion_category_icon_call_1;
        }
    }
}
