/*
 * Table of size configurations, each holding dimensions and a bitsPerWord value. forDimension
 * walks the static versions array in order and returns the first entry whose shape flag passes the
 * ShapeHint and whose symbolWidth is at least the requested dimension. The derived getters turn
 * bitsPerWord into a block row count and a per-row count through getBlockRows and
 * getCodewordsPerBlock, then scale matrix sizes by them. Instances hold only final fields.
 */
package norterio;

import protection.text.StringDecoder;

public class QrVersion {
    /**
     * The constructed entries are in non-decreasing symbolWidth order, so the first fit found by
     * forDimension is the narrowest. Six-argument entries copy symbol sizes into dataWidth and
     * dataHeight; eight-argument entries give their own.
     */
    public static final QrVersion[] DEFAULT_VERSIONS = {new QrVersion(false, 3, 5, 8, 8, 1), new QrVersion(false, 5, 7, 10, 10, 1), new QrVersion(true, 5, 7, 16, 6, 1), new QrVersion(false, 8, 10, 12, 12, 1), new QrVersion(true, 10, 11, 14, 6, 2), new QrVersion(false, 12, 12, 14, 14, 1), new QrVersion(true, 16, 14, 24, 10, 1), new QrVersion(false, 18, 14, 16, 16, 1), new QrVersion(false, 22, 18, 18, 18, 1), new QrVersion(true, 22, 18, 16, 10, 2), new QrVersion(false, 30, 20, 20, 20, 1), new QrVersion(true, 32, 24, 16, 14, 2), new QrVersion(false, 36, 24, 22, 22, 1), new QrVersion(false, 44, 28, 24, 24, 1), new QrVersion(true, 49, 28, 22, 14, 2), new QrVersion(false, 62, 36, 14, 14, 4), new QrVersion(false, 86, 42, 16, 16, 4), new QrVersion(false, 114, 48, 18, 18, 4), new QrVersion(false, 144, 56, 20, 20, 4), new QrVersion(false, 174, 68, 22, 22, 4), new QrVersion(false, 204, 84, 24, 24, 4, 102, 42), new QrVersion(false, 280, 112, 14, 14, 16, 140, 56), new QrVersion(false, 368, 144, 16, 16, 16, 92, 36), new QrVersion(false, 456, 192, 18, 18, 16, 114, 48), new QrVersion(false, 576, 224, 20, 20, 16, 144, 56), new QrVersion(false, 696, 272, 22, 22, 16, 174, 68), new QrVersion(false, 816, 336, 24, 24, 16, 136, 56), new QrVersion(false, 1050, 408, 18, 18, 36, 175, 68), new QrVersion(false, 1304, 496, 20, 20, 36, 163, 62), new ExtendedQrVersion()};
    /**
     * forDimension reads this array, not DEFAULT_VERSIONS, so assigning it changes every later
     * lookup.
     */
    public static QrVersion[] versions = DEFAULT_VERSIONS;
    public final int dataWidth;
    public final int bitsPerWord;
    public final int matrixHeight;
    public final int symbolWidth;
    public final int symbolHeight;
    public final int dataHeight;
    public final int matrixWidth;
    public final boolean rectangular;

    /**
     * Sets dataWidth to symbolWidth and dataHeight to symbolHeight.
     */
    public QrVersion(boolean rectangular, int symbolWidth, int symbolHeight, int matrixWidth, int matrixHeight, int bitsPerWord) {
        this(rectangular, symbolWidth, symbolHeight, matrixWidth, matrixHeight, bitsPerWord, symbolWidth, symbolHeight);
    }

    public int getDataCodewords() {
        // Example: the entry (…, 204, 84, 24, 24, 4, 102, 42) gives 204 / 102 = 2. Any
        // six-argument entry gives 1.
        return this.symbolWidth / this.dataWidth;
    }

    public final int getDataHeight(int height) {
        return this.dataHeight;
    }

    public final int getDataWidth() {
        // Example: for (false, 62, 36, 14, 14, 4), getCodewordsPerBlock is 2, giving 2 × 14 = 28.
        return getCodewordsPerBlock() * this.matrixHeight;
    }

