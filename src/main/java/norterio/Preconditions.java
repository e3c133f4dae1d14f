/*
 * Static null checks that differ in how they fail. checkNotNullOfType throws IllegalStateException
 * built from the type's canonical name. requireNonNull and requireNonNullMessage throw
 * NullPointerException, the latter with the caller's message.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class Preconditions {

    public Preconditions() {
        return;
    }

    public static void checkNotNullOfType(Object arg, Class type) {
        if (arg == null) {
            throw new IllegalStateException(type.getCanonicalName() + NativeStringDecoder.decrypt("H2Hyc"));
        }
    }

    public static Object requireNonNull(Object arg) {
        // Calling getClass on null raises NullPointerException; the result itself is unused.
        arg.getClass();
        return arg;
    }

    public static Object requireNonNullMessage(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }

        return arg;
    }
}
