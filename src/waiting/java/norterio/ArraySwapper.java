package norterio;

/**
 * Swaps the first and third entries of an array of {@link DetectedPoint} objects when enabled.
 */
public final class ArraySwapper {

  public final boolean enabled;

  public ArraySwapper(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Swaps the first and third indexes in a {@link DetectedPoint} array.
   *
   * @param points The array to swap in place; left as is if null or shorter than three.
   */
  public void swapFirstAndThird(DetectedPoint[] points) {
    // Disabled, null or too-short arrays return silently. Index 1 and everything past index 2 are
    // never touched.
    if (!enabled || points == null || points.length < 3) {
      return;
    }
    DetectedPoint tmp = points[0];
    points[0] = points[2];
    points[2] = tmp;
  }
}
