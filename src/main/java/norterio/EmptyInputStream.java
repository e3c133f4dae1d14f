/*
 * Input stream with no content: every read reports end of stream at once, and EMPTY and DEFAULT
 * name one shared instance.
 */
package norterio;

import java.io.InputStream;

/**
 * {@link InputStream} implementation that never returns any data.
 */
public class EmptyInputStream extends InputStream {

  public static final EmptyInputStream EMPTY = new EmptyInputStream();
  public static final EmptyInputStream DEFAULT = EMPTY;

  @Override
  public int read() {
    return -1;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    return -1;
  }
}
