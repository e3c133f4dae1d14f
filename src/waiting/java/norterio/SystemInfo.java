/*
 * Returns a held Integer, or -1 when none is present, and tests whether a named system property
 * equals a fixed value; an unset property never matches.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class SystemInfo {
    public static int getIntegerOrDefault() {
        Integer num = ValueHolder.get();
        return num != null ? num.intValue() : -1;
    }

    public static boolean isPropertyMatched() {
        String property = System.getProperty(NativeStringDecoder.decrypt("H26Ro"));
        return NativeStringDecoder.decrypt("H26R0").equals(property);
    }
}
