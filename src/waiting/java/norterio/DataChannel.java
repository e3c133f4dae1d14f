/*
 * Reads and writes data in chunks; both operations may throw IOException.
 */
package norterio;

import java.io.IOException;

public interface DataChannel {
    void readChunk(InputChunk inputChunk) throws IOException;

    void writeChunk(OutputChunk outputChunk) throws IOException;
}
