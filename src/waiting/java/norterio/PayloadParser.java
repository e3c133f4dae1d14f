/*
 * Decodes a text subtitle payload. It reads a header, then the lines up to the first empty one.
 * After that it keeps peeking at the first line of the next block and either stops at end of data,
 * skips the block, reads a styles block or parses a cue. Styles collected so far are passed to
 * each cue parse, and the finished cue list goes to SubtitleSink.deliver.
 */
package norterio;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class PayloadParser implements SubtitleDecoder {
    public final ParsableByteArray reader = new ParsableByteArray();
    public final SegmentParser segmentParser = new SegmentParser();

    /**
     * Returns 0 at end of data, 2 for an exact marker line, 1 for a line with a given prefix and 3
     * for anything else. Each branch sets i, so the loop body runs once.
     */
    public static int peekBlockType(ParsableByteArray parsableByteArray) {
        int i = -1;
        int i2 = 0;
        while (i == -1) {
            i2 = parsableByteArray.getPosition();
            String readLine = parsableByteArray.readLine();
            if (readLine == null) {
                i = 0;
            } else if (NativeStringDecoder.decrypt("H2f8J").equals(readLine)) {
                i = 2;
            } else if (readLine.startsWith(NativeStringDecoder.decrypt("H2f8z"))) {
                i = 1;
            } else {
                i = 3;
            }
        }
        // Rewind so the caller can read the block from its start.
        parsableByteArray.setPosition(i2);
        return i;
    }

    public static void skipBlankLines(ParsableByteArray parsableByteArray) {
        // Reads and drops lines up to and including the first empty one. TextUtils.isEmpty treats
        // the null returned at end of data as empty, so the loop also stops there.
        do {
        } while (!TextUtils.isEmpty(parsableByteArray.readLine()));
    }

    @Override // norterio.SubtitleDecoder
    public void decode(byte[] bArr, int i, int i2, SubtitleDecoder.DecodeOptions decodeOptions, ResultCallback resultCallback) {
        // The limit is offset plus length, so bytes after the given range are never read.
        this.reader.setData(bArr, i + i2);
        this.reader.setPosition(i);
        List arrayList = new ArrayList();
        try {
            HeaderReader.readHeader(this.reader);
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }
        do {
        } while (!TextUtils.isEmpty(this.reader.readLine()));
        List arrayList2 = new ArrayList();
        while (true) {
            int peekBlockType = peekBlockType(this.reader);
            if (peekBlockType == 0) {
                break;
            } else if (peekBlockType == 1) {
                skipBlankLines(this.reader);
            } else if (peekBlockType == 2) {
                // A styles block is accepted only before the first cue is parsed; after that,
                // decoding fails with IllegalArgumentException.
                if (arrayList2.isEmpty()) {
                    // Consumes the marker line so parseStyles starts at the block contents.
                    this.reader.readLine();
                    arrayList.addAll(this.segmentParser.parseStyles(this.reader));
                } else {
                    throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2f8B"));
                }
            } else if (peekBlockType == 3) {
                Cue parseCue = CueParser.parseCue(this.reader, arrayList);
                if (parseCue != null) {
                    arrayList2.add(parseCue);
                }
            }
        }
        SubtitleSink.deliver(new Subtitle(arrayList2), decodeOptions, resultCallback);
    }

    @Override // norterio.SubtitleDecoder
    public int getType() {
        return 1;
    }
}
