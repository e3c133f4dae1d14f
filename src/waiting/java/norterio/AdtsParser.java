/*
 * Detects and reads an ADTS audio stream, feeding raw bytes to the d7 reader and publishing a seek
 * map to the extractor output. h sniffs the input for consecutive frame headers, c must run first
 * to attach the output, and i then reads 2048-byte chunks until end of input. When the flags allow
 * constant-bitrate seeking, i first calls estimateFrameSize once to average up to 1000 frame
 * sizes. outputSeekMap commits a seek map exactly once, built from that average when one exists.
 * skipId3Header is shared by sniffing and estimation, and records where the first frame starts.
 */
package norterio;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts individual samples from an ADTS bitstream.
 */
public final class AdtsParser implements cz1 {

    /**
     * Bit value 1 enables constant-bitrate seeking when the input length is known; bit value 2
     * allows it even with unknown length, and the constructor makes it imply bit 1.
     */
    public final int flags;
    public final d7 reader;
    public final oe4 buffer;
    public final oe4 headerBuffer;
    public final BitReader bitReader;

    public boolean firstSampleSeen;
    /**
     * Stays -1 until estimateFrameSize averages at least one frame; outputSeekMap treats any
     * non-positive value as no estimate.
     */
    public int averageFrameSize;
    /**
     * -1 until skipId3Header first runs; afterwards it is the byte offset just past the leading
     * ID3 tags.
     */
    public long firstFramePosition;
    /**
     * Once set, estimateFrameSize returns immediately, so the scan runs at most once per instance,
     * even after a malformed-stream error.
     */
    public boolean scanned;
    public ez1 extractorOutput;
    public boolean outputCommitted;
    public long timeOffsetUs;

    public static final ResourceInterceptor FACTORY = () -> createExtractors();

