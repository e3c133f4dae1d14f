/*
 * Wraps a Source2 with a Buffer2 so callers can search, compare and parse bytes before they
 * consume them. Nearly every read first makes sure enough bytes sit in the buffer, pulling chunks
 * of up to 8192 bytes from the upstream source through request, require or a direct read. It then
 * hands the decoding to the buffer's matching method. The buffer is the shared state: bytes that
 * were fetched but not consumed stay there between calls, and getBuffer exposes it directly. close
 * sets the closed flag, which many entry points check before doing any work, and it empties the
 * buffer.
 */
package norterio;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.strings.NativeStringDecoder;

public final class BufferedSourceImpl implements BufferedSource {

    /**
     * Holds bytes pulled from source but not yet consumed; every read drains from here and refills
     * only on demand.
     */
    public final Buffer2 buffer;

    /**
     * Set once by close. It is public and mutable so the InputStream view below can check it
     * directly.
     */
    public boolean closed;

    /**
     * Upstream data. Each refill asks it for up to 8192 bytes and appends them to buffer.
     */
    public final Source2 source;

    public BufferedSourceImpl(Source2 source) {
        Intrinsics.f(source, NativeStringDecoder.decrypt("H2L4T"));
        this.source = source;
        this.buffer = new Buffer2();
    }

    /**
     * Makes at most one upstream fetch. If the buffer is empty it refills and returns -1 only when
     * the source is exhausted; otherwise it moves whatever is buffered, capped at byteCount. E.g.
     * with 100 bytes buffered and byteCount 500, it moves 100 bytes and does not refill.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        Intrinsics.f(sink, NativeStringDecoder.decrypt("H2L4t"));
        if (byteCount < 0L) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2L4I") + byteCount).toString());
        }
        if (this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2L4K"));
        }
        if (this.buffer.size() == 0L && this.source.read(this.buffer, 8192L) == -1L) {
            return -1L;
        }
        return this.buffer.read(sink, Math.min(byteCount, this.buffer.size()));
    }

    /**
     * Uses the same single-refill rule as the Buffer2 variant; the amount moved is whatever
     * buffer.read(ByteBuffer) transfers.
     */
    @Override
    public int read(ByteBuffer sink) {
        Intrinsics.f(sink, NativeStringDecoder.decrypt("H2L4P"));
        if (this.buffer.size() == 0L && this.source.read(this.buffer, 8192L) == -1L) {
            return -1;
        }
        return this.buffer.read(sink);
    }

    /**
     * Compares all of bytes against the stream starting at offset.
     */
    @Override
    public boolean rangeEquals(long offset, ByteString bytes) {
        Intrinsics.f(bytes, NativeStringDecoder.decrypt("H2L4q"));
        return rangeEquals(offset, bytes, 0, bytes.size());
    }

    /**
     * With no length limit, the newline search runs until the source ends.
     */
    @Override
    public String readUtf8LineStrict() throws EOFException {
        return readUtf8LineStrict(Long.MAX_VALUE);
    }

    /**
     * require either loads at least byteCount bytes or throws EOFException, so the buffer read
     * that follows never comes up short.
     */
    @Override
    public ByteString readByteString(long byteCount) throws EOFException {
        require(byteCount);
        return this.buffer.readByteString(byteCount);
    }

    @Override
    public byte[] readByteArray(long byteCount) {
        require(byteCount);
        return this.buffer.readByteArray(byteCount);
    }

    /**
     * Matches the start of the stream against options and loads more data while the result is
     * undecided. BufferOps.selectPrefix returns an option index on a match, -1 when no option can
     * match, and -2 when it needs more bytes. On a match, only the matched option's length is
     * skipped, so any bytes after the prefix stay buffered.
     */
    @Override
    public int select(Options options) {
        Intrinsics.f(options, NativeStringDecoder.decrypt("H2L4s"));
        if (this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2L4j"));
        }
        do {
            int selectPrefix = BufferOps.selectPrefix(this.buffer, options, true);
            if (selectPrefix != -2) {
                if (selectPrefix != -1) {
                    int size = options.getByteStrings()[selectPrefix].size();
                    this.buffer.skip(size);
                    return selectPrefix;
                }
                return -1;
            }
        } while (this.source.read(this.buffer, 8192L) != -1L);
        // The source ended while the result was still undecided, so it counts as no match and
        // nothing is consumed.
        return -1;
    }

    /**
     * Drains the entire upstream source into the buffer first, so the array holds everything left
     * in the stream.
     */
    @Override
    public byte[] readByteArray() {
        this.buffer.writeAll(this.source);
        return this.buffer.readByteArray();
    }

