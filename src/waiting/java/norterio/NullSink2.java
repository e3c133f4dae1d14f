/*
 * Implements a byte sink that discards data: write skips byteCount bytes of the source buffer,
 * flush and close do nothing, and timeout returns SinkTimeout.NONE.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NullSink2 implements ByteSink {
    @Override
    public void write(Buffer2 source, long byteCount) {
        Preconditions3.checkNotNull(source, NativeStringDecoder.decrypt("H22S"));
        source.skip(byteCount);
    }

    @Override 
    public void flush() {
    }

    @Override
    public SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override 
    public void close() {
    }
}
