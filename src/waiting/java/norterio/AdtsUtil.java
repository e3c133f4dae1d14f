/*
 * Decodes bit-level audio frame headers and configuration blocks with BitReader, producing
 * FrameInfo or StreamFormat values. parseHeader and getAdtsFrameSize read a 16-bit size field in
 * which 65535 switches to a 24-bit size. writeAdtsHeader writes a seven-byte header in that
 * escaped form. parseFormat walks a configuration block entry by entry and hands element sections
 * to parseLayout and parseCoupling, which record results in a shared ParseState. The channel count
 * is then derived from that state through getElementBits and toObjectType, and malformed input
 * raises MalformedDataException.
 */
package norterio;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.strings.NativeStringDecoder;

public abstract class AdtsUtil {
    /**
     * Per-frame sample counts indexed by the 4-bit rate index in parseHeader. At 44100 only index
     * 13 is used, while at 48000 indices 0 to 13 are reachable.
     */
    public static final int[] sampleRates = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Returns the total frame length in bytes, or -1 when fewer than 7 bytes are given. Bytes 2
     * and 3 hold a big-endian size. 65535 there switches to a 24-bit size in bytes 4 to 6 with a
     * 7-byte header; otherwise the header counts as 4 bytes. Example: bytes 0x01,0x00 give 256 + 4
     * = 260, or 262 when syncWord is 44097, which is passed in rather than read from data.
     */
    public static int getAdtsFrameSize(byte[] data, int syncWord) {
        int length = data.length;
        int headerSize = 7;
        if (length < 7) {
            return -1;
        }
        int high = (data[2] & 255) << 8;
        int size = (data[3] & 255) | high;
        if (size == 65535) {
            size = ((data[5] & 255) << 8) | ((data[4] & 255) << 16) | (data[6] & 255);
        } else {
            headerSize = 4;
        }
        return syncWord == 44097 ? size + headerSize + 2 : size + headerSize;
    }

    /**
     * Maps a layout index through toObjectType. For indices 11 to 14 it then subtracts 2 when
     * extended is false, and a further 4 for mode 0 or 2 for mode 1. Example: index 13, not
     * extended, mode 0 gives 13 - 2 - 4 = 7. Indices outside 0 to 15 yield -1.
     */
    public static int getElementBits(int index, boolean extended, int mode) {
        int objectType = toObjectType(index);
        if (index == 11 || index == 12 || index == 13 || index == 14) {
            objectType = !extended ? objectType - 2 : objectType;
            if (mode == 0) {
                objectType -= 4;
            } else if (mode == 1) {
                objectType -= 2;
            }
        }
        return objectType;
    }

    /**
     * Peeks at the next 16 bytes and restores the buffer position, so at least 16 bytes must
     * remain or get throws BufferUnderflowException. It returns the sample count from parseHeader.
     */
    public static int getFrameSize(ByteBuffer byteBuffer) {
        byte[] header = new byte[16];
        int position = byteBuffer.position();
        byteBuffer.get(header);
        ((Buffer) byteBuffer).position(position);
        return parseHeader(new BitReader(header)).sampleCount;
    }