    private static final int MAX_SNIFF_BYTES = 8 * 1024;
    private static final int MAX_SYNC_BYTES = 188;
    private static final int MAX_SCANNED_FRAMES = 1000;
    /**
     * Sentinel that reader.k() is compared against; it is also the value passed to jk5.b when no
     * constant-bitrate map is built.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public AdtsParser() {
        this(0);
    }

    public AdtsParser(int flags) {
        int updatedFlags = flags;
        // For example, flags 2 is stored as 3, so the bit-1 checks in i and outputSeekMap also
        // pass.
        if ((flags & 2) != 0) {
            updatedFlags |= 1;
        }
        this.flags = updatedFlags;
        reader = new d7(true);
        buffer = new oe4(2048);
        averageFrameSize = -1;
        firstFramePosition = -1;
        headerBuffer = new oe4(10);
        bitReader = new BitReader(headerBuffer.e());
    }

    @Override
    public boolean h(StreamInput input) throws IOException {
        int startPos = skipId3Header(input);
        int pos = startPos;
        int totalSyncBytes = 0;
        int validFramesCount = 0;

        while (true) {
            input.peekFully(headerBuffer.e(), 0, 2);
            headerBuffer.V(0);
            if (!d7.m(headerBuffer.O())) {
                pos++;
                input.resetPeekPosition();
                input.advancePeekPosition(pos);
                totalSyncBytes = 0;
                validFramesCount = 0;
            } else {
                validFramesCount++;
                if (validFramesCount >= 4 && totalSyncBytes > MAX_SYNC_BYTES) {
                    return true;
                }
                // This peek continues after the two bytes already peeked, so the buffer holds
                // header bytes 2 to 5 and 14 skipped bits reach the 13-bit frame-length field.
                input.peekFully(headerBuffer.e(), 0, 4);
                BitReader frameBits = new BitReader(headerBuffer.e());
                frameBits.skipBits(14);
                int frameSize = frameBits.readBits(13);
                // Six header bytes have been peeked in total, so a length of 6 or less cannot
                // reach a next frame and advancing by frameSize - 6 would not move forward.
                if (frameSize <= 6) {
                    pos++;
                    input.resetPeekPosition();
                    input.advancePeekPosition(pos);
                    totalSyncBytes = 0;
                    validFramesCount = 0;
                } else {
                    input.advancePeekPosition(frameSize - 6);
                    totalSyncBytes += frameSize;
                }
            }
            if (pos - startPos >= MAX_SNIFF_BYTES) {
                return false;
            }
        }
    }

    @Override
    public void c(ez1 output) {
        extractorOutput = output;
        reader.d(output, new PayloadWriter.Counter(/* trackId= */ 0, 1));
        extractorOutput.p();
    }

    @Override
    public void a(long position, long timeUs) {
        firstSampleSeen = false;
        reader.b();
        timeOffsetUs = timeUs;
    }

    @Override
    public void release() {
        // do nothing
    }

    @Override
    public int i(StreamInput input, wq4 seekPosition) throws IOException {
        Guards.checkInitialized(extractorOutput);
        long inputLength = input.getLength();
        // With only bit 1 set and an unknown length (-1), no estimate is made and outputSeekMap
        // later falls back to the jk5.b map.
        boolean canConstantBitrateSeek =
                (flags & 2) != 0 || ((flags & 1) != 0 && inputLength != -1L);
        if (canConstantBitrateSeek) {
            estimateFrameSize(input);
        }
        int bytesRead = input.read(buffer.e(), /* offset= */ 0, /* length= */ 2048);
        boolean readEnded = bytesRead == -1;
        outputSeekMap(inputLength, readEnded);
        if (readEnded) {
            return -1;
        }

        buffer.V(0);
        buffer.U(bytesRead);

        // reader.f is called only for the first chunk after construction or after a, because a
        // resets the flag.
        if (!firstSampleSeen) {
            reader.f(timeOffsetUs, 4);
            firstSampleSeen = true;
        }
        reader.c(buffer);
        return 0;
    }

    // Internal methods.

    public final void outputSeekMap(long inputLength, boolean readEnded) {
        if (outputCommitted) {
            return;
        }

        // For example, flags 1 with averageFrameSize 418 uses constant bitrate, while an average
        // of -1 from a failed scan does not.
        boolean useConstantBitrate = ((flags & 1) != 0) && (averageFrameSize > 0);

        // Commitment is deferred until reader.k() differs from the sentinel, unless input has
        // ended, in which case the fallback map below is committed.
        if (useConstantBitrate && reader.k() == TIME_UNSET && !readEnded) {
            // Wait for more samples.
            return;
        }

        if (useConstantBitrate && reader.k() != TIME_UNSET) {
            extractorOutput.k(
                    createSeekMap(inputLength, /* allowSeeksIfLengthUnknown= */ (flags & 2) != 0));
        } else {
            extractorOutput.k(new jk5.b(TIME_UNSET));
        }
        outputCommitted = true;
    }

    private static int computeBitrate(int frameSize, long duration) {
        // Treats reader.k() as the duration. For example, frameSize 400 and duration 25000 give
        // 8000000 * 400 / 25000 = 128000.
        return (int) ((8000000L * frameSize) / duration);
    }

    private jk5 createSeekMap(long contentLength, boolean allowSeeksIfLengthUnknown) {
        return new ProgressiveSeekMap(
                contentLength,
                firstFramePosition,
                computeBitrate(averageFrameSize, reader.k()),
                averageFrameSize,
                allowSeeksIfLengthUnknown);
    }

    /**
     * Averages frame lengths from the current read position using peeks only, and resets the peek
     * position afterwards so i still reads from where it was. At position 0, ID3 tags are skipped
     * first.
     */
    public final void estimateFrameSize(StreamInput input) throws IOException {
        if (scanned) {
            return;
        }
        averageFrameSize = -1;
        input.resetPeekPosition();
        long currentPosition = input.getPosition();
        if (currentPosition == 0) {
            skipId3Header(input);
        }
        var totalFrameSizeBytes = (long) 0;
        var validSamplesCount = 0;
        try {
            while (input.peekFullyOrEnd(
                    headerBuffer.e(), /* offset= */ 0, /* length= */ 2, /* allowEndOfInput= */ true)) {
                headerBuffer.V(0);
                boolean isSyncWord = d7.m(headerBuffer.O());
                if (!isSyncWord) {
                    // Not a valid stream: no average is computed.
                    validSamplesCount = 0;
                    break;
                }

                boolean updated = input.peekFullyOrEnd(
                        headerBuffer.e(), /* offset= */ 0, /* length= */ 4, /* allowEndOfInput= */ true);
                // A stream ending inside a header stops the scan but keeps the frames already
                // counted.
                if (!updated) {
                    break;
                }

                BitReader frameBits = new BitReader(headerBuffer.e());
                frameBits.skipBits(14);
                var currentFrameSize = frameBits.readBits(13);

                // scanned is set before throwing, so the malformed stream is not rescanned on the
                // next call to i.
                if (currentFrameSize <= 6) {
                    scanned = true;
                    throw ue4.a("Malformed ADTS stream", null);
                }
                totalFrameSizeBytes += currentFrameSize;

                // Stopping at 1000 frames bounds the scan's cost on long inputs.
                if (++validSamplesCount == MAX_SCANNED_FRAMES) {
                    break;
                }

                input.advancePeekPosition(currentFrameSize - 6);
            }
        } catch (EOFException e) {
            // The input ended during the scan.
        }
        input.resetPeekPosition();
        if (validSamplesCount > 0) {
            // Integer division truncates: 418,999 bytes over 1000 frames gives 418.
            averageFrameSize = (int) (totalFrameSizeBytes / validSamplesCount);
        } else {
            averageFrameSize = -1;
        }
        scanned = true;
    }

    /**
     * Skips any ID3 tags at the start of the input and returns the position of the first frame.
     */
    public final int skipId3Header(StreamInput input) throws IOException {
        int firstFramePosition = 0;
        while (true) {
            input.peekFully(headerBuffer.e(), /* offset= */ 0, /* length= */ 10);
            headerBuffer.V(0);
            // 4801587 is "ID3"
            if (headerBuffer.J() != 4801587) {
                break;
            }
            headerBuffer.W(3);
            int framesLength = headerBuffer.F();
            firstFramePosition += 10 + framesLength;
            input.advancePeekPosition(framesLength);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(firstFramePosition);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = firstFramePosition;
        }
        return firstFramePosition;
    }

    private static cz1[] createExtractors() {
        // Each factory call returns an array holding one fresh parser, so instances never share
        // state.
        return new cz1[] {new AdtsParser()};
    }
}
