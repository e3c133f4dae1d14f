/*
 * Checks and decodes two-, three- and four-byte UTF-8 sequences into UTF-16 chars written into the
 * caller's array, and throws Status2 on malformed bytes. The byte tests use signed Java bytes, so
 * 0x80 to 0xFF are negative.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * Decoding helpers for multi-byte UTF-8 sequences.
 */
public abstract class Utf8Decoder
{

    public static boolean isAsciiByte(byte b)
    {
        return b >= 0;
    }

    public static boolean isNotContinuation(byte b)
    {
        // -65 is 0xBF as a signed byte: continuation bytes 0x80 to 0xBF are -128 to -65, and
        // anything greater is not a continuation.
        return b > -65;
    }

    public static void decodeThreeByte(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws Status2
    {
        // Rejects overlong encodings (E0) and surrogates (ED).
        if (isNotContinuation(byte2) || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96) || isNotContinuation(byte3)) {
            throw new Status2(decrypt("H21Tu"));
        }
        resultArr[resultPos] = (char) (((byte1 & 0xF) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
    }

    public static void decodeTwoByte(byte byte1, byte byte2, char[] resultArr, int resultPos) throws Status2
    {
        // A lead byte below 0xC2 (-62) would encode a value under 0x80, so it is rejected as
        // overlong.
        if (byte1 < -62 || isNotContinuation(byte2)) {
            throw new Status2(decrypt("H21TL"));
        }
        // For example, C3 A9 gives (3 << 6) | 0x29 = 0xE9.
        resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
    }

    public static void decodeFourByte(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos)
            throws Status2
    {
        // Rejects overlong encodings and code points above U+10FFFF.
        if ((isNotContinuation(byte2)) || ((byte1 << 28) + (byte2 + 112) >> 30 != 0) || (isNotContinuation(byte3)) || (isNotContinuation(byte4))) {
            throw new Status2(decrypt("H21Tf"));
        }
        int i = (byte1 & 0x7) << 18 | (byte2 & 0x3F) << 12 | (byte3 & 0x3F) << 6 | byte4 & 0x3F;
        // The code point becomes a surrogate pair. 55232 is 0xD800 minus 64, which absorbs the
        // 0x10000 offset, and 56320 is 0xDC00; U+1F600 gives 0xD83D then 0xDE00. The array needs
        // room at resultPos + 1.
        resultArr[resultPos] = ((char) ((i >>> 10) + 55232));
        resultArr[(resultPos + 1)] = ((char) ((i & 0x3FF) + 56320));
    }

}
