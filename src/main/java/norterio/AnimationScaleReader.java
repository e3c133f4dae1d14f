/*
 * Reads a float from Android's global settings, returning 1.0 when the setting is absent or not a
 * valid float.
 */
package norterio;

import android.content.ContentResolver;
import android.provider.Settings;

import app.strings.NativeStringDecoder;

public class AnimationScaleReader {
    public float getGlobalScale(ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, NativeStringDecoder.decrypt("H2LY4"), 1.0f);
    }
}
