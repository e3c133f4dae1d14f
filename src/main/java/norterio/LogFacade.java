/*
 * Routes tagged log messages through one replaceable LogSink, filtering by a numeric level and
 * serializing every call on a shared lock. Each public log method checks level under the lock
 * before calling the sink; the default sink forwards to android.util.Log after withCause has
 * appended the throwable's text. getThrowableMessage turns a throwable into either its message or
 * a tab-free stack trace, with a short fixed text when an UnknownHostException appears anywhere in
 * the cause chain.
 */
package norterio;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import app.strings.NativeStringDecoder;

public abstract class LogFacade {
    public static final Object lock = new Object();
    public static LogSink sink = LogSink.DEFAULT;
    /**
     * Lower means more output: 0 allows debug, info, warn and error; 1 drops debug; 2 keeps warn
     * and error; 3 keeps only error; 4 or more silences every method here.
     */
    public static int level = 0;
    /**
     * When false, getThrowableMessage returns only getMessage(), which can be null and then adds
     * nothing in withCause.
     */
    public static boolean includeStackTrace = true;

    public interface LogSink {
        void warn(String tag, String msg, Throwable tr);
        void error(String tag, String msg, Throwable tr);
        void debug(String tag, String msg, Throwable tr);
        void info(String tag, String msg, Throwable tr);
        LogSink DEFAULT = new LogSink() {
            @Override public void warn(String tag, String msg, Throwable tr) {
                Log.w(tag, withCause(msg, tr));
            }

            @Override public void error(String tag, String msg, Throwable tr) {
                Log.e(tag, withCause(msg, tr));
            }

            @Override public void debug(String tag, String msg, Throwable tr) {
                Log.d(tag, withCause(msg, tr));
            }

            @Override public void info(String tag, String msg, Throwable tr) {
                Log.i(tag, withCause(msg, tr));
            }
        };
    }

    /** Folds {@code tr} into the message; no-op for a null throwable. */
    public static String withCause(String msg, Throwable tr) {
        // Null or empty cause text leaves msg unchanged; otherwise one substring inside the cause
        // is replaced by the separator, and the result is appended after that separator with a
        // trailing newline.
        String cause = getThrowableMessage(tr);
        if (!TextUtils.isEmpty(cause)) {
            String lt = NativeStringDecoder.decrypt("H2EVD");
            cause = cause.replace(NativeStringDecoder.decrypt("H2EVb"), lt);
            msg = msg + lt + cause + "\n";
        }
        return msg;
    }

    public static void debug(String tag, String msg) {
        // The lock guards the reads of level and sink; Java's intrinsic locks are reentrant, so a
        // sink calling getThrowableMessage from inside this block does not deadlock.
        synchronized(lock) {
            if (level == 0) sink.debug(tag, msg, null);
        }
    }

    public static void error(String tag, String msg) {
        synchronized(lock) {
            if (level <= 3) sink.error(tag, msg, null);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        synchronized(lock) {
            if (level <= 3) sink.error(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        synchronized(lock) {
            if (level <= 2) sink.warn(tag, msg, null);
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        synchronized(lock) {
            if (level <= 2) sink.warn(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg) {
        synchronized(lock) {
            if (level <= 1) sink.info(tag, msg, null);
        }
    }

    public static String getThrowableMessage(Throwable tr) {
        // A null throwable returns before taking the lock, which is how the default sink logs
        // plain messages unchanged.
        if (tr == null) return null;
        synchronized(lock) {
            String result;
            if (isUnknownHost(tr)) {
                result = "UnknownHostException (no network)";
            } else {
                // The full stack trace is trimmed and each tab becomes four spaces.
                result = !includeStackTrace ? tr.getMessage() : Log.getStackTraceString(tr).trim().replace("\t", "    ");
            }

            return result;
        }
    }

    public static boolean isUnknownHost(Throwable tr) {
        // Walks the getCause chain until it ends in null, so a wrapped UnknownHostException is
        // also detected.
        for(Throwable e = tr; e != null; e = e.getCause()) {
            if (e instanceof UnknownHostException) {
                return true;
            }
        }

        return false;
    }
}
