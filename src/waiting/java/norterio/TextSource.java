/*
 * Declares methods to open and read text chunks; either may throw IOException.
 */
package norterio;

import java.io.IOException;

public interface TextSource {
    InputChunk open() throws IOException;

    OutputChunk read() throws IOException;
}
