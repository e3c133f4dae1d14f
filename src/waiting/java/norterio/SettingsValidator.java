/*
 * Base class for readiness checks, plus static validators for strings. createChecks builds one
 * check for each setting present, in the order value, context, session, player. isValid runs them
 * in that order and stops at the first false. checkArguments throws on a bad key or value, while
 * validateKey and validateValue return a message string for a problem and null when the input is
 * acceptable.
 */
package norterio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class SettingsValidator {

    public static List<SettingsValidator> createChecks(SettingsConfig settings, Context context) {
        List<SettingsValidator> checks = new ArrayList<>();

        if (settings.hasValue()) {
            checks.add(new ValueReadyCheck(settings.getValue()));
        }

        if (settings.hasContext()) {
            checks.add(new ContextReadyCheck(settings.getContext(), context));
        }

        if (settings.hasSession()) {
            checks.add(new SessionReadinessCheck(settings.getSession()));
        }

        if (settings.hasPlayer()) {
            checks.add(new PlayerReadyCheck(settings.getPlayer()));
        }
        return checks;
    }

    /**
     * Returns false when nothing is configured, after a verbose log. For example, a config with
     * only a session runs that one check and returns its result.
     */
    public static boolean isValid(SettingsConfig settings, Context context) {
        List<SettingsValidator> checks = createChecks(settings, context);
        if (checks.isEmpty()) {
            Logger2.getInstance().verbose(app.strings.NativeStringDecoder.decrypt("H2aZZ"));
            return false;
        }

        for (SettingsValidator check : checks) {
            if (!check.check()) {
                return false;
            }
        }
        return true;
    }

    
    /**
     * Tests run in this order: empty key, empty value, key over 40 characters, value over 100
     * characters, then the pattern. A 41-character key with a non-empty value fails on length
     * before the pattern is tried.
     */
    public static void checkArguments(String key, String value) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException(app.strings.NativeStringDecoder.decrypt("H2aZq"));
        }
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(app.strings.NativeStringDecoder.decrypt("H2aZT"));
        }
        if (key.length() > 40) {
            throw new IllegalArgumentException(String.format(Locale.US, app.strings.NativeStringDecoder.decrypt("H2aZw"), 40));
        }
        if (value.length() > 100) {
            throw new IllegalArgumentException(String.format(Locale.US, app.strings.NativeStringDecoder.decrypt("H2aZi"), 100));
        }
        if (!key.matches(app.strings.NativeStringDecoder.decrypt("H2aZD"))) {
            throw new IllegalArgumentException(app.strings.NativeStringDecoder.decrypt("H2aZb"));
        }
    }
    
    /**
     * Keys without the reserved prefix pass if they are at most 100 characters. Prefixed keys must
     * equal some KeyType's toString exactly, so a prefixed key that matches no type gets the last
     * message.
     */
    public static String validateKey(String key) {
        if (key == null) {
            return app.strings.NativeStringDecoder.decrypt("H2aZs");
        } else if (key.length() > 100) {
            return String.format(Locale.US, app.strings.NativeStringDecoder.decrypt("H2aZj"), 100);
        } else if (key.startsWith(app.strings.NativeStringDecoder.decrypt("H2aZY"))) {
            for (KeyType k : KeyType.values()) {
                if (k.toString().equals(key)) {
                    return null;
                }
            }
            return app.strings.NativeStringDecoder.decrypt("H2aZ5");
        }
        return null;
    }

    
    /**
     * Mirrors validateKey, but a prefixed value that matches no ValueType is still accepted when
     * it starts with a second, specific prefix.
     */
    public static String validateValue(String value) {
        if (value == null) {
            return app.strings.NativeStringDecoder.decrypt("H2aZd");
        } else if (value.length() > 100) {
            return String.format(Locale.US, app.strings.NativeStringDecoder.decrypt("H2aZ2"), 100);
        } else if (value.startsWith(app.strings.NativeStringDecoder.decrypt("H2aZS"))) {
            for (ValueType v : ValueType.values()) {
                if (v.toString().equals(value)) {
                    return null;
                }
            }
            if (value.startsWith(app.strings.NativeStringDecoder.decrypt("H2aZr"))) {
                return null;
            }
            return app.strings.NativeStringDecoder.decrypt("H2aZg");
        }
        return null;
    }

    /**
     * Implemented by each readiness check; isValid treats false as failure.
     */
    public abstract boolean check();
}