    /**
     * True only when the buffer is empty and one refill attempt hits end of stream. A successful
     * refill keeps the fetched bytes buffered, so this call can advance the upstream source
     * without consuming anything.
     */
    @Override
    public boolean exhausted() {
        if (this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2L4Y"));
        }
        return this.buffer.exhausted() && this.source.read(this.buffer, 8192L) == -1L;
    }

    /**
     * Turns a false from request into EOFException. sneakyThrow rethrows it, and any other
     * throwable, without a throws clause, which is why readFully needs the dummy throw to be able
     * to catch it.
     */
    @Override
    public void require(long byteCount) {
        try {
            if (!request(byteCount)) {
                throw new EOFException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Searches the whole remaining stream.
     */
    public long indexOf(byte b) {
        return indexOf(b, 0L, Long.MAX_VALUE);
    }

    /**
     * Keeps fetching chunks until the buffer holds at least byteCount bytes. It returns false if
     * the source ends first and keeps whatever was fetched. request(0) returns true without
     * reading.
     */
    @Override
    public boolean request(long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2L4d") + byteCount).toString());
        }
        if (this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2L45"));
        }
        while (this.buffer.size() < byteCount) {
            if (this.source.read(this.buffer, 8192L) == -1L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Peeks byte by byte, requesting one more byte each step, to find how far the number extends,
     * then lets the buffer parse that run. Digits 0-9 (bytes 48-57) are accepted anywhere, and '-'
     * (45) only at index 0. E.g. for "-12x" the scan stops at 'x' with index 3.
     */
    @Override
    public long readDecimalLong() throws EOFException {
        require(1L);
        long index = 0L;
        while (true) {
            long next = index + 1L;
            if (request(next)) {
                byte readByte = this.buffer.getByte(index);
                if (readByte >= 48 && readByte <= 57 || index == 0L && readByte == 45) {
                    index = next;
                    continue;
                }
                // The very first byte is neither a digit nor a minus sign, so it is reported in
                // base 16 and left unconsumed.
                if (index == 0L) {
                    String prefix = NativeStringDecoder.decrypt("H2L42");
                    String num = Integer.toString(readByte, CharUtils.checkRadix(CharUtils.checkRadix(16)));
                    Intrinsics.e(num, NativeStringDecoder.decrypt("H2L4S"));
                    throw new NumberFormatException(prefix + num);
                }
            }
            // Reached either on a non-digit after at least one accepted byte or when the stream
            // ends. In both cases the buffer already holds the whole candidate.
            return this.buffer.readDecimalLong();
        }
    }

    /**
     * Searches the buffered bytes first and refills only while the byte is still missing below
     * toIndex. After each refill the search resumes at the old buffer size, because earlier bytes
     * were already checked. E.g. with 8192 buffered bytes lacking the byte and toIndex 20000, it
     * refills and resumes at 8192. It returns -1 once the buffer already covers toIndex or the
     * source ends.
     */
    public long indexOf(byte b, long fromIndex, long toIndex) {
        if (this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2L4l"));
        }
        // Requires 0 <= fromIndex <= toIndex.
        if (0L > fromIndex || fromIndex > toIndex) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2L4r") + fromIndex + NativeStringDecoder.decrypt("H2L4g") + toIndex).toString());
        }
        while (fromIndex < toIndex) {
            long index = this.buffer.indexOf(b, fromIndex, toIndex);
            if (index != -1L) {
                return index;
            }
            long lastBufferSize = this.buffer.size();
            if (lastBufferSize >= toIndex || this.source.read(this.buffer, 8192L) == -1L) {
                return -1L;
            }
            fromIndex = Math.max(fromIndex, lastBufferSize);
        }
        return -1L;
    }

    /**
     * Finds a line terminator within limit bytes of content. The newline search covers limit + 1
     * bytes so that a \n sitting right after limit bytes is still found. E.g. limit 5 scans
     * indices 0-5, so "hello\n" succeeds.
     */
    @Override
    public String readUtf8LineStrict(long limit) throws EOFException {
        if (limit < 0L) {
            throw new IllegalArgumentException((NativeStringDecoder.decrypt("H2L4F") + limit).toString());
        }
        long scanLength;
        // Adding 1 to Long.MAX_VALUE would overflow to a negative number, so the unlimited case
        // keeps it as it is.
        if (limit == Long.MAX_VALUE) {
            scanLength = Long.MAX_VALUE;
        } else {
            scanLength = limit + 1L;
        }
        long newline = indexOf((byte) 10, 0L, scanLength);
        if (newline != -1L) {
            return BufferOps.readLine(this.buffer, newline);
        }
        // A "\r\n" straddling the limit still counts as a line end
        if (scanLength < Long.MAX_VALUE && request(scanLength) && this.buffer.getByte(scanLength - 1L) == 13 && request(1L + scanLength) && this.buffer.getByte(scanLength) == 10) {
            return BufferOps.readLine(this.buffer, scanLength);
        }
        // No terminator was reached. Up to 32 bytes are copied out and shown as hex in the
        // message, and the buffer itself is left unread.
        Buffer2 data = new Buffer2();
        this.buffer.copyTo(data, 0L, Math.min(32, this.buffer.size()));
        throw new EOFException(NativeStringDecoder.decrypt("H2L43") + Math.min(this.buffer.size(), limit) + NativeStringDecoder.decrypt("H2L4c")
                + data.readByteString().hex() + "\u2026");
    }

    /**
     * A second call returns early, so the upstream source is closed once. Clearing the buffer
     * discards any unread bytes.
     */
    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.source.close();
        this.buffer.clear();
    }

    /**
     * Compares one byte at a time and requests one more byte per step. It therefore loads only as
     * far as needed and returns false at the first mismatch or at end of stream. Negative offsets
     * or counts, or a range past the end of bytes, give false instead of throwing.
     */
    public boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) {
        Intrinsics.f(bytes, NativeStringDecoder.decrypt("H2L4v"));
        if (this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2L4m"));
        }
        if (offset >= 0L && bytesOffset >= 0 && byteCount >= 0 && bytes.size() - bytesOffset >= byteCount) {
            for (int i = 0; i < byteCount; i++) {
                long bufferOffset = i + offset;
                if (!request(1L + bufferOffset) || this.buffer.getByte(bufferOffset) != bytes.getByte(bytesOffset + i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same scanning scheme as readDecimalLong but accepts 0-9, a-f and A-F with no sign.
     * E.g. "1Fz" stops at index 2 and the buffer parses "1F".
     */
    @Override
    public long readHexadecimalUnsignedLong() throws EOFException {
        require(1L);
        int index = 0;
        while (true) {
            int next = index + 1;
            if (request(next)) {
                byte readByte = this.buffer.getByte(index);
                if (readByte >= 48 && readByte <= 57 || readByte >= 97 && readByte <= 102 || readByte >= 65 && readByte <= 70) {
                    index = next;
                    continue;
                }
                if (index == 0) {
                    String prefix = NativeStringDecoder.decrypt("H2L4A");
                    String num = Integer.toString(readByte, CharUtils.checkRadix(CharUtils.checkRadix(16)));
                    Intrinsics.e(num, NativeStringDecoder.decrypt("H2L4o"));
                    throw new NumberFormatException(prefix + num);
                }
            }
            return this.buffer.readHexadecimalUnsignedLong();
        }
    }

    /**
     * The fixed-width reads here and below each require their full width first: 2, 4 or 8 bytes.
     */
    public int readIntLe() {
        require(4L);
        return this.buffer.readIntLe();
    }

    /**
     * Returns an InputStream that shares this object's buffer and closed flag, so reads through
     * either view consume the same bytes. Closing the stream closes this source.
     */
    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                BufferedSourceImpl owner = BufferedSourceImpl.this;
                if (owner.closed) {
                    throw new IOException(NativeStringDecoder.decrypt("H2uAt"));
                }
                if (owner.buffer.size() == 0L && owner.source.read(owner.buffer, 8192L) == -1L) {
                    return -1;
                }
                // Masking to 0-255 keeps a byte such as 0xFF from reading as -1, which would be
                // taken for end of stream.
                return owner.buffer.readByte() & 0xff;
            }

            @Override
            public int read(byte[] data, int offset, int byteCount) throws IOException {
                Intrinsics.f(data, NativeStringDecoder.decrypt("H2uAK"));
                BufferedSourceImpl owner = BufferedSourceImpl.this;
                if (owner.closed) {
                    throw new IOException(NativeStringDecoder.decrypt("H2uAI"));
                }
                // The bounds are checked before any refill, so a bad offset fails without touching
                // the source.
                Bytes.checkBounds(data.length, offset, byteCount);
                if (owner.buffer.size() == 0L && owner.source.read(owner.buffer, 8192L) == -1L) {
                    return -1;
                }
                return owner.buffer.read(data, offset, byteCount);
            }

            @Override
            public int available() throws IOException {
                BufferedSourceImpl owner = BufferedSourceImpl.this;
                if (owner.closed) {
                    throw new IOException(NativeStringDecoder.decrypt("H2uAP"));
                }
                // Counts only the buffered bytes, capped at Integer.MAX_VALUE, and never refills,
                // so 0 does not mean end of stream.
                return (int) Math.min(owner.buffer.size(), Integer.MAX_VALUE);
            }

            @Override
            public void close() throws IOException {
                BufferedSourceImpl.this.close();
            }

            @Override
            public String toString() {
                return BufferedSourceImpl.this + NativeStringDecoder.decrypt("H2uA9");
            }
        };
    }

    public short readShortLe() throws EOFException {
        require(2L);
        return this.buffer.readShortLe();
    }

    @Override
    public Buffer2 getBuffer() {
        return this.buffer;
    }

    /**
     * Streams the rest of the source into sink. While the source still yields data, it forwards
     * only completeSegmentByteCount bytes each round and leaves the rest buffered for the next
     * round. After the source ends, it flushes the leftover. The total forwarded bytes are
     * returned.
     */
    @Override
    public long readAll(Sink sink) {
        Intrinsics.f(sink, NativeStringDecoder.decrypt("H2L40"));
        long totalBytesWritten = 0L;
        while (this.source.read(this.buffer, 8192L) != -1L) {
            long emitByteCount = this.buffer.completeSegmentByteCount();
            if (emitByteCount > 0L) {
                totalBytesWritten += emitByteCount;
                sink.write(this.buffer, emitByteCount);
            }
        }
        if (this.buffer.size() > 0L) {
            totalBytesWritten += this.buffer.size();
            sink.write(this.buffer, this.buffer.size());
        }
        return totalBytesWritten;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    /**
     * Loads the entire remaining stream, then decodes it with charset.
     */
    @Override
    public String readString(Charset charset) {
        Intrinsics.f(charset, NativeStringDecoder.decrypt("H2L4e"));
        this.buffer.writeAll(this.source);
        return this.buffer.readString(charset);
    }

    /**
     * Wraps a PeekSource over this object in a new buffered source.
     */
    @Override
    public BufferedSource peek() {
        return OkioKt.bufferedSource(new PeekSource(this));
    }

    @Override
    public byte readByte() {
        require(1L);
        return this.buffer.readByte();
    }

    /**
     * Fills sink completely or fails. If require cannot load sink.length bytes, the bytes that are
     * buffered are copied into the front of sink before the EOFException is rethrown. E.g. with a
     * 10-byte sink and 6 bytes left, sink[0..5] are filled and then EOFException is thrown.
     */
    @Override
    public void readFully(byte[] sink) throws EOFException {
        Intrinsics.f(sink, NativeStringDecoder.decrypt("H2L49"));
        int offset = 0;
        try {
            // require() throws EOFException without declaring it; this lets the catch below compile
            if (false) {
                throw (EOFException) null;
            }
            require(sink.length);
        } catch (EOFException e) {
            while (this.buffer.size() > 0L) {
                int read = this.buffer.read(sink, offset, (int) this.buffer.size());
                if (read == -1) {
                    throw new AssertionError();
                }
                offset += read;
            }
            throw e;
        }
        this.buffer.readFully(sink);
    }

    @Override
    public int readInt() {
        require(4L);
        return this.buffer.readInt();
    }

    @Override
    public long readLong() throws EOFException {
        require(8L);
        return this.buffer.readLong();
    }

    @Override
    public short readShort() throws EOFException {
        require(2L);
        return this.buffer.readShort();
    }

    /**
     * Discards byteCount bytes and refills whenever the buffer runs dry. If the source ends first,
     * it throws EOFException, passed through sneakyThrow, after discarding everything that was
     * available.
     */
    @Override
    public void skip(long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2L4O"));
            }
            long toSkip;
            for (; byteCount > 0L; byteCount -= toSkip) {
                if (this.buffer.size() == 0L && this.source.read(this.buffer, 8192L) == -1L) {
                    throw new EOFException();
                }
                toSkip = Math.min(byteCount, this.buffer.size());
                this.buffer.skip(toSkip);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2L4C") + this.source + ")";
    }

    /**
     * Loads the entire remaining stream before reading it out.
     */
    @Override
    public ByteString readByteString() throws EOFException {
        this.buffer.writeAll(this.source);
        return this.buffer.readByteString();
    }

    /**
     * Like the byte-array variant: on a short stream, every buffered byte is moved into sink
     * before the EOFException is rethrown.
     */
    @Override
    public void readFully(Buffer2 sink, long byteCount) throws EOFException {
        Intrinsics.f(sink, NativeStringDecoder.decrypt("H2L4Q"));
        try {
            // require() throws EOFException without declaring it; this lets the catch below compile
            if (false) {
                throw (EOFException) null;
            }
            require(byteCount);
        } catch (EOFException e) {
            sink.writeAll(this.buffer);
            throw e;
        }
        this.buffer.readFully(sink, byteCount);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged. The declared return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
