/*
 * Builds readable descriptions of frame headers from a direction flag, two ints, a type byte and a
 * flags byte. The static initializer fills the lookup tables once: FRAME_TYPE_NAMES covers types 0
 * to 9, BINARY holds a text form of each byte value, and FLAGS names known flag combinations below
 * 64, falling back to BINARY. The other helpers build exceptions from Regexes.format messages.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public abstract class FrameUtil {
    public static final ByteStringValue BYTE_STRING = ByteStringValue.fromString(NativeStringDecoder.decrypt("H2DB"));
    public static final String[] BINARY;
    public static final String[] FLAGS;
    public static final String[] FRAME_TYPE_NAMES = new String[]{NativeStringDecoder.decrypt("H2Dx"), NativeStringDecoder.decrypt("H2Dh"), NativeStringDecoder.decrypt("H2DU"), NativeStringDecoder.decrypt("H2DN"), NativeStringDecoder.decrypt("H2bX"), NativeStringDecoder.decrypt("H2bH"), NativeStringDecoder.decrypt("H2ba"), NativeStringDecoder.decrypt("H2bk"), NativeStringDecoder.decrypt("H2DW"), NativeStringDecoder.decrypt("H2D4")};

    static {
        String[] strArr = new String[64];
        FLAGS = strArr;
        BINARY = new String[256];
        int i = 0;
        int i2 = 0;
        while (true) {
            String[] strArr2 = BINARY;
            if (i2 >= strArr2.length) {
                break;
            }
            Object[] objArr = new Object[]{Integer.toBinaryString(i2)};
            // Each entry is Integer.toBinaryString(i) passed through a NativeStringDecoder
            // pattern, with any spaces turned into '0'.
            strArr2[i2] = Regexes.format(NativeStringDecoder.decrypt("H2bf"), objArr).replace(' ', '0');
            i2++;
        }
        strArr[0] = NativeStringDecoder.decrypt("H2bu");
        strArr[1] = NativeStringDecoder.decrypt("H2bL");
        strArr[8] = NativeStringDecoder.decrypt("H2bE");
        strArr[9] = strArr[1] + NativeStringDecoder.decrypt("H2b6");
        strArr[4] = NativeStringDecoder.decrypt("H2b1");
        strArr[32] = NativeStringDecoder.decrypt("H2by");
        strArr[36] = NativeStringDecoder.decrypt("H2bn");
        // Adds combined names for bit 1 with each of 4, 32 and 36, joined by '|'. For 36 this
        // fills entries 37 and 45.
        for (int i3 : new int[]{4, 32, 36}) {
            strArr[i3 | 1] = strArr[1] + "|" + strArr[i3];
            strArr[i3 | 9] = strArr[1] + "|" + strArr[i3] + NativeStringDecoder.decrypt("H2b6");
        }
        // Every slot without a name gets its BINARY text, so after this loop FLAGS has no null
        // entries.
        while (true) {
            String[] strArr3 = FLAGS;
            if (i < strArr3.length) {
                if (strArr3[i] == null) {
                    strArr3[i] = BINARY[i];
                }
                i++;
            } else {
                break;
            }
        }
    }

    /**
     * Declared to return the exception but always throws it, so a caller can write throw
     * illegalArgument(...) to end a branch.
     */
    public static IllegalArgumentException illegalArgument(String str, Object... objArr) {
        throw new IllegalArgumentException(Regexes.format(str, objArr));
    }

    public static String formatFrameHeader(boolean z, int i, int i2, byte b, byte b2) {
        String str;
        String str2;
        byte b3 = b;
        String[] strArr = FRAME_TYPE_NAMES;
        if (b3 < strArr.length) {
            str = strArr[b3];
        } else {
            Object[] objArr = new Object[]{Byte.valueOf(b3)};
            str = Regexes.format(NativeStringDecoder.decrypt("H2bG"), objArr);
        }
        // The flag text depends on the type. Zero flags get a fixed string, and types 2, 3, 7 and
        // 8 always show raw bits. Types 4 and 6 name only the value 1. Other types use FLAGS, with
        // substring swaps for type 5 when bit 4 is set and for type 0 when bit 32 is set.
        if (b2 == 0) {
            str2 = NativeStringDecoder.decrypt("H2b7");
        } else if (b3 == 2 || b3 == 3) {
            str2 = BINARY[b2];
        } else if (b3 == 4 || b3 == 6) {
            str2 = b2 == 1 ? NativeStringDecoder.decrypt("H2bD") : BINARY[b2];
        } else if (b3 == 7 || b3 == 8) {
            str2 = BINARY[b2];
        } else {
            String[] strArr2 = FLAGS;
            str2 = b2 < strArr2.length ? strArr2[b2] : BINARY[b2];
            if (b3 == 5 && (b2 & 4) != 0) {
                str2 = str2.replace(NativeStringDecoder.decrypt("H2bp"), NativeStringDecoder.decrypt("H2bM"));
            } else if (b3 == 0 && (b2 & 32) != 0) {
                str2 = str2.replace(NativeStringDecoder.decrypt("H2bR"), NativeStringDecoder.decrypt("H2bZ"));
            }
        }
        Object[] objArr2 = new Object[]{z ? NativeStringDecoder.decrypt("H2bb") : NativeStringDecoder.decrypt("H2bi"), Integer.valueOf(i), Integer.valueOf(i2), str, str2};
        return Regexes.format(NativeStringDecoder.decrypt("H2bw"), objArr2);
    }

    public static IOException ioError(String str, Object... objArr) {
        try {
            // The IOException is caught at once and rethrown through sneakyThrow. It therefore
            // reaches callers even though ioError declares no checked exception, and the method
            // never returns normally.
            throw new IOException(Regexes.format(str, objArr));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so it cannot raise ClassCastException.
        throw (T) thrown;
    }
}
