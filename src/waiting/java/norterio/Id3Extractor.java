/*
 * Detects and reads a framed byte stream. sniff skips any leading tagged headers, then needs four
 * sync words in a row, each found one frame size after the last. read pushes the input to a
 * FrameReader in chunks of up to 2786 bytes. The packet opened by the first read lasts until seek
 * resets the reader.
 */
package norterio;

import java.io.IOException;

public final class Id3Extractor implements Extractor {

    /**
     * Factory returning a one-element array with a new extractor each time it is called.
     */
    public static final ResourceInterceptor FACTORY = Id3Extractor::createExtractors;

    public final FrameReader reader;
    public final ParsableByteArray scratch;

    public boolean startedPacket;

    public Id3Extractor() {
        reader = new FrameReader();
        scratch = new ParsableByteArray(2786);
    }

    // Extractor implementation.

    @Override
    public boolean sniff(StreamInput input) throws IOException {
        // A local 10-byte buffer shadows the scratch field, so sniff doesn't disturb read's
        // buffer.
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            // Header blocks repeat while the first three bytes, read as a 24-bit unsigned value,
            // equal 4801587.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3); // Skip version and flags.
            int framesLength = scratch.readSynchSafeInt();
            // Each block is 10 header bytes plus the synch-safe length. With a length of 100,
            // startPos grows by 110.
            int tagLength = 10 + framesLength;
            startPos += tagLength;
            // We need to look further into the file in order to detect the sync word.
            input.advancePeek(framesLength);
        }

        // Scanning restarts from the end of all skipped header blocks.
        input.resetPeek();
        input.advancePeek(startPos);
        int headerPos = startPos;
        int validFramesCount = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 6);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            if (syncBytes != 2935) {
                // Invalid syncword.
                input.resetPeek();
                // A mismatch throws away any sync words already found and moves one byte on. The
                // search gives up once it has gone 8192 bytes past startPos.
                validFramesCount = 0;
                headerPos++;
                if (headerPos - startPos >= 8192) {
                    // We have searched too far.
                    return false;
                }
                input.advancePeek(headerPos);
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    // There are enough synchronize words to be certain.
                    return true;
                }
                int frameSize = SyncFrameUtil.parseFrameSize(scratch.getData());
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so the peek position moves by the rest of
                // the frame to reach the next expected sync word.
                input.advancePeek(frameSize - 6);
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        // One track is created and the track list is closed at once, with an unseekable seek map.
        reader.createTracks(output, new PayloadWriter.Counter(0, 1));
        output.finishTracks();
        output.setSeekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing the flag makes the next read start a new packet at time 0.
        startedPacket = false;
        reader.reset();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(StreamInput input, PositionHolder seekPosition)
            throws IOException {

        // A partial read is fine; only -1, meaning end of input, stops extraction.
        int bytesRead = input.read(scratch.getData(), 0, 2786);

        if (bytesRead == -1) {
            return -1;
        }

        // Feed whatever data we have to the reader, regardless of whether the read finished or not.
        scratch.setPosition(0);
        scratch.setLimit(bytesRead);
        // startPacket runs once per seek, not once per chunk; later chunks continue the same
        // packet.
        if (!startedPacket) {
            // The first chunk starts a packet at time 0.
            reader.startPacket(0L, 4);
            startedPacket = true;
        }
        reader.consume(scratch);

        // 0 tells the caller to keep calling read.
        return 0;
    }
	
    private static Extractor[] createExtractors() {
        return new Extractor[] {new Id3Extractor()};
    }
}
