/*
 * Holds a replaceable static ImageTransformer, a DefaultTransformer unless reassigned.
 * Implementations warp a BitMatrix either from four source and four destination points or from an
 * AffineMatrix. clampToBounds pulls points lying one pixel outside the image back onto its edge
 * and rejects any point that is farther out.
 */
package norterio;

public abstract class ImageTransformer {

  public static ImageTransformer getInstance() {
    return instance;
  }

  public abstract BitMatrix warpPerspective(BitMatrix image,
      int outputWidth,
      int outputHeight,
      float x0,
      float y0,
      float x1,
      float y1,
      float x2,
      float y2,
      float x3,
      float y3,
      float x0Prime,
      float y0Prime,
      float x1Prime,
      float y1Prime,
      float x2Prime,
      float y2Prime,
      float x3Prime,
      float y3Prime);

  public abstract BitMatrix warpToMatrix(BitMatrix image,
      int outputWidth,
      int outputHeight,
      AffineMatrix transform);

  public static void clampToBounds(BitMatrix image, float[] points) throws NotFoundException {
    int width = image.getWidth();
    int height = image.getHeight();
    boolean nudged = true;
    // Scans x,y pairs from the front and stops after the first pair that needed no nudge, leaving
    // the later pairs to the backward pass.
    for (int offset = 0; offset < points.length - 1 && nudged; offset += 2) {
      int x = (int) points[offset];
      int y = (int) points[offset + 1];
      // Coordinates are truncated to int, so x = -0.5 becomes 0 and passes, while x = width + 1
      // throws NotFoundException.
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.create();
      }
      nudged = false;
      // With width 100, x = -1 is set to 0 and x = 100 to 99, and either case marks the pair as
      // nudged.
      if (x == -1) {
        points[offset] = 0.0f;
        nudged = true;
      } else if (x == width) {
        points[offset] = width - 1;
        nudged = true;
      }
      if (y == -1) {
        points[offset + 1] = 0.0f;
        nudged = true;
      } else if (y == height) {
        points[offset + 1] = height - 1;
        nudged = true;
      }
    }
    nudged = true;
    // Repeats the scan from the last full pair backward. Subtracting length % 2 skips a trailing
    // odd element, so a length of 7 starts at offset 4.
    for (int offset = points.length - 2 - (points.length % 2); offset >= 0 && nudged; offset -= 2) {
      int x = (int) points[offset];
      int y = (int) points[offset + 1];
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.create();
      }
      nudged = false;
      if (x == -1) {
        points[offset] = 0.0f;
        nudged = true;
      } else if (x == width) {
        points[offset] = width - 1;
        nudged = true;
      }
      if (y == -1) {
        points[offset + 1] = 0.0f;
        nudged = true;
      } else if (y == height) {
        points[offset + 1] = height - 1;
        nudged = true;
      }
    }
  }

  /**
   * getInstance returns this field, so reassigning it changes the transformer that every caller
   * gets.
   */
  public static ImageTransformer instance = new DefaultTransformer();
}
