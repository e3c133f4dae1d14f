/*
 * Defines reading into a byte array at an offset and length, possibly failing with IOException.
 */
package norterio;

import java.io.IOException;

public interface ByteReader {
   int read(byte[] buffer, int offset, int length) throws IOException;
}
