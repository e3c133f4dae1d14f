/*
 * Byte source read into a Buffer2 sink, with a Timeout and a close that declares no checked
 * exception.
 */
package norterio;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();

    @Override
    void close();
}
