/*
 * Formats epoch times as dates and millisecond durations as text. formatDate and formatDuration
 * share static formatter and buffer objects and lock on them, since SimpleDateFormat and
 * StringBuilder are not safe for concurrent use. appendDuration does the duration work and can
 * also write into a caller's builder, without locking.
 */
package norterio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.strings.NativeStringDecoder;

public abstract class DurationFormat {
    public static String formatDate(long time) {
        // Negative times skip the formatter and come back as the plain number, so -5 gives "-5".
        if (time >= 0) {
            synchronized (dateFormat) {
                return dateFormat.format(new Date(time));
            }
        }
        return Long.toString(time);
    }

    public static String formatDuration(long time) {
        synchronized (buffer) {
            // The shared buffer is reset before each use, so the returned string holds only this
            // call's output.
            buffer.setLength(0);
            appendDuration(time, buffer);
            return buffer.toString();
        }
    }

    public static StringBuilder appendDuration(long durationInMillis, StringBuilder stringBuilder) {
        if (durationInMillis == 0L) {
            stringBuilder.append(NativeStringDecoder.decrypt("H2Ejy"));
            return stringBuilder;
        }

        stringBuilder.ensureCapacity(stringBuilder.length() + 27);
        boolean negative = false;
        if (durationInMillis < 0) {
            stringBuilder.append(NativeStringDecoder.decrypt("H2Ejn"));
            if (durationInMillis == Long.MIN_VALUE) {
                // Long.MIN_VALUE cannot be negated; the sub-day part is fixed up below.
                durationInMillis = Long.MAX_VALUE;
                negative = true;
            } else {
                durationInMillis = -durationInMillis;
            }
        }

        // Each unit block runs only when the remainder reaches it, so empty units are left out:
        // 90061001 ms becomes 1 day, 1 hour, 1 minute, 1 second and 1 ms, each followed by its
        // decoded suffix, while 3600000 ms yields only the hour part.
        if (durationInMillis >= 86400000) {
            stringBuilder.append(durationInMillis / 86400000);
            stringBuilder.append(NativeStringDecoder.decrypt("H2EjG"));
            durationInMillis %= 86400000;
        }
        if (negative) {
            // 2^63 mod 86400000 is 25975808, the true sub-day remainder of Long.MIN_VALUE's
            // magnitude; the day count taken from Long.MAX_VALUE is already the same.
            durationInMillis = 25975808L;
        }
        if (durationInMillis >= 3600000) {
            stringBuilder.append(durationInMillis / 3600000);
            stringBuilder.append(NativeStringDecoder.decrypt("H2Ej7"));
            durationInMillis %= 3600000;
        }
        if (durationInMillis >= 60000) {
            stringBuilder.append(durationInMillis / 60000);
            stringBuilder.append(NativeStringDecoder.decrypt("H2Ejp"));
            durationInMillis %= 60000;
        }
        if (durationInMillis >= 1000) {
            stringBuilder.append(durationInMillis / 1000);
            stringBuilder.append(NativeStringDecoder.decrypt("H2EjM"));
            durationInMillis %= 1000;
        }

        if (durationInMillis > 0) {
            stringBuilder.append(durationInMillis);
            stringBuilder.append(NativeStringDecoder.decrypt("H2EjR"));
        }
        return stringBuilder;
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(NativeStringDecoder.decrypt("H2Ej6"), Locale.ROOT);

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat(NativeStringDecoder.decrypt("H2Ej1"), Locale.ROOT);

    public static final StringBuilder buffer = new StringBuilder(33);
}