    /**
     * Fields are read in a fixed order: 16-bit sync word, then 16-bit size (65535 escapes to 24
     * bits and a 7-byte header). Next come a 2-bit version, extended by readEscapedValue when it
     * is 3, and a 10-bit sequence number. An optional bit pair, a rate flag and a 4-bit rate index
     * follow. The channel count is always reported as 2.
     */
    public static FrameInfo parseHeader(BitReader bitReader) {
        int sampleCount;
        int syncWord = bitReader.readBits(16);
        int frameSize = bitReader.readBits(16);
        int headerSize = 4;
        if (frameSize == 65535) {
            frameSize = bitReader.readBits(24);
            headerSize = 7;
        }
        // Header plus payload, with 2 more bytes for sync word 44097, the same rule as
        // getAdtsFrameSize.
        int totalSize = frameSize + headerSize;
        if (syncWord == 44097) {
            totalSize += 2;
        }
        int version = bitReader.readBits(2);
        if (version == 3) {
            version += readEscapedValue(bitReader, 2);
        }
        int sequence = bitReader.readBits(10);
        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }
        int sampleRate = bitReader.readBit() ? 48000 : 44100;
        int rateIndex = bitReader.readBits(4);
        // Any rate index without a table entry for its rate gives a sample count of 0.
        if (sampleRate == 44100 && rateIndex == 13) {
            sampleCount = sampleRates[rateIndex];
        } else if (sampleRate == 48000) {
            int[] table = sampleRates;
            if (rateIndex < table.length) {
                sampleCount = table[rateIndex];
                // The sequence number modulo 5 decides which indices gain one sample. Remainders 1
                // and 3 bump 3 and 8, remainder 2 bumps 8 and 11, remainder 4 bumps 3, 8 and 11,
                // and remainder 0 bumps none. Example: index 8, sequence 7 gives 800 + 1 = 801.
                int remainder = sequence % 5;
                if (remainder != 1) {
                    if (remainder != 2) {
                        if (remainder == 3) {
                            if (rateIndex == 3 || rateIndex == 8) {
                                sampleCount++;
                            }
                        } else if (remainder == 4 && (rateIndex == 3 || rateIndex == 8 || rateIndex == 11)) {
                            sampleCount++;
                        }
                    } else if (rateIndex == 8 || rateIndex == 11) {
                        sampleCount++;
                    }
                } else if (rateIndex == 3 || rateIndex == 8) {
                    sampleCount++;
                }
            } else {
                sampleCount = 0;
            }
        } else {
            sampleCount = 0;
        }
        return new FrameInfo(version, 2, sampleRate, totalSize, sampleCount);
    }

    /**
     * Header fields: a 3-bit version (only 0 and 1 pass), a 7-bit group count, a rate flag, 4
     * skipped bits and a 9-bit entry count. Group counts above 1 are rejected for version 0.
     * Version 1 also needs a 66-bit fill and byte alignment before the entries.
     */
    public static StreamFormat parseFormat(ByteData byteData, String id, String language, DrmSchemeData drmData) throws MalformedDataException {
        BitReader bitReader = new BitReader();
        bitReader.reset(byteData);
        // Bytes consumed so far are later computed as (totalBits - bitsLeft) / 8.
        int totalBits = bitReader.bitsLeft();
        int version = bitReader.readBits(3);
        if (version > 1) {
            throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fGL") + version);
        }
        int groupCount = bitReader.readBits(7);
        int sampleRate = bitReader.readBit() ? 48000 : 44100;
        bitReader.skipBits(4);
        int entryCount = bitReader.readBits(9);
        if (groupCount > 1) {
            if (version == 0) {
                throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fnN") + version);
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(16);
                if (bitReader.readBit()) {
                    bitReader.skipBits(128);
                }
            }
        }
        if (version == 1) {
            if (!trySkipFill(bitReader)) {
                throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fGX"));
            }
            bitReader.byteAlign();
        }
        // With an empty or fully skipped entry list, these defaults leave indexed true and
        // layoutIndex -1, which ends in the channel count error.
        ParseState parseState = new ParseState();
        int index = 0;
        // Only the first entry that is not skipped is parsed.
        while (index < entryCount) {
            boolean single;
            int config;
            int entryType;
            int entryLength;
            int startByte;
            int extendedConfig;
            // Version 0 entries have no length field, so no length check applies to them.
            if (version == 0) {
                single = bitReader.readBit();
                config = bitReader.readBits(5);
                entryType = bitReader.readBits(5);
                entryLength = 0;
                startByte = 0;
                extendedConfig = 0;
            } else {
                // Length is in bytes, and 255 adds a 16-bit extension, e.g. 255 + 10 = 265. Types
                // above 2 are skipped whole and do not end the loop.
                entryType = bitReader.readBits(8);
                entryLength = bitReader.readBits(8);
                if (entryLength == 255) {
                    entryLength += bitReader.readBits(16);
                }
                if (entryType > 2) {
                    bitReader.skipBits(entryLength * 8);
                    index++;
                    continue;
                }
                // Start of this entry's body, used after parsing to measure how many bytes it
                // used.
                startByte = (totalBits - bitReader.bitsLeft()) / 8;
                config = bitReader.readBits(5);
                // Config 31 is parsed as a single element below.
                if (config == 31) {
                    extendedConfig = 1;
                } else {
                    extendedConfig = 0;
                }
                single = false;
            }
            boolean skipExtra;
            // A non-single entry with non-extended config 6 bypasses all element parsing and goes
            // straight to the extra section.
            if (!single && extendedConfig == 0 && config == 6) {
                skipExtra = true;
            } else {
                // level is used only to turn 17 channels into 21.
                parseState.level = bitReader.readBits(3);
                if (bitReader.readBit()) {
                    bitReader.skipBits(5);
                }
                bitReader.skipBits(2);
                if (version == 1 && (entryType == 1 || entryType == 2)) {
                    bitReader.skipBits(2);
                }
                bitReader.skipBits(5);
                bitReader.skipBits(10);
                if (version == 1) {
                    if (entryType > 0) {
                        parseState.indexed = bitReader.readBit();
                    }
                    // A 5-bit layout index of 0 to 15 is taken directly. Values 11 to 14 also
                    // carry the flag and mode that getElementBits applies.
                    if (parseState.indexed) {
                        if (entryType == 1 || entryType == 2) {
                            int value = bitReader.readBits(5);
                            if (value >= 0 && value <= 15) {
                                parseState.layoutIndex = value;
                            }
                            if (value >= 11 && value <= 14) {
                                parseState.extendedFlag = bitReader.readBit();
                                parseState.extendedMode = bitReader.readBits(2);
                            }
                        }
                        bitReader.skipBits(24);
                    }
                    if (entryType == 1 || entryType == 2) {
                        if (bitReader.readBit() && bitReader.readBit()) {
                            bitReader.skipBits(2);
                        }
                        if (bitReader.readBit()) {
                            bitReader.skipBit();
                            int count = bitReader.readBits(8);
                            for (int i = 0; i < count; i++) {
                                bitReader.skipBits(8);
                            }
                        }
                    }
                }
                // Element counts by config: 0 to 2 read two elements and 3 to 4 read three. Config
                // 5 reads one layout, or a 3-bit count plus 2 couplings. Any other config reads a
                // 7-bit count of skipped bytes. Type 0 uses parseLayout, other types
                // parseCoupling.
                if (!single && extendedConfig == 0) {
                    bitReader.skipBit();
                    if (config == 0 || config == 1 || config == 2) {
                        if (entryType == 0) {
                            for (int i = 0; i < 2; i++) {
                                parseLayout(bitReader, parseState);
                            }
                        } else {
                            for (int i = 0; i < 2; i++) {
                                parseCoupling(bitReader, parseState);
                            }
                        }
                    } else if (config == 3 || config == 4) {
                        if (entryType == 0) {
                            for (int i = 0; i < 3; i++) {
                                parseLayout(bitReader, parseState);
                            }
                        } else {
                            for (int i = 0; i < 3; i++) {
                                parseCoupling(bitReader, parseState);
                            }
                        }
                    } else if (config != 5) {
                        int count = bitReader.readBits(7);
                        for (int i = 0; i < count; i++) {
                            bitReader.skipBits(8);
                        }
                    } else if (entryType == 0) {
                        parseLayout(bitReader, parseState);
                    } else {
                        int count = bitReader.readBits(3);
                        for (int i = 0; i < count + 2; i++) {
                            parseCoupling(bitReader, parseState);
                        }
                    }
                } else if (entryType == 0) {
                    parseLayout(bitReader, parseState);
                } else {
                    parseCoupling(bitReader, parseState);
                }
                bitReader.skipBit();
                skipExtra = bitReader.readBit();
            }
            // A 7-bit count of 15-bit items, all skipped.
            if (skipExtra) {
                int count = bitReader.readBits(7);
                for (int i = 0; i < count; i++) {
                    bitReader.skipBits(15);
                }
            }
            // Non-zero types may carry a fill, which must fit in the remaining bits or the parse
            // fails. They may also carry a byte-aligned block: its 16-bit byte length is skipped,
            // followed by a 5-bit count of 11-bit items.
            if (entryType > 0) {
                if (bitReader.readBit() && !trySkipFill(bitReader)) {
                    throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fGH"));
                }
                if (bitReader.readBit()) {
                    bitReader.byteAlign();
                    bitReader.skipBytes(bitReader.readBits(16));
                    int count = bitReader.readBits(5);
                    for (int i = 0; i < count; i++) {
                        bitReader.skipBits(3);
                        bitReader.skipBits(8);
                    }
                }
            }
            bitReader.byteAlign();
            if (version == 1) {
                // An entry may not use more bytes than its declared length, and any remainder is
                // skipped so reading ends at the entry boundary. Example: length 20 with 14 bytes
                // used skips 6.
                int consumed = ((totalBits - bitReader.bitsLeft()) / 8) - startByte;
                if (entryLength < consumed) {
                    throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fGa"));
                }
                bitReader.skipBytes(entryLength - consumed);
            }
            // An indexed entry that produced no layout index cannot yield a channel count.
            if (parseState.indexed && parseState.layoutIndex == -1) {
                throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fGk") + index);
            }
            break;
        }
        int channelCount;
        // Example: a 6-bit value of 15 in parseCoupling gives objectCount 16 and 17 channels, or
        // 21 at level 4.
        if (parseState.indexed) {
            channelCount = getElementBits(parseState.layoutIndex, parseState.extendedFlag, parseState.extendedMode);
        } else {
            // If no coupling set objectCount, -1 + 1 gives 0 and the check below throws.
            channelCount = parseState.objectCount + 1;
            if (parseState.level == 4 && channelCount == 17) {
                channelCount = 21;
            }
        }
        if (channelCount <= 0) {
            throw MalformedDataException.malformed(NativeStringDecoder.decrypt("H2fGu"));
        }
        return new StreamFormat.Builder().setId(id).setType(NativeStringDecoder.decrypt("H2fGf")).setChannelCount(channelCount).setSampleRate(sampleRate).setDrmData(drmData).setLanguage(language).build();
    }

    /**
     * Skips a coupling element: 2 bits, a wide flag and an 8-bit item count. Narrow items may set
     * objectCount to a 6-bit value plus one, so the last such item in the entry wins. A trailing
     * data element goes through skipDataElement, which can throw.
     */
    public static void parseCoupling(BitReader bitReader, ParseState parseState) throws MalformedDataException {
        bitReader.skipBits(2);
        boolean wide = bitReader.readBit();
        int count = bitReader.readBits(8);
        for (int i = 0; i < count; i++) {
            bitReader.skipBits(2);
            if (bitReader.readBit()) {
                bitReader.skipBits(5);
            }
            if (wide) {
                bitReader.skipBits(24);
            } else {
                if (bitReader.readBit()) {
                    if (!bitReader.readBit()) {
                        bitReader.skipBits(4);
                    }
                    parseState.objectCount = bitReader.readBits(6) + 1;
                }
                bitReader.skipBits(4);
            }
        }
        if (bitReader.readBit()) {
            bitReader.skipBits(3);
            if (bitReader.readBit()) {
                skipDataElement(bitReader);
            }
        }
    }

    /**
     * Indices 7 to 10 carry one extra bit. An index from 0 to 15 is recorded only when the
     * optional section's 3-bit kind is 0 or 1 and no layout index was stored yet, so the first
     * qualifying element wins.
     */
    public static void parseLayout(BitReader bitReader, ParseState parseState) throws MalformedDataException {
        int index = bitReader.readBits(5);
        bitReader.skipBits(2);
        if (bitReader.readBit()) {
            bitReader.skipBits(5);
        }
        if (index >= 7 && index <= 10) {
            bitReader.skipBit();
        }
        if (bitReader.readBit()) {
            int kind = bitReader.readBits(3);
            if (parseState.layoutIndex == -1 && index >= 0 && index <= 15 && (kind == 0 || kind == 1)) {
                parseState.layoutIndex = index;
            }
            if (bitReader.readBit()) {
                skipDataElement(bitReader);
            }
        }
    }

    /**
     * Reads width-sized chunks, each followed by a continue bit; on continuation the value is
     * incremented and shifted left by the width. Example with width 2: chunk 3 and continue 1 give
     * (3+1)<<2 = 16, then chunk 1 and stop 0 return 17.
     */
    public static int readEscapedValue(BitReader bitReader, int bits) {
        int value = 0;
        while (true) {
            value += bitReader.readBits(bits);
            if (!bitReader.readBit()) {
                return value;
            }
            value++;
            value <<= bits;
        }
    }

    /**
     * The 6-bit length counts bytes, and lengths outside 2 to 42 are rejected with the length in
     * the message.
     */
    public static void skipDataElement(BitReader bitReader) throws MalformedDataException {
        int length = bitReader.readBits(6);
        if (length < 2 || length > 42) {
            throw MalformedDataException.malformed(String.format(NativeStringDecoder.decrypt("H2fGE"), Integer.valueOf(length)));
        }
        bitReader.skipBits(length * 8);
    }

    /**
     * Indices 0 to 15 map to counts, several sharing a value; anything else yields -1.
     */
    public static int toObjectType(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
            case 7:
            case 9:
                return 7;
            case 6:
            case 8:
            case 10:
                return 8;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 24;
            default:
                return -1;
        }
    }

    /**
     * Consumes nothing and returns false when fewer than 66 bits remain, leaving the caller to
     * throw.
     */
    public static boolean trySkipFill(BitReader bitReader) {
        if (bitReader.bitsLeft() < 66) {
            return false;
        }
        bitReader.skipBits(66);
        return true;
    }

    /**
     * Bytes 2 and 3 are 0xFF so getAdtsFrameSize and parseHeader read the 24-bit size, which is i
     * big-endian in bytes 4 to 6. Bits above 24 are dropped. Example: i = 70000 writes 0x01, 0x11,
     * 0x70.
     */
    public static void writeAdtsHeader(int i, ByteData byteData) {
        byteData.reset(7);
        byte[] header = byteData.getData();
        header[0] = -84;
        header[1] = 64;
        header[2] = -1;
        header[3] = -1;
        header[4] = (byte) ((i >> 16) & 255);
        header[5] = (byte) ((i >> 8) & 255);
        header[6] = (byte) (i & 255);
    }

    /**
     * Result of parseHeader, where frameSize includes the header. The constructor takes
     * channelCount before sampleRate, unlike the field order.
     */
    public static final class FrameInfo {
        public final int version;
        public final int sampleRate;
        public final int channelCount;
        public final int frameSize;
        public final int sampleCount;

        public FrameInfo(int version, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.version = version;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    /**
     * State for one parseFormat call. -1 marks a missing layout index or object count. The
     * defaults of flag true and mode 2 make getElementBits leave the mapped count unchanged unless
     * an entry sets them.
     */
    public static final class ParseState {
        public boolean indexed;
        public int layoutIndex;
        public int objectCount;
        public boolean extendedFlag;
        public int extendedMode;
        public int level;

        public ParseState() {
            this.indexed = true;
            this.layoutIndex = -1;
            this.objectCount = -1;
            this.extendedFlag = true;
            this.extendedMode = 2;
            this.level = 0;
        }
    }
}
