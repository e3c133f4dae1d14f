/*
 * Null-checked string helpers that cut characters from the start or end. Counts beyond the length
 * are clamped, and negative counts throw IllegalArgumentException.
 */
package norterio;

import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

public abstract class TextUtilsKt extends BaseStringUtils {
    /**
     * For example, drop("hello", 2) gives "llo", and drop("hi", 5) clamps the count to 2 and gives
     * an empty string.
     */
    public static final String drop(String str, int i) {
        Preconditions3.checkNotNullParameter(str, NativeStringDecoder.decrypt("H2flt"));
        if (i < 0) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2flI") + i + NativeStringDecoder.decrypt("H2fl9")).toString());
        }
        String strSubstring = str.substring(RangesKt.coerceAtMost(i, str.length()));
        Preconditions3.checkNotNullResult(strSubstring, NativeStringDecoder.decrypt("H2flK"));
        return strSubstring;
    }

    /**
     * Works as take of the remaining length floored at 0: dropLast("hello", 2) takes 3 characters
     * for "hel", and dropLast("hi", 5) takes 0.
     */
    public static String dropLast(String str, int i) {
        Preconditions3.checkNotNullParameter(str, NativeStringDecoder.decrypt("H2flO"));
        if (i < 0) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2flC") + i + NativeStringDecoder.decrypt("H2flQ")).toString());
        }
        return take(str, RangesKt.coerceAtLeast(str.length() - i, 0));
    }

    /**
     * Throws NoSuchElementException on an empty sequence instead of indexing past its end.
     */
    public static char last(CharSequence charSequence) {
        Preconditions3.checkNotNullParameter(charSequence, NativeStringDecoder.decrypt("H2flV"));
        if (!(charSequence.length() == 0)) {
            return charSequence.charAt(StringExtensions.lastIndex(charSequence));
        }
        throw new NoSuchElementException(NativeStringDecoder.decrypt("H2fl8"));
    }

    /**
     * For example, take("hello", 3) gives "hel", and a count above the length returns the whole
     * string.
     */
    public static String take(String str, int i) {
        Preconditions3.checkNotNullParameter(str, NativeStringDecoder.decrypt("H2flJ"));
        if (i < 0) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2flB") + i + NativeStringDecoder.decrypt("H2flW")).toString());
        }
        String strSubstring = str.substring(0, RangesKt.coerceAtMost(i, str.length()));
        Preconditions3.checkNotNullResult(strSubstring, NativeStringDecoder.decrypt("H2flz"));
        return strSubstring;
    }
}
