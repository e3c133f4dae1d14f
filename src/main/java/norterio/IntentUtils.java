/*
 * Checks whether an intent has at least one activity able to handle it, giving false for a null
 * intent or context.
 */
package norterio;

import android.content.Context;
import android.content.Intent;

public abstract class IntentUtils {

    public static boolean isIntentResolvable(Intent intent, Context context) {
        return intent != null
                && context != null
                && context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }
}
