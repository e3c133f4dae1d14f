/*
 * A static logging front end over one shared LogPrinter. debug, info, warn and error use levels 3,
 * 4, 5 and 6, and any call with a null tag or message is dropped. The plain methods log only if
 * the printer reports the level as loggable; the force variants skip that check.
 */
package norterio;

public abstract class LeveledLog {

    /**
     * Public and static, so replacing it or changing its level affects every caller.
     */
    public static LogPrinter printer = new LogPrinter();

    public static void setLevel(int level) {
        printer.setLevel(level);
    }

    public static boolean isDebugEnabled() {
        return printer.isLoggable(3);
    }

    public static void debug(String tag, String message) {
        if (isDebugEnabled() && tag != null && message != null) {
            printer.log(3, tag, message);
        }
    }

    public static void infoFormat(String tag, String messageFormat, Object... args) {
        if (isInfoEnabled() && tag != null && messageFormat != null) {
            // Formatting happens only after the level and null checks pass, so a disabled level
            // costs no formatting work.
            String msg = String.format(messageFormat, args);
            printer.log(4, tag, msg);
        }
    }

    public static boolean isInfoEnabled() {
        return printer.isLoggable(4);
    }

    public static void info(String tag, String message) {
        if (isInfoEnabled() && tag != null && message != null) {
            printer.log(4, tag, message);
        }
    }

    public static boolean isErrorEnabled() {
        return printer.isLoggable(6);
    }

    public static void error(String tag, String message) {
        if (isErrorEnabled() && tag != null && message != null) {
            printer.log(6, tag, message);
        }
    }

    public static void forceInfoFormat(String tag, String messageFormat, Object... args) {
        // Formats before any check, so the string is built even when forceInfo's null test then
        // drops the call.
        forceInfo(tag, String.format(messageFormat, args));
    }

    // Logs at info level without checking whether that level is enabled.
    public static void forceInfo(String tag, String message) {
        if (tag != null && message != null) {
            printer.log(4, tag, message);
        }
    }

    public static boolean isWarnEnabled() {
        return printer.isLoggable(5);
    }

    // Logs at warn level without checking whether that level is enabled.
    public static void forceWarn(String tag, String message) {
        if (tag != null && message != null) {
            printer.log(5, tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isWarnEnabled() && tag != null && message != null) {
            printer.log(5, tag, message);
        }
    }
}
