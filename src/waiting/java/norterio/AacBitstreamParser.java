/*
 * Parses a bit-packed stream configuration and packet headers through a BitReader. parseConfig is
 * the main path. It reads a profile, a sample-rate index and a frame-size index, and maps them
 * through getSampleRate, getFrameLength and getChannelCount. It then walks the variable-length
 * sections with skipLayerData, readBlockCount and readFrameData, where readBlockCount's total
 * feeds readFrameData, and finally scales rate and frame length by getSampleRateFactor. readHeader
 * separately fills a caller-owned HeaderInfo. Most variable-size fields go through
 * readEscapedValue, and the reader's position is the only state the calls share, so they must run
 * in stream order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class AacBitstreamParser {

    /**
     * Result of parseConfig: sampleRate and frameLength are already multiplied by the rate factor,
     * and extraData is null unless an extension element of type 7 was present.
     */
    public static class AudioConfig {
        public final byte[] extraData;
        public final int frameLength;
        public final int profile;
        public final int sampleRate;

        public AudioConfig(int profile, int sampleRate, int frameLength, byte[] extraData) {
            this.profile = profile;
            this.sampleRate = sampleRate;
            this.frameLength = frameLength;
            this.extraData = extraData;
        }
    }

    /**
     * Mutable holder filled field by field by readHeader; when readHeader returns false, the field
     * that ran out of data holds -1 and later fields keep their previous values.
     */
    public static class HeaderInfo {
        public int bufferFullness;
        public long frameIndex;
        public int objectType;
    }

    /**
     * Maps the same 3-bit index that getFrameLength uses: 0 and 1 give 0, 2 gives 2, 3 gives 3, 4
     * gives 1, and any other value throws.
     */
    public static int getChannelCount(int i) throws ParserException {
        if (i == 0 || i == 1) {
            return 0;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i != 4) {
            throw ParserException.create(NativeStringDecoder.decrypt("H2ujK") + i);
        }
        return 1;
    }

    /**
     * Index 0 gives 768, 1 gives 1024, 2 and 3 give 2048, and 4 gives 4096; the result is a base
     * length that parseConfig later scales by getSampleRateFactor.
     */
    public static int getFrameLength(int i) throws ParserException {
        if (i != 0) {
            if (i != 1) {
                if (i != 2 && i != 3) {
                    if (i == 4) {
                        return 4096;
                    }
                    throw ParserException.create(NativeStringDecoder.decrypt("H2uje") + i);
                }
                return 2048;
            }
            return 1024;
        }
        return 768;
    }

    /**
     * Indices 0 to 12 and 15 to 27 have fixed rates, while 13, 14 and anything above 27 throw, so
     * the escape index 31 must be handled before calling, as parseConfig does.
     */
    public static int getSampleRate(int i) throws ParserException {
        switch (i) {
            case 0:
                return 96000;
            case 1:
                return 88200;
            case 2:
                return 64000;
            case 3:
                return 48000;
            case 4:
                return 44100;
            case 5:
                return 32000;
            case 6:
                return 24000;
            case 7:
                return 22050;
            case 8:
                return 16000;
            case 9:
                return 12000;
            case 10:
                return 11025;
            case 11:
                return 8000;
            case 12:
                return 7350;
            default:
                switch (i) {
                    case 15:
                        return 57600;
                    case 16:
                        return 51200;
                    case 17:
                        return 40000;
                    case 18:
                        return 38400;
                    case 19:
                        return 34150;
                    case 20:
                        return 28800;
                    case 21:
                        return 25600;
                    case 22:
                        return 20000;
                    case 23:
                        return 19200;
                    case 24:
                        return 17075;
                    case 25:
                        return 14400;
                    case 26:
                        return 12800;
                    case 27:
                        return 9600;
                    default:
                        throw ParserException.create(NativeStringDecoder.decrypt("H2ujt") + i);
                }
        }
    }

    /**
     * Accepts only the listed rates and throws for any other, including an explicit 24-bit rate
     * from parseConfig that is not listed; for example 32000 gives 1.5, so parseConfig reports
     * 48000.
     */
    public static double getSampleRateFactor(int i) throws ParserException {
        if (i == 29400 || i == 32000 || i == 58800 || i == 64000) {
            return 1.5d;
        }
        if (i == 44100 || i == 48000 || i == 88200 || i == 96000) {
            return 1.0d;
        }
        if (i == 22050 || i == 24000) {
            return 2.0d;
        }
        if (i == 14700 || i == 16000) {
            return 3.0d;
        }
        throw ParserException.create(NativeStringDecoder.decrypt("H2ujP") + i);
    }

    /**
     * Masks to the low 24 bits, so higher bits of the argument are ignored, and compares them with
     * a fixed sync pattern.
     */
    public static boolean isSyncWord(int i) {
        return (i & 16777215) == 12583333;
    }

    /**
     * Reads a 5-bit count n and loops n + 1 times; each entry adds its escaped (5, 8, 16) value
     * plus 1 to the total, and entries of kind 0 or 2 whose flag bit is set also have layer data
     * skipped. Example: n = 1 with values 3 and 0 gives 4 + 1 = 5.
     */
    public static int readBlockCount(BitReader bitReader) {
        int bits = bitReader.readBits(5);
        int escapedValue = 0;
        for (int i = 0; i < bits + 1; i++) {
            int bits2 = bitReader.readBits(3);
            escapedValue += readEscapedValue(bitReader, 5, 8, 16) + 1;
            if (bits2 == 0 || bits2 == 2) {
                if (bitReader.readBit()) {
                    skipLayerData(bitReader);
                }
            }
        }
        return escapedValue;
    }

    // Each further field is read only when the previous one holds its maximum value; -1 if the data runs out.
    public static int readEscapedValue(BitReader bitReader, int i, int i2, int i3) {
        // Widths above 31 would overflow the int masks. Worked example with widths (3, 8, 8): bits
        // 111 give 7, the maximum, so 8 more bits 00000101 are read and added for 12; the largest
        // possible result is 7 + 255 + 255 = 517.
        Assertions2.checkArgument(Math.max(i, Math.max(i2, i3)) <= 31);
        int i4 = (1 << i) - 1;
        int i5 = (1 << i2) - 1;
        BitMasks.or(BitMasks.or(i4, i5), 1 << i3);
        if (bitReader.bitsLeft() < i) {
            return -1;
        }
        int bits = bitReader.readBits(i) + 0;
        if (bits == i4) {
            if (bitReader.bitsLeft() < i2) {
                return -1;
            }
            int bits2 = bitReader.readBits(i2);
            bits += bits2;
            if (bits2 == i5) {
                if (bitReader.bitsLeft() < i3) {
                    return -1;
                }
                return bits + bitReader.readBits(i3);
            }
        }
        return bits;
    }

    // Long variant of readEscapedValue.
    public static long readEscapedLong(BitReader bitReader, int i, int i2, int i3) {
        // Same escape scheme with widths up to 63; readHeader uses (2, 8, 32), whose third field
        // alone can exceed what an int sum holds.
        Assertions2.checkArgument(Math.max(i, Math.max(i2, i3)) <= 63);
        long j = (1L << i) - 1L;
        long j2 = (1L << i2) - 1L;
        LongBitMasks.or(LongBitMasks.or(j, j2), 1L << i3);
        if (bitReader.bitsLeft() < i) {
            return -1L;
        }
        long j3 = 0 + bitReader.readLong(i);
        if (j3 == j) {
            if (bitReader.bitsLeft() < i2) {
                return -1L;
            }
            long jReadLong = bitReader.readLong(i2);
            j3 += jReadLong;
            if (jReadLong == j2) {
                if (bitReader.bitsLeft() < i3) {
                    return -1L;
                }
                return j3 + bitReader.readLong(i3);
            }
        }
        return j3;
    }

    /**
     * Here i is the total from readBlockCount and i2 the channel count from getChannelCount. It
     * reads escaped (4, 8, 16) + 1 entries after byte alignment, each led by a 2-bit kind. Kind 0
     * skips a header flag and, when i2 > 0, filter data. Kind 1 skips a longer variable layout.
     * Kind 3 carries an explicit byte length that is skipped whole. Kind 2 has no further bits.
     */
    public static void readFrameData(BitReader bitReader, int i, int i2) {
        int escapedValue = readEscapedValue(bitReader, 4, 8, 16) + 1;
        bitReader.alignToByte();
        for (int i3 = 0; i3 < escapedValue; i3++) {
            int bits = bitReader.readBits(2);
            if (bits != 0) {
                if (bits != 1) {
                    if (bits == 3) {
                        readEscapedValue(bitReader, 4, 8, 16);
                        int escapedValue2 = readEscapedValue(bitReader, 4, 8, 16);
                        if (bitReader.readBit()) {
                            readEscapedValue(bitReader, 8, 16, 0);
                        }
                        bitReader.alignToByte();
                        // A -1 from a truncated length is not positive, so nothing is skipped.
                        if (escapedValue2 > 0) {
                            bitReader.skipBits(escapedValue2 * 8);
                        }
                    }
                } else {
                    if (skipHeaderFlag(bitReader)) {
                        bitReader.alignToByte();
                    }
                    int bits2 = 0;
                    int bits3 = 0;
                    if (i2 > 0) {
                        skipFilterData(bitReader);
                        bits2 = bitReader.readBits(2);
                    }
                    // bits2 stays 0 when i2 is 0, so this block runs only after filter data was
                    // read.
                    if (bits2 > 0) {
                        bitReader.skipBits(6);
                        bits3 = bitReader.readBits(2);
                        bitReader.skipBits(4);
                        if (bitReader.readBit()) {
                            bitReader.skipBits(5);
                        }
                        if (bits2 == 2 || bits2 == 3) {
                            bitReader.skipBits(6);
                        }
                        if (bits3 == 2) {
                            bitReader.alignToByte();
                        }
                    }
                    // Number of bits able to hold values up to i - 1: for i = 8, log2(7) ≈ 2.81
                    // floors to 2, and adding 1 gives 3 bits.
                    int iFloor = (int) Math.floor(Math.log(i - 1) / Math.log(2.0d)) + 1;
                    int bits4 = bitReader.readBits(2);
                    if (bits4 > 0 && bitReader.readBit()) {
                        bitReader.skipBits(iFloor);
                    }
                    if (bitReader.readBit()) {
                        bitReader.skipBits(iFloor);
                    }
                    // Aligns only when neither the channel count nor the 2-bit field led to extra
                    // fields.
                    if (i2 == 0 && bits4 == 0) {
                        bitReader.alignToByte();
                    }
                }
            } else {
                skipHeaderFlag(bitReader);
                if (i2 > 0) {
                    skipFilterData(bitReader);
                }
            }
        }
    }

    /**
     * Here i is the entry count from skipLayerData. The first bit picks a scale and field widths:
     * when set, scale 1 with 7- and 8-bit fields; when clear, scale 5 with 5- and 6-bit fields, so
     * a 6-bit value 36 becomes 180. An entry whose scaled value is neither 0 nor 180 may, through
     * one more flag bit, cover two slots, which is why i5 can advance by 2.
     */
    public static void skipSectorData(BitReader bitReader, int i) {
        boolean bit = bitReader.readBit();
        int i2 = bit ? 1 : 5;
        int i3 = bit ? 7 : 5;
        int i4 = bit ? 8 : 6;
        int i5 = 0;
        while (i5 < i) {
            int bits;
            if (bitReader.readBit()) {
                bitReader.skipBits(7);
                bits = 0;
            } else {
                if (bitReader.readBits(2) == 3 && bitReader.readBits(i3) * i2 != 0) {
                    bitReader.alignToByte();
                }
                bits = bitReader.readBits(i4) * i2;
                if (bits != 0 && bits != 180) {
                    bitReader.alignToByte();
                }
                bitReader.alignToByte();
            }
            if (bits != 0 && bits != 180 && bitReader.readBit()) {
                i5++;
            }
            i5++;
        }
    }

    /**
     * Always skips 11 bits and reads two flag bits that gate 5 and 6 more bits, so it consumes 13
     * to 24 bits.
     */
    public static void skipFilterData(BitReader bitReader) {
        bitReader.skipBits(3);
        bitReader.skipBits(8);
        boolean bit = bitReader.readBit();
        boolean bit2 = bitReader.readBit();
        if (bit) {
            bitReader.skipBits(5);
        }
        if (bit2) {
            bitReader.skipBits(6);
        }
    }

    /**
     * A 2-bit mode decides the layout: 0 skips 6 bits; 1 skips 7 bits per entry for escaped (5, 8,
     * 16) + 1 entries; 2 hands that count to skipSectorData; 3 consumes only the count.
     */
    public static void skipLayerData(BitReader bitReader) {
        int bits = bitReader.readBits(2);
        if (bits == 0) {
            bitReader.skipBits(6);
            return;
        }
        int escapedValue = readEscapedValue(bitReader, 5, 8, 16) + 1;
        if (bits == 1) {
            bitReader.skipBits(escapedValue * 7);
        } else if (bits == 2) {
            skipSectorData(bitReader, escapedValue);
        }
    }

    /**
     * Returns false as soon as a field runs out of data and true once all three fields are read.
     * It throws when the second field exceeds 16, or when that field is 0 and the first field is
     * 1, 2 or 17.
     */
    public static boolean readHeader(BitReader bitReader, HeaderInfo headerInfo) throws ParserException {
        bitReader.realign();
        headerInfo.objectType = readEscapedValue(bitReader, 3, 8, 8);
        if (headerInfo.objectType == -1) {
            return false;
        }
        headerInfo.frameIndex = readEscapedLong(bitReader, 2, 8, 32);
        if (headerInfo.frameIndex == -1) {
            return false;
        }
        if (headerInfo.frameIndex > 16) {
            throw ParserException.create(NativeStringDecoder.decrypt("H2ujC") + headerInfo.frameIndex);
        }
        if (headerInfo.frameIndex == 0) {
            int type = headerInfo.objectType;
            if (type == 1) {
                throw ParserException.createWithCause(NativeStringDecoder.decrypt("H2ujO"), null);
            }
            if (type == 2) {
                throw ParserException.createWithCause(NativeStringDecoder.decrypt("H2uj9"), null);
            }
            if (type == 17) {
                throw ParserException.createWithCause(NativeStringDecoder.decrypt("H2ujI"), null);
            }
        }
        headerInfo.bufferFullness = readEscapedValue(bitReader, 11, 24, 24);
        return headerInfo.bufferFullness != -1;
    }

    /**
     * Consumes 4 bits, or 17 when the flag bit is set, and returns that flag so readFrameData can
     * decide whether to byte-align.
     */
    public static boolean skipHeaderFlag(BitReader bitReader) {
        bitReader.skipBits(3);
        boolean bit = bitReader.readBit();
        if (bit) {
            bitReader.skipBits(13);
        }
        return bit;
    }

    /**
     * Returns the 13-bit field after two skipped bits when the leading flag is set; otherwise
     * returns 0 after consuming only the flag.
     */
    public static int getFrameCount(BitReader bitReader) {
        if (bitReader.readBit()) {
            bitReader.skipBits(2);
            return bitReader.readBits(13);
        }
        return 0;
    }

    /**
     * Field order is an 8-bit profile, a 5-bit rate index where 31 escapes to an explicit 24-bit
     * rate, a 3-bit index shared by frame length and channel count, 2 skipped bits, then the
     * layer, block and frame sections. Example: rate index 5 and length index 2 give 32000 Hz and
     * 2048, both scaled by 1.5 to 48000 and 3072.
     */
    public static AudioConfig parseConfig(BitReader bitReader) throws ParserException {
        int bits = bitReader.readBits(8);
        int bits2 = bitReader.readBits(5);
        if (bits2 == 31) {
            bits2 = bitReader.readBits(24);
        } else {
            bits2 = getSampleRate(bits2);
        }
        int i = bits2;
        int bits3 = bitReader.readBits(3);
        int frameLength = getFrameLength(bits3);
        int channelCount = getChannelCount(bits3);
        bitReader.skipBits(2);
        skipLayerData(bitReader);
        readFrameData(bitReader, readBlockCount(bitReader), channelCount);
        byte[] bArr = null;
        // An optional extension list has escaped (2, 4, 8) + 1 elements, each with a type and a
        // byte length. Type 7 is stored as extraData using its own 4-bit size plus 1, and a later
        // type 7 replaces an earlier one; other types are skipped by their length.
        if (bitReader.readBit()) {
            int escapedValue = readEscapedValue(bitReader, 2, 4, 8) + 1;
            for (int i2 = 0; i2 < escapedValue; i2++) {
                int escapedValue2 = readEscapedValue(bitReader, 4, 8, 16);
                int escapedValue3 = readEscapedValue(bitReader, 4, 8, 16);
                if (escapedValue2 == 7) {
                    int bits4 = bitReader.readBits(4) + 1;
                    bitReader.skipBits(4);
                    bArr = new byte[bits4];
                    for (int i3 = 0; i3 < bits4; i3++) {
                        bArr[i3] = (byte) bitReader.readBits(8);
                    }
                } else {
                    bitReader.skipBits(escapedValue3 * 8);
                }
            }
        }
        // The factor is looked up only after every field is read, so an unsupported rate throws
        // after the whole config has been consumed.
        double sampleRateFactor = getSampleRateFactor(i);
        return new AudioConfig(bits, (int) (i * sampleRateFactor), (int) (frameLength * sampleRateFactor), bArr);
    }
}
