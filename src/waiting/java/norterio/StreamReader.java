/*
 * Declares a reader that reports availability, reads a list of items for given options, and
 * closes.
 */
package norterio;

import java.util.List;

public interface StreamReader {
   boolean isAvailable() throws DecodeException2;

   List readItems(ReadOptions options) throws DecodeException2;

   void close();
}
