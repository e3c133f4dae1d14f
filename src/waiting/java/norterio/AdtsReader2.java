/*
 * Reads a byte stream framed by a 0x56 sync byte and a header byte with its top three bits set,
 * gathers each payload into a shared buffer, and parses it bit by bit into samples for one track.
 * consume drives a four-state machine and hands complete payloads to parsePayload, which either
 * parses a new configuration through parseAudioMuxElement or reuses the stored one, then emits one
 * sample through sendSample. createTracks must run before consume, and packetStarted must supply a
 * timestamp before the first sample. The format reaches the track only when a newly parsed
 * configuration differs from the last.
 */
package norterio;

import java.util.Collections;

import app.strings.NativeStringDecoder;

public final class AdtsReader2 implements ElementaryStreamReader {
    /**
     * Holds the current payload; its backing array is the one bitReader reads, so bytes copied in
     * consume are visible to both.
     */
    public final ParsableByteArray payloadBuffer;
    public final BitReader bitReader;
    public final String language;
    public final int trackIndex;
    public TrackOutput trackOutput;
    public String trackId;
    /**
     * Timestamp for the next sample; the large negative constant means unset, and sendSample
     * asserts that packetStarted has replaced it.
     */
    public long timeUs;
    public String codecs;
    public Format format;
    public long frameDurationUs;
    /**
     * Parser state: 0 seeks the sync byte, 1 checks the header byte, 2 reads the low length byte,
     * 3 copies payload bytes.
     */
    public int state;
    /**
     * Header byte whose low five bits hold the high part of the payload length.
     */
    public int headerByte;
    public int payloadLength;
    /**
     * Count of payload bytes copied so far; reaching payloadLength triggers parsing.
     */
    public int payloadOffset;
    /**
     * Version flag read in parseAudioMuxElement; any nonzero value makes parsing fail.
     */
    public int unsupportedFlag;
    public int subframeCount;
    public int frameLengthType;
    public int sampleRate;
    public int channelCount;
    /**
     * Number of trailing bits skipped after each sample when otherDataPresent is set.
     */
    public long otherDataLenBits;
    public boolean otherDataPresent;
    /**
     * Set once a configuration has been parsed; payloads that reuse the configuration are dropped
     * until then.
     */
    public boolean configRead;

