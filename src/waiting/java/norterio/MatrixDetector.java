/*
 * Locates a four-cornered code in a binarized BitMatrix and resamples it into a grid of modules.
 * detect takes four points from the GridSampler and orders them by the black/white transitions
 * along each side. It replaces the fourth point with an estimate built from the other three, then
 * shifts the corners and sizes the grid from transition counts rounded up to even. The image is
 * then warped into a new matrix. If no fourth-corner estimate lies inside the image, detect throws
 * a not-found exception.
 */
package norterio;

/**
 * <p>Finds a rectangular barcode in a bit matrix and samples its grid of modules.</p>
 *
 */
public final class MatrixDetector {

  public final BitMatrix image;
  public final GridSampler sampler;

  public MatrixDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    this.sampler = new GridSampler(image);
  }

  public DetectorResult detect() throws NotFoundException {

    // Call order matters: orderCorners returns a fresh array, and rotateCorners rewrites that
    // array in place. findFourthCorner reads the old fourth entry before detect overwrites it.
    ResultPoint[] points = rotateCorners(orderCorners(sampler.getPoints()));
    if ((points[3] = findFourthCorner(points)) == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint[] vertices = computeCornerPoints(points);
    ResultPoint pointA = vertices[0];
    ResultPoint pointB = vertices[1];
    ResultPoint pointC = vertices[2];
    ResultPoint pointD = vertices[3];

    // Counts become dimensions rounded up to even; for example, 8 transitions along A-D give 9,
    // then 10.
    int transitionsX = countTransitions(pointA, pointD) + 1;
    int transitionsY = countTransitions(pointC, pointD) + 1;

    if ((transitionsX & 0x01) == 1) {
      transitionsX++;
    }
    if ((transitionsY & 0x01) == 1) {
      transitionsY++;
    }

    // Use a square grid when both dimensions are close to each other.
    if (transitionsX * 4 < transitionsY * 6 && transitionsY * 4 < transitionsX * 6) {
      // Each product test means a ratio under 1.5. For 10 and 12, 40 < 72 and 48 < 60, so both
      // become 12. For 10 and 16, 64 < 60 fails and the grid stays 10 by 16.
      transitionsX = transitionsY = Math.max(transitionsX, transitionsY);
    }

    BitMatrix bits = sampleGrid(image, pointA, pointB, pointC, pointD, transitionsX, transitionsY);
    return new DetectorResult(bits, new ResultPoint[]{pointA, pointB, pointC, pointD});
  }

  /**
   * Rotates the four corners so that the order starts at the side with the
   * fewest transitions.
   *
   * @param patterns array of four {@code ResultPoint} to order
   */
  public final ResultPoint[] orderCorners(ResultPoint[] patterns) {

    // Count transitions along each side
    ResultPoint pointA = patterns[0];
    ResultPoint pointB = patterns[1];
    // Sides are walked as patterns 0, 1, 3, 2 and back to 0, so pointC holds patterns[3] and
    // pointD holds patterns[2].
    ResultPoint pointC = patterns[3];
    ResultPoint pointD = patterns[2];

    int transitionsAB = countTransitions(pointA, pointB);
    int transitionsCA = countTransitions(pointB, pointC);
    int transitionsBD = countTransitions(pointC, pointD);
    int tmpTransitionsAB = countTransitions(pointD, pointA);

    ResultPoint[] result = new ResultPoint[]{pointD, pointA, pointB, pointC};

    // Each branch places the side with the fewest transitions at result[1] and result[2], and
    // strict comparisons keep the earlier side on ties. Example: A-B 5, B-C 3, C-D 4, D-A 6 gives
    // A, B, C, D, with B-C at positions 1 and 2.
    int i = transitionsAB;
    if (i > transitionsCA) {
      result[0] = pointA;
      result[1] = pointB;
      result[2] = pointC;
      result[3] = pointD;
      i = transitionsCA;
    }
    if (i > transitionsBD) {
      result[0] = pointB;
      result[1] = pointC;
      result[2] = pointD;
      result[3] = pointA;
      i = transitionsBD;
    }
    if (i > tmpTransitionsAB) {
      result[0] = pointC;
      result[1] = pointD;
      result[2] = pointA;
      result[3] = pointB;
    }

    return result;
  }

  /**
   * Keeps the corners in place or rotates them by one, depending on which end
   * of the B-C side lies closer to its neighbouring corner in transitions.
   *
   * @param patterns the four corners
   */
  public final ResultPoint[] rotateCorners(ResultPoint[] patterns) {
    ResultPoint pointA = patterns[0];
    ResultPoint pointB = patterns[1];
    ResultPoint pointC = patterns[2];
    ResultPoint pointD = patterns[3];

    // The A-D count plus one sets the step. Each probe point lies 1/(4*dimension+1) of the way
    // along B-C from its end.
    int dimension = countTransitions(pointA, pointD) + 1;

    // points a short step inward from both ends of the B-C side
    ResultPoint pointCRight = midpointAlongAxis(pointB, pointC, dimension * 4);
    ResultPoint pointBRight = midpointAlongAxis(pointC, pointB, dimension * 4);
    int transitionsBTo = countTransitions(pointCRight, pointA);
    int transitionsATo = countTransitions(pointBRight,  pointD);

    // Ties take the rotate branch; the input array is changed in place and also returned.
    if (transitionsBTo < transitionsATo) {
      // keep the order
      patterns[0] = pointA;
      patterns[1] = pointB;
      patterns[2] = pointC;
      patterns[3] = pointD;
    } else {
      // rotate by one
      patterns[0] = pointB;
      patterns[1] = pointC;
      patterns[2] = pointD;
      patterns[3] = pointA;
    }

    return patterns;
  }

  /**
   * Calculates the position of the fourth corner from the other three.
   *
   */
  public final ResultPoint findFourthCorner(ResultPoint[] patterns) {
    ResultPoint pointA = patterns[0];
    ResultPoint pointB = patterns[1];
    ResultPoint pointC = patterns[2];
    ResultPoint pointD = patterns[3];

    // try to extend the rectangle
    ResultPoint intersectionA = midpointAlongAxis(pointA, pointB, (countTransitions(pointB,pointD) + 1) * 4);
    ResultPoint intersectionB = midpointAlongAxis(pointC, pointB, (countTransitions(pointA, pointD) + 1) * 4);
    int longerLength1 = countTransitions(intersectionA, pointD);
    int longerLength2 = countTransitions(intersectionB, pointD);

    // Both candidates start at D: correction1 adds (C-B)/(len1+1) and correction2 adds
    // (A-B)/(len2+1). With C-B = (40,0) and len1 = 7, correction1 is D shifted by (5,0).
    ResultPoint correction1 = new ResultPoint(
        pointD.getX() + (pointC.getX() - pointB.getX()) / (float) (longerLength1 + 1),
          pointD.getY() + (pointC.getY() - pointB.getY()) / (float) (longerLength1 + 1));
    ResultPoint correction2 = new ResultPoint(
        pointD.getX() + (pointA.getX() - pointB.getX()) / (float) (longerLength2 + 1),
          pointD.getY() + (pointA.getY() - pointB.getY()) / (float) (longerLength2 + 1));

    // If correction1 is outside and correction2 is inside, correction2 is used. If both are
    // outside, the method returns null and detect throws not-found.
    if (!isInImage(correction1)) {
      if (isInImage(correction2)) {
        correction1 = correction2;
      }
      // else cancel.  both candidates lie outside the image
      else return null;
    } else if (isInImage(correction2)) {
    // select min length
      int t1 = countTransitions(intersectionA, correction1) + countTransitions(intersectionB, correction1);
      int t2 = countTransitions(intersectionA, correction2) + countTransitions(intersectionB, correction2);
      if (t1 <= t2) {
        correction1 = correction2;
      }
    }

    return correction1;
  }

  /**
   * Shift the edges of the rectangle outward by 1 pixel to make sure none of
   * the edge points actually lie on a module.
   *
   */
  public final ResultPoint[] computeCornerPoints(ResultPoint[] patterns) {
    ResultPoint pointA = patterns[0];
    ResultPoint pointB = patterns[1];
    ResultPoint pointC = patterns[2];
    ResultPoint pointD = patterns[3];
    
    // try to extend the rectangle
    int horizontalLength = countTransitions(pointA, pointD) + 1;
    // counting diagonal transitions
    ResultPoint intersectionA = midpointAlongAxis(
        pointA,
        pointB,
        (countTransitions(pointC,pointD) + 1) * 4);
    ResultPoint intersectionB = midpointAlongAxis(
        pointC,
        pointB,
        horizontalLength * 4);
    int longerLength1 = countTransitions(intersectionA, pointD);
    int tmp2 = countTransitions(intersectionB, pointD);

    // Each count becomes a dimension; for example, 6 transitions give 7, which is then rounded up
    // to 8.
    ++longerLength1;
    ++tmp2;
    // round both dimensions up to an even number
    if ((longerLength1 & 0x01) == 1) {
      ++longerLength1;
    }
    if ((tmp2 & 0x01) == 1) {
      ++tmp2;
    }

    // move the corners outward by one pixel
    ResultPoint[] corners = new ResultPoint[4];

    // The plain average of the four corners, which pushOutward uses only to choose each corner's
    // outward direction.
    float cx = (pointA.getX() + pointB.getX() + pointC.getX() + pointD.getX()) / 4.0f;
    float cy = (pointA.getY() + pointB.getY() + pointC.getY() + pointD.getY()) / 4.0f;
    ResultPoint newA = pushOutward(pointA, cx, cy);
    ResultPoint newB = pushOutward(pointB, cx, cy);
    ResultPoint newC = pushOutward(pointC, cx, cy);
    ResultPoint newD = pushOutward(pointD, cx, cy);

    // Each output corner moves from its pushed position a small step toward one neighbour, sized
    // by tmp2, then toward the other, sized by longerLength1. A goes toward B then D, B toward A
    // then C, C toward D then B, and D toward C then A.
    ResultPoint correction = midpointAlongAxis(newA, newB, tmp2 * 4);
    corners[0] = midpointAlongAxis(correction, newD, longerLength1 * 4);
    corners[1] = midpointAlongAxis(
        midpointAlongAxis(newB, newA, tmp2 * 4),
        newC,
        longerLength1 * 4);
    corners[2] = midpointAlongAxis(
        midpointAlongAxis(newC, newD, tmp2 * 4),
        newB,
        longerLength1 * 4);
    corners[3] = midpointAlongAxis(
        midpointAlongAxis(newD, newC, tmp2 * 4),
        newA,
        longerLength1 * 4);
    return corners;
  }

  public final boolean isInImage(ResultPoint point) {
    // x must lie in [0, width-1] but y in (0, height-1], so y = 0 counts as outside. The
    // comparisons also make NaN coordinates fail.
    if (!(point.getX() >= 0) || !(point.getX() <= image.getWidth() - 1)) {
      return false;
    }
    return point.getY() > 0 && point.getY() <= image.getHeight() - 1;
  }

  /**
   * Moves the point one pixel away from the centre on each axis, and a coordinate equal to the
   * centre moves up. With centre (20,20), (10,5) gives (9,4) and (20,30) gives (21,31).
   */
  public static ResultPoint pushOutward(ResultPoint point, float centerX, float centerY) {
    float pointX = point.getX();
    float pointY = point.getY();
    if (pointX < centerX) {
      pointX -= 1.0f;
    } else {
      pointX += 1.0f;
    }
    if (pointY < centerY) {
      pointY -= 1.0f;
    } else {
      pointY += 1.0f;
    }
    return new ResultPoint(pointX, pointY);
  }

  public static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint a,
                                      ResultPoint b,
                                      ResultPoint c,
                                      ResultPoint d,
                                      int w,
                                      int h) {

    // Grid cell centres sit at half-integer positions. The destination corners (0.5,0.5),
    // (w-0.5,0.5), (w-0.5,h-0.5) and (0.5,h-0.5) appear in the same order as the source corners a,
    // d, c, b.
    return ImageTransformer.getInstance()
        .warpPerspective(
            image,
            w,
            h,
            0.5f,
            0.5f,
            w - 0.5f,
            0.5f,
            w - 0.5f,
            h - 0.5f,
            0.5f,
            h - 0.5f,
            a.getX(),
            a.getY(),
            d.getX(),
            d.getY(),
            c.getX(),
            c.getY(),
            b.getX(),
            b.getY());
  }

  /**
   * Counts the number of black/white transitions between two points, using something like Bresenham's algorithm.
   */
  public final int countTransitions(ResultPoint from, ResultPoint to) {
    int x0 = (int) from.getX();
    int y0 = (int) from.getY();
    int x1 = (int) to.getX();
    int y1 = (int) to.getY();
    int height = image.getHeight();

    y1 = Math.min(height - 1, y1);
    // Coordinates are truncated to int and only y1 is clamped to the last row. For steep lines x
    // and y are swapped so the loop always steps along the longer axis, and each image read swaps
    // them back.
    boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
    if (steep){
      int temp = x0;
      x0 = y0;
      y0 = temp;

      temp = x1;
      x1 = y1;
      y1 = temp;
    }

    int dx = Math.abs(x1 - x0);
    int dy = Math.abs(y1 - y0);
    int error = -dx / 2;
    int xstep = x0 < x1 ? 1 : -1;
    int ystep = y0 < y1 ? 1 : -1;

    boolean black = image.get(steep ? y0 : x0, steep ? x0 : y0);

    int transitions;

    // Reads pixels from the start up to but not including x1, so the end pixel is never compared.
    // Example: pixels 0 to 4 reading B, B, W, W, B with x1 = 5 give 2 transitions.
    for (transitions = 0; x0 != x1; x0 += xstep) {
    boolean curr = image.get(steep ? y0 : x0, steep ? x0 : y0);

      if (curr != black) {
        ++transitions;
        black = curr;
      }

      error += dy;

      if (error > 0) {
        // Once the minor coordinate has reached y1, a further step would pass the end, so the walk
        // stops.
        if (y0 == y1){
          break;
        }
        y0 += ystep;
        error -= dx;
      }
    }

    return transitions;
  }

  /**
   * Returns the point 1/(steps+1) of the way from a to b; for example, a = (0,0), b = (10,20) and
   * steps = 4 give (2,4).
   */
  public static ResultPoint midpointAlongAxis(ResultPoint a, ResultPoint b, int steps) {
    float lx = a.getX();
    float ly = a.getY();
    float intervalX = (b.getX() - a.getX()) / (steps + 1);
    float intervalY = (b.getY() - a.getY()) / (steps + 1);
    return new ResultPoint(lx + intervalX, ly + intervalY);
  }
}
