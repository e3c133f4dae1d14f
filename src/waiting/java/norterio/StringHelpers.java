/*
 * Static string utilities that add an ignore-case switch to search, replace, prefix and suffix
 * tests and region comparison, plus repeat, char-array conversion and charset encoding. Most entry
 * points first check their arguments with Preconditions3. They use the plain String method when
 * case matters and fall back to regionMatches or CharDigits.charsMatch when ignoring case. The
 * Default variants take a bit mask, clear the ignore-case flag when a given bit is set, and
 * delegate to the main method.
 */
package norterio;

import java.util.Comparator;

import app.strings.NativeStringDecoder;

public abstract class StringHelpers extends NumberParser {
    // Bit 0x10 of the mask selects the default (case-sensitive) comparison.
    public static boolean regionMatchesDefault(String str, int i, String str2,
            int i2, int i3, boolean z, int i4, Object obj) {
        if ((i4 & 0x10) != 0) {
            z = false;
        }
        return regionMatches(str, i, str2, i2, i3, z);
    }

    public static String repeat(CharSequence charSequence, int i) {
        Preconditions3.checkParameter(charSequence, NativeStringDecoder.decrypt("H2kD6"));
        // A negative count throws with the count in the message; a zero count returns a fixed
        // decoded string.
        if (i < 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2kDy") +
                    i + ".");
        } else if (i == 0) {
            return NativeStringDecoder.decrypt("H2kD1");
        } else {
            // A count of one returns the text's own toString without copying.
            if (i == 1) {
                return charSequence.toString();
            }
            int length = charSequence.length();
            // Zero-length text returns the same fixed string as a zero count.
            if (length != 0) {
                if (length != 1) {
                    // Capacity is length times count: for "ab" and 3 it is 6, and the loop appends
                    // three times to give "ababab".
                    StringBuilder sb = new StringBuilder(charSequence.length() * i);
                    for (int count = 1; count <= i; count++) {
                        sb.append(charSequence);
                    }
                    String sb2 = sb.toString();
                    Preconditions3.checkNotNull(sb2);
                    return sb2;
                }
                // A one-character text fills a char array directly, so "x" with 4 gives "xxxx".
                char charAt = charSequence.charAt(0);
                char[] cArr = new char[i];
                for (int i2 = 0; i2 < i; i2++) {
                    cArr[i2] = charAt;
                }
                return new String(cArr);
            }
            return NativeStringDecoder.decrypt("H2kD1");
        }
    }

    public static final String replaceChar(String str, char c, char c2, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDn"));
        // Case-sensitive replacement uses String.replace. With ignoreCase, each character is
        // tested with CharDigits.charsMatch and swapped for the new one on a match.
        if (!z) {
            String replace = str.replace(c, c2);
            Preconditions3.checkValue(replace, NativeStringDecoder.decrypt("H2kDG"));
            return replace;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (CharDigits.charsMatch(charAt, c, z)) {
                charAt = c2;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    public static final String replaceString(String str, String str2, String str3, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kD7"));
        Preconditions3.checkParameter(str2, NativeStringDecoder.decrypt("H2kDp"));
        Preconditions3.checkParameter(str3, NativeStringDecoder.decrypt("H2kDM"));
        int index = StringExtensions.indexOf(str, str2, 0, z);
        // No match returns the input string itself.
        if (index < 0) {
            return str;
        }
        int length = str2.length();
        // step is at least 1, so the next search always moves forward, even for an empty pattern.
        int step = RangeHelpers.atLeast(length, 1);
        // Initial capacity is the input length minus one match plus one replacement, e.g. 5 - 1 +
        // 1 = 5 for "a-b-c". It goes negative only on int overflow, which ends in
        // OutOfMemoryError.
        int length2 = (str.length() - length) + str3.length();
        if (length2 >= 0) {
            StringBuilder sb = new StringBuilder(length2);
            int i = 0;
            // Each pass copies the text before the match, then the replacement, then searches past
            // it. Replacing "-" with "+" in "a-b-c" copies "a+", then "b+"; the next search finds
            // nothing, and appending the tail "c" gives "a+b+c".
            do {
                sb.append(str, i, index);
                sb.append(str3);
                i = index + length;
                // A match at the very end of the text leaves nothing past it to search, so the
                // loop stops.
                if (index >= str.length()) {
                    break;
                }
                index = StringExtensions.indexOf(str, str2, index + step, z);
            } while (index > 0);
            sb.append(str, i, str.length());
            String sb2 = sb.toString();
            Preconditions3.checkValue(sb2, NativeStringDecoder.decrypt("H2kDR"));
            return sb2;
        }
        throw new OutOfMemoryError();
    }

    public static String replaceCharDefault(String str, char c, char c2, boolean z, int i, Object obj) {
        // Bit 4 of the mask forces case-sensitive matching. The replaceString, replaceFirst and
        // startsWithAt variants use the same bit, while startsWith and endsWith use bit 2.
        if ((i & 4) != 0) {
            z = false;
        }
        return replaceChar(str, c, c2, z);
    }

    public static String replaceStringDefault(String str, String str2, String str3, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return replaceString(str, str2, str3, z);
    }

    public static final String replaceFirst(String str, String str2, String str3, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDZ"));
        Preconditions3.checkParameter(str2, NativeStringDecoder.decrypt("H2kDD"));
        Preconditions3.checkParameter(str3, NativeStringDecoder.decrypt("H2kDb"));
        int start = StringExtensions.indexOfDefault(str, str2, 0, z, 2, null);
        // Only the first match is replaced: "aXbX" with "X" to "-" gives start 1 and then "a-bX".
        // No match returns the input.
        if (start < 0) {
            return str;
        }
        return StringExtensions.replaceRange(str, start, str2.length() + start, str3).toString();
    }

    public static String replaceFirstDefault(String str, String str2, String str3, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return replaceFirst(str, str2, str3, z);
    }

    public static boolean startsWithAt(String str, String str2, int i, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDi"));
        Preconditions3.checkParameter(str2, NativeStringDecoder.decrypt("H2kDw"));
        // Case-sensitive checks use String.startsWith at offset i. With ignoreCase, the prefix's
        // full length is compared at i through regionMatches.
        if (!z) {
            return str.startsWith(str2, i);
        }
        return regionMatches(str, i, str2, 0, str2.length(), z);
    }

    public static boolean startsWith(String str, String str2, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDT"));
        Preconditions3.checkParameter(str2, NativeStringDecoder.decrypt("H2kDq"));
        if (!z) {
            return str.startsWith(str2);
        }
        return regionMatches(str, 0, str2, 0, str2.length(), z);
    }

    public static boolean startsWithAtDefault(String str, String str2, int i, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        return startsWithAt(str, str2, i, z);
    }

    public static boolean startsWithDefault(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return startsWith(str, str2, z);
    }

    public static String concatToString(char[] cArr) {
        Preconditions3.checkParameter(cArr, NativeStringDecoder.decrypt("H2kDs"));
        return new String(cArr);
    }

    public static String concatRangeToString(char[] cArr, int i, int i2) {
        Preconditions3.checkParameter(cArr, NativeStringDecoder.decrypt("H2kDj"));
        // i2 is an exclusive end, checked against the array length first; i = 1 and i2 = 3 copy
        // two chars.
        AbstractListBase.Companion.checkRange(i, i2, cArr.length);
        return new String(cArr, i, i2 - i);
    }

    public static byte[] encodeToByteArray(String str) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDY"));
        // Encodes with the charset held in CharsetHolder.charsetFirst.
        byte[] bytes = str.getBytes(CharsetHolder.charsetFirst);
        Preconditions3.checkValue(bytes, NativeStringDecoder.decrypt("H2kD5"));
        return bytes;
    }

    public static final boolean endsWith(String str, String str2, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDd"));
        Preconditions3.checkParameter(str2, NativeStringDecoder.decrypt("H2kD2"));
        if (!z) {
            return str.endsWith(str2);
        }
        // The comparison starts at the length difference, e.g. 5 for ".jpg" against "Photo.JPG". A
        // suffix longer than the text gives a negative start, for which String.regionMatches
        // returns false.
        return regionMatches(str, str.length() - str2.length(), str2, 0, str2.length(), true);
    }

    public static boolean endsWithDefault(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return endsWith(str, str2, z);
    }

    public static boolean stringEquals(String str, String str2, boolean z) {
        // Two nulls are equal, and a null never equals a non-null string; otherwise z picks
        // equalsIgnoreCase over equals.
        return str == null ? str2 == null : !z ? str.equals(str2) : str.equalsIgnoreCase(str2);
    }

    public static Comparator caseInsensitiveOrder(StringCompanion stringCompanion) {
        Preconditions3.checkParameter(stringCompanion, NativeStringDecoder.decrypt("H2kDS"));
        // The companion argument is only checked; the shared String.CASE_INSENSITIVE_ORDER is what
        // gets returned.
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Preconditions3.checkValue(comparator, NativeStringDecoder.decrypt("H2kDr"));
        return comparator;
    }

    public static final boolean regionMatches(String str, int i, String str2, int i2, int i3, boolean z) {
        Preconditions3.checkParameter(str, NativeStringDecoder.decrypt("H2kDg"));
        Preconditions3.checkParameter(str2, NativeStringDecoder.decrypt("H2kDl"));
        // With z false, the four-argument case-sensitive regionMatches is used; otherwise the
        // overload that takes ignoreCase.
        if (!z) {
            return str.regionMatches(i, str2, i2, i3);
        }
        return str.regionMatches(z, i, str2, i2, i3);
    }
}
