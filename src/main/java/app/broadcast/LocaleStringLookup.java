package app.broadcast;

import android.content.Context;
import android.content.res.Resources;

/**
 * Finds the localized title and message of a toast: the string array resource named by the key,
 * holding the title and then the message in the current locale.
 */
public final class LocaleStringLookup {
    private LocaleStringLookup() {}

    /** {title, message}, or null when the app has no such array. */
    public static String[] getLocalizedMessage(Context context, String key) {
        Resources res = context.getResources();
        int id = res.getIdentifier(key, "array", context.getPackageName());
        if (id == 0) return null;
        String[] values = res.getStringArray(id);
        return new String[]{values.length > 0 ? values[0] : null, values.length > 1 ? values[1] : null};
    }
}
