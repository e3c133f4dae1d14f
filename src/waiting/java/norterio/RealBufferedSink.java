/*
 * Buffers writes in a Buffer2 in front of a Sink. Each write method appends to the buffer, then
 * calls emitCompleteSegments, which passes downstream only the bytes in complete segments. The
 * partial tail stays buffered until emit, flush or close. The closed flag is set only by close.
 * After that, the write methods other than writeAll, plus emit, emitCompleteSegments and flush,
 * throw IllegalStateException.
 */
package norterio;

import java.nio.ByteBuffer;

import protection.text.StringDecoder;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Created in the constructor and holds bytes not yet handed to the sink. getBuffer exposes it
     * directly.
     */
    public final Buffer2 buffer2;
    /**
     * Once true, writes, emit and flush throw, and close does nothing.
     */
    public boolean closed;
    public final Sink sink;

    @Override // norterio.BufferedSink
    public BufferedSink emitCompleteSegments() {
        // Double negation, so this is true exactly when closed.
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKu").toString());
        }
        long byteCount = this.buffer2.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(this.buffer2, byteCount);
        }
        return this;
    }

    @Override // norterio.BufferedSink
    public Buffer2 getBuffer() {
        return this.buffer2;
    }

    @Override // norterio.BufferedSink
    public BufferedSink write(byte[] byteArray) {
        Preconditions3.checkNotNull(byteArray, StringDecoder.decode("H2EKH"));
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKa").toString());
        }
        this.buffer2.write(byteArray);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public int write(ByteBuffer byteBuffer) {
        Preconditions3.checkNotNull(byteBuffer, StringDecoder.decode("H2EKp"));
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKM").toString());
        }
        // The returned count is what buffer2 accepted. Some of those bytes may still be buffered
        // after the emit.
        int result = this.buffer2.write(byteBuffer);
        emitCompleteSegments();
        return result;
    }

    @Override // norterio.BufferedSink
    public BufferedSink write(byte[] byteArray, int offset, int byteCount) {
        Preconditions3.checkNotNull(byteArray, StringDecoder.decode("H2EKy"));
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKn").toString());
        }
        this.buffer2.write(byteArray, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public long writeAll(Source2 source) {
        Preconditions3.checkNotNull(source, StringDecoder.decode("H2EtU"));
        // There is no closed check of its own. The state is checked through emitCompleteSegments
        // after each read that returns bytes.
        long totalBytesRead = 0;
        while (true) {
            // Pulls at most 8192 bytes per pass and stops at -1. A source that is empty from the
            // start returns 0.
            long read = source.read(this.buffer2, 8192L);
            if (read == -1) {
                return totalBytesRead;
            }
            totalBytesRead += read;
            emitCompleteSegments();
        }
    }

    @Override // norterio.BufferedSink
    public BufferedSink write(ByteString byteString) {
        Preconditions3.checkNotNull(byteString, StringDecoder.decode("H2EKD"));
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKb").toString());
        }
        this.buffer2.write(byteString);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public void write(Buffer2 source, long byteCount) {
        Preconditions3.checkNotNull(source, StringDecoder.decode("H2EKR"));
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKZ").toString());
        }
        // Moves byteCount bytes from the caller's buffer into this one, then forwards complete
        // segments.
        this.buffer2.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public BufferedSink emit() {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EtN").toString());
        }
        // Unlike emitCompleteSegments, this sends every buffered byte, including a partial tail,
        // but it does not flush the sink.
        long byteCount = this.buffer2.size();
        if (byteCount > 0) {
            this.sink.write(this.buffer2, byteCount);
        }
        return this;
    }

    @Override // norterio.BufferedSink
    public BufferedSink writeDecimalLong(long value) {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKG").toString());
        }
        this.buffer2.writeDecimalLong(value);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public BufferedSink writeShort(int value) {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKk").toString());
        }
        this.buffer2.writeShort(value);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public BufferedSink writeByte(int value) {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKX").toString());
        }
        this.buffer2.writeByte(value);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public BufferedSink writeLong(long value) {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKL").toString());
        }
        this.buffer2.writeLong(value);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public void close() {
        // Keeps only the first failure, so a write error wins over a later close error.
        Throwable thrown = null;
        if (!this.closed) {
            try {
                // Buffered bytes are written before the sink closes; otherwise they would be lost.
                if (this.buffer2.size() > 0) {
                    this.sink.write(this.buffer2, this.buffer2.size());
                }
            } catch (Throwable writeError) {
                thrown = writeError;
            }
            try {
                this.sink.close();
            } catch (Throwable closeError) {
                if (thrown == null) {
                    thrown = closeError;
                }
            }
            // Set before any rethrow, so a failed close still leaves the sink closed and a second
            // close does nothing.
            this.closed = true;
            if (thrown != null) {
                // sneakyThrow always throws. The outer throw only tells the compiler this path
                // ends.
                throw sneakyThrow(thrown);
            }
        }
    }

    @Override // norterio.BufferedSink
    public BufferedSink writeInt(int value) {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKf").toString());
        }
        this.buffer2.writeInt(value);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public BufferedSink writeUtf8(String string) {
        Preconditions3.checkNotNull(string, StringDecoder.decode("H2EK6"));
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EK1").toString());
        }
        this.buffer2.writeUtf8(string);
        return emitCompleteSegments();
    }

    @Override // norterio.BufferedSink
    public void flush() {
        if (!(!this.closed)) {
            throw new IllegalStateException(StringDecoder.decode("H2EKE").toString());
        }
        // Empties the buffer into the sink first, so the sink's own flush covers every byte
        // written so far.
        if (this.buffer2.size() > 0) {
            Sink sink = this.sink;
            Buffer2 buffer2 = this.buffer2;
            sink.write(buffer2, buffer2.size());
        }
        this.sink.flush();
    }

    @Override // norterio.BufferedSink
    public boolean isOpen() {
        return !this.closed;
    }

    @Override // norterio.BufferedSink
    public Timeout timeout() {
        // There is no timeout of its own. The sink's timeout is returned.
        return this.sink.timeout();
    }

    public String toString() {
        return StringDecoder.decode("H2EK7") + this.sink + ')';
    }

    public RealBufferedSink(Sink sink) {
        // A non-null sink is required, and each instance gets its own new buffer.
        Preconditions3.checkNotNull(sink, StringDecoder.decode("H2Eth"));
        this.sink = sink;
        this.buffer2 = new Buffer2();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
