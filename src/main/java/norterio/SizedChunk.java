/*
 * Extends a detection result (a bit matrix plus result points) with an int count, a ready flag and
 * an int limit, all fixed at construction and exposed through getters.
 */
package norterio;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class SizedChunk extends DetectorResult {
   public final int count;
   public final boolean ready;
   public final int limit;

   public SizedChunk(BitMatrix bits, ResultPoint[] points, boolean ready, int count, int limit) {
      super(bits, points);
      this.ready = ready;
      this.count = count;
      this.limit = limit;
   }

   public int getCount() {
      return this.count;
   }

   public int getLimit() {
      return this.limit;
   }

   public boolean isReady() {
      return this.ready;
   }
}
