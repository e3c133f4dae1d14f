/*
 * Result status with an ok flag, a numeric code, a message and an optional cause. Factories build
 * success or error values, and log writes failed statuses at debug level.
 */
package norterio;

import android.util.Log;

import app.strings.NativeStringDecoder;

public class Status2 {
    public final boolean ok;
    public final int code;
    public final String message;
    public final Throwable cause;

    /**
     * Shared success value with code 3, returned by success() without allocating a new one.
     */
    public static final Status2 SUCCESS = new Status2(true, 3, 1, null, null);

    // Ignores its arguments and builds a plain error status.
    public Status2(boolean ok, int code, int index, String message, Throwable cause, StatusAccess access) {
        this(false, 1, 5, null, null);
    }

    public Status2(boolean ok, int code, int index, String message, Throwable cause) {
        this.ok = ok;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static Status2 success() {
        return SUCCESS;
    }

    public static Status2 error(String message) {
        // Error factories build statuses with ok false and code 1, with or without a cause.
        return new Status2(false, 1, 5, message, null);
    }

    public static Status2 errorWithCause(String message, Throwable cause) {
        return new Status2(false, 1, 5, message, cause);
    }

    public static Status2 withCode(int code) {
        return new Status2(true, code, 1, null, null);
    }

    public static Status2 create(int code, int index, String message, Throwable cause) {
        return new Status2(false, code, index, message, cause);
    }

    public String getMessage() {
        return message;
    }

    public final void log() {
        // Only failed statuses are logged, and only when the tag is loggable at level 3, which is
        // Log.DEBUG. The cause is attached when present so its stack trace is printed.
        if (!this.ok) {
            String tag = NativeStringDecoder.decrypt("H2uPL");
            if (Log.isLoggable(tag, 3)) {
                if (this.cause != null) {
                    Log.d(tag, this.getMessage(), this.cause);
                } else {
                    Log.d(tag, this.getMessage());
                }
            }
        }
    }
}
