package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

/** Extractor that delegates either to a {@link MarkerExtractor} or to a {@link FallbackExtractor}. */
public final class ExtractorDelegate implements Extractor {

    /**
     * Chosen once in the constructor and never replaced. Every Extractor call is forwarded to it
     * unchanged.
     */
    public final Extractor delegate;

    /**
     * Create a new instance.
     *
     * @param flags the lowest bit selects the {@link MarkerExtractor}, else the
     *     {@link FallbackExtractor} is used.
     */
    public ExtractorDelegate(int flags) {
        Extractor delegate;
        // Only the lowest bit is read. For example, flags 3 selects MarkerExtractor and flags 2
        // selects FallbackExtractor.
        if ((flags & 1) != 0) {
            delegate = new MarkerExtractor(
                    65496,
                    2,
                    NativeStringDecoder.decrypt("H2fZh"));
        } else {
            delegate = new FallbackExtractor();
        }
        this.delegate = delegate;
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public boolean sniff(StreamInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public int read(StreamInput input, PositionHolder seekPosition)
            throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
