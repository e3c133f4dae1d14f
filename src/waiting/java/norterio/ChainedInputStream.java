/*
 * Presents the entries from an EntryProvider as one continuous byte stream, opening each
 * InputSource in turn and closing it when it runs dry. Both read methods share the current stream
 * and segment, and they fetch the first segment on first use. When a segment ends, its getSize
 * value is stored in lastStatus before nextSegment is asked for more. A nonzero value forbids any
 * further segment, and in strict mode it also makes the end of the chain an error.
 */
package norterio;

import java.io.IOException;
import java.io.InputStream;

import app.strings.NativeStringDecoder;

public class ChainedInputStream extends InputStream {

    public final boolean strict;
    public final EntryProvider source;
    /**
     * Stays true until the first segment opens. After that, a null currentStream means the chain
     * is finished, and reads return -1 without asking the provider again.
     */
    public boolean pending = true;
    public InputStream currentStream;
    public int lastStatus = 0;
    public InputSource currentSegment;

    public ChainedInputStream(EntryProvider entryProvider, boolean z) {
        this.source = entryProvider;
        this.strict = z;
    }

    public final InputSource nextSegment() throws IOException {
        Block iSegment = this.source.next();
        if (iSegment == null) {
            if (!this.strict || this.lastStatus == 0) {
                return null;
            }
            throw new IOException(NativeStringDecoder.decrypt("H2L2D") + this.lastStatus);
        }
        if (!(iSegment instanceof InputSource)) {
            // Rejects anything from the provider that is not an InputSource, naming its class in
            // the message.
            throw new IOException(NativeStringDecoder.decrypt("H2L2i") + String.valueOf(iSegment.getClass()));
        }
        if (this.lastStatus == 0) {
            return (InputSource) iSegment;
        }
        throw new IOException(NativeStringDecoder.decrypt("H2L2b"));
    }

    @Override
    public int read() throws IOException {
        if (this.currentStream == null) {
            // If the provider had no first segment, pending is still true, so the next read asks
            // the provider again.
            if (!this.pending) {
                return -1;
            }
            InputSource nextSegment = nextSegment();
            this.currentSegment = nextSegment;
            if (nextSegment == null) {
                return -1;
            }
            this.pending = false;
            this.currentStream = nextSegment.openStream();
        }
        while (true) {
            int read = this.currentStream.read();
            if (read >= 0) {
                return read;
            }
            this.currentStream.close();
            this.lastStatus = this.currentSegment.getSize();
            InputSource nextSegment2 = nextSegment();
            this.currentSegment = nextSegment2;
            if (nextSegment2 == null) {
                this.currentStream = null;
                return -1;
            }
            this.currentStream = nextSegment2.openStream();
        }
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        if (this.currentStream == null) {
            if (!this.pending) {
                return -1;
            }
            InputSource nextSegment = nextSegment();
            this.currentSegment = nextSegment;
            if (nextSegment == null) {
                return -1;
            }
            this.pending = false;
            this.currentStream = nextSegment.openStream();
        }
        int i3 = 0;
        while (true) {
            int read = this.currentStream.read(bArr, i + i3, i2 - i3);
            if (read < 0) {
                this.currentStream.close();
                this.lastStatus = this.currentSegment.getSize();
                InputSource nextSegment2 = nextSegment();
                this.currentSegment = nextSegment2;
                if (nextSegment2 == null) {
                    this.currentStream = null;
                    if (i3 < 1) {
                        return -1;
                    }
                    return i3;
                }
                this.currentStream = nextSegment2.openStream();
            } else {
                i3 += read;
                if (i3 == i2) {
                    return i3;
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }
    }

    public int getLastStatus() {
        return this.lastStatus;
    }
}
