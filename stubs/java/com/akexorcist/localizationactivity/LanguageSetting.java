package com.akexorcist.localizationactivity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stand-in for the LocalizationActivity library's language store (not served by Maven): keeps the
 * chosen language code ("en", "th") in memory and in the app's preferences. Until one is chosen it
 * is the language of the default locale.
 */
public class LanguageSetting {
    private static final String PREFERENCE = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    private static String language;

    public static String getLanguage() {
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        return language;
    }

    public static void setLanguage(Context context, String language) {
        LanguageSetting.language = language;
        getPreferences(context).edit().putString(KEY_LANGUAGE, language).apply();
    }

    static void load(Context context) {
        String stored = getPreferences(context).getString(KEY_LANGUAGE, null);
        if (stored != null) {
            language = stored;
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }
}
