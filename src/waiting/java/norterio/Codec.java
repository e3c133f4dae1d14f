/*
 * Codec contract: accepts says whether an input object can be handled, and decode turns it into a
 * BatchResult for a given width, height and CacheKey.
 */
package norterio;

import java.util.Collections;
import java.util.List;

public interface Codec {
  boolean accepts(Object obj);

  BatchResult decode(Object obj, int width, int height, CacheKey options);

  public static class BatchResult {
    public final DigestContributor primary;
    public final List items;
    public final CodecConfig config;

    /**
     * Shorthand for a result with no extra items; it passes an empty list to the full constructor.
     */
    public BatchResult(DigestContributor primary, CodecConfig config) {
      this(primary, Collections.emptyList(), config);
    }

    /**
     * Every argument goes through ArgumentChecks.requireNonNull, so no field ever ends up null.
     */
    public BatchResult(DigestContributor primary, List items, CodecConfig config) {
      this.primary = (DigestContributor) ArgumentChecks.requireNonNull(primary);
      this.items = (List) ArgumentChecks.requireNonNull(items);
      this.config = (CodecConfig) ArgumentChecks.requireNonNull(config);
    }
  }
}
