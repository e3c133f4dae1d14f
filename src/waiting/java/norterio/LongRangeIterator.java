/*
 * Steps a cursor through the inclusive range min to max. The cursor starts one below min, so the
 * first next call lands on min, and next returns false once the cursor passes max.
 */
package norterio;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements MediaChunk {
   public final long min;
   public final long max;
   public long current;

   public LongRangeIterator(long min, long max) {
      this.min = min;
      this.max = max;
      this.reset();
   }

   /**
    * Throws NoSuchElementException when the cursor is outside min to max, as happens before the
    * first next call or after the last one.
    */
   public final void checkCurrent() {
      long value = this.current;
      if (value < this.min || value > this.max) {
         throw new NoSuchElementException();
      }
   }

   public final long getCurrent() {
      return this.current;
   }

   public boolean isPastEnd() {
      boolean pastEnd;
      if (this.current > this.max) {
         pastEnd = true;
      } else {
         pastEnd = false;
      }

      return pastEnd;
   }

   public void reset() {
      // With min 3 and max 5, next moves to 3, 4 and 5 returning true, then to 6 returning false.
      this.current = this.min - 1L;
   }

   @Override
   public boolean next() {
      ++this.current;
      return this.isPastEnd() ^ true;
   }
}
