/*
 * Parses strings into Integer or Long in a given radix, returning null instead of throwing for
 * empty text, a lone sign, a character that is not a digit in the radix, or overflow. The int and
 * long routines take the same steps: read an optional leading '+' or '-', add up the digits as a
 * negative total against a limit that depends on the sign, and negate the total at the end when
 * the input is positive.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class NumberParser extends NumberParserBase {
    public static Integer parseInt(String str) {
        Preconditions3.f(str, NativeStringDecoder.decrypt("H2aUm"));
        return parseIntRadix(str, 10);
    }

    public static final Integer parseIntRadix(String str, int radix) {
        int index;
        Preconditions3.f(str, NativeStringDecoder.decrypt("H2aUA"));
        CharDigits.checkRadix(radix);
        int length = str.length();
        int result = 0;
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int firstCompare = Preconditions3.h(firstChar, 48);
        int negative;
        // This is the limit for positive input; a '-' sign lowers it to Integer.MIN_VALUE below.
        int limit = -2147483647;
        // When the Preconditions3.h comparison is negative, the first character is handled as a
        // sign. Only '+' or '-' is accepted, and a sign with nothing after it returns null.
        if (firstCompare < 0) {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                negative = 0;
            } else {
                if (firstChar != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                negative = 1;
            }
        } else {
            index = 0;
            negative = 0;
        }
        // The value is accumulated as a negative number so that the minimum value fits.
        int limitBeforeMultiply = -59652323;
        while (index < length) {
            int digit = CharDigits.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            // The threshold starts at a fixed value. The first time the total drops below it, it
            // is replaced by limit / radix and checked again. A total below that replaced
            // threshold would overflow when multiplied, so null is returned, now or on any later
            // digit.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / radix;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int multiplied = result * radix;
            // Rejects totals that would pass the limit once the digit is subtracted. Example: for
            // "2147483648", multiplying gives -2147483640 and -2147483647 + 8 is -2147483639, so
            // the result is null. For "-2147483648", -2147483648 + 8 is -2147483640, which is not
            // greater, so Integer.MIN_VALUE is returned.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
            index++;
        }
        if (negative != 0) {
            return Integer.valueOf(result);
        }
        // Positive input is negated back, so for "12" the total of -12 becomes 12.
        return Integer.valueOf(-result);
    }

    public static Long parseLong(String str) {
        Preconditions3.f(str, NativeStringDecoder.decrypt("H2aUo"));
        return parseLongRadix(str, 10);
    }

    /**
     * Takes the same steps as parseIntRadix in long arithmetic, with limits of -Long.MAX_VALUE for
     * positive input and Long.MIN_VALUE for negative input.
     */
    public static final Long parseLongRadix(String str, int radix) {
        boolean negative;
        Preconditions3.f(str, NativeStringDecoder.decrypt("H2aU0"));
        CharDigits.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int firstCompare = Preconditions3.h(firstChar, 48);
        long limit = -9223372036854775807L;
        int index;
        if (firstCompare < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            if (firstChar == '+') {
                negative = false;
            } else {
                if (firstChar != '-') {
                    return null;
                }
                negative = true;
                limit = Long.MIN_VALUE;
            }
        } else {
            index = 0;
            negative = false;
        }
        // The value is accumulated as a negative number so that the minimum value fits.
        long result = 0L;
        long limitBeforeMultiply = -256204778801521550L;
        while (index < length) {
            int digit = CharDigits.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / radix;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long multiplied = result * ((long) radix);
            long digitValue = (long) digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        if (negative) {
            return Long.valueOf(result);
        }
        return Long.valueOf(-result);
    }
}
