/*
 * Decodes a two-digit UPC/EAN extension from one barcode row. decodeRow clears the builder, and
 * decodeMiddle reads both digits and checks their parity. decodeRow then builds a result with two
 * points and an issue-number metadata entry. The counters and the builder are instance fields
 * reused on every call, so one reader must not decode two rows at once.
 */
package norterio;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader {
    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    public static Map issueNumberMap(String str) {
        // Anything other than exactly two characters yields no metadata; for example, 05 gives
        // issue number 5.
        if (str.length() != 2) {
            return null;
        }
        Map enumMap = new EnumMap(ResultMetadataType.class);
        enumMap.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(str));
        return enumMap;
    }

    public final int decodeMiddle(BitArray bitArray, int[] iArr, StringBuilder sb) throws NotFoundException {
        int[] iArr2 = this.counters;
        iArr2[0] = 0;
        iArr2[1] = 0;
        iArr2[2] = 0;
        iArr2[3] = 0;
        int size = bitArray.getSize();
        // Decoding begins at iArr[1]; iArr[0] is used only for the first result point.
        int i = iArr[1];
        int i2 = 0;
        for (int i3 = 0; i3 < 2 && i < size; i3++) {
            int decodeDigit = UpcEanReader.decodeDigit(bitArray, iArr2, i, UpcEanReader.gPatterns);
            // The % 10 maps G-parity values of 10 and up back to their digit, and 48 is the
            // character '0'.
            sb.append((char) ((decodeDigit % 10) + 48));
            for (int i4 : iArr2) {
                i += i4;
            }
            // Digits read with the G patterns set a parity bit.
            if (decodeDigit >= 10) {
                i2 |= 1 << (1 - i3);
            }
            if (i3 != 1) {
                // Between the two digits, skip the separator to the start of the next digit.
                i = bitArray.getNextUnset(bitArray.getNextSet(i));
            }
        }
        if (sb.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The parity pattern must match the value modulo 4.
        if (Integer.parseInt(sb.toString()) % 4 == i2) {
            return i;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public DecodeResult decodeRow(int i, BitArray bitArray, int[] iArr) throws NotFoundException {
        StringBuilder sb = this.resultBuilder;
        sb.setLength(0);
        int decodeMiddle = decodeMiddle(bitArray, iArr, sb);
        String sb2 = sb.toString();
        Map issueNumberMap = issueNumberMap(sb2);
        float f = i;
        DecodeResult decodeResult = new DecodeResult(sb2, null, new ResultPoint[]{new ResultPoint((iArr[0] + iArr[1]) / 2.0f, f), new ResultPoint(decodeMiddle, f)}, BarcodeFormat.UPC_EAN_EXTENSION);
        if (issueNumberMap != null) {
            decodeResult.putAllMetadata(issueNumberMap);
        }
        return decodeResult;
    }
}
