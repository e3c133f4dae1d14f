/*
 * Turns a signed millisecond count into compact text such as +1d1h1m1s1ms inside a shared static
 * char buffer, and returns how many chars it wrote. formatDuration splits the value into days,
 * hours, minutes, seconds and milliseconds and can left-pad the result with spaces to a requested
 * width. It then writes the sign and calls appendUnit once per unit. digitCount predicts each
 * unit's width for that padding. appendDuration holds lock while it formats and copies the result,
 * because every call writes into the same buffer and formatDuration takes no lock itself.
 */
package norterio;

public abstract class DurationFormatter {
    /**
     * formatDuration replaces this array with a larger one when the requested width exceeds its
     * length, so read it only up to the returned length.
     */
    public static char[] buffer = new char[24];
    public static final Object lock = new Object();

    /**
     * Returns i2, the length of the unit suffix, plus the number of digits appendUnit will write.
     * That is three digits when i > 99 or z forces three, two when i > 9 or z forces two, and one
     * when z is set or i > 0. A skipped zero unit gives 0. For example, digitCount(5, 1, true, 2)
     * = 3, which matches "05h".
     */
    public static int digitCount(int i, int i2, boolean z, int i3) {
        if (i > 99 || (z && i3 >= 3)) {
            return i2 + 3;
        }
        if (i > 9 || (z && i3 >= 2)) {
            return i2 + 2;
        }
        if (z || i > 0) {
            return i2 + 1;
        }
        return 0;
    }

    public static void appendDuration(long j, StringBuilder sb) {
        synchronized (lock) {
            // A width of 0 turns off both the space padding and the zero padding of later units.
            int formatDuration = formatDuration(j, 0);
            sb.append(buffer, 0, formatDuration);
        }
    }

    public static int formatDuration(long j, int i) {
        if (buffer.length < i) {
            buffer = new char[i];
        }
        char[] cArr = buffer;
        // Zero is printed as a lone '0' with no sign or unit, right-aligned in width i. With i = 4
        // the buffer gets three spaces and then '0', and 4 is returned.
        if (j == 0) {
            int remaining = i - 1;
            int zeroPos = 0;
            while (zeroPos < remaining) {
                cArr[zeroPos++] = ' ';
            }
            cArr[zeroPos] = '0';
            return zeroPos + 1;
        }
        char sign;
        if (j > 0) {
            sign = '+';
        } else {
            sign = '-';
            j = -j;
        }
        // For example, j = 90061001 gives millis 1 and seconds 90061. The steps below split this
        // into 1 day, 1 hour, 1 minute and 1 second, so the output is +1d1h1m1s1ms.
        int millis = (int) (j % 1000L);
        int seconds = (int) Math.floor(j / 1000L);
        int days;
        if (seconds > 86400) {
            days = seconds / 86400;
            seconds -= 86400 * days;
        } else {
            days = 0;
        }
        int hours;
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        } else {
            hours = 0;
        }
        int minutes;
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        } else {
            minutes = 0;
        }
        int pos;
        if (i != 0) {
            // Pad with spaces up to the requested field width.
            int width = digitCount(days, 1, false, 0);
            width += digitCount(hours, 1, width > 0, 2);
            width += digitCount(minutes, 1, width > 0, 2);
            width += digitCount(seconds, 1, width > 0, 2);
            // Millis are always counted (z is true) with a two-char "ms" suffix, and the extra 1
            // is for the sign character.
            width += digitCount(millis, 2, true, width > 0 ? 3 : 0) + 1;
            pos = 0;
            for (; width < i; width++) {
                cArr[pos] = ' ';
                pos++;
            }
        } else {
            pos = 0;
        }
        cArr[pos] = sign;
        int start = pos + 1;
        boolean padded = i != 0;
        int end = appendUnit(cArr, days, 'd', start, false, 0);
        // Each unit is forced (z) once an earlier unit has written something, so a zero hour
        // between days and minutes still prints as 0h, or as 00h with padding.
        end = appendUnit(cArr, hours, 'h', end, end != start, padded ? 2 : 0);
        end = appendUnit(cArr, minutes, 'm', end, end != start, padded ? 2 : 0);
        end = appendUnit(cArr, seconds, 's', end, end != start, padded ? 2 : 0);
        // Millis are always written, so 1500 ms comes out as +1s500ms.
        end = appendUnit(cArr, millis, 'm', end, true, padded && end != start ? 3 : 0);
        cArr[end] = 's';
        return end + 1;
    }

    /**
     * Writes value i and then unit char c starting at i2, and returns the next free index. An
     * unforced value of zero or less writes nothing. A tens digit is also written after a hundreds
     * digit, so 105 prints as 105 and not as 15.
     */
    public static int appendUnit(char[] cArr, int i, char c, int i2, boolean z, int i3) {
        int i4;
        if (!z && i <= 0) {
            return i2;
        }
        if ((!z || i3 < 3) && i <= 99) {
            i4 = i2;
        } else {
            char c2 = (char) ((i / 100) + 48);
            cArr[i2] = c2;
            i4 = i2 + 1;
            i -= (c2 - '0') * 100;
        }
        boolean hasTens = (z && i3 >= 2) || i > 9 || i2 != i4;
        if (hasTens) {
            char c4 = (char) ((i / 10) + 48);
            cArr[i4] = c4;
            i4++;
            i -= (c4 - '0') * 10;
        }
        cArr[i4] = (char) (i + 48);
        cArr[i4 + 1] = c;
        return i4 + 2;
    }
}
