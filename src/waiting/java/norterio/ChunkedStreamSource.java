/*
 * Passes each byte chunk to a SubtitleDecoder from offset zero, flushing the decoder first when
 * the chunk is the last one.
 */
package norterio;

public final class ChunkedStreamSource extends NamedDecoder{
  public final SubtitleDecoder source;

  public ChunkedStreamSource(String name, SubtitleDecoder source) {
    super(name);
    this.source = source;
  }

  @Override
  public DecodeResult readChunk(byte[] chunk, int size, boolean isLastChunk) {
    if (isLastChunk) {
      source.flush();
    }
    return source.decodeToFuture(chunk, 0, size);
  }
}
