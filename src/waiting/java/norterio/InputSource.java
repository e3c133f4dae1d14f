/*
 * A Block and Seekable that also reports a size and opens an InputStream.
 */
package norterio;

import java.io.IOException;
import java.io.InputStream;

public interface InputSource extends Block, Seekable {
    int getSize();

    InputStream openStream() throws IOException;
}
