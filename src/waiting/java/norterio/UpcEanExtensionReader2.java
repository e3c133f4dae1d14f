/*
 * Reads a five-digit UPC/EAN supplement from one image row and builds a result, with a suggested
 * price when one can be derived. decodeRow calls decodeExtension, which reads five digits after
 * the start guard, records which digits used the G pattern set, and checks that parity pattern
 * against the digit checksum. The counters and result builder are reused between calls, so one
 * instance must not decode two rows at the same time.
 */
package norterio;

import java.util.EnumMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class UpcEanExtensionReader2 {

    /**
     * The parity pattern for each check value from 0 to 9; bit 4 stands for the first digit and is
     * set when that digit used a G pattern. Example: 0b11000 means digits one and two were G,
     * which gives check value 0.
     */
    public static final int[] checkPatterns = {
            0b11000, 0b10100, 0b10010, 0b10001,
            0b01100, 0b00110, 0b00011,
            0b01010, 0b01001, 0b00101
    };

    /**
     * Bar and space widths of the most recently decoded digit, reset for each extension.
     */
    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    /**
     * The first result point is the middle of the start range and the second is the end of the
     * extension, both on rowNumber. Example: start range [100,104] on row 7 gives the points
     * (102,7) and (end,7).
     */
    public DecodeResult decodeRow(int rowNumber, BitArray row, int[] extensionStartRange)
            throws NotFoundException {
        StringBuilder result = resultBuilder;
        result.setLength(0);

        int end = decodeExtension(row, extensionStartRange, result);
        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = buildPriceMetadata(resultString);

        ResultPoint[] resultPoints = new ResultPoint[]{
                new ResultPoint(
                        (extensionStartRange[0] + extensionStartRange[1]) / 2.0f,
                        (float) rowNumber
                ),
                new ResultPoint((float) end, (float) rowNumber)
        };

        DecodeResult decodeResult = new DecodeResult(
                resultString,
                null,
                resultPoints,
                BarcodeFormat.UPC_EAN_EXTENSION
        );

        if (extensionData != null) {
            decodeResult.putMetadata(extensionData);
        }

        return decodeResult;
    }

    /**
     * Expects startRange[1] to be the offset just past the start guard and returns the offset
     * after the digits. Throws NotFoundException when fewer than five digits fit in the row, when
     * no parity pattern matches, or when the checksum differs.
     */
    public final int decodeExtension(BitArray row, int[] startRange, StringBuilder result)
            throws NotFoundException {

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;

        int end = row.getSize();
        int rowOffset = startRange[1];
        int lgPatternFound = 0;

        for (int x = 0; x < 5 && rowOffset < end; x++) {
            // decodeDigit returns a value from 0 to 19, and values of 10 or more come from the G
            // set; so the digit is the value mod 10, and a G match sets bit 4-x.
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (4 - x);
            }
            if (x != 4) {
                // Steps over the separator bar so that rowOffset lands on the next digit's first
                // space; this is skipped after the fifth digit.
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        if (result.length() != 5) {
            throw NotFoundException.getInstance();
        }

        int checkDigit = findCheckIndex(lgPatternFound);
        if (computeCheckDigit(result.toString()) != checkDigit) {
            throw NotFoundException.getInstance();
        }

        return rowOffset;
    }

    /**
     * Adds the digits at length-2, length-4 and so on, times 3, then the digits at length-1,
     * length-3 and so on, and returns three times that total mod 10. Example: for 12345,
     * (4+2)*3=18, plus 5+3+1 gives 27, and 27*3=81, so the result is 1.
     */
    public static int computeCheckDigit(CharSequence s) {
        int length = s.length();
        int sum = 0;

        for (int i = length - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }

        int total = sum * 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            total += s.charAt(i) - '0';
        }

        return (total * 3) % 10;
    }

    /**
     * Returns null for a code that is not five characters long or has no price, so decodeRow
     * attaches no metadata.
     */
    public static Map<ResultMetadataType, Object> buildPriceMetadata(String rawCode) {
        if (rawCode.length() != 5) {
            return null;
        }

        String price = parsePrice(rawCode);
        if (price == null) {
            return null;
        }

        Map<ResultMetadataType, Object> metadata =
                new EnumMap<>(ResultMetadataType.class);

        metadata.put(ResultMetadataType.SUGGESTED_PRICE, price);

        return metadata;
    }

    /**
     * The first digit picks a currency prefix. Digits 0, 5 and 9 have their own cases, and any
     * other digit uses the same prefix as 9. The last four digits are an amount in hundredths.
     * Example: 51234 gives the prefix for 5 followed by 12.34.
     */
    public static String parsePrice(String code) {
        String currency;
        switch (code.charAt(0)) {
            case '0':
                currency = NativeStringDecoder.decrypt("H2Vl");
                break;
            case '5':
                currency = NativeStringDecoder.decrypt("H2Vg");
                break;
            case '9':
                currency = NativeStringDecoder.decrypt("H2VY");
                // With a leading 9, a reserved code returns a fixed string or null in place of a
                // price; any other code continues as an ordinary price.
                switch (specialCodeIndex(code)) {
                    case 0:
                        return null;
                    case 1:
                        return NativeStringDecoder.decrypt("H2Vr");
                    case 2:
                        return NativeStringDecoder.decrypt("H2VS");
                    default:
                        break;
                }
                break;
            default:
                currency = NativeStringDecoder.decrypt("H2VY");
                break;
        }

        int rawAmount = Integer.parseInt(code.substring(1));
        int dollars = rawAmount / 100;
        int cents = rawAmount % 100;
        // Cents below 10 get a fixed prefix string; for example, amount 1205 gives 12 dollars and
        // cents 5.
        String centsStr = cents < 10 ? NativeStringDecoder.decrypt("H2V3") + cents : String.valueOf(cents);

        return currency + dollars + "." + centsStr;
    }

    // Index of a reserved code that has a fixed meaning, or -1 for an ordinary price
    private static int specialCodeIndex(String code) {
        // The hash switch only narrows the candidates, and equals confirms the match, because
        // different strings can share a hash.
        switch (code.hashCode()) {
            case 54118329:
                return code.equals(NativeStringDecoder.decrypt("H2V2")) ? 0 : -1;
            case 54395376:
                return code.equals(NativeStringDecoder.decrypt("H2Vd")) ? 1 : -1;
            case 54395377:
                return code.equals(NativeStringDecoder.decrypt("H2V5")) ? 2 : -1;
            default:
                return -1;
        }
    }

    /**
     * The index of the matching pattern is the check value; if none of the ten patterns match,
     * NotFoundException is thrown.
     */
    public static int findCheckIndex(int key) throws NotFoundException {
        for (int i = 0; i < 10; i++) {
            if (key == checkPatterns[i]) {
                return i;
            }
        }
        throw NotFoundException.getInstance();
    }
}
