package norterio;

/**
 * {@link CodedInputBase} implementation that reads from a byte array buffer.
 */
public final class ByteArrayCodedReader extends CodedInputBase {
    public final byte[] buffer;

    public int pos;

    /** Pointer to the end of the buffer. */
    public int bufferEnd;

    /** The absolute position of the end of the current message. */
    public int currentLimit = Integer.MAX_VALUE;

    /** The amount of bytes that were discarded because of a push/limit. */
    public int bufferDiscard;

    /** The absolute position of the beginning of the stream. */
    public int startOffset;

    public final boolean sharedBuffer;

    public ByteArrayCodedReader(
            final byte[] buffer,
            final int offset,
            final int length,
            final boolean sharedBuffer,
            final ExtensionRegistry extensionRegistry) {
        // Passes the offset and sharedBuffer given on.
        this(buffer, offset, length, sharedBuffer);
    }

    public ByteArrayCodedReader(
            final byte[] buffer, final int offset, final int length, final boolean sharedBuffer) {
        super(null);
        this.buffer = buffer;
        bufferEnd = offset + length;
        pos = offset;
        startOffset = offset;
        this.sharedBuffer = sharedBuffer;
    }

    @Override
    public final int pushLimit(int byteLimit) throws CodecException {
        if (byteLimit < 0) {
            throw CodecException.negativeSize();
        }
        // The limit is made absolute by adding the bytes already read. Going negative means the
        // sum overflowed int.
        byteLimit += getBytesRead();
        if (byteLimit < 0) {
            throw CodecException.truncatedMessage();
        }
        final int oldLimit = currentLimit;
        // A nested limit may only shrink the current one, never extend it.
        if (byteLimit > oldLimit) {
            throw CodecException.limitExceeded();
        }
        currentLimit = byteLimit;

        recomputeLimit();

        // The caller keeps this value so it can restore the outer limit later.
        return oldLimit;
    }

    @Override
    public final int getBytesRead() {
        return pos - startOffset;
    }

    public final void recomputeLimit() {
        // Undoes the last trim first, so a new limit is measured against the full buffer.
        bufferEnd += bufferDiscard;
        final int bufferSize = bufferEnd - startOffset;
        // Example: startOffset 0, bufferEnd 100 and currentLimit 40 give bufferDiscard 60 and
        // bufferEnd 40.
        if (bufferSize > currentLimit) {
            // Limit is in current buffer.
            bufferDiscard = bufferSize - currentLimit;
            bufferEnd -= bufferDiscard;
        } else {
            bufferDiscard = 0;
        }
    }
}
