/*
 * Adds buffered, typed reads on top of a Source. Bytes are pulled from the source in chunks of up
 * to 8192 into an owned Buffer2, and read methods first ensure the bytes they need are buffered,
 * then let the buffer decode them. request and require are the shared fill steps, and indexOf
 * scans while filling. close sets the closed flag, closes the source and clears the buffer, after
 * which several methods throw IllegalStateException.
 */
package norterio;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.strings.NativeStringDecoder;

public final class RealBufferedSource implements BufferedSource {

    /**
     * Set only by close; request, select, indexOf, read(Buffer2, long), skip and exhausted throw
     * IllegalStateException once it is true.
     */
    public boolean closed;
    public final Buffer2 buffer;
    public final Source source;

    public RealBufferedSource(Source source) {
        this.buffer = new Buffer2();
        if(source == null) {
            throw new NullPointerException(NativeStringDecoder.decode("H2E0F"));
        }
        this.source = source;
    }

    @Override
    public final Buffer2 buffer() {
        return this.buffer;
    }

    /**
     * Fills the buffer until it holds at least byteCount bytes and returns false if the source
     * ends first; for example byteCount 10000 with 3000 buffered keeps reading until 10000 bytes
     * are present or read returns -1. Buffered data is never consumed here.
     */
    public final boolean request(long byteCount) {
        if(byteCount < 0L) {
            throw new IllegalArgumentException(NativeStringDecoder.decode("H2E0V") + byteCount);
        }
        if(this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decode("H2E0Q"));
        }
        Buffer2 buffer2;
        do {
            buffer2 = this.buffer;
            if(buffer2.size >= byteCount) {
                return true;
            }
        } while(this.source.read(buffer2, 8192L) != -1L);
        return false;
    }

    @Override
    public final int select(SelectOptions options) {
        if(this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decode("H2E0v"));
        }
        while(true) {
            Buffer2 buffer2 = this.buffer;
            Segment head = buffer2.head;
            ByteSequence[] candidates = options.byteStrings;
            int count = candidates.length;
            int index = 0;
            while(true) {
                if(index >= count) {
                    index = -1;
                    break;
                }
                ByteSequence candidate = candidates[index];
                // Only the part of the candidate that is already buffered is compared, so a
                // candidate that still agrees with a short buffer stays a possible match instead
                // of being rejected.
                int prefixSize = (int)Math.min(buffer2.size, candidate.size());
                // With an empty buffer prefixSize is 0, so the first candidate is picked without
                // touching head and more data is read below.
                if(prefixSize == 0 || buffer2.rangeEquals(head, head.pos, candidate, 0, prefixSize)) {
                    break;
                }
                ++index;
            }
            if(index == -1) {
                return -1;
            }
            long matchSize = options.byteStrings[index].size();
            Buffer2 buffer3 = this.buffer;
            // The candidate is consumed only when all of its bytes are buffered; otherwise one
            // more chunk is read and the whole search restarts, since the new bytes may rule this
            // candidate out.
            if(matchSize <= buffer3.size) {
                buffer3.skip(matchSize);
                return index;
            }
            if(this.source.read(this.buffer, 8192L) == -1L) {
                return -1;
            }
        }
    }

    @Override
    public final long readHexadecimalUnsignedLong() {
        this.require(1L);
        int pos = 0;
        while(true) {
            int next = pos + 1;
            if(this.request(((long)next))) {
                byte b = this.buffer.getByte(((long)pos));
                if((b >= 0x30 && b <= 57) || (b >= 97 && b <= 102) || (b >= 65 && b <= 70)) {
                    pos = next;
                    continue;
                }
                // A non-hex first byte means there is no number at all, so it is rejected with
                // that byte in the message.
                if(pos == 0) {
                    throw new NumberFormatException(String.format(NativeStringDecoder.decode("H2E0C"), new Object[]{b}));
                }
            }
            // Also reached when the source ends in the middle of the run, in which case only the
            // buffered digits are parsed.
            return this.buffer.readHexadecimalUnsignedLong();
        }
    }

    @Override
    public final void require(long byteCount) {
        try {
            if(!this.request(byteCount)) {
                throw new EOFException();
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String readUtf8LineStrict(long limit) throws EOFException {
        if(limit < 0L) {
            throw new IllegalArgumentException(NativeStringDecoder.decode("H2E0o") + limit);
        }
        long scanLength;
        // Long.MAX_VALUE is kept as it is because adding 1 would overflow to a negative scan
        // length.
        if(limit == 9223372036854775807L) {
            scanLength = 9223372036854775807L;
        } else {
            scanLength = limit + 1L;
        }
        // The window is limit + 1 bytes, so a newline right after limit content bytes still
        // counts; with limit 5 the newline may sit at index 5.
        long newline = this.indexOf((byte)10, 0L, scanLength);
        if(newline != -1L) {
            return this.buffer.readUtf8Line(newline);
        }
        // Without a newline in the window, a CRLF just past the limit is still accepted: with
        // limit 5 that means a carriage return at index 5 and a newline at index 6. Anything else
        // fails with an EOFException giving the buffered size capped at limit and up to the first
        // 32 buffered bytes in hex.
        if(scanLength >= 9223372036854775807L || !this.request(scanLength) || this.buffer.getByte(scanLength - 1L) != 13
                || !this.request(1L + scanLength) || this.buffer.getByte(scanLength) != 10) {
            Buffer2 data = new Buffer2();
            Buffer2 buffer2 = this.buffer;
            buffer2.copyTo(data, 0L, Math.min(32L, buffer2.size));
            throw new EOFException(NativeStringDecoder.decode("H2E0m") + Math.min(this.buffer.size, limit)
                    + NativeStringDecoder.decode("H2E0A") + data.readByteString().hex() + "\u2026");
        }
        return this.buffer.readUtf8Line(scanLength);
    }

    @Override
    public final String readString(Charset charset) {
        if(charset == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decode("H2E00"));
        }
        // Reads the entire rest of the source into the buffer first, so the result is everything
        // remaining.
        this.buffer.writeAll(this.source);
        Buffer2 buffer2 = this.buffer;
        try {
            // readString may throw EOFException without declaring it.
            if(false) {
                throw (EOFException)null;
            }
            // All size bytes are buffered at this point, so an EOFException here would break that
            // assumption and is reported as AssertionError.
            return buffer2.readString(buffer2.size, charset);
        }
        catch(EOFException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean exhausted() {
        if(this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decode("H2E0e"));
        }
        return this.buffer.exhausted() && this.source.read(this.buffer, 8192L) == -1L;
    }

    @Override
    public final short readShortLe() {
        // require(2) guarantees both bytes are buffered before the buffer reads the short, whose
        // value is then passed through BytesUtil.reverseShort.
        this.require(2L);
        return BytesUtil.reverseShort(this.buffer.readShort());
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if(sink == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decode("H2E0K"));
        }
        if(byteCount < 0L) {
            throw new IllegalArgumentException(NativeStringDecoder.decode("H2E0t") + byteCount);
        }
        if(this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decode("H2E0P"));
        }
        Buffer2 buffer2 = this.buffer;
        if(buffer2.size == 0L && this.source.read(buffer2, 8192L) == -1L) {
            return -1L;
        }
        long toRead = Math.min(byteCount, this.buffer.size);
        return this.buffer.read(sink, toRead);
    }

    @Override
    public final void skip(long byteCount) {
        try {
            if(this.closed) {
                throw new IllegalStateException(NativeStringDecoder.decode("H2E0I"));
            }
            long toSkip;
            for(; byteCount > 0L; byteCount -= toSkip) {
                Buffer2 buffer2 = this.buffer;
                if(buffer2.size == 0L && this.source.read(buffer2, 8192L) == -1L) {
                    throw new EOFException();
                }
                toSkip = Math.min(byteCount, this.buffer.size);
                this.buffer.skip(toSkip);
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final byte[] readByteArray(long byteCount) throws EOFException {
        if(!this.request(byteCount)) {
            throw new EOFException();
        }
        return this.buffer.readByteArray(byteCount);
    }

    @Override
    public final byte[] readByteArray() {
        // Drains the whole source into memory and returns every remaining byte.
        this.buffer.writeAll(this.source);
        return this.buffer.readByteArray();
    }

    @Override
    public final int readIntLe() {
        this.require(4L);
        return BytesUtil.reverseInt(this.buffer.readInt());
    }

    @Override
    public final void close() {
        if(this.closed) {
            return;
        }
        this.closed = true;
        this.source.close();
        this.buffer.clear();
    }

    @Override
    public final long indexOf(byte b) {
        return this.indexOf(b, 0x0L, 9223372036854775807L);
    }

    @Override
    public final ByteSequence readByteString(long byteCount) {
        try {
            if(!this.request(byteCount)) {
                throw new EOFException();
            }
            return this.buffer.readByteString(byteCount);
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Searches the range from fromIndex up to but not including toIndex of the unconsumed data,
     * reading more chunks as needed, and returns the offset found or -1.
     */
    public final long indexOf(byte b, long fromIndex, long toIndex) {
        if(this.closed) {
            throw new IllegalStateException(NativeStringDecoder.decode("H2E0O"));
        }
        if(fromIndex < 0L || toIndex < fromIndex) {
            throw new IllegalArgumentException(String.format(NativeStringDecoder.decode("H2E09"), new Object[]{fromIndex, toIndex}));
        }
        while(fromIndex < toIndex) {
            long found = this.buffer.indexOf(b, fromIndex, toIndex);
            if(found != -1L) {
                return found;
            }
            Buffer2 buffer2 = this.buffer;
            long bufferSize = buffer2.size;
            // Stops when the buffer already reaches toIndex, since new data would fall outside the
            // range, or when the source has ended.
            if(bufferSize >= toIndex || this.source.read(buffer2, 8192L) == -1L) {
                return -1L;
            }
            // Resumes at the old buffer end so searched bytes are not scanned again; for example
            // from 0 to 100 with 40 bytes buffered and no match, the next pass starts at 40.
            fromIndex = Math.max(fromIndex, bufferSize);
        }
        return -1L;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final String readUtf8LineStrict() throws EOFException {
        return this.readUtf8LineStrict(9223372036854775807L);
    }

    @Override
    public final int read(ByteBuffer byteBuffer) {
        Buffer2 buffer2 = this.buffer;
        // Fills at most once and only when the buffer is empty; -1 means the source had ended.
        return buffer2.size != 0L || this.source.read(buffer2, 8192L) != -1L ? this.buffer.read(byteBuffer) : -1;
    }

    @Override
    public final byte readByte() {
        this.require(1L);
        return this.buffer.readByte();
    }

    /**
     * On success sink receives exactly sink.length bytes; when the source is too short, the
     * buffered bytes are first copied into the start of sink and then the EOFException is
     * rethrown.
     */
    public final void readFully(byte[] sink) throws EOFException {
        int offset = 0;
        try {
            // require may throw EOFException without declaring it.
            if(false) {
                throw (EOFException)null;
            }
            this.require(((long)sink.length));
        }
        catch(EOFException eofException) {
            // Copies out every buffered byte so the partial data is consumed before the exception
            // propagates.
            while(true) {
                Buffer2 buffer2 = this.buffer;
                long remaining = buffer2.size;
                if(remaining <= 0L) {
                    break;
                }
                int read = buffer2.read(sink, offset, ((int)remaining));
                if(read == -1) {
                    throw new AssertionError();
                }
                offset += read;
            }
            throw eofException;
        }
        // Reached only when require succeeded, so the buffer holds at least sink.length bytes.
        this.buffer.readFully(sink);
    }

    @Override
    public final int readInt() {
        this.require(4L);
        return this.buffer.readInt();
    }

    @Override
    public final short readShort() {
        this.require(2L);
        return this.buffer.readShort();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final String toString() {
        return NativeStringDecoder.decode("H2E08") + this.source + NativeStringDecoder.decode("H2E0J");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
