package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.core.AppContextHolder;

/** Reads settings from the application's manifest meta-data, with a default when one is unset. */
public final class ConfigReader {
    private ConfigReader() {}

    private static Bundle metaData() {
        if (AppContextHolder.get() == null) return null;
        try {
            ApplicationInfo ai = AppContextHolder.get().getPackageManager()
                    .getApplicationInfo(AppContextHolder.get().getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getInt(String key, int defaultValue) {
        Bundle data = metaData();
        return data != null ? data.getInt(key, defaultValue) : defaultValue;
    }

    public static boolean getBool(String key, boolean defaultValue) {
        Bundle data = metaData();
        return data != null ? data.getBoolean(key, defaultValue) : defaultValue;
    }
}
