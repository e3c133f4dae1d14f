package display.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Keeps the display metrics of the first activity for code that sizes things without a view. */
public final class ContextInitializer {
    private static DisplayMetrics metrics;

    private ContextInitializer() {}

    public static void init(Activity activity) {
        metrics = activity.getResources().getDisplayMetrics();
    }
}