    public final int getSymbolHeightWithQuiet() {
        // Adds two per block row. For (false, 62, 36, 14, 14, 4): getDataHeight is 2 × 14 = 28,
        // plus 2 × 2, gives 32.
        return getDataHeight() + (getBlockRows() * 2);
    }

    public final int getSymbolWidthWithQuiet() {
        // Adds two per block column. The same entry gives 28 + 2 × 2 = 32.
        return getDataWidth() + (getCodewordsPerBlock() * 2);
    }

    public QrVersion(boolean rectangular, int symbolWidth, int symbolHeight, int matrixWidth, int matrixHeight, int bitsPerWord, int dataWidth, int dataHeight) {
        this.rectangular = rectangular;
        this.symbolWidth = symbolWidth;
        this.symbolHeight = symbolHeight;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.bitsPerWord = bitsPerWord;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
    }

    public static QrVersion forDimension(int dimension, ShapeHint shape, SizeLimit minSize, SizeLimit maxSize, boolean fail) {
        for (QrVersion qrVersion : versions) {
            // FORCE_SQUARE skips rectangular entries, FORCE_RECTANGLE skips the others, and any
            // other hint accepts both. Example: dimension 6 with FORCE_SQUARE skips widths 3 and 5
            // and the rectangular third entry, and returns (false, 8, 10, 12, 12, 1).
            if ((shape != ShapeHint.FORCE_SQUARE || !qrVersion.rectangular) && (shape != ShapeHint.FORCE_RECTANGLE || qrVersion.rectangular) && dimension <= qrVersion.getSymbolWidth()) {
                return qrVersion;
            }
        }
        // With no match, fail chooses between throwing IllegalArgumentException with the dimension
        // appended and returning null.
        if (fail) {
            throw new IllegalArgumentException(StringDecoder.decode("H2EEH") + dimension);
        }
        return null;
    }

    public final int getBlockRows() {
        // Maps 1 to 1, 2 or 4 to 2, 16 to 4 and 36 to 6. Every constructed entry in
        // DEFAULT_VERSIONS uses one of these values. Anything else throws.
        int words = this.bitsPerWord;
        if (words == 1) {
            return 1;
        }
        if (words == 2 || words == 4) {
            return 2;
        }
        if (words == 16) {
            return 4;
        }
        if (words == 36) {
            return 6;
        }
        throw new IllegalStateException(StringDecoder.decode("H2EEa"));
    }

    public final int getCodewordsPerBlock() {
        // Maps 1 or 2 to 1, 4 to 2, 16 to 4 and 36 to 6. Only bitsPerWord 2 differs from
        // getBlockRows, giving 2 rows of 1.
        int words = this.bitsPerWord;
        if (words == 1 || words == 2) {
            return 1;
        }
        if (words == 4) {
            return 2;
        }
        if (words == 16) {
            return 4;
        }
        if (words == 36) {
            return 6;
        }
        throw new IllegalStateException(StringDecoder.decode("H2EEk"));
    }

    public final int getDataHeight() {
        // Pairs block rows with matrixWidth, while getDataWidth pairs per-row blocks with
        // matrixHeight. For square entries the two matrix values are equal.
        return getBlockRows() * this.matrixWidth;
    }

    public final int getSymbolHeight() {
        return this.symbolHeight;
    }

    public int getDataWidth(int symbolWidth) {
        return this.dataWidth;
    }

    public final int getSymbolWidth() {
        return this.symbolWidth;
    }

    public final String toString() {
        // Shape label, then matrix size, then the sizes with quiet zone, then the data sizes, then
        // symbolWidth+symbolHeight.
        return new StringBuilder().append(this.rectangular ? StringDecoder.decode("H2EEf") : StringDecoder.decode("H2EEu")).append(StringDecoder.decode("H2EEL")).append(this.matrixWidth).append('x').append(this.matrixHeight).append(StringDecoder.decode("H2EEE")).append(getSymbolHeightWithQuiet()).append('x').append(getSymbolWidthWithQuiet()).append(StringDecoder.decode("H2EE6")).append(getDataHeight()).append('x').append(getDataWidth()).append(StringDecoder.decode("H2EE1")).append(this.symbolWidth).append('+').append(this.symbolHeight).toString();
    }
}
