/*
 * Packs table positions into two-byte codes and parses bit-packed code headers read from a
 * BitReader. parseCode reads an escaped count, a length and a 4-bit index, and may replace the
 * count and length from a second pair. In strict mode it then checks the count and walks
 * flag-dependent bits through skipOptionalBits, before mapping the index through COL_CODES.
 * readExtendedCount and readLength each use an escape value to widen their field. Bits are
 * consumed in exactly the order the methods call readBits, so moving any read shifts every later
 * field.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class BitCodes {

    public static final int[] ROW_CODES = {};
    public static final int[] COL_CODES = {};


    /** Looks up both codes in their tables and packs the found positions into two bytes. */
    public static byte[] encodeIndices(int rowIndex, int colIndex) {
        // If a code appears more than once, the last matching position wins, because the loop
        // keeps overwriting row; -1 means not found.
        int row = -1;
        for(int i=0;i < ROW_CODES.length;i++) {
            if (rowIndex == ROW_CODES[i]) row = i;
        }
        int col = -1;
        for(int i=0;i < COL_CODES.length;i++) {
            if (colIndex == COL_CODES[i]) col = i;
        }
        if (row == -1 || col == -1) throw new IllegalArgumentException(NativeStringDecoder.decode("") + rowIndex + NativeStringDecoder.decode("") + colIndex);
        // Both codes must be found before packing, and this pairing always uses opCode 2.
        return packBits(2, row, col);
    }

    /** Packs the {@code opCode} and both indices into two bytes. */
    public static byte[] packBits(int opCode, int rowIndex, int colIndex) {
        // The layout is 5 bits of opCode, then 4 bits of row (its top 3 bits in byte 0, its low
        // bit at the top of byte 1), then 4 bits of col in bits 6..3 of byte 1, with the low 3
        // bits zero. Example with opCode 2, row 5, col 3: byte 0 = 0x10 | 0x02 = 0x12, and byte 1
        // = 0x80 | 0x18 = 0x98.
        return new byte[]{
                (byte) (((opCode << 3) & 0xF8) | ((rowIndex >> 1) & 0x07)),
                (byte) (((rowIndex << 7) & 0x80) | ((colIndex << 3) & 0x78))
        };
    }

    public static int readExtendedCount(BitReader bitReader) {
        int count = bitReader.readBits(5);
        // Five bits give 0..30 directly; 31 escapes to 6 more bits offset by 32, so the range is
        // 0..30 and 32..95. Example: 11111 then 000101 yields 5 + 32 = 37.
        if (count == 31) {
            count = bitReader.readBits(6) + 32;
        }
        return count;
    }

    public static int readLength(BitReader bitReader) throws ParserException {
        // In this 4-bit code, values 0..12 select an entry of ROW_CODES, 15 escapes to an explicit
        // 24-bit length, and 13 or 14 fall through to the exception.
        int entropyCode = bitReader.readBits(4);

        if (entropyCode == 15) {
            // A stream with fewer than 24 bits left fails with a ParserException before any read.
            if (bitReader.bitsLeft() < 24) {
                throw ParserException.a(NativeStringDecoder.decode(""), null);
            }
            return bitReader.readBits(24);
        } else if (entropyCode < 13) {
            return ROW_CODES[entropyCode];
        }

        throw ParserException.a(NativeStringDecoder.decode(""), null);
    }

    public static CodeInfo parseCode(BitReader data, boolean strict) throws ParserException {
        int tokenCount = readExtendedCount(data);
        int codeLength = readLength(data);
        int codeIdx = data.readBits(4);
        // The label keeps the first count read, even when the count is replaced below.
        String label = NativeStringDecoder.decode("") + tokenCount;

        if (tokenCount == 5 || tokenCount == 29) {
            // these counts are followed by a second length and count
            codeLength = readLength(data);
            tokenCount = readExtendedCount(data);

            // Only a second count of 22 carries its own 4-bit index; otherwise the index read
            // before the second pair is kept.
            if (tokenCount == 22) {
                codeIdx = data.readBits(4);
            }
        }

        // Non-strict parsing, as used by parse, skips both validation and the optional-bit walk,
        // so it consumes fewer bits.
        if (strict) {
            // Only the listed counts pass; any other value throws, including 5 or 29 if the second
            // count repeats one of them.
            switch (tokenCount) {
                case  19:
                case  20:
                case  21:
                case  22:
                case  23:
                case   1:
                case   2:
                case   3:
                case   4:
                case   6:
                case   7:
                case  17:
                    break;

                default:
                    throw ParserException.e(NativeStringDecoder.decode("") + tokenCount);
            }

            // This must run before the 2-bit read below, because it consumes the flag bits that
            // come before it in the stream.
            skipOptionalBits(data, tokenCount, codeIdx);

            switch (tokenCount) {
                case  17:
                case  19:
                case  20:
                case  21:
                case  22:
                case  23: {
                    // Of this 2-bit value, 0 and 1 are accepted and 2 or 3 throw.
                    int cl = data.readBits(2);
                    if (cl == 2 || cl == 3) {
                        throw ParserException.e(NativeStringDecoder.decode("") + cl);
                    }
                    break;
                }
            }
        }

        // The raw index is replaced by its COL_CODES entry; an entry of -1 marks an index with no
        // mapping and is rejected.
        codeIdx = COL_CODES[codeIdx];
        if (codeIdx == -1) {
            throw ParserException.a(null, null);
        }

        return new CodeInfo(codeLength, codeIdx, label);
    }

    public static CodeInfo parse(byte[] code) throws ParserException {
        // This path reads only counts, lengths and the index.
        return parseCode(new BitReader(code), false);
    }

    public static void skipOptionalBits(BitReader data, int tokenCount, int codeIdx) {
        // The first flag only triggers a warning log, but it consumes one bit either way.
        boolean follows = data.readBit();
        if (follows) {
            LogFacade.warn(NativeStringDecoder.decode(""), NativeStringDecoder.decode(""));
        }

        // When the second flag is set, 14 bits follow and are skipped.
        follows = data.readBit();
        if (follows) {
            data.skipBits(14);
        }

        // The third flag is read now but acted on only after the fixed skip below, because its
        // dependent fields come later in the stream.
        follows = data.readBit();

        int codeType = codeIdx;
        // An index of 0 is rejected only after the three flag bits have been consumed.
        if (codeType == 0) {
            throw new UnsupportedOperationException();
        }

        // Counts 6 and 20 always carry 3 extra bits, whatever the third flag says.
        if (tokenCount == 6 || tokenCount == 20) {
            data.skipBits(3);
        }

        // Example: count 20 with the third flag set skips 3 + 3 + 1 = 7 bits from the fixed skip
        // onward.
        if (follows) {
            if (tokenCount == 22) {
                data.skipBits(16);
            }

            if (tokenCount == 17 || tokenCount == 19 || tokenCount == 20 || tokenCount == 23) {
                data.skipBits(3);
            }

            data.skipBits(1);
        }
    }

    /**
     * Holds the result of parseCode: the decoded length, the value found in COL_CODES rather than
     * the raw index, and a label built from the first count.
     */
    public static final class CodeInfo {

        public final int bitLength;
        public final int tableIndex;
        public final String label;

        public CodeInfo(int bitLength, int tableIndex, String label) {
            this.bitLength = bitLength;
            this.tableIndex = tableIndex;
            this.label = label;
        }
    }
}
