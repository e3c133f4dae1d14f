/*
 * Reads the middle of an EAN-13 row: six left-half digits, whose pattern sets form a parity mask,
 * then the leading digit recovered from that mask, the middle guard, and six right-half digits.
 * Each decoded digit moves the offset forward by the sum of its bar widths.
 */
package norterio;

/**
 * Implements decoding of the EAN-13 format.
 */
public final class Ean13Reader extends UpcEanReader {

    /**
     * Parity patterns of the first six digits, indexed by the implied leading digit.
     */
    public static final int[] parityPatterns = new int[]{
            0, 11, 13, 14, 19, 25, 28, 21, 22, 26};

    /**
     * Scratch widths shared by every decodeMiddle call on this instance, which is why each call
     * zeroes them first.
     */
    public final int[] counters = new int[4];

    public static void appendFirstDigit(StringBuilder result, int parityMask) throws NotFoundException {
        for (int digit = 0; digit < 10; digit++) {
            // Mask 11 matches index 1, so '1' goes in front; a mask that matches no entry throws
            // NotFoundException.
            if (parityMask == parityPatterns[digit]) {
                result.insert(0, (char) (digit + '0'));
                return;
            }
        }
        throw NotFoundException.getInstance();
    }

    @Override // norterio.UpcEanReader
    public int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int parityMask = 0;
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int digit = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.gPackage);
            // Second-set digits come back as 10 to 19, and modulo 10 keeps the printed digit: 13
            // becomes '3'.
            result.append((char) ((digit % 10) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // Digits of the second pattern set mark their position in the parity mask
            if (digit >= 10) {
                // Digit x = 0 maps to bit 5 (32) and x = 5 to bit 0, so second-set digits at x =
                // 2, 4 and 5 give 8 + 2 + 1 = 11.
                parityMask |= 1 << (5 - x);
            }
        }
        appendFirstDigit(result, parityMask);
        int[] middleRange = UpcEanReader.findGuardPattern(row, rowOffset, true, UpcEanReader.middlePattern);
        int offset = middleRange[1];
        for (int x = 0; x < 6 && offset < end; x++) {
            result.append((char) (UpcEanReader.decodeDigit(row, counters, offset, UpcEanReader.lPackage) + 48));
            for (int counter : counters) {
                offset += counter;
            }
        }
        // Offset just past the last right-half digit.
        return offset;
    }

    @Override // norterio.UpcEanReader
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }
}
