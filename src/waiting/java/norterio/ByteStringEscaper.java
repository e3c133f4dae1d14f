/*
 * Renders a MetadataSource as an ASCII string, one byte at a time. Each listed control, quote or
 * backslash byte gets its own escape sequence from the decoder. Other bytes from 0x20 to 0x7E are
 * copied as characters, and every remaining byte becomes a backslash followed by three octal
 * digits.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ByteStringEscaper {

    /**
     * Returns a representation of the contents of a {@code MetadataSource} as an ASCII string, using
     * octal escapes for those bytes that do not have a printable ASCII form.
     */
    public static String escape(MetadataSource bs) {
        // The capacity is only a lower bound; every escape adds more than one character, and the
        // builder grows as needed.
        final StringBuilder sb = new StringBuilder(bs.size());
        for (int i = 0; i < bs.size(); i++) {
            byte b = bs.byteAt(i);
            switch (b) {
                case 0x07:
                    sb.append(NativeStringDecoder.decrypt("H21G5"));
                    break;
                case '\b':
                    sb.append(NativeStringDecoder.decrypt("H21GY"));
                    break;
                case '\n':
                    sb.append(NativeStringDecoder.decrypt("H21Gs"));
                    break;
                case '\r':
                    sb.append(NativeStringDecoder.decrypt("H21Gw"));
                    break;
                case '\t':
                    sb.append(NativeStringDecoder.decrypt("H21Gj"));
                    break;
                case 0x0B:
                    sb.append(NativeStringDecoder.decrypt("H21Gq"));
                    break;
                case '\f':
                    sb.append(NativeStringDecoder.decrypt("H21GT"));
                    break;
                case '\"':
                    sb.append(NativeStringDecoder.decrypt("H21GS"));
                    break;
                case '\'':
                    sb.append(NativeStringDecoder.decrypt("H21G2"));
                    break;
                case '\\':
                    sb.append(NativeStringDecoder.decrypt("H21Gd"));
                    break;
                default:
                    // The byte is signed, so all bytes from 0x80 to 0xFF are negative here and
                    // take the octal branch.
                    if (b >= 0x20 && b <= 0x7E) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        // octal
                        sb.append((char) ('0' + ((b >>> 6) & 3)));
                        sb.append((char) ('0' + ((b >>> 3) & 7)));
                        sb.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return sb.toString();
    }
}
