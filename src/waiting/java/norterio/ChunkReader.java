/*
 * Declares a reader contract: init with an output, reset, read from a StreamInput, query prepared
 * and finished state, and fork.
 */
package norterio;

import java.io.IOException;

public interface ChunkReader {
    void init(ExtractorOutput output);
    void reset();

    boolean read(StreamInput input) throws IOException;

    boolean isPrepared();

    boolean isFinished();

    ChunkReader fork();
}
