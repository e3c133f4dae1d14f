/*
 * Exposes a RawSource as fresh streams. openStream returns a new unbuffered ChainedInputStream2 on
 * each call, while read and readBuffered wrap one in a buffered source.
 */
package norterio;

import java.io.IOException;
import java.io.InputStream;

import app.strings.NativeStringDecoder;

public class StreamSource3 implements StreamSource2 {
  public RawSource source;

  public StreamSource3(RawSource data) {
    this.source = data;
  }

  public static BufferedSource wrap(RawSource source) throws IOException {
    return new BufferedSource(Buffers.buffer(new ChainedInputStream2(source)));
  }

  @Override
  public InputStream openStream() {
    return new ChainedInputStream2(source);
  }

  @Override public ReadableSource read() {
    try {
      return readBuffered();
    } catch (IOException e) {
      // Turns the checked IOException into an unchecked SourceException, keeping the cause and
      // appending its message.
      throw new SourceException(NativeStringDecoder.decrypt("H2fCu")+e.getMessage(), e);
    }
  }

  @Override
  public ReadableSource readBuffered() throws IOException {
    return wrap(source);
  }
}
