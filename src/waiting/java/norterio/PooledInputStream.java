package norterio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/** A pooled {@link InputStream} that allows an {@link IOException} to be stored. */
public final class PooledInputStream extends InputStream {
    /**
     * Shared pool; every access is synchronized on the queue itself.
     */
    public static final Queue<PooledInputStream> POOL = Queues.createQueue(0);

    public InputStream stream;
    public IOException exception;

    /** Returns a pooled or new {@link PooledInputStream}. */
    public static PooledInputStream obtain(InputStream toWrap) {
        PooledInputStream pooled;
        synchronized (POOL) {
            // Only the poll is locked; a polled stream belongs to its caller until release.
            pooled = POOL.poll();
        }
        if (pooled == null) {
            pooled = new PooledInputStream();
        }
        // exception is already null, either from construction or from release.
        pooled.setStream(toWrap);
        return pooled;
    }

    /**
     * Set the {@link InputStream} for this pooled stream to use.
     *
     * @param toWrap the {@link InputStream} to wrap
     */
    public void setStream(InputStream toWrap) {
        stream = toWrap;
    }

    /** Returns the {@link IOException} that was thrown by {@code stream}, if one occurred. */
    public IOException getException() {
        return exception;
    }

    /** Clears all state from this stream and places it back into the pool. */
    public void release() {
        // State is cleared before the stream is offered, so the next taker never sees the old
        // stream or error. The wrapped stream is not closed here.
        exception = null;
        stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        // After release, stream is null and every delegating method throws NullPointerException.
        return stream.available();
    }

    @Override
    public int read() throws IOException {
        try {
            return stream.read();
        } catch (IOException e) {
            // Recorded before rethrowing, so getException still reports it if a wrapping reader
            // swallowed the error.
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        try {
            return stream.read(buffer, offset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // Closes only the wrapped stream; release must still be called to return this object to
        // the pool.
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return stream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
