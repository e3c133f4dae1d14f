/*
 * Computes UTF-8 lengths and partial code-point states itself, and hands encoding, decoding and
 * well-formedness checks to one ByteCodecImpl created when the class loads. encodedLength scans
 * ASCII first, then chars under 0x800, and passes the rest to encodedLengthGeneral at the first
 * larger char. partialCodePoint packs the leading bytes of an incomplete sequence into an int, or
 * returns -1 when those bytes cannot begin valid UTF-8.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * Utility methods for String UTF-8 encoding and decoding routines
 */
public abstract class Utf8Utils
{
    public final static ByteCodec implementation;

    static {
        if (Platform.isAndroid()) {
            Platform.initialize();
        }
        // Created once, after the Android initialisation above, and shared by every encode, decode
        // and check call here.
        implementation = new ByteCodecImpl();
    }

    public static int encodedLength(String seq)
    {
        // Warning to maintainers: this implementation is highly optimized.
        int utf16Length = seq.length();
        int utfLength = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && seq.charAt(i) < 128) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = seq.charAt(i);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 for c of 128 or more and 0 for ASCII, which adds one extra
                // byte per two-byte char; for example, "aé" gives 2 + 1 = 3.
                utfLength += ((127 - c) >>> 31); // branch free!
            } else {
                // The general loop counts the rest of the string from i, so this loop stops after
                // adding its result.
                utfLength += encodedLengthGeneral(seq, i);
                break;
            }
        }

        if (utfLength < utf16Length) {
            // Necessary and sufficient condition to overflow an integer.
            throw new IllegalArgumentException(decrypt("H2uf4") + (utfLength + (1L << 32)));
        }

        return utfLength;
    }

    public static int encodeUtf8(final String sequence, final byte[] bytes, final int i, final int bytes3)
    {
        return implementation.encodeString(sequence, bytes, i, bytes3);
    }

    public static int partialCodePoint(byte[] bytes, int from, int until)
    {
        switch (until - from) {
            case 0:
                // The lead byte is at from - 1, so from must be at least 1; until - from gives how
                // many following bytes are available, and any value above 2 raises AssertionError.
                return partialCodePoint(bytes[from - 1]);
            case 1:
                return partialCodePoint(bytes[from - 1], bytes[from]);
            case 2:
                return partialCodePoint(bytes[from - 1], bytes[from], bytes[from + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static boolean isWellFormed(byte[] bytes)
    {
        return implementation.isSuccess(bytes, 0, bytes.length);
    }

    public static String decodeUtf8(byte[] bytes, int index, int size) throws CodecException
    {
        return implementation.decode(bytes, index, size);
    }

    private static int partialCodePoint(byte b1)
    {
        // This is a signed test: a lead above 0xF4, or any non-negative byte, gives -1; otherwise
        // the lead byte itself is the state.
        return b1 > -12 ? -1 : b1;
    }

    public static boolean isWellFormedRange(byte[] bytes, int start, int end)
    {
        return implementation.isSuccess(bytes, start, end);
    }

    private static int partialCodePoint(byte state, byte b1)
    {
        // The second byte is shifted by 8 and XORed into the state; a lead above 0xF4, or a second
        // byte greater than 0xBF (so not a continuation), gives -1.
        return state > (byte) 0xF4 || b1 > (byte) 0xBF ? -1 : state ^ (b1 << 8);
    }

    private static int partialCodePoint(byte state, byte b1, byte b2)
    {
        // The third byte is shifted by 16 and XORed in as well; either later byte failing the
        // continuation test gives -1.
        return state > (byte) 0xF4 || b1 > (byte) 0xBF || b2 > (byte) 0xBF ? -1 : state ^ (b1 << 8) ^ (b2 << 16);
    }

    // Extra UTF-8 bytes needed from start onward; rejects unpaired surrogates.
    private static int encodedLengthGeneral(String sequence, int start)
    {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < '\u0800') {
                utf8Length += (0x7F - c) >>> 31;  // 1 for non-ASCII chars
            } else {
                // Chars from 0x800 add two extra bytes; a valid surrogate pair also adds two and
                // skips its low half, so two chars count as four bytes.
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    if (Character.codePointAt(sequence, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        // A lone surrogate, high or low, throws m6a with its index and the string
                        // length.
                        throw new m6a(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

}
