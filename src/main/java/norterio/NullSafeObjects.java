/*
 * Provides null-tolerant equality and hashing: two nulls are equal, and a null value hashes to 0.
 */
package norterio;

public abstract class NullSafeObjects {
   public static boolean objectsEqual(Object left, Object right) {
      boolean equal;
      // The same reference, including two nulls, is equal at once; equals is only called on a
      // non-null left with a distinct non-null right.
      if (left != right && (left == null || right == null || !left.equals(right))) {
         equal = false;
      } else {
         equal = true;
      }

      return equal;
   }

   public static int objectHash(Object value) {
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }
}
