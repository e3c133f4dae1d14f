/*
 * Holds a fixed rectangle of integer edges plus its width, which is computed once in the
 * constructor and exposed through getters.
 */
package norterio;

public final class Bounds2 {
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;
   public final int width;

   /**
    * Arguments come in the order left, right, bottom, top, unlike the field order; for example
    * Bounds2(2, 10, 0, 5) gives width 8.
    */
   public Bounds2(int left, int right, int bottom, int top) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.width = right - left;
   }

   public int getBottom() {
      return this.bottom;
   }

   public int getLeft() {
      return this.left;
   }

   public int getRight() {
      return this.right;
   }

   public int getTop() {
      return this.top;
   }

   public int getWidth() {
      return this.width;
   }
}
