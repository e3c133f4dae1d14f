/*
 * An abstract check holder with a message formatter and a factory. The factory null-checks value,
 * tag, mode and logger and returns a PassingSpec built from them. Its $default variant first fills
 * in the mode and logger from defaults when the mask asks for it.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class LabelFormatter {
    public static final Factory Companion = new Factory();

    public final String format(final Object value, String message) {
        Preconditions3.checkNotNullParameter(value, NativeStringDecoder.decrypt("H2a95"));
        Preconditions3.checkNotNullParameter(message, NativeStringDecoder.decrypt("H2a9d"));
        // Both arguments are null-checked first; the result is the message, a decoded separator
        // and the value's string form, in that order.
        return message + NativeStringDecoder.decrypt("H2a92") + value;
    }

    public abstract Object compute();

    public abstract LabelFormatter require(String message, Check condition);

    public static final class Factory {
        public Factory() {
        }

        public static LabelFormatter createDefault$default(final Factory factory, final Object value, String tag, CheckMode mode, MessageLogger logger, int mask, final Object marker) {
            // Mask bit 2 replaces mode with the build setting and bit 4 replaces logger with
            // LogcatLogger; mask 6 replaces both, and mask 0 keeps the arguments.
            if ((mask & 2) != 0) {
                mode = BuildSettings.INSTANCE.getCheckMode();
            }

            if ((mask & 4) != 0) {
                logger = LogcatLogger.INSTANCE;
            }

            return factory.create(value, tag, mode, logger);
        }

        public final LabelFormatter create(final Object value, final String tag, final CheckMode mode, final MessageLogger logger) {
            Preconditions3.checkNotNullParameter(value, NativeStringDecoder.decrypt("H2ut6"));
            Preconditions3.checkNotNullParameter(tag, NativeStringDecoder.decrypt("H2ut1"));
            Preconditions3.checkNotNullParameter(mode, NativeStringDecoder.decrypt("H2uty"));
            Preconditions3.checkNotNullParameter(logger, NativeStringDecoder.decrypt("H2utn"));
            return new PassingSpec(value, tag, mode, logger);
        }
    }
}
