/*
 * Converts between hex text and byte arrays: hexToBytes parses pairs of hex digits into bytes,
 * hexStringToBytes passes a string's characters to it, and bytesToHex maps each byte back through
 * the HEX_DIGITS table, high nibble first. Parsing uses Character.digit with radix 16, so upper-
 * and lower-case digits are both accepted.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class HexUtil {

    public static final char[] HEX_DIGITS = NativeStringDecoder.decrypt("H2kfm").toCharArray();

    public HexUtil() {
        return;
    }

    public static byte[] hexToBytes(char[] chars) {
    	// An odd count is rejected before the loop, so reading the second digit of a pair never
    	// runs past the array.
    	if ((chars.length & 1) != 0) throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2kfo"));
        int length = chars.length;
        byte[] bytes = new byte[(length >> 1)];
        int index = 0;
        int out = 0;
        while (index < length) {
        	int high = Character.digit(chars[index], 16);
        	String message = NativeStringDecoder.decrypt("H2kfA");
        	// The error message gets the index of the offending character appended.
        	if (high == -1) throw new IllegalArgumentException(message + index);
        	int next = (index + 1);
        	int low = Character.digit(chars[next], 16);
        	if (low == -1) throw new IllegalArgumentException(message + next);
        	index = (next + 1);
        	// Example: '1' and 'F' give high 1 and low 15, so the byte is 0x1F, which is 31.
        	bytes[out] = (byte) ((high << 4 | low) & 255);
        	out++;
        }
        return bytes;
    }

    public static byte[] hexStringToBytes(String text) {
        return HexUtil.hexToBytes(text.toCharArray());
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder((bytes.length * 2));
        int length = bytes.length;
        int index = 0;
        while (index < length) {
        	// Masking with 255 turns a negative byte such as -1 into 255, so both table indexes
        	// (15 and 15) stay within 0 to 15.
        	int value = (bytes[index] & 255);
        	builder.append(HexUtil.HEX_DIGITS[(value >> 4)]);
        	builder.append(HexUtil.HEX_DIGITS[(value & 15)]);
        	index++;
        }
        return builder.toString();
    }
}
