package norterio;

import android.content.SharedPreferences;
import android.util.Log;

import app.strings.NativeStringDecoder;

/**
 * Helpers to read from shared preferences.
 */
public abstract class PrefsReader extends PrefsBase {

    /**
     * Retrieves a {@code Long} value, or {@code defValue} if reading it fails.
     */
    public static Long readLong(final SharedPreferences prefs, final String prefId,
            Long defValue) {
        // Any exception is logged as a warning and replaced by defValue, which may itself be null.
        // This includes a result that is not a Long, since the cast is inside the try.
        try {
            return (Long) TaskRunner.run(new LongPreferenceCallable(prefs, prefId,
                    defValue));
        } catch (Exception e) {
            Log.w(NativeStringDecoder.decrypt("H2kq7"),
                    NativeStringDecoder.decrypt("H2kqG") + e.getMessage());
            return defValue;
        }
    }
}
