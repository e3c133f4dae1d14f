package norterio;

import android.content.SharedPreferences;
import android.util.Log;

import static app.strings.NativeStringDecoder.decrypt;

public abstract class PreferenceReader extends PrefsBase {
    /**
     * Reads an {@link Integer} from SharedPreferences through {@link TaskRunner}.
     *
     * @param preferences The preferences to read from.
     * @param key         The name of the preference to return.
     * @param defaultData The default data to return.
     * @return The preference data, or the default data if the read fails.
     */
    public static Integer getIntPreference(SharedPreferences preferences, String key,
            Integer defaultData) {
        // Any exception from the loader is logged as a warning and the default is returned, so
        // callers never see the failure.
        try {
            return (Integer) TaskRunner.run(new IntPreferenceLoader(preferences, key, defaultData));
        } catch (Exception e) {
            // String.valueOf turns a null message into "null", so the length check only matters
            // for an empty message.
            String valueOf = String.valueOf(e.getMessage());
            Log.w(decrypt("H2k1Z"),
                    valueOf.length() != 0 ? decrypt("H2k1R").concat(valueOf)
                            : new String(decrypt("H2k1R")));
            return defaultData;
        }
    }
}
