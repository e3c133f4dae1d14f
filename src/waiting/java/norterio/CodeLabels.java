/*
 * Maps four fixed numeric codes to decoded label strings in an unmodifiable table. It also exposes
 * a lazily created shared instance whose name, description and tag come from fixed sources.
 */
package norterio;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class CodeLabels extends LabelProvider {
    public static final Map CODES = Collections.unmodifiableMap(new HashMap<Long, String>() {
        {
            put(461L, NativeStringDecoder.decrypt("H2fx6"));
            put(462L, NativeStringDecoder.decrypt("H2fx1"));
            put(675L, NativeStringDecoder.decrypt("H2fxy"));
            put(676L, NativeStringDecoder.decrypt("H2fxn"));
        }
    });
    public static CodeLabels instance;

    /**
     * The instance is created inside a lock on the class, so concurrent first calls get the same
     * instance.
     */
    public static synchronized CodeLabels getInstance() {
        CodeLabels codeLabels;
        synchronized (CodeLabels.class) {
            if (instance == null) {
                instance = new CodeLabels();
            }
            codeLabels = instance;
        }
        return codeLabels;
    }

    /**
     * Returns null for any code not in the table, for example 460; hasLabel tells that case apart.
     */
    public static String getLabel(long code) {
        return (String) CODES.get(Long.valueOf(code));
    }

    public static boolean hasLabel(long code) {
        return CODES.containsKey(Long.valueOf(code));
    }

    @Override
    public final String getName() {
        return NativeStringDecoder.decrypt("H2kjL");
    }

    @Override
    public final String getDescription() {
        return NativeStringDecoder.decrypt("H2kjE");
    }

    public final String getTag() {
        return Constants.versionTag;
    }
}
