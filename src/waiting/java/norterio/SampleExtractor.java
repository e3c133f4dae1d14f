package norterio;

import java.io.IOException;
import java.util.List;

/**
 * Extracts media samples from an input stream.
 */
public interface SampleExtractor {

  /** Returns an empty list unless overridden. */
  default List getTrackOutputs() {
    // Default for extractors that expose no track outputs.
    return ReadOnlyList.of();
  }

  /**
   * Initializes the {@link SampleExtractor} with an {@link ExtractionOutput}.
   *
   * @param output output for this media extractor.
   */
  void init(ExtractionOutput output);

  /** Reads from the input stream. */
  public int read(StreamInput input, SeekPosition seekPosition) throws IOException;

  /** Seeks to the given position. */
  public void seek(long seekTime, long seekPosition);

  /** Returns whether this extractor can extract samples from the {@code input}. */
  public boolean sniff(StreamInput input) throws IOException;

  /** Returns the underlying extractor, which is this one unless overridden. */
  public default SampleExtractor unwrap() {
    // Returning this means a non-wrapping extractor is its own underlying extractor.
    return this;
  }

  /** Releases the acquired resources by this media extractor. */
  void release();
}
