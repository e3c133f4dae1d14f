package com.cylatra.lib.allforone.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylatra.lib.allforone.config.Mobile;

import java.util.List;

/**
 * Small helpers shared by the older modules: language choice of server texts, input checks and
 * unit conversions.
 */
public class AISUtility {

    private static AISUtility utility;

    public static AISUtility getInstance() {
        if (utility == null) {
            utility = new AISUtility();
        }
        return utility;
    }

    /**
     * The Thai text when the app language is Thai, else the English one.
     */
    public String getLocalMessage(String messageEn, String messageTh) {
        return AISLanguage.getInstance().isThai() ? messageTh : messageEn;
    }

    /**
     * A server text written as "Thai|English" gives the part of the app language; a text without
     * "|" is given back as it is.
     */
    public String getLocalMessage(String message) {
        if (message == null || !message.contains("|")) {
            return message;
        }
        String[] messages = message.split("\\|");
        return getLocalMessage(messages.length > 1 ? messages[1] : "", messages[0]);
    }

    /**
     * Null reads as "".
     */
    public static String wrapBlank(String text) {
        return text != null ? text : "";
    }

    /**
     * "66812345678" (with the country code) becomes "0812345678"; other numbers stay as they are.
     */
    public String convertMSISDN(String msisdn) {
        if (msisdn != null && msisdn.startsWith("66") && msisdn.length() == 11) {
            return "0" + msisdn.substring(2);
        }
        return msisdn;
    }

    /**
     * Ten digits starting with 0.
     */
    public boolean isMobileNumber(String mobileNumber) {
        return mobileNumber != null && mobileNumber.matches("0\\d{9}");
    }

    /**
     * Four to six digits.
     */
    public boolean isOTP(String otp) {
        return otp != null && otp.matches("\\d{4,6}");
    }

    public boolean isUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Thirteen digits whose last digit is the check digit of the first twelve: (11 - (sum of
     * digit times (13 - position)) mod 11) mod 10.
     */
    public boolean isValidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{13}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (idCard.charAt(i) - '0') * (13 - i);
        }
        return (11 - sum % 11) % 10 == idCard.charAt(12) - '0';
    }

    public String joinStringWithSeparator(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * Drops line breaks ("<br>", "<br/>", "<br />" or "\n") at the end of an HTML text.
     */
    public String removeHtmlLastNewLine(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(?i)(\\s*(<br\\s*/?>|\\n))+\\s*$", "");
    }

    public float getPixelFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A link of the app's own scheme to the given screen, e.g. "norterio://eservice"; with
     * withMobileNumber the signed-in number goes along as "mobile".
     */
    public Uri generateUrlSchemeLink(String screen, boolean withMobileNumber) {
        Uri.Builder builder = new Uri.Builder().scheme("norterio").authority(screen);
        if (withMobileNumber) {
            builder.appendQueryParameter("mobile", Mobile.getMobileNumber());
        }
        return builder.build();
    }
}