    public AdtsReader2(String language, int trackIndex) {
        this.language = language;
        this.trackIndex = trackIndex;
        // The 1024-byte initial buffer grows in resizeBuffer when a payload announces a larger
        // length.
        ParsableByteArray adtsParser = new ParsableByteArray(1024);
        this.payloadBuffer = adtsParser;
        this.bitReader = new BitReader(adtsParser.getData());
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Reads a 2-bit count n, then (n + 1) * 8 bits; a prefix of 01 reads a 16-bit value.
     */
    public static long readVariableLength(BitReader bitReader) {
        return bitReader.readBits((bitReader.readBits(2) + 1) * 8);
    }

    @Override
    public void seek() {
        // Drops any partial payload and the timestamp, and forces a fresh configuration before
        // more samples are emitted.
        this.state = 0;
        this.timeUs = -9223372036854775807L;
        this.configRead = false;
    }

    @Override
    public void consume(ParsableByteArray data) throws ParserException {
        Assertions2.checkStateNotNull(this.trackOutput);
        // Waits for the 0x56 sync byte followed by a byte with the top three bits set.
        while (data.bytesLeft() > 0) {
            int currentState = this.state;
            if (currentState == 0) {
                if (data.readUnsignedByte() == 86) {
                    this.state = 1;
                }
            } else if (currentState != 1) {
                if (currentState != 2) {
                    if (currentState != 3) {
                        throw new IllegalStateException();
                    }
                    // Copies as much of the payload as this chunk holds; a payload split across
                    // several consume calls resumes at payloadOffset.
                    int min = Math.min(data.bytesLeft(), this.payloadLength - this.payloadOffset);
                    data.readBytes(this.bitReader.data, this.payloadOffset, min);
                    int newOffset = this.payloadOffset + min;
                    this.payloadOffset = newOffset;
                    if (newOffset == this.payloadLength) {
                        // Rewinds the bit reader because the payload always starts at array index
                        // 0.
                        this.bitReader.setPosition(0);
                        parsePayload(this.bitReader);
                        this.state = 0;
                    }
                } else {
                    // -225 is ~0xE0, so the header's low five bits become the high part of a
                    // 13-bit length; header 0xE1 with next byte 0x20 gives 288 bytes.
                    this.payloadLength = (this.headerByte & (-225)) << 8;
                    int lowByte = data.readUnsignedByte();
                    int length = this.payloadLength | lowByte;
                    this.payloadLength = length;
                    // Grows the shared buffer before copying so state 3 never writes past its end.
                    if (length > this.payloadBuffer.getData().length) {
                        resizeBuffer(this.payloadLength);
                    }
                    this.payloadOffset = 0;
                    this.state = 3;
                }
            } else {
                int headerCandidate = data.readUnsignedByte();
                if ((headerCandidate & 224) == 224) {
                    this.headerByte = headerCandidate;
                    this.state = 2;
                } else if (headerCandidate != 86) {
                    this.state = 0;
                }
            }
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, PayloadWriter.Counter counter) {
        // Advances the counter before reading its value and label; the track is requested with
        // type 1.
        counter.advance();
        this.trackOutput = extractorOutput.track(counter.getValue(), 1);
        this.trackId = counter.getLabel();
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // Only the timestamp is kept; the flags are ignored.
        this.timeUs = timeUs;
    }

    /**
     * The first bit chooses between parsing a new configuration (bit clear) and reusing the stored
     * one (bit set).
     */
    public final void parsePayload(BitReader bitReader) throws ParserException {
        if (!bitReader.readBit()) {
            this.configRead = true;
            parseAudioMuxElement(bitReader);
        } else if (!this.configRead) {
            return;
        }
        // Checked again here because a reused configuration skips parseAudioMuxElement; only zero
        // values for both fields are handled.
        if (this.unsupportedFlag != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (this.subframeCount != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        // The sample length is read first, then exactly that many bytes are emitted, then the
        // trailing data bits are skipped.
        sendSample(bitReader, readPayloadLength(bitReader));
        if (this.otherDataPresent) {
            bitReader.skipBits((int) this.otherDataLenBits);
        }
    }

    public final int parseAudioSpecificConfig(BitReader bitReader) throws ParserException {
        // Returns the bits parseCode consumed, measured as the drop in bitsLeft, and leaves the
        // reader just after the config.
        int bitsLeft = bitReader.bitsLeft();
        BitCodes.CodeInfo info = BitCodes.parseCode(bitReader, true);
        this.codecs = info.label;
        this.sampleRate = info.bitLength;
        this.channelCount = info.tableIndex;
        return bitsLeft - bitReader.bitsLeft();
    }

    public final void parseFrameLengthType(BitReader bitReader) {
        // Reads a 3-bit type and skips a fixed-size field: 8 bits for 0, 9 for 1, 6 for 3 to 5, 1
        // for 6 and 7; type 2 throws IllegalStateException.
        int type = bitReader.readBits(3);
        this.frameLengthType = type;
        if (type == 0) {
            bitReader.skipBits(8);
            return;
        }
        if (type == 1) {
            bitReader.skipBits(9);
            return;
        }
        if (type == 3 || type == 4 || type == 5) {
            bitReader.skipBits(6);
        } else if (type == 6 || type == 7) {
            bitReader.skipBits(1);
        } else {
            throw new IllegalStateException();
        }
    }

    public final int readPayloadLength(BitReader bitReader) throws ParserException {
        int value;
        // Only frame length type 0 is supported; any other type fails as malformed.
        if (this.frameLengthType != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        int length = 0;
        // Sums bytes until one is below 255; bytes 0xFF then 0x10 give 255 + 16 = 271.
        do {
            value = bitReader.readBits(8);
            length += value;
        } while (value == 255);
        return length;
    }

    public final void sendSample(BitReader bitReader, int size) {
        int position = bitReader.getPosition();
        // On a byte boundary the sample is read straight from the shared array at that byte
        // offset; otherwise its bits are first packed into bytes at index 0.
        if ((position & 7) == 0) {
            this.payloadBuffer.setPosition(position >> 3);
        } else {
            bitReader.readBitsInto(this.payloadBuffer.getData(), 0, size * 8);
            this.payloadBuffer.setPosition(0);
        }
        this.trackOutput.sampleData(this.payloadBuffer, size);
        Assertions2.checkState(this.timeUs != -9223372036854775807L);
        this.trackOutput.sampleMetadata(this.timeUs, 1, size, 0, null);
        // Each sample advances the timestamp by one frame duration derived from the sample rate.
        this.timeUs += this.frameDurationUs;
    }

    public final void parseAudioMuxElement(BitReader bitReader) throws ParserException {
        int version = bitReader.readBits(1);
        // The second version bit is read only when the first is 1; a nonzero value fails as
        // malformed.
        int versionA = version == 1 ? bitReader.readBits(1) : 0;
        this.unsupportedFlag = versionA;
        if (versionA != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (version == 1) {
            // Version 1 carries an extra variable-length value that is read and discarded.
            readVariableLength(bitReader);
        }
        // This bit must be set; a clear bit fails as malformed.
        if (!bitReader.readBit()) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        this.subframeCount = bitReader.readBits(6);
        int programBits = bitReader.readBits(4);
        int layerBits = bitReader.readBits(3);
        // Only a zero program count with a zero layer count is handled; anything else reaches the
        // throw at the end.
        if (programBits == 0 && layerBits == 0) {
            if (version == 0) {
                // Parses the config once to learn its bit length, then rewinds and copies those
                // exact bits as initialization data.
                int position = bitReader.getPosition();
                int configBits = parseAudioSpecificConfig(bitReader);
                bitReader.setPosition(position);
                // Rounds the bit count up to whole bytes: 13 bits need (13 + 7) / 8 = 2 bytes.
                byte[] initData = new byte[(configBits + 7) / 8];
                bitReader.readBitsInto(initData, 0, configBits);
                Format newFormat = new Format.Builder().setId(this.trackId).setSampleMimeType(NativeStringDecoder.decrypt("H2uod")).setCodecs(this.codecs).setChannelCount(this.channelCount).setSampleRate(this.sampleRate).setInitializationData(Collections.singletonList(initData)).setLanguage(this.language).setRoleFlags(this.trackIndex).build();
                // An equal rebuilt format is skipped so the track hears only about changes.
                if (!newFormat.equals(this.format)) {
                    this.format = newFormat;
                    // Duration of 1024 samples in microseconds: at 48000 Hz, 1024000000 / 48000 =
                    // 21333.
                    this.frameDurationUs = 1024000000L / newFormat.sampleRate;
                    this.trackOutput.format(newFormat);
                }
            } else {
                // Version 1 states the config length first, so bits parseAudioSpecificConfig
                // leaves unread are skipped; no new format is built here.
                bitReader.skipBits(((int) readVariableLength(bitReader)) - parseAudioSpecificConfig(bitReader));
            }
            parseFrameLengthType(bitReader);
            boolean hasOtherData = bitReader.readBit();
            this.otherDataPresent = hasOtherData;
            this.otherDataLenBits = 0L;
            if (hasOtherData) {
                if (version == 1) {
                    this.otherDataLenBits = readVariableLength(bitReader);
                } else {
                    // The length grows one byte at a time, shifting left by 8 while the escape bit
                    // is set; escape 1 with 0x01, then escape 0 with 0x00, gives 256 bits.
                    boolean escape;
                    do {
                        escape = bitReader.readBit();
                        this.otherDataLenBits = (this.otherDataLenBits << 8) + bitReader.readBits(8);
                    } while (escape);
                }
            }
            // A set flag bit is followed by an 8-bit field that is skipped.
            if (bitReader.readBit()) {
                bitReader.skipBits(8);
                return;
            }
            return;
        }
        throw ParserException.createForMalformedContainer(null, null);
    }

    public final void resizeBuffer(int size) {
        // The bit reader is pointed at the new array; otherwise it would keep reading the old one
        // while consume writes into the new.
        this.payloadBuffer.reset(size);
        this.bitReader.reset(this.payloadBuffer.getData());
    }
}
