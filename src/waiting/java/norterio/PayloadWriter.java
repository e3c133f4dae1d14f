/*
 * Declares a writer that is set up with a timestamp adjuster, an output and a Counter, takes data
 * blocks with a key-frame flag, and is released. Counter hands out numbered labels. Payload and
 * Frame carry a tag or id with bytes, and CodecFactory creates writers for an element type and a
 * Frame.
 */
package norterio;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

import app.strings.NativeStringDecoder;

public interface PayloadWriter {

  public static final class Counter {

    public final String prefix;
    public final int start;
    public final int step;

    public int current;
    public String label;

    public Counter(int start, int step) {
      // Integer.MIN_VALUE means "no prefix number" here and "not started" for current, so neither
      // can be a real value.
      this(Integer.MIN_VALUE, start, step);
    }

    public Counter(int prefix, int start, int step) {
      String label = NativeStringDecoder.decrypt("H2HuB");
      this.prefix = prefix != Integer.MIN_VALUE ? (prefix + NativeStringDecoder.decrypt("H2HuW")) : label;
      this.start = start;
      this.step = step;

      this.current = Integer.MIN_VALUE;
      this.label = label;
    }

    public void advance() {
      // The first advance sets current to start, and each later advance adds step. With start 1
      // and step 10 this gives 1, 11, 21, with the label being the prefix followed by that number.
      current = current == Integer.MIN_VALUE ? start : current + step;
      label = prefix + current;
    }

    public String getLabel() {
      // getLabel and getValue both throw IllegalStateException until advance has run once.
      ensureStarted();
      return label;
    }

    public int getValue() {
      ensureStarted();
      return current;
    }

    public final void ensureStarted() {
      if (current == Integer.MIN_VALUE) {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2Hu4"));
      }
    }

  }

  /**
   * Holds a tag, an offset and raw bytes.
   *
   */
  public static final class Payload {

    public final String tag;
    public final int offset;
    public final byte[] data;

    public Payload(String tag, int offset, byte[] data) {
      this.tag = tag;
      this.offset = offset;
      this.data = data;
    }

  }

  public static final class Frame {

    public final int type;
    public final String id;
    public final int size;
    /**
     * Never null; an unmodifiable view or an empty list.
     */
    public final List fragments;
    public final byte[] bytes;

    public Frame(int type, String id, int size, List fragments, byte[] bytes) {
      this.type = type;
      this.id = id;
      this.size = size;
      this.fragments = fragments == null ? Collections.emptyList() : Collections.unmodifiableList(fragments);
      this.bytes = bytes;
    }

    /**
     * Only sizes 2 and 3 map to limits, 2048 and 512, and any other size gives 0.
     */
    public int getMaxSize() {
      switch(this.size) {
        case 2: return 2048;
        case 3: return 512;
        default: return 0;
      }
    }

  }

  public interface CodecFactory {

    /**
     * Creates a writer for the given element type and frame.
     * @param elementType The element type.
     * @param frame The frame the writer is created for.
     * @return A new instance of the PayloadWriter class.
     */
    PayloadWriter createEncoder(int elementType, Frame frame);

    SparseArray getCodecs();

  }

  void encode(TimestampAdjuster timestampAdjuster, ExtractorOutput output, Counter trackId);

  void writeData(ParsableByteArray data, int keyFrame) throws ParserException;

  void release();

}
