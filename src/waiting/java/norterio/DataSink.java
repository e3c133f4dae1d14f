/*
 * Declares a closeable, flushable byte destination that is written from a Buffer2 and exposes a
 * timeout.
 */
package norterio;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    SinkTimeout timeout();

    void write(Buffer2 source, long byteCount);
}
