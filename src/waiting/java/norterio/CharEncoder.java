/*
 * Encodes one character into code units appended to a builder and returns how many units it
 * counted. Space, digits and lowercase letters take one unit. Other ASCII characters take a shift
 * code of 0, 1 or 2 followed by an offset. A character above 127 gets a decoded prefix plus the
 * encoding of the character minus 128.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Maps a character to one or two code values.
 *
 */
public final class CharEncoder extends AbstractEncoder
{
    @Override
    public int encodeChar(char c, StringBuilder sb)
    {
        if (c == ' ')
        {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9')
        {
            // '0' (48) becomes 4 and '9' becomes 13, so single-unit codes run from 3 for space up
            // to 39 for 'z' (122 minus 83).
            sb.append((char)(c - 44));
            return 1;
        }
        if (c >= 'a' && c <= 'z')
        {
            sb.append((char)(c - 83));
            return 1;
        }
        if (c < ' ')
        {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        // Space and digits were handled above, so this branch sees only 33 to 47, mapped to 0 to
        // 14.
        if (c <= '/')
        {
            sb.append('\1');
            sb.append((char)(c - 33));
            return 2;
        }
        if (c <= '@')
        {
            sb.append('\1');
            sb.append((char)(c - 43));
            return 2;
        }
        if (c >= '[' && c <= '_')
        {
            sb.append('\1');
            sb.append((char)(c - 69));
            return 2;
        }
        if (c == '`')
        {
            sb.append('\2');
            sb.append('\0');
            return 2;
        }
        // Only uppercase 65 to 90 reach this branch, so 'A' becomes shift 2 followed by 1.
        if (c <= 'Z')
        {
            sb.append('\2');
            sb.append((char)(c - 64));
            return 2;
        }
        if (c <= 127)
        {
            sb.append('\2');
            sb.append((char)(c - 96));
            return 2;
        }
        else
        {
            sb.append(NativeStringDecoder.decrypt("H2LJ"));
            // Recurses until the value is 127 or less: 233 becomes 105 ('i'), which is coded as
            // 22, and the call returns 1 + 2 = 3.
            return encodeChar((char)(c - 128), sb) + 2;
        }
    }

    @Override
    public int maxCharLength()
    {
        return 2;
    }
}
