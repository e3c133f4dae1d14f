/*
 * Builds a map of decode hints from the extras of an Intent, keyed by each hint type's enum name.
 * Extras whose value matches the hint's declared value type are copied, flag hints with a Void
 * value type only need the key to be present, and the result is logged before it is returned.
 */
package norterio;

import com.google.zxing.DecodeHintType;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.strings.NativeStringDecoder;

/** Helper to read decode hints from an app's Intent. */
public abstract class IntentHintsReader {

  public static final String TAG = NativeStringDecoder.decrypt("H2uGU");
  public static final Pattern COMMA = Pattern.compile(NativeStringDecoder.decrypt("H2uGN"));

  public static Map readHints(Intent intent) {
    BaseBundle extras = intent.getExtras();
    // No usable extras gives null, not an empty map; extras with no matching names still give an
    // empty map.
    if (extras == null || extras.isEmpty()) {
      return null;
    }
    Map hints = new EnumMap<>(DecodeHintType.class);
    for (DecodeHintType hintType : DecodeHintType.values()) {
      // These three hint types are never read from extras, even when a key with their name is
      // present.
      if (hintType == DecodeHintType.CHARACTER_SET
          || hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK
          || hintType == DecodeHintType.POSSIBLE_FORMATS) {
        continue;
      }
      String hintName = hintType.name();
      if (extras.containsKey(hintName)) {
        Class valueType = hintType.getValueType();
        // For flag hints the extra's value is ignored; presence alone stores Boolean.TRUE.
        if (valueType.equals(Void.class)) {
          hints.put(hintType, Boolean.TRUE);
          continue;
        }
        Object hintValue = extras.get(hintName);
        // A value of the wrong type is logged and left out, so that hint is simply absent from the
        // result.
        if (valueType.isInstance(hintValue)) {
          hints.put(hintType, hintValue);
        } else {
          Log.w(TAG, NativeStringDecoder.decrypt("H2u7X") + hintType + NativeStringDecoder.decrypt("H2u7H") + hintValue);
        }
      }
    }
    Log.i(TAG, NativeStringDecoder.decrypt("H2u7a")+ hints);
    return hints;
  }

}
